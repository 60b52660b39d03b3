import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.*;

/**
 * Lets the decompiled Java sources call Kotlin members that javac can't name.
 *
 * Kotlin compiles members with value-class parameters under names that hold a '-'
 * ({@code TextKt.Text--4IGK_g}) and its default-argument helpers ({@code launch$default}, constructors
 * with a {@code DefaultConstructorMarker}) as synthetic, which javac ignores. The Java sources write
 * such a name with '_' for each '-'.
 *
 * {@code view OUT CLASSPATH...}: writes to OUT a copy of each class on the class path that has such
 *   members, with the '-' names also readable as '_' names and the synthetic flag taken off, and
 *   OUT/javac.args, the class path for javac with OUT first; OUT is never on a run-time path.
 *   OUT/names.txt maps each '_' name back to its real name.
 * A field whose generic signature names a type variable its class doesn't declare (Kotlin writes
 *   some so, e.g. ComposerImpl's stacks) makes javac refuse the whole class: the view drops that
 *   signature.
 * {@code rewrite OUT CLASSES_DIR} puts the real names back into the method references of the classes
 *   javac wrote.
 *
 * The name map (build/names.map, see {@link NameMap}) joins the made-up library names of the
 * first commit to the real classes:
 * {@code mapview CLASSES_DIR STAMP MAPS CLASSPATH...} writes the views of the mapped classes into
 *   CLASSES_DIR, for kotlinc and javac (MAPS: map files or folders joined by ':');
 * {@code maprewrite CLASSES_DIR STAMP MAPS CLASSPATH...} renames the views in the classes compiled
 *   after STAMP to the real classes, points the mapped members at the real members or adapters,
 *   checks every member reference, and deletes the views.
 */
public class JavacView {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("view")) {
            view(Paths.get(args[1]), Arrays.copyOfRange(args, 2, args.length));
        } else if (args[0].equals("mapview")) {
            NameMap map = NameMap.read(args[3], Arrays.copyOfRange(args, 4, args.length));
            map.writeViews(Paths.get(args[1]), Paths.get(args[2]));
        } else if (args[0].equals("maprewrite")) {
            NameMap map = NameMap.read(args[3], Arrays.copyOfRange(args, 4, args.length));
            map.rewrite(Paths.get(args[1]), Paths.get(args[2]));
        } else {
            rewrite(Paths.get(args[1]), Paths.get(args[2]));
        }
    }

    static final Map<String, String> names = new TreeMap<>();

    static void view(Path out, String[] classpath) throws Exception {
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        Files.createDirectories(out);
        for (String entry : classpath) {
            for (String part : entry.split(File.pathSeparator)) {
                Path p = Paths.get(part);
                if (Files.isDirectory(p)) {
                    try (Stream<Path> s = Files.walk(p)) {
                        for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
                            handle(out, Files.readAllBytes(f));
                        }
                    }
                } else if (part.endsWith(".jar") && Files.exists(p)) {
                    try (JarFile jar = new JarFile(p.toFile())) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/")) {
                                try (InputStream in = jar.getInputStream(e)) {
                                    handle(out, in.readAllBytes());
                                }
                            }
                        }
                    }
                }
            }
        }
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(out.resolve("names.txt")))) {
            names.forEach((k, v) -> w.println(k + " " + v));
        }
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(out.resolve("javac.args")))) {
            w.println("-cp");
            w.println("\"" + out + File.pathSeparator + String.join(File.pathSeparator, classpath) + "\"");
        }
    }

    static boolean needs(int access, String name) {
        return name.indexOf('-') >= 0 || ((access & Opcodes.ACC_SYNTHETIC) != 0 && (access & Opcodes.ACC_BRIDGE) == 0
                && (name.endsWith("$default") || name.equals("<init>")));
    }

    static Set<String> typeVars(String signature) {
        Set<String> vars = new HashSet<>();
        if (signature != null && signature.startsWith("<")) {
            int depth = 0;
            for (int i = 1; i < signature.length(); i++) {
                char c = signature.charAt(i);
                if (c == '<') depth++;
                else if (c == '>') {
                    if (depth-- == 0) break;
                } else if (depth == 0 && (i == 1 || signature.charAt(i - 1) == ';' || signature.charAt(i - 1) == '>')) {
                    int colon = signature.indexOf(':', i);
                    if (colon > i) vars.add(signature.substring(i, colon));
                }
            }
        }
        return vars;
    }

    static boolean undeclared(String fieldSig, Set<String> declared) {
        if (fieldSig == null) return false;
        for (int i = fieldSig.indexOf('T'); i >= 0; i = fieldSig.indexOf('T', i + 1)) {
            char before = i == 0 ? '(' : fieldSig.charAt(i - 1);
            if (before == '<' || before == ';' || before == '(' || before == '[' || before == ')' || before == '+'
                    || before == '-' || before == '*' || i == 0) {
                int end = fieldSig.indexOf(';', i);
                if (end > i && fieldSig.substring(i + 1, end).matches("[A-Za-z_$][A-Za-z0-9_$]*")
                        && !declared.contains(fieldSig.substring(i + 1, end))) return true;
            }
        }
        return false;
    }

    static void handle(Path out, byte[] bytes) throws IOException {
        ClassReader reader = new ClassReader(bytes);
        boolean[] any = {false};
        Set<String> declared = new HashSet<>();
        boolean[] inner = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                declared.addAll(typeVars(sig));
            }

            @Override
            public void visitOuterClass(String owner, String name, String desc) {
                inner[0] = true;
            }

            @Override
            public void visitInnerClass(String name, String outer, String innerName, int access) {
                if (name.equals(reader.getClassName()) && (access & Opcodes.ACC_STATIC) == 0) inner[0] = true;
            }

            @Override
            public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                if (!inner[0] && undeclared(sig, declared)) any[0] = true;
                return null;
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if (needs(access, name)) any[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE);
        if (!any[0]) return;
        String owner = reader.getClassName();
        Set<String> existing = new HashSet<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                existing.add(name + desc);
                return null;
            }
        }, ClassReader.SKIP_CODE);
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                return super.visitField(access, name, desc, !inner[0] && undeclared(sig, declared) ? null : sig, value);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if (needs(access, name)) {
                    access &= ~Opcodes.ACC_SYNTHETIC;
                    if (name.indexOf('-') >= 0) {
                        String javaName = name.replace('-', '_');
                        if (!existing.contains(javaName + desc)) {
                            names.put(owner + "." + javaName + desc, name);
                            super.visitMethod(access, javaName, desc, sig, ex);
                        }
                    }
                }
                return super.visitMethod(access, name, desc, sig, ex);
            }
        }, ClassReader.SKIP_CODE);
        Path f = out.resolve(owner + ".class");
        Files.createDirectories(f.getParent());
        Files.write(f, writer.toByteArray());
    }

    static void rewrite(Path out, Path classes) throws Exception {
        Map<String, String> byOwner = new HashMap<>();
        Map<String, Set<String>> byName = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("names.txt"))) {
            int sp = line.indexOf(' ');
            String key = line.substring(0, sp), real = line.substring(sp + 1);
            byOwner.put(key, real);
            String nameDesc = key.substring(key.lastIndexOf('.', key.indexOf('(')) + 1);
            byName.computeIfAbsent(nameDesc, k -> new HashSet<>()).add(real);
        }
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
                byte[] bytes = Files.readAllBytes(f);
                ClassReader reader = new ClassReader(bytes);
                String[] source = {null};
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitSource(String src, String debug) {
                        source[0] = src;
                    }
                }, ClassReader.SKIP_CODE);
                if (source[0] == null || !source[0].endsWith(".java")) continue;
                boolean[] changed = {false};
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, ex)) {
                            @Override
                            public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                                String real = byOwner.get(owner + "." + n + d);
                                if (real == null) {
                                    Set<String> all = byName.get(n + d);
                                    if (all != null && all.size() == 1) real = all.iterator().next();
                                }
                                if (real != null) {
                                    n = real;
                                    changed[0] = true;
                                }
                                super.visitMethodInsn(op, owner, n, d, itf);
                            }
                        };
                    }
                }, 0);
                if (changed[0]) Files.write(f, writer.toByteArray());
            }
        }
    }
}

