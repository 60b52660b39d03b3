package namemap;

import java.io.File;

/** Static adapters of parts/i18's map entries: each makes the real call its made-up callers mean. */
public final class I18S5Adapters {
    private I18S5Adapters() {}

    /**
     * kotlin.io's File.copyTo(target, overwrite = false, bufferSize = DEFAULT_BUFFER_SIZE) in R8's
     * three-argument form: the mask names the defaulted parameters (2: overwrite, 4: bufferSize).
     */
    public static File copyTo(File source, File target, int mask) {
        if ((mask & 6) != 6) throw new IllegalArgumentException("copyTo mask " + mask);
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }
}
