#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies the first-commit sources that are neither in pending.txt nor left out (README's
   "Left out" table), and the stand-ins of stubs/, to
   target/build-src.
2. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) go into
   target/classes, its res/ into target/aar-res (without -v31+ folders and android:lStar lines,
   which the API 29 framework-res.apk can't link).
3. Links the resources with Debian's aapt: R.java for the app and every AAR package, and the
   resource APK that Robolectric loads (target/resources.ap_), named in test_config.properties.

Usage: prepare.py BASEDIR TARGETDIR PENDING_FILE [INCLUDE_FILE [NAMEMAP_MAPS [CLASSPATH]]]
With INCLUDE_FILE (a trial build of some parts), files that git does not track are built only when
that file lists them, one path a line; without it, every source that pending.txt doesn't name is built.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target, pending_file = sys.argv[1:4]
include_file = sys.argv[4] if len(sys.argv) > 4 and sys.argv[4] not in ('', '-') else None
# the name map: its files (build/names.map, with its adapters in build/namemap, package namemap) and
# the folders of -Dnamemap.extra (their *.map and adapters *.java), joined by ':'
map_files, adapter_dirs = [], []
for entry in (sys.argv[5] if len(sys.argv) > 5 else '').split(':'):
    if entry in ('', '-'):
        continue
    if os.path.isdir(entry):
        adapter_dirs.append(entry)
        map_files += sorted(os.path.join(r, f) for r, _, fs in os.walk(entry) for f in fs if f.endswith('.map'))
    else:
        map_files.append(entry)
        adapter_dirs.append(os.path.join(os.path.dirname(entry), 'namemap'))
classpath = sys.argv[6] if len(sys.argv) > 6 else ''
src_root = os.path.join(base, 'src/main/java')
build_src = os.path.join(target, 'build-src')


# The name map's made-up classes (build/JavacView.java, class NameMap): in the build's copies of the
# sources each made-up class name (but a facade's, '- -> x:') points at its real class's view,
# namemap.v.<real name with '.' as '_' and '$' as '__'>, or at the real class where none of its
# made-up names has members, so all made-up names of one class are one type for kotlinc and javac.
# The first commit's files themselves don't change.
def read_map_classes():
    made, with_members, block = {}, set(), None
    for path in map_files:
        if not os.path.exists(path):
            continue
        for line in open(path, encoding='utf-8'):
            line = re.sub(r'\s+#.*$|^#.*$', '', line.rstrip('\n'))
            if not line.strip():
                continue
            if line[0].isspace():
                if block:
                    with_members.add(block)
                continue
            m = re.match(r'^(\S+)\s*->\s*(\S+?):\s*$', line)
            block = m.group(1) if m and m.group(1) != '-' else None
            if block:
                made.setdefault(m.group(2), block)
    # SuspendLambda (internal in Kotlin) always has a view (see NameMap.DETACHED)
    with_members |= {'kotlin.coroutines.jvm.internal.SuspendLambda', 'kotlin.coroutines.jvm.internal.RestrictedSuspendLambda'}
    # a class none of whose made-up names has members needs no view: its names take the real one
    targets = {k: 'namemap.v.' + r.replace('.', '_').replace('$', '__') if r in with_members else r.replace('$', '.')
               for k, r in made.items()}
    return targets, made


def type_params(classes):
    """The number of type parameters of each real class (javap reads them off the class path)."""
    out = {}
    if not classes or not classpath:
        return out
    run = subprocess.run(['javap', '-cp', os.path.join(target, 'classes') + os.pathsep + classpath] + sorted(classes),
                         capture_output=True, text=True)
    for m in re.finditer(r'^\S.*?(?:class|interface) ([\w.$]+)(<.*?>)?(?: extends| implements| \{)', run.stdout, re.M):
        depth, count = 0, 0
        for c in (m.group(2) or '')[1:-1]:
            depth += c == '<'
            depth -= c == '>'
            count += c == ',' and depth == 0
        out[m.group(1)] = count + 1 if m.group(2) else 0
    return out


def split_code(text, kotlin):
    """The text in pieces: (True, code) or (False, comment or string literal)."""
    out, i, n, start = [], 0, len(text), 0
    while i < n:
        c = text[i]
        two = text[i:i + 2]
        end = None
        if two == '//':
            end = text.find('\n', i)
            end = n if end < 0 else end
        elif two == '/*':
            depth, j = 1, i + 2
            while j < n and depth:
                if text.startswith('/*', j) and kotlin:
                    depth, j = depth + 1, j + 2
                elif text.startswith('*/', j):
                    depth, j = depth - 1, j + 2
                else:
                    j += 1
            end = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            end = n if j < 0 else j + 3
            while end < n and text[end] == '"':
                end += 1
        elif c in '"\'':
            j = i + 1
            while j < n and text[j] != c and text[j] != '\n':
                j += 2 if text[j] == '\\' else 1
            end = min(j + 1, n)
        if end is None:
            i += 1
            continue
        if i > start:
            out.append((True, text[start:i]))
        out.append((False, text[i:end]))
        i = start = end
    if start < n:
        out.append((True, text[start:]))
    return out


def rewrite_names(text, kotlin, made, reals, arity):
    if not made:
        return text
    if kotlin:
        # Kotlin names the function types kotlin.FunctionN (kotlin.jvm.functions.FunctionN is their Java name)
        made = {k: re.sub(r'^kotlin\.jvm\.functions\.(Function\d+)$', r'kotlin.\1', v) for k, v in made.items()}
    pieces = split_code(text, kotlin)
    code = ''.join(t for is_code, t in pieces if is_code)
    pkg = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
    pkg = pkg.group(1) if pkg else ''
    simple = {}      # simple name -> view, for the made-up names imported or of the file's package
    imported = set()
    for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+)(\s+as\s+(\w+))?', code, re.M):
        name = m.group(2)
        imported.add(m.group(4) or name.rsplit('.', 1)[-1])
    for name, view in made.items():
        if name.rsplit('.', 1)[0] == pkg and name.rsplit('.', 1)[-1] not in imported:
            simple[name.rsplit('.', 1)[-1]] = view
    generic = {}     # Kotlin: the names in this file of generic classes, with their number of type parameters
    if kotlin:
        generic = {made[name]: arity[real] for name, real in reals.items() if arity.get(real)}
    fqn = re.compile(r'(?<![\w.$])(' + '|'.join(re.escape(n) for n in sorted(made, key=len, reverse=True)) + r')(?![\w$])')
    result = []
    for is_code, t in pieces:
        if not is_code:
            result.append(t)
            continue
        lines = t.split('\n')
        for k, line in enumerate(lines):
            m = re.match(r'^(\s*import\s+)(static\s+)?([\w.]+)(\s+as\s+\w+)?(\s*;?\s*)$', line)
            if m:
                name, static = m.group(3), m.group(2)
                owner = name.rsplit('.', 1)[0] if static else name
                if owner in made:
                    view = made[owner] + (name[len(owner):] if static else '')
                    if kotlin:
                        alias = m.group(4) or ' as ' + name.rsplit('.', 1)[-1]
                        lines[k] = m.group(1) + view + alias + m.group(5)
                        if view in generic:
                            generic[alias.split()[-1]] = generic[view]
                    elif static:
                        lines[k] = m.group(1) + static + view + m.group(5)
                    else:
                        simple[name.rsplit('.', 1)[-1]] = made[name]
                        lines[k] = ''
                continue
            line = fqn.sub(lambda x: made[x.group(1)], line)
            if simple and not (kotlin and line.lstrip().startswith('package ')):
                line = re.sub(r'(?<![\w.$])(' + '|'.join(re.escape(s) for s in simple) + r')(?![\w$])',
                              lambda x: simple[x.group(1)] if not kotlin or x.group(1) not in imported else x.group(1), line)
            if kotlin:
                line = add_type_args(line, generic)
            lines[k] = line
        result.append('\n'.join(lines))
    return ''.join(result)