/**
 * The build's name map: the made-up library classes and members that the first commit's sources
 * name, joined to the real ones. Read from build/names.map (and -Dnamemap.extra's maps).
 *
 * Form (ProGuard mapping form: real on the left, made-up on the right; '#' starts a comment):
 * <pre>
 * real.Class -> made.up.Name:           a made-up name of the real class
 * - -> made.up.Name:                    a made-up class with no real class (an R8-merged facade)
 *     RET [Owner.]name(ARGS) -> made    a method under another name, of the same shape
 *     TYPE [Owner.]name -> made         a field under another name
 * </pre>
 * Owner defaults to the block's real class (nested classes with '$'). On the right, before the
 * made-up name: {@code static} or {@code instance} where the made-up member differs from the left
 * one (a static left method's first parameter is then the made-up member's receiver, and the
 * other way round); {@code field} where the made-up member is a field that the left method reads,
 * or, for a left method that takes one value and gives nothing, writes; {@code <init>} alone where
 * a made-up constructor is the left static method. After the made-up name, {@code : made.up.Type}
 * gives the made-up member's type (a field's, or a method's result; the rewrite casts the real
 * result to it). A left member of a class in package {@code namemap} is an adapter
 * (build/namemap/*.java): a static method (or field) that makes the real call where the shapes
 * differ. A left member of a class that the class path doesn't hold yet (an adapter, or an app
 * class under a made-up name) is taken as static and checked after compiling.
 *
 * Each real class that has made-up names gets one view, {@code namemap.v.<real name, '.' and '/'
 * as '_', '$' as '__'>}, and prepare.py points every made-up name in the build's copies of the
 * sources at it, so that all made-up names of a class are one type. The view extends the real class
 * (or, for an interface, extends it as an interface) with its type parameters, implements the views
 * of the real interfaces above it, holds the mapped members of all its made-up names, re-declares
 * the real methods whose result has a view with the view as result, and copies the real
 * constructors. A facade's view keeps its made-up name.
 */
class NameMap {
    static final class Member {
        String madeOwner, viewOwner, madeName, madeDesc, madeType;
        boolean madeField, madeStatic, ctor, setter, varargs, checked;
        String realOwner, realName, realDesc;
        boolean realField, realStatic, realItf;
        String line;

        String target() {
            return realOwner + "." + realName + (realField ? ":" : "") + realDesc + (madeStatic ? "S" : "") + (setter ? "=" : "");
        }
    }

    final Map<String, String> classes = new LinkedHashMap<>();   // made-up -> real ("-": none)
    final Map<String, List<Member>> members = new LinkedHashMap<>();   // view -> its members
    final List<String> problems = new ArrayList<>();
    final Map<String, Object> classpath = new HashMap<>();        // internal name -> Path or JarFile
    final Map<String, ClassNodeInfo> infos = new HashMap<>();

    static NameMap read(String maps, String[] classpath) throws IOException {
        NameMap map = new NameMap();
        for (String entry : classpath) {
            for (String part : entry.split(File.pathSeparator)) map.index(Paths.get(part));
        }
        List<Path> files = new ArrayList<>();
        for (String file : maps.split(":")) {
            if (file.isEmpty() || file.equals("-")) continue;
            Path p = Paths.get(file);
            if (Files.isDirectory(p)) {
                try (Stream<Path> s = Files.walk(p)) {
                    s.filter(f -> f.toString().endsWith(".map")).sorted().forEach(files::add);
                }
            } else if (Files.exists(p)) {
                files.add(p);
            }
        }
        for (Path f : files) map.parseClasses(f);
        for (Path f : files) map.parse(f);
        return map;
    }

    /** The view of a real class: {@code namemap/v/} and the real name with '/' as '_', '$' as '__'. */
    static String viewName(String real) {
        return "namemap/v/" + real.replace("/", "_").replace("$", "__");
    }

    /** The real classes whose made-up names have members: only they need a view. */
    final Set<String> withMembers = new HashSet<>();

