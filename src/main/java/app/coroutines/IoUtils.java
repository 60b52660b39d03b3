/*
 * Reads a URL's content into a byte array, and a BufferedReader's content into a String.
 */
package app.coroutines;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

public abstract class IoUtils {
    public static final byte[] readBytes(URL url) throws IOException {
        InputStream stream = url.openStream();
        byte[] bytes;
        try {
            bytes = StreamReader.readAllBytes(stream);
        } catch (Throwable th) {
            // On failure the stream and the throwable go to CloseableKt.closeWithCause before the
            // throwable is rethrown; on success the stream is closed plainly below.
            try {
                throw th;
            } finally {
                CloseableKt.closeWithCause(stream, th);
            }
        }
        stream.close();
        return bytes;
    }

    public static final String readText(BufferedReader receiver) throws IOException {
        StringWriter buffer = new StringWriter();
        // Copies in chunks of up to 8192 chars until read returns -1; the reader is left open for
        // the caller.
        char[] arr = new char[8192];
        int read = receiver.read(arr);
        while (read >= 0) {
            buffer.write(arr, 0, read);
            read = receiver.read(arr);
        }
        String string = buffer.toString();
        return string;
    }
}
