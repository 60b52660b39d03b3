/*
 * Fills a target file from a stream that a callback supplies, but only when the file is missing or
 * empty. It copies into a temp file in the same directory, then renames that into place. The
 * callback's result is used as both Closeable and InputStream, and both it and the output stream
 * are closed on success and on failure. The finally block always deletes the temp file, which has
 * no effect once the rename has moved it.
 */
package app.misc;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

public abstract class GeoSeedCopier {
    public static void copyAssetIfMissing(File file, Function0 linkAndClipboardAction) throws IOException {
        // Early exit: a non-empty regular file is left untouched, and the callback is never
        // invoked.
        if (file.isFile() && file.length() > 0) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // isDirectory is checked again after mkdirs fails, so a directory that someone else
            // created in the meantime still counts.
            if (!parentFile.isDirectory() && !parentFile.mkdirs() && !parentFile.isDirectory()) {
                throw new IllegalStateException("Cannot create geo directory");
            }
            // The temp file sits beside the target, so the later rename stays within one
            // directory.
            File createTempFile = File.createTempFile(file.getName() + ".seed-", ".tmp", parentFile);
            try {
                Closeable closeable = (Closeable) linkAndClipboardAction.invoke();
                try {
                    InputStream inputStream = (InputStream) closeable;
                    FileOutputStream outputStream = new FileOutputStream(Objects.requireNonNull(createTempFile));
                    try {
                        ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(closeable, th);
                    throw th;
                }
                CloseableKt.closeFinally(closeable, null);
                // A zero-byte copy is never published; an empty target would only be copied again
                // on the next call.
                if (createTempFile.length() <= 0) {
                    throw new IllegalStateException("Empty bundled geo asset");
                }
                // Re-checks the target, so a file filled since the first check is kept and the
                // temp copy is just deleted below.
                if ((!file.isFile() || file.length() == 0) && !createTempFile.renameTo(file)) {
                    throw new IllegalStateException("Cannot publish bundled geo asset");
                }
            } finally {
                createTempFile.delete();
            }
        } else {
            // Reached when the path has no parent, such as a bare relative name like "geo.db".
            throw new IllegalStateException("Required value was null.");
        }
    }
}
