import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;

import org.objectweb.asm.*;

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
 */
public class JavacView {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("view")) {
            view(Paths.get(args[1]), Arrays.copyOfRange(args, 2, args.length));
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
