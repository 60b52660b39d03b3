package namemap;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** i18sub's adapters: made-up members whose shape differs from the real one. */
public final class I18subAdapters {
    private I18subAdapters() {}

    /** xf.d_2.a(): Mutex() with its default, an unlocked mutex (R8 dropped the argument). */
    public static Mutex mutex() {
        return MutexKt.Mutex(false);
    }
}
