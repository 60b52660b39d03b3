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

Usage: prepare.py BASEDIR TARGETDIR PENDING_FILE [INCLUDE_FILE [NAMEMAP_EXTRA]]
With INCLUDE_FILE (a trial build of some parts), files that git does not track are built only when
that file lists them, one path a line; without it, every source that pending.txt doesn't name is built.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target, pending_file = sys.argv[1:4]
include_file = sys.argv[4] if len(sys.argv) > 4 and sys.argv[4] not in ('', '-') else None
# the name map's adapters (build/namemap, package namemap) and those of -Dnamemap.extra's folders
adapter_dirs = [os.path.join(base, 'build/namemap')] + [d for d in (sys.argv[5] if len(sys.argv) > 5 else '').split(':')
                                                         if d not in ('', '-') and os.path.isdir(d)]
src_root = os.path.join(base, 'src/main/java')
build_src = os.path.join(target, 'build-src')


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
            if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(path):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)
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


built = sync_sources()
link_resources(*unpack_aars())
write_javac_sources(built)