    /** The class a made-up name stands for while compiling: its real class's view (or the real class, where no made-up name of it has members), or a facade itself. */
    String view(String made) {
        String real = classes.get(made);
        return real == null ? null : real.equals("-") ? made : hasView(real) ? viewName(real) : real;
    }

    boolean hasView(String real) {
        return withMembers.contains(real) || DETACHED.contains(real) && classes.containsValue(real);
    }

    /** A descriptor with each real class that has a view turned into the view (arrays stay real). */
    String toView(String desc) {
        if (desc.startsWith("L")) {
            String c = desc.substring(1, desc.length() - 1);
            if (hasView(c)) return "L" + viewName(c) + ";";
        }
        return desc;
    }

    void index(Path p) throws IOException {
        if (Files.isDirectory(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
                    String name = p.relativize(f).toString().replace(File.separatorChar, '/');
                    classpath.putIfAbsent(name.substring(0, name.length() - 6), f);
                }
            }
        } else if (p.toString().endsWith(".jar") && Files.exists(p)) {
            JarFile jar = new JarFile(p.toFile());
            for (JarEntry e : Collections.list(jar.entries())) {
                String n = e.getName();
                if (n.endsWith(".class") && !n.startsWith("META-INF/")) classpath.putIfAbsent(n.substring(0, n.length() - 6), jar);
            }
        }
    }

    byte[] bytes(String internal) throws IOException {
        Object where = classpath.get(internal);
        if (where instanceof Path) return Files.readAllBytes((Path) where);
        if (where instanceof JarFile) {
            JarFile jar = (JarFile) where;
            try (InputStream in = jar.getInputStream(jar.getEntry(internal + ".class"))) {
                return in.readAllBytes();
            }
        }
        return null;
    }

    static final class ClassNodeInfo {
        int access, kotlinKind;
        String superName, signature;
        String[] interfaces;
        final Map<String, Integer> methods = new LinkedHashMap<>();   // name+desc -> access
        final Map<String, String> methodSigs = new HashMap<>();       // name+desc -> signature
        final Map<String, Integer> fields = new LinkedHashMap<>();    // name+':'+desc -> access
    }

    ClassNodeInfo info(String internal) {
        if (infos.containsKey(internal)) return infos.get(internal);
        ClassNodeInfo ci = null;
        try {
            byte[] b = bytes(internal);
            if (b != null) {
                ClassNodeInfo c = new ClassNodeInfo();
                new ClassReader(b).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                        c.access = access;
                        c.superName = sup;
                        c.interfaces = itf;
                        c.signature = sig;
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        if (!desc.equals("Lkotlin/Metadata;")) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object value) {
                                if (name.equals("k")) c.kotlinKind = (Integer) value;
                            }
                        };
                    }

                    @Override
                    public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                        c.fields.put(name + ":" + desc, access);
                        return null;
                    }

                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        c.methods.put(name + desc, access);
                        if (sig != null) c.methodSigs.put(name + desc, sig);
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
                ci = c;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        infos.put(internal, ci);
        return ci;
    }

    /** The access flags of a member found in the class or its supertypes, and the class that declares it. */
    Object[] find(String owner, String key, boolean field) {
        ClassNodeInfo c = info(owner);
        if (c == null) return null;
        Integer a = field ? c.fields.get(key) : c.methods.get(key);
        if (a != null) return new Object[] {a, owner};
        for (String s : supers(c)) {
            Object[] r = find(s, key, field);
            if (r != null) return r;
        }
        return null;
    }

    static List<String> supers(ClassNodeInfo c) {
        List<String> supers = new ArrayList<>();
        if (c.superName != null) supers.add(c.superName);
        if (c.interfaces != null) supers.addAll(Arrays.asList(c.interfaces));
        return supers;
    }

    boolean isInterface(String internal) {
        ClassNodeInfo c = info(internal);
        return c != null && (c.access & Opcodes.ACC_INTERFACE) != 0;
    }

    /** The interfaces a class implements (or an interface extends), with the class itself if it is one. */
    Set<String> allInterfaces(String internal, boolean self) {
        Set<String> out = new LinkedHashSet<>();
        ClassNodeInfo c = info(internal);
        if (c == null) return out;
        if (self && (c.access & Opcodes.ACC_INTERFACE) != 0) out.add(internal);
        if (c.interfaces != null) for (String i : c.interfaces) out.addAll(allInterfaces(i, true));
        if (c.superName != null) out.addAll(allInterfaces(c.superName, false));
        return out;
    }

    static final Map<String, String> PRIMITIVES = Map.of("void", "V", "boolean", "Z", "byte", "B", "char", "C",
            "short", "S", "int", "I", "long", "J", "float", "F", "double", "D");

    String desc(String type) {
        type = type.trim();
        if (type.endsWith("[]")) return "[" + desc(type.substring(0, type.length() - 2));
        String p = PRIMITIVES.get(type);
        if (p != null) return p;
        return "L" + internal(type) + ";";
    }

    static String internal(String type) {
        return type.trim().replace('.', '/');
    }

    static final Pattern CLASS_LINE = Pattern.compile("^(\\S+)\\s*->\\s*(\\S+?):\\s*$");

    static String strip(String raw) {
        return raw.replaceAll("\\s+#.*$", "").replaceAll("^#.*$", "");
    }

    void parseClasses(Path file) throws IOException {
        int n = 0;
        String block = null;
        for (String raw : Files.readAllLines(file)) {
            n++;
            String line = strip(raw);
            if (line.isBlank()) continue;
            if (Character.isWhitespace(line.charAt(0))) {
                if (block != null) withMembers.add(block);
                continue;
            }
            block = null;
            Matcher m = CLASS_LINE.matcher(line);
            if (!m.matches()) {
                problems.add(file.getFileName() + ":" + n + ": not a class line: " + line);
                continue;
            }
            String real = m.group(1).equals("-") ? "-" : internal(m.group(1));
            String made = internal(m.group(2));
            if (!real.equals("-")) block = real;
            String before = classes.putIfAbsent(made, real);
            if (before != null && !before.equals(real)) problems.add(file.getFileName() + ":" + n + ": " + made + " maps to " + before + " already");
        }
    }

    void parse(Path file) throws IOException {
        String made = null, real = null;
        int n = 0;
        for (String raw : Files.readAllLines(file)) {
            n++;
            String line = strip(raw);
            if (line.isBlank()) continue;
            String where = file.getFileName() + ":" + n + ": ";
            if (!Character.isWhitespace(line.charAt(0))) {
                Matcher m = CLASS_LINE.matcher(line);
                made = null;
                if (m.matches()) {
                    made = internal(m.group(2));
                    real = classes.get(made);
                    members.computeIfAbsent(view(made), k -> new ArrayList<>());
                }
                continue;
            }
            if (made == null) continue;
            Matcher m = Pattern.compile("^\\s*(\\S+)\\s+(\\S+?)(\\((.*)\\))?\\s*->\\s*(.+?)\\s*$").matcher(line);
            if (!m.matches()) {
                problems.add(where + "not a member line: " + line);
                continue;
            }
            Member mb = new Member();
            mb.line = where + line.trim();
            mb.madeOwner = made;
            mb.viewOwner = view(made);
            String left = m.group(2);
            int dot = left.lastIndexOf('.');
            mb.realOwner = dot < 0 ? real : internal(left.substring(0, dot));
            mb.realName = dot < 0 ? left : left.substring(dot + 1);
            mb.realField = m.group(3) == null;
            String ret = desc(m.group(1));
            if (mb.realField) {
                mb.realDesc = ret;
            } else {
                StringBuilder d = new StringBuilder("(");
                for (String a : m.group(4).split(",")) if (!a.isBlank()) d.append(desc(a));
                mb.realDesc = d.append(')').append(ret).toString();
            }
            String right = m.group(5);
            int colon = right.indexOf(':');
            if (colon >= 0) {
                String t = desc(right.substring(colon + 1));
                String tc = t.startsWith("L") ? t.substring(1, t.length() - 1) : null;
                mb.madeType = tc != null && classes.containsKey(tc) && !classes.get(tc).equals("-") ? "L" + view(tc) + ";" : toView(t);
                right = right.substring(0, colon).trim();
            }
            List<String> words = new ArrayList<>(Arrays.asList(right.split("\\s+")));
            mb.madeName = words.remove(words.size() - 1);
            mb.ctor = mb.madeName.equals("<init>");
            mb.madeField = words.contains("field") || (mb.realField && !mb.ctor);
            Boolean st = words.contains("static") ? Boolean.TRUE : words.contains("instance") ? Boolean.FALSE : null;
            if (mb.realOwner.equals("-")) {
                problems.add(mb.line + ": a facade's member names its owner");
                continue;
            }
            if (mb.realOwner.startsWith("namemap/") || !classpath.containsKey(mb.realOwner)) {
                // an adapter, or an app class this build compiles: a static member, checked after compiling
                mb.realStatic = true;
                mb.varargs = !mb.realField && mb.realDesc.contains("[Ljava/lang/Object;)");   // an adapter's trailing Object[]
            } else {
                Object[] found = find(mb.realOwner, mb.realField ? mb.realName + ":" + mb.realDesc : mb.realName + mb.realDesc, mb.realField);
                if (found == null) {
                    problems.add(mb.line + ": no such member in " + mb.realOwner);
                    continue;
                }
                int access = (Integer) found[0];
                mb.checked = true;
                mb.realStatic = (access & Opcodes.ACC_STATIC) != 0;
                mb.varargs = (access & Opcodes.ACC_VARARGS) != 0;
                if ((access & Opcodes.ACC_PUBLIC) == 0) {
                    problems.add(mb.line + ": " + mb.realOwner + "." + mb.realName + " is not public; write an adapter");
                    continue;
                }
                mb.realItf = isInterface(mb.realOwner);
            }
            mb.madeStatic = st != null ? st : mb.realStatic;
            String params = mb.realField ? "" : mb.realDesc.substring(1, mb.realDesc.indexOf(')'));
            String result = mb.realField ? mb.realDesc : mb.realDesc.substring(mb.realDesc.indexOf(')') + 1);
            List<String> ps = splitDesc(params);
            if (!mb.realStatic) ps.add(0, "L" + mb.realOwner + ";");   // receiver first
            if (mb.ctor) {
                if (!mb.realStatic) problems.add(mb.line + ": a made-up constructor needs a static left method");
                mb.madeStatic = false;
                mb.madeDesc = "(" + String.join("", ps) + ")V";
            } else {
                if (!mb.madeStatic) {
                    if (ps.isEmpty()) {
                        problems.add(mb.line + ": an instance member needs a receiver");
                        continue;
                    }
                    ps.remove(0);
                }
                if (mb.madeField && !mb.realField && ps.size() == 1 && result.equals("V")) {
                    mb.setter = true;   // a made-up field write is this call
                    mb.madeDesc = mb.madeType != null ? mb.madeType : toView(ps.get(0));
                } else if (mb.madeField) {
                    if (!ps.isEmpty()) problems.add(mb.line + ": a made-up field takes no parameters");
                    mb.madeDesc = mb.madeType != null ? mb.madeType : toView(result);
                } else {
                    mb.madeDesc = "(" + String.join("", ps) + ")" + (mb.madeType != null ? mb.madeType : toView(result));
                }
            }
            members.get(mb.viewOwner).add(mb);
        }
    }

    static List<String> splitDesc(String params) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < params.length(); ) {
            int start = i;
            while (params.charAt(i) == '[') i++;
            if (params.charAt(i) == 'L') i = params.indexOf(';', i);
            out.add(params.substring(start, ++i));
        }
        return out;
    }

    /** Stops the build on any problem; with -Dnamemap.lenient=true (a trial) it only lists them. */
    void fail() {
        if (problems.isEmpty()) return;
        for (String p : problems) System.err.println("namemap: " + p);
        System.err.println("namemap: " + problems.size() + " problem(s)");
        if (!Boolean.getBoolean("namemap.lenient")) System.exit(1);
        problems.clear();
    }

    /** A class signature's formal type parameters ("<T:...>") and the arguments that name them ("<TT;>"). */
    static String[] typeParams(String signature) {
        if (signature == null || !signature.startsWith("<")) return new String[] {"", ""};
        StringBuilder args = new StringBuilder("<");
        int i = 1;
        while (signature.charAt(i) != '>') {
            int colon = signature.indexOf(':', i);
            args.append('T').append(signature, i, colon).append(';');
            i = colon;
            while (signature.charAt(i) == ':') {
                i++;
                if (signature.charAt(i) != ':' && signature.charAt(i) != '>') i = skipType(signature, i);
            }
        }
        return new String[] {signature.substring(0, i + 1), args.append('>').toString()};
    }

    /** The index after the field type signature that starts at {@code i}. */
    static int skipType(String s, int i) {
        char c = s.charAt(i);
        if (c == '[') return skipType(s, i + 1);
        if (c == 'T') return s.indexOf(';', i) + 1;
        if (c != 'L') return i + 1;
        int depth = 0;
        for (i++; ; i++) {
            c = s.charAt(i);
            if (c == '<') depth++;
            else if (c == '>') depth--;
            else if (c == ';' && depth == 0) return i + 1;
        }
    }

    // SuspendLambda's Function<Object> would clash with the raw Function types that the decompiled
    // classes implement beside it: its view extends its superclass and copies its members instead
    static final Set<String> DETACHED = Set.of("kotlin/coroutines/jvm/internal/SuspendLambda",
            "kotlin/coroutines/jvm/internal/RestrictedSuspendLambda");

    /** Writes the views into {@code out} (after deleting the last run's), and their list to {@code stamp}. */
    void writeViews(Path out, Path stamp) throws IOException {
        if (Files.exists(stamp)) {
            for (String v : Files.readAllLines(stamp)) {
                Files.deleteIfExists(out.resolve(v + ".class"));
                classpath.remove(v);
            }
        }
        List<String> written = new ArrayList<>();
        Set<String> reals = new TreeSet<>();
        classes.forEach((made, real) -> {
            if (real.equals("-") || hasView(real)) reals.add(real.equals("-") ? "-" + made : real);
        });
        // the list first, so that a run that stops half-way still has its views deleted by the next
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, reals.stream().map(k -> k.startsWith("-") ? k.substring(1) : viewName(k)).collect(Collectors.toList()));
        for (String key : reals) {
            boolean facade = key.startsWith("-");
            String real = facade ? null : key;
            String view = facade ? key.substring(1) : viewName(real);
            if (classpath.containsKey(view)) {
                problems.add(view + " is a real class on the class path");
                continue;
            }
            ClassNodeInfo rc = facade ? null : info(real);
            if (!facade && rc == null) {
                problems.add(view + ": no class " + real);
                continue;
            }
            boolean itf = rc != null && (rc.access & Opcodes.ACC_INTERFACE) != 0;
            boolean detached = real != null && DETACHED.contains(real);
            // a Kotlin file facade (FooKt) is no type to kotlinc: its view holds the static members alone
            boolean fileFacade = rc != null && (rc.kotlinKind == 2 || rc.kotlinKind == 4 || rc.kotlinKind == 5);
            Set<String> supers = new LinkedHashSet<>();
            String[] tp = Boolean.getBoolean("namemap.raw") ? new String[] {"", ""} : typeParams(rc == null ? null : rc.signature);
            StringBuilder sig = new StringBuilder(tp[0]);
            String superName = "java/lang/Object";
            if (itf) {
                sig.append("Ljava/lang/Object;");
                supers.add(real);
                sig.append("L").append(real).append(tp[1].length() > 2 ? tp[1] : "").append(";");
            } else if (fileFacade) {
                sig.append("Ljava/lang/Object;");
            } else if (rc != null) {
                superName = detached ? rc.superName : real;
                sig.append("L").append(superName).append(detached || tp[1].length() <= 2 ? "" : tp[1]).append(";");
            } else {
                sig.append("Ljava/lang/Object;");
            }
            if (rc != null && !fileFacade) {
                for (String i : allInterfaces(real, false)) {
                    if (hasView(i) && (!detached || !i.startsWith("kotlin/"))) {
                        supers.add(viewName(i));
                        sig.append("L").append(viewName(i)).append(";");
                    }
                }
            }
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            int access = Opcodes.ACC_PUBLIC | (itf ? Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT
                    : rc != null && (rc.access & Opcodes.ACC_ABSTRACT) != 0 ? Opcodes.ACC_ABSTRACT : 0);
            w.visit(Opcodes.V1_8, access, view, rc == null || (tp[0].isEmpty() && supers.isEmpty() && !itf) ? null : sig.toString(),
                    superName, supers.toArray(new String[0]));
            Map<String, Member> done = new HashMap<>();
            Set<String> declared = new HashSet<>();
            for (Member mb : members.getOrDefault(view, List.of())) {
                String key2 = (mb.madeField ? mb.madeName + ":" : mb.ctor ? "<init>" : mb.madeName) + (mb.madeField ? "" : mb.madeDesc) + (mb.setter ? "=" : "");
                Member before = done.putIfAbsent(key2, mb);
                if (before != null) {
                    if (!before.target().equals(mb.target())) problems.add(mb.line + ": " + before.line + " maps the same made-up member elsewhere");
                    continue;
                }
                if (mb.madeField) {
                    if (declared.add(mb.madeName + ":")) {
                        int fa = Opcodes.ACC_PUBLIC | (mb.madeStatic || itf ? Opcodes.ACC_STATIC : 0);
                        if (itf && !mb.madeStatic) problems.add(mb.line + ": an interface can't have an instance field");
                        w.visitField(fa, mb.madeName, mb.madeDesc, null, null).visitEnd();
                    }
                    continue;
                }
                String name = mb.ctor ? "<init>" : mb.madeName;
                if (!declared.add(name + mb.madeDesc.substring(0, mb.madeDesc.indexOf(')') + 1))) {
                    problems.add(mb.line + ": another made-up member of this class has the same name and parameters");
                    continue;
                }
                boolean varargs = mb.varargs && mb.madeDesc.indexOf(")") > 0 && mb.madeDesc.charAt(mb.madeDesc.indexOf(")") - 1) == ';'
                        && mb.madeDesc.lastIndexOf('[', mb.madeDesc.indexOf(")")) > mb.madeDesc.lastIndexOf(';', mb.madeDesc.indexOf(")") - 2);
                body(w.visitMethod(Opcodes.ACC_PUBLIC | (mb.madeStatic ? Opcodes.ACC_STATIC : 0) | (varargs ? Opcodes.ACC_VARARGS : 0), name, mb.madeDesc, null, null));
            }
            if (rc != null) {
                redeclare(w, real, real, itf, detached, declared, new HashSet<>());
            }
            w.visitEnd();
            Path f = out.resolve(view + ".class");
            Files.createDirectories(f.getParent());
            Files.write(f, w.toByteArray());
            written.add(view);
        }
        fail();
        Files.write(stamp, written);
        System.out.println("namemap: " + written.size() + " views, "
                + members.values().stream().mapToInt(List::size).sum() + " members");
    }

    /**
     * Re-declares in a view the public methods of the real class and its supertypes whose result has a
     * view (with the view as result), the constructors, and, in an interface's view, its abstract
     * methods as default ones (a first-commit class may give them under their made-up names).
     */
    void redeclare(ClassWriter w, String real, String cls, boolean itf, boolean detached, Set<String> declared, Set<String> seen) {
        if (!seen.add(cls)) return;
        ClassNodeInfo c = info(cls);
        if (c == null || cls.equals("java/lang/Object")) return;
        for (Map.Entry<String, Integer> m : c.methods.entrySet()) {
            String nameDesc = m.getKey();
            int a = m.getValue();
            int paren = nameDesc.indexOf('(');
            String name = nameDesc.substring(0, paren), desc = nameDesc.substring(paren);
            String params = desc.substring(0, desc.indexOf(')') + 1), result = desc.substring(desc.indexOf(')') + 1);
            if ((a & Opcodes.ACC_PUBLIC) == 0 && !((a & Opcodes.ACC_PROTECTED) != 0 && name.equals("<init>"))) continue;
            if ((a & (Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE)) != 0) continue;
            if (name.equals("<clinit>")) continue;
            String sig = c.methodSigs.get(nameDesc);
            if (name.equals("<init>")) {
                if (cls.equals(real) && !itf && declared.add("<init>" + params)) {
                    body(w.visitMethod(a & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED), "<init>", desc, sig, null));
                }
                continue;
            }
            boolean st = (a & Opcodes.ACC_STATIC) != 0;
            if (st && !cls.equals(real)) continue;
            String viewResult = toView(result);
            boolean abstractItf = itf && (a & Opcodes.ACC_ABSTRACT) != 0 && !st;
            if (viewResult.equals(result) && !abstractItf && !(detached && cls.equals(real))) continue;
            if (declared.contains(name + params)) continue;
            declared.add(name + params);
            String vsig = null;
            if (sig != null && !viewResult.equals(result)) {
                String r = result.substring(0, result.length() - 1);
                int at = sig.lastIndexOf(")" + r);
                if (at >= 0 && (sig.startsWith(";", at + 1 + r.length()) || sig.startsWith("<", at + 1 + r.length()))) {
                    vsig = sig.substring(0, at + 1) + viewResult.substring(0, viewResult.length() - 1) + sig.substring(at + 1 + r.length());
                }
            } else {
                vsig = sig;
            }
            int na = Opcodes.ACC_PUBLIC | (st ? Opcodes.ACC_STATIC : 0) | (a & Opcodes.ACC_VARARGS);
            body(w.visitMethod(na, name, params + viewResult, vsig, null));
        }
        for (String s : supers(c)) {
            if (detached && cls.equals(real) && s.startsWith("kotlin/") && !s.equals(c.superName)) continue;
            redeclare(w, real, s, itf, detached, declared, seen);
        }
    }

    static void body(MethodVisitor mv) {
        mv.visitCode();
        mv.visitInsn(Opcodes.ACONST_NULL);
        mv.visitInsn(Opcodes.ATHROW);
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    /** Renames the views in the classes compiled after {@code stamp} to the real ones, then deletes the views. */
    void rewrite(Path classesDir, Path stamp) throws IOException {
        Set<String> views = new HashSet<>(Files.readAllLines(stamp));
        long since = Files.getLastModifiedTime(stamp).toMillis();
        Map<String, String> rename = new HashMap<>();
        classes.forEach((m, r) -> {
            if (hasView(r)) rename.put(viewName(r), r);
        });
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return rename.get(internalName);
            }
        };
        Map<String, Member> table = new HashMap<>();
        for (List<Member> list : members.values()) {
            for (Member mb : list) {
                String key = mb.viewOwner + "." + (mb.ctor ? "<init>" : mb.madeName)
                        + (mb.madeField ? (mb.setter ? "=" : ":") + remapper.mapDesc(mb.madeDesc) : remapper.mapMethodDesc(mb.madeDesc));
                table.putIfAbsent(key, mb);
                if (!mb.checked && bytes(mb.realOwner) == null) {
                    problems.add(mb.line + ": no class " + mb.realOwner);
                } else if (!mb.checked) {
                    Object[] found = find(mb.realOwner, mb.realField ? mb.realName + ":" + mb.realDesc : mb.realName + mb.realDesc, mb.realField);
                    if (found == null || ((Integer) found[0] & Opcodes.ACC_STATIC) == 0) {
                        problems.add(mb.line + ": no static member " + mb.realName + mb.realDesc + " in " + mb.realOwner);
                    }
                }
            }
        }
        int[] count = {0};
        List<Path> rewritten = new ArrayList<>();
        try (Stream<Path> s = Files.walk(classesDir)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
                String name = classesDir.relativize(f).toString().replace(File.separatorChar, '/');
                name = name.substring(0, name.length() - 6);
                if (views.contains(name) || Files.getLastModifiedTime(f).toMillis() < since) continue;
                Files.write(f, rewriteClass(Files.readAllBytes(f), name, table, remapper));
                rewritten.add(f);
                count[0]++;
            }
        }
        for (String v : views) {
            Path f = classesDir.resolve(v + ".class");
            Files.deleteIfExists(f);
            classpath.remove(v);
            // a folder that held views alone goes too (an empty 'fonts/' would hide Robolectric's fonts)
            for (Path d = f.getParent(); !d.equals(classesDir) && Files.isDirectory(d); d = d.getParent()) {
                try (Stream<Path> s = Files.list(d)) {
                    if (s.findAny().isPresent()) break;
                }
                Files.delete(d);
            }
        }
        infos.clear();
        for (Path f : rewritten) {
            String name = classesDir.relativize(f).toString().replace(File.separatorChar, '/');
            linkCheck(Files.readAllBytes(f), name.substring(0, name.length() - 6));
        }
        fail();
        System.out.println("namemap: " + count[0] + " classes rewritten, " + views.size() + " views removed");
    }

    byte[] rewriteClass(byte[] in, String className, Map<String, Member> table, Remapper remapper) {
        ClassReader reader = new ClassReader(in);
        // a first-commit class that implements a made-up member of its view's interface under its
        // made-up name: the method takes the real name
        Map<String, String> renames = new HashMap<>();
        List<String> supers = new ArrayList<>();
        if (reader.getSuperName() != null) supers.add(reader.getSuperName());
        supers.addAll(Arrays.asList(reader.getInterfaces()));
        for (String s : supers) {
            for (Member mb : members.getOrDefault(s, List.of())) {
                if (mb.madeField || mb.madeStatic || mb.realStatic || mb.ctor || mb.realField) continue;
                String desc = remapper.mapMethodDesc(mb.madeDesc);
                if (desc.equals(mb.realDesc) && !mb.madeName.equals(mb.realName)) renames.put(mb.madeName + desc, mb.realName);
            }
        }
        ClassNode node = new ClassNode();
        reader.accept(node, 0);
        for (MethodNode m : node.methods) dropNew(m, table, remapper);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        ClassVisitor remap = new ClassRemapper(writer, remapper);
        node.accept(new ClassVisitor(Opcodes.ASM9, remap) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                AnnotationVisitor av = super.visitAnnotation(desc, visible);
                if (!desc.equals("Lkotlin/Metadata;")) return av;
                // Kotlin reads a class's types from its metadata's string table (d2): views there
                // become the real classes too, so that Kotlin code compiled later sees those
                return new AnnotationVisitor(Opcodes.ASM9, av) {
                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        AnnotationVisitor array = super.visitArray(name);
                        if (!"d2".equals(name)) return array;
                        return new AnnotationVisitor(Opcodes.ASM9, array) {
                            @Override
                            public void visit(String n, Object value) {
                                super.visit(n, value instanceof String ? kotlinName((String) value, remapper) : value);
                            }
                        };
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                String real = renames.get(name + remapper.mapMethodDesc(desc));
                return new MemberFixer(super.visitMethod(access, real != null ? real : name, desc, sig, ex), className + "." + name, table, remapper);
            }
        });
        return writer.toByteArray();
    }

    static final Pattern VIEW = Pattern.compile("namemap/v/[A-Za-z0-9_]+");

    /**
     * A Kotlin metadata string with the views in it renamed: a class name as Kotlin writes the real
     * one ('.' for nested, kotlin/FunctionN), a name within a JVM descriptor as the JVM does.
     */
    static String kotlinName(String value, Remapper remapper) {
        if (!value.contains("namemap/v/")) return value;
        String whole = remapper.map(value);
        if (whole != null) {
            if (whole.startsWith("kotlin/jvm/functions/Function")) return "kotlin/" + whole.substring("kotlin/jvm/functions/".length());
            return whole.replace('$', '.');
        }
        Matcher m = VIEW.matcher(value);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String real = remapper.map(m.group());
            m.appendReplacement(out, Matcher.quoteReplacement(real != null ? real : m.group()));
        }
        return m.appendTail(out).toString();
    }

    /**
     * A made-up {@code new X(...)} that a static factory gives: the NEW and DUP go and the constructor
     * call becomes the factory's, where no stack map frame stands between them (else the rewrite
     * keeps the NEW and drops its two references after the call).
     */
    void dropNew(MethodNode m, Map<String, Member> table, Remapper remapper) {
        for (boolean changed = true; changed; ) {
            changed = false;
            Deque<AbstractInsnNode> news = new ArrayDeque<>();
            Deque<Boolean> framed = new ArrayDeque<>();
            for (AbstractInsnNode insn = m.instructions.getFirst(); insn != null && !changed; insn = insn.getNext()) {
                if (insn.getOpcode() == Opcodes.NEW) {
                    news.push(insn);
                    framed.push(false);
                } else if (insn instanceof FrameNode && !framed.isEmpty()) {
                    framed.pop();
                    framed.push(true);
                } else if (insn.getOpcode() == Opcodes.INVOKESPECIAL && ((MethodInsnNode) insn).name.equals("<init>") && !news.isEmpty()) {
                    MethodInsnNode call = (MethodInsnNode) insn;
                    AbstractInsnNode n = news.peek();
                    if (!((TypeInsnNode) n).desc.equals(call.owner)) continue;   // a super() or this() call
                    news.pop();
                    boolean hasFrame = framed.pop();
                    if (hasFrame && !framed.isEmpty()) {
                        framed.pop();
                        framed.push(true);
                    }
                    Member mb = table.get(call.owner + ".<init>" + remapper.mapMethodDesc(call.desc));
                    AbstractInsnNode dup = n.getNext();
                    if (mb == null || hasFrame || dup == null || dup.getOpcode() != Opcodes.DUP) continue;
                    m.instructions.remove(n);
                    m.instructions.remove(dup);
                    m.instructions.set(call, new MethodInsnNode(Opcodes.INVOKESTATIC, mb.realOwner, mb.realName, mb.realDesc, false));
                    changed = true;
                }
            }
        }
    }

    /** Reports each member reference of a rewritten class that its (real) owner doesn't have. */
    void linkCheck(byte[] bytes, String className) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                String where = className + "." + name;
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        check(owner, n + d, false, where);
                    }

                    @Override
                    public void visitFieldInsn(int op, String owner, String n, String d) {
                        check(owner, n + ":" + d, true, where);
                    }
                };
            }
        }, ClassReader.SKIP_FRAMES);
    }

    void check(String owner, String key, boolean field, String where) {
        if (owner.startsWith("[")) return;
        if (owner.startsWith("namemap/v/") || classes.containsKey(owner) && !classpath.containsKey(owner)) {
            problems.add(where + ": still names " + owner + " (" + key + ")");
            return;
        }
        if (classpath.containsKey(owner) && missing(owner, key, field)) problems.add(where + ": " + owner + " has no " + key);
    }

    /** True only where the class and all its supertypes are known and none has the member. */
    boolean missing(String owner, String key, boolean field) {
        ClassNodeInfo c = info(owner);
        if (c == null) return false;
        if ((field ? c.fields : c.methods).containsKey(key)) return false;
        if (!field && key.startsWith("<init>")) return true;
        for (String sup : supers(c)) {
            if (!classpath.containsKey(sup) && !sup.equals("java/lang/Object")) return false;
            if (sup.equals("java/lang/Object")) {
                if (!field && OBJECT_METHODS.contains(key)) return false;
                continue;
            }
            if (!missing(sup, key, field)) return false;
        }
        return true;
    }

    static final Set<String> OBJECT_METHODS = Set.of("equals(Ljava/lang/Object;)Z", "hashCode()I",
            "toString()Ljava/lang/String;", "getClass()Ljava/lang/Class;", "notify()V", "notifyAll()V",
            "wait()V", "wait(J)V", "wait(JI)V", "clone()Ljava/lang/Object;", "finalize()V");

    final class MemberFixer extends MethodVisitor {
        final String where;
        final Map<String, Member> table;
        final Remapper remapper;

        MemberFixer(MethodVisitor mv, String where, Map<String, Member> table, Remapper remapper) {
            super(Opcodes.ASM9, mv);
            this.where = where;
            this.table = table;
            this.remapper = remapper;
        }

        boolean mapped(String owner) {
            return owner.startsWith("namemap/v/") || classes.containsKey(owner);
        }

        boolean facade(String owner) {
            return "-".equals(classes.get(owner));
        }

        void call(Member mb, String madeResult) {
            String result;
            if (mb.realField) {
                super.visitFieldInsn(mb.realStatic ? Opcodes.GETSTATIC : Opcodes.GETFIELD, mb.realOwner, mb.realName, mb.realDesc);
                result = mb.realDesc;
            } else {
                if (mb.realStatic) {
                    super.visitMethodInsn(Opcodes.INVOKESTATIC, mb.realOwner, mb.realName, mb.realDesc, false);
                } else {
                    super.visitMethodInsn(mb.realItf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL, mb.realOwner, mb.realName, mb.realDesc, mb.realItf);
                }
                result = mb.realDesc.substring(mb.realDesc.indexOf(')') + 1);
            }
            String made = remapper.mapDesc(madeResult);
            if (!mb.ctor && !made.equals(result) && (made.startsWith("L") || made.startsWith("["))) {
                // the made-up member gives a narrower type than the real one
                super.visitTypeInsn(Opcodes.CHECKCAST, made.startsWith("L") ? made.substring(1, made.length() - 1) : made);
            }
        }

        @Override
        public void visitFieldInsn(int op, String owner, String name, String desc) {
            if (mapped(owner)) {
                boolean read = op == Opcodes.GETFIELD || op == Opcodes.GETSTATIC;
                Member mb = table.get(owner + "." + name + (read ? ":" : "=") + remapper.mapDesc(desc));
                if (mb == null && !read) {
                    mb = table.get(owner + "." + name + ":" + remapper.mapDesc(desc));
                    if (mb != null && !(mb.realField && mb.realStatic == (op == Opcodes.PUTSTATIC))) mb = null;
                }
                if (mb != null) {
                    if (read) {
                        call(mb, desc);
                    } else if (mb.setter) {
                        if (mb.realStatic) {
                            super.visitMethodInsn(Opcodes.INVOKESTATIC, mb.realOwner, mb.realName, mb.realDesc, false);
                        } else {
                            super.visitMethodInsn(mb.realItf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL, mb.realOwner, mb.realName, mb.realDesc, mb.realItf);
                        }
                    } else {
                        super.visitFieldInsn(op, mb.realOwner, mb.realName, mb.realDesc);
                    }
                    return;
                }
                if (facade(owner) || !read) {
                    problems.add(where + ": no map entry for " + (read ? "reading " : "writing ") + owner + "." + name + " " + desc);
                }
            }
            super.visitFieldInsn(op, owner, name, desc);
        }

        @Override
        public void visitMethodInsn(int op, String owner, String name, String desc, boolean itf) {
            if (mapped(owner)) {
                Member mb = table.get(owner + "." + name + remapper.mapMethodDesc(desc));
                if (mb != null) {
                    call(mb, desc.substring(desc.indexOf(')') + 1));
                    if (mb.ctor) {
                        // the made-up 'new X(...)' left the two uninitialized references under the result
                        super.visitInsn(Opcodes.DUP_X2);
                        super.visitInsn(Opcodes.POP);
                        super.visitInsn(Opcodes.POP2);
                    }
                    return;
                }
                if (facade(owner)) {
                    problems.add(where + ": no map entry for " + owner + "." + name + desc);
                }
            }
            super.visitMethodInsn(op, owner, name, desc, itf);
        }

        @Override
        public void visitInvokeDynamicInsn(String name, String desc, Handle bsm, Object... args) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Handle) {
                    Handle h = (Handle) args[i];
                    if (mapped(h.getOwner())) {
                        Member mb = table.get(h.getOwner() + "." + h.getName() + remapper.mapMethodDesc(h.getDesc()));
                        if (mb != null && !mb.realField && mb.realStatic == mb.madeStatic) {
                            args[i] = new Handle(h.getTag(), mb.realOwner, mb.realName, mb.realDesc, mb.realItf);
                        } else if (mb != null || facade(h.getOwner())) {
                            problems.add(where + ": a method reference to " + h.getOwner() + "." + h.getName() + " needs a plain rename");
                        }
                    }
                }
            }
            super.visitInvokeDynamicInsn(name, desc, bsm, args);
        }
    }
}
