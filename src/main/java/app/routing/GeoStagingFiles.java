/*
 * Replaces geoip.dat and geosite.dat in a directory together and can undo the swap. The
 * constructor creates a UUID-named staging subdirectory and passes each existing geo file with its
 * staged path to ze.i_2.a. commitStaged moves each listed staged file over its live one with
 * Os.rename; if one fails, the finished renames are undone newest first and the first exception is
 * rethrown. close, via AutoCloseable, passes stagingDir to ze.i_2.b unless committed is set.
 */
package app.routing;

import android.system.Os;

import app.misc.sg_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.UUID;

public final class GeoStagingFiles implements AutoCloseable {
    public static final Companion Companion = new Companion();
    public static final List GEO_FILE_NAMES = sg_2.h(new String[]{"geoip.dat", "geosite.dat"});
    public boolean committed;
    public final File geoDir;
    public final File stagingDir;

    public GeoStagingFiles(File file) {
        this.geoDir = file;
        File file2 = new File(file, ".geo-update-" + UUID.randomUUID());
        // mkdirs also returns false when the path already exists, and in either case construction
        // aborts.
        if (!file2.mkdirs()) {
            throw new IllegalStateException("Cannot create geo staging directory");
        }
        this.stagingDir = file2;
        try {
            for (String str : (List<String>) GEO_FILE_NAMES) {
                File file3 = new File(this.geoDir, str);
                if (file3.exists()) {
                    ze.i_2.a(file3, new File(this.stagingDir, str), 6);
                }
            }
        } catch (Exception e) {
            // A failing constructor leaves no object to close(), so stagingDir is handed to
            // ze.i_2.b here before rethrowing.
            ze.i_2.b(this.stagingDir);
            throw e;
        }
    }

    public final void commitStaged(List list) {
        try {
            list.getClass();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (new File(this.geoDir, (String) obj).exists()) {
                    arrayList.add(obj);
                }
            }
            // Only names whose live file exists get a .backup path; the rollback builds that name
            // as name + ".backup", which must match what f2.a_2.z made, or the restore renames a
            // missing file.
            Set existingNames = pe.s_2.o0(arrayList);
            for (String str : (Set<String>) existingNames) {
                ze.i_2.a(new File(this.geoDir, str), new File(this.stagingDir, f2.a_2.z(str, ".backup")), 6);
            }
            ArrayList arrayList2 = new ArrayList();
            try {
                for (String str2 : (List<String>) list) {
                    Companion companion = Companion;
                    File file = new File(this.stagingDir, str2);
                    File file2 = new File(this.geoDir, str2);
                    companion.getClass();
                    // A listed name with no staged file makes Os.rename throw, which starts the
                    // rollback like any other failure.
                    Os.rename(file.getAbsolutePath(), file2.getAbsolutePath());
                    arrayList2.add(str2);
                }
            } catch (Exception e) {
                // Newest first: a name with a backup gets it renamed back, and one without has its
                // new live file deleted.
                ListIterator it = arrayList2.listIterator(arrayList2.size());
                while (true) {
                    ListIterator listIterator = it;
                    if (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        previous.getClass();
                        String str3 = (String) previous;
                        try {
                            if (existingNames.contains(str3)) {
                                Companion companion2 = Companion;
                                File file3 = new File(this.stagingDir, str3 + ".backup");
                                File file4 = new File(this.geoDir, str3);
                                companion2.getClass();
                                Os.rename(file3.getAbsolutePath(), file4.getAbsolutePath());
                            } else if (!new File(this.geoDir, str3).delete()) {
                                throw new IOException("Cannot roll back " + str3);
                            }
                        } catch (Exception e2) {
                            // A failed rollback step sets committed so close() keeps stagingDir
                            // and its backups; the loop still goes on to the remaining names.
                            this.committed = true;
                            oe.a_2.a(e, e2);
                        }
                    } else {
                        throw e;
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if (this.committed) {
            return;
        }
        ze.i_2.b(this.stagingDir);
    }

    /** The companion object; it holds no state. */
    public static final class Companion {
    }

    // Rethrows checked exceptions (such as those of Os.rename) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
