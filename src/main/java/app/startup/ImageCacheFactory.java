package app.startup;

import android.app.ActivityManager;

import diskcache.DiskImageCache;
import fs.FileSystem;
import app.fs.FileSystemKind;
import fs.Path;
import functions.Function0;
import imagecache.MemoryCacheOptions;
import lrucache.MemoryCacheBackend;
import memorycache.MemoryImageCache;
import pathconvert.PathConverter;
import app.text.StringUtils;

import java.io.File;

import llc.itdev.incy.IncyApp;

/**
 * Builds an image cache. Kind 0 gives the memory cache; any other kind gives the disk cache under
 * the app cache directory.
 */
public final class ImageCacheFactory implements Function0 {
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
                MemoryCacheOptions options = new MemoryCacheOptions(7, (byte) 0);
                // Falls back to 256 MB if the memory class cannot be read.
                long maxBytes = 256L;
                try {
                    ActivityManager am = app.getSystemService(ActivityManager.class);
                    // 1048576 is ApplicationInfo.FLAG_LARGE_HEAP. When it is set, the large memory
                    // class applies.
                    int memClass = (app.getApplicationInfo().flags & 1048576) != 0 ? am.getLargeMemoryClass() : am.getMemoryClass();
                    maxBytes = (long) memClass;
                } catch (Exception e) {
                }
                long maxBytes2 = 1024L * 1024L * maxBytes;
                float fraction = 0.25f;
                // The cache gets a quarter of the heap limit. For example, memory class 256 gives
                // 256 MiB and a 64 MiB cache.
                MemoryCacheBackend cache = new MemoryCacheBackend((long) ((double) fraction * (double) maxBytes2), options);
                return new MemoryImageCache(cache, options);
            default:
                FileSystem fs = FileSystemKind.SYSTEM;
                File cacheDir = app.getCacheDir();
                File file = new File("image_cache");
                String path = file.getPath();
                char separatorChar = File.separatorChar;
                // Length of the root prefix of the child path; zero means the path is relative
                int first = StringUtils.indexOf(path, separatorChar, 0, 4);
                int rootLength;
                // A leading double separator means the root runs through the separator after the
                // next name segment.
                if (first == 0) {
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        int next = StringUtils.indexOf(path, separatorChar, 2, 4);
                        if (next >= 0) {
                            int end = StringUtils.indexOf(path, separatorChar, next + 1, 4);
                            rootLength = end >= 0 ? end + 1 : path.length();
                        } else {
                            rootLength = 1;
                        }
                    } else {
                        rootLength = 1;
                    }
                } else {
                    rootLength = first > 0 && path.charAt(first - 1) == ':' ? first + 1
                            : first == -1 && StringUtils.endsWith(path, ':') ? path.length() : 0;
                }
                // A relative child is joined to the cache dir. A separator is added only when the
                // base is non-empty and lacks a trailing one.
                if (rootLength <= 0) {
                    String cacheBase = cacheDir.toString();
                    file = cacheBase.length() != 0 && !StringUtils.endsWith(cacheBase, separatorChar)
                            ? new File(cacheBase + separatorChar + file) : new File(cacheBase + file);
                }
                Path base = PathConverter.toPath(file);
                // The disk cache is capped at 52428800 bytes, which is 50 MiB.
                return new DiskImageCache(52428800L, fs, base);
        }
    }
}