def add_type_args(line, generic):
    """Kotlin: a made-up class (non-generic in the first commit's eyes) whose real class is generic, used
    as a type without type arguments, takes Any? for each ('as x', 'is x', ': x', '<x')."""
    if not generic:
        return line
    names = '|'.join(re.escape(n) for n in sorted(generic, key=len, reverse=True))
    pattern = r'((?:\bas\??|\bis|(?<![:?]):(?!:)|<)\s*)(' + names + r')(?![\w$.<(]|\s*(?:<|\(|::|\.))'
    return re.sub(pattern, lambda m: m.group(1) + m.group(2) + '<' + ', '.join(['Any?'] * generic[m.group(2)]) + '>', line)


def sync_sources():
    pending = set()
    if os.path.exists(pending_file):
        for line in open(pending_file, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                pending.add(line)
    # files left out for good: README's "Left out" table names them
    readme = os.path.join(base, 'README.md')
    if os.path.exists(readme):
        pending |= set(re.findall(r'^\| `(src/main/java/[^`]+)`', open(readme, encoding='utf-8').read(), re.M))
    tracked = include = None
    if include_file:
        tracked = set(subprocess.run(['git', 'ls-files', 'src/main/java'], cwd=base, capture_output=True,
                                     text=True).stdout.split())
        include = {l.strip() for l in open(include_file, encoding='utf-8') if l.strip()}
        pending -= include
    wanted = set()
    made, reals = read_map_classes()
    arity = type_params(set(reals.values())) if made else {}
    for d, _, files in os.walk(src_root):
        for f in files:
            path = os.path.join(d, f)
            rel = os.path.relpath(path, base)
            if rel in pending or not f.endswith(('.java', '.kt')):
                continue
            if include is not None and rel not in tracked and rel not in include:
                continue
            out = os.path.join(build_src, os.path.relpath(path, src_root))
            wanted.add(out)
            text = open(path, encoding='utf-8').read()
            text = rewrite_names(text, f.endswith('.kt'), made, reals, arity)
            if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'w', encoding='utf-8') as o:
                    o.write(text)
    # stand-ins for outside code (stubs/) and the name map's adapters are always built
    roots = [(os.path.join(base, 'stubs'), '')] + [(d, 'namemap') for d in adapter_dirs]
    for stubs, package in roots:
        for d, _, files in os.walk(stubs):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(d, f)
                out = os.path.join(build_src, package, os.path.relpath(path, stubs))
                wanted.add(out)
                if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(path):
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    shutil.copy2(path, out)
    for d, _, files in os.walk(build_src):
        for f in files:
            p = os.path.join(d, f)
            if p not in wanted:
                os.remove(p)
    print(f'prepare: {len(wanted)} sources in the build, {len(pending)} pending')
    return wanted


