package app.image.size;

import kotlin.coroutines.Continuation;

public interface SizeProvider {

    /**
     * Built once when the interface is initialized; every caller of DEFAULT shares this one
     * instance.
     */
    RealSizeResolver DEFAULT = createDefault();

    /** Resolves the size; suspend-style call that takes the caller's continuation. */
    Object resolveSize(Continuation continuation);

    /**
     * Returns a new instance on each call, unlike DEFAULT.
     */
    static RealSizeResolver createDefault() {
        Size2 original = Size2.ORIGINAL;
        return new RealSizeResolver();
    }

}
