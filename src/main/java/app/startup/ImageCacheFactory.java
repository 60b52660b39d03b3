/*
 * Creates the application's two Coil image caches on demand, with kind choosing which one invoke
 * returns. Kind 0 builds an in-memory cache whose strong part is sized from the device's per-app
 * memory class and shares one weak cache with the returned RealMemoryCache. Any other kind builds
 * a disk cache in an image_cache directory resolved against the app's cache directory, doing its
 * file work on the IO dispatcher.
 */
package app.startup;

import android.app.ActivityManager;

import coil3.disk.RealDiskCache;
import okio.FileSystem;
import okio.Path;
import coil3.memory.RealWeakMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.RealMemoryCache;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

import java.io.File;

import llc.itdev.incy.IncyApp;

public final class ImageCacheFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final IncyApp app;

    public ImageCacheFactory(IncyApp app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RealWeakMemoryCache options = new RealWeakMemoryCache();
                // Memory class in megabytes; it stays 256 when the ActivityManager lookup or call
                // throws.
                long maxBytes = 256L;
                try {
                    ActivityManager am = app.getSystemService(ActivityManager.class);
                    // Bit 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, so apps that request a large
                    // heap use the larger class.
                    int memClass = (app.getApplicationInfo().flags & 1048576) != 0 ? am.getLargeMemoryClass() : am.getMemoryClass();
                    maxBytes = (long) memClass;
                } catch (Exception e) {
                }
                long maxBytes2 = 1024L * 1024L * maxBytes;
                float fraction = 0.25f;
                // The strong cache gets a quarter of the heap: memClass 256 gives 256 × 1048576 =
                // 268435456 bytes, so it receives 67108864 bytes (64 MiB).
                RealStrongMemoryCache cache = new RealStrongMemoryCache((long) ((double) fraction * (double) maxBytes2), options);
                return new RealMemoryCache(cache, options);
            default:
                FileSystem fs = FileSystem.SYSTEM;
                File cacheDir = app.getCacheDir();
                File file = new File("image_cache");
                String path = file.getPath();
                char separatorChar = File.separatorChar;
                // Length of the root prefix of the child path; zero means the path is relative
                int first = StringsKt.indexOf$default(path, separatorChar, 0, false, 4, null);
                int rootLength;
                if (first == 0) {
                    // A leading double separator marks a UNC-style root that runs through the
                    // share name and its trailing separator, or to the end of the path; a single
                    // leading separator is a one-character root.
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        int next = StringsKt.indexOf$default(path, separatorChar, 2, false, 4, null);
                        if (next >= 0) {
                            int end = StringsKt.indexOf$default(path, separatorChar, next + 1, false, 4, null);
                            rootLength = end >= 0 ? end + 1 : path.length();
                        } else {
                            rootLength = 1;
                        }
                    } else {
                        rootLength = 1;
                    }
                } else {
                    // A separator right after ':' ends the root just after it, and a path with no
                    // separator that ends in ':' is all root. Anything else, including
                    // image_cache, gives 0.
                    rootLength = first > 0 && path.charAt(first - 1) == ':' ? first + 1
                            : first == -1 && StringsKt.endsWith$default(path, ':', false, 2, null) ? path.length() : 0;
                }
                // A relative child is joined to the cache directory. An empty base, or one already
                // ending in the separator, is concatenated directly, so no separator is doubled.
                if (rootLength <= 0) {
                    String cacheBase = cacheDir.toString();
                    file = cacheBase.length() != 0 && !StringsKt.endsWith$default(cacheBase, separatorChar, false, 2, null)
                            ? new File(cacheBase + separatorChar + file) : new File(cacheBase + file);
                }
                Path base = Path.Companion.get(file);
                // 52428800 bytes is 50 × 1024 × 1024.
                return new RealDiskCache(52428800L, base, fs, Dispatchers.getIO());
        }
    }
}