def unpack_aars():
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    res_root = os.path.join(target, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    newest = {}  # an artifact whose version changed keeps only its newest AAR
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        m = re.match(r'^(.+)-(\d+(?:\.\d+)*(?:-[A-Za-z0-9.]+)?)\.aar$', name)
        key = m.group(1) if m else name
        if key not in newest or os.path.getmtime(os.path.join(aars, name)) > os.path.getmtime(os.path.join(aars, newest[key])):
            newest[key] = name
    for name in sorted(newest.values()):
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(aars, name)
        stem = name[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            stamp = os.path.join(target, 'aar-stamps', stem)
            fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar)
            if fresh:
                for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                    tmp = os.path.join(target, 'aar-tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(jar))
                    with zipfile.ZipFile(tmp) as cj:
                        cj.extractall(classes)
                    os.remove(tmp)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            r_txt = z.read('R.txt').decode() if 'R.txt' in names else ''
            if has_res:
                out = os.path.join(res_root, stem)
                if fresh:
                    shutil.rmtree(out, ignore_errors=True)
                    for n in names:
                        if not n.startswith('res/') or n.endswith('/'):
                            continue
                        folder = n.split('/')[1]
                        m = re.search(r'-v(\d+)$', folder)
                        if m and int(m.group(1)) >= 31:
                            continue
                        data = z.read(n)
                        if n.endswith('.xml') and b'lStar' in data:
                            data = b'\n'.join(l for l in data.split(b'\n') if b'android:lStar' not in l)
                        if folder.startswith('values'):
                            # aapt2's short form of an id item, which aapt doesn't know
                            data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
                        p = os.path.join(target, 'aar-res', stem, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(data)
                res_dirs.append(os.path.join(out, 'res'))
            if r_txt.strip() and pkg not in packages:
                packages.append(pkg)
            if fresh:
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
    return packages, res_dirs


def link_resources(packages, res_dirs):
    r_src = os.path.join(target, 'generated-sources/r')
    os.makedirs(r_src, exist_ok=True)
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_src, '-F', apk]
    own_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(own_res):
        cmd += ['-S', own_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = [p for p in packages if p != 'llc.itdev.incy']
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    if subprocess.run(cmd).returncode:
        sys.exit('prepare: aapt failed')
    props = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write('android_custom_package=llc.itdev.incy\n')


def write_javac_sources(wanted):
    with open(os.path.join(target, 'javac-sources.txt'), 'w') as f:
        for p in sorted(wanted):
            if p.endswith('.java'):
                f.write('"' + p + '"\n')
        for name in ('R.java', 'Manifest.java'):
            for d, _, files in os.walk(os.path.join(target, 'generated-sources/r')):
                if name in files:
                    f.write('"' + os.path.join(d, name) + '"\n')


aar_parts = unpack_aars()
built = sync_sources()
link_resources(*aar_parts)
write_javac_sources(built)
