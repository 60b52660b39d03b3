/*
 * Picks, from a fixed index, which emitter wraps each downstream collector, and passes that
 * emitter to upstream.c in place of the collector. Indices 0 through 28 build a FragmentEmitter
 * over the same collector and transform with a per-index mode number, while every other index
 * builds a SettingsEmitter with mode 0. The SettingsRepository given at construction is shared by
 * all emitters this object creates, but a fresh emitter is made on each call to c. The value c
 * returns is either the COROUTINE_SUSPENDED marker passed through unchanged or c0_2.a.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import oe.c0_2;
import rf.i_2;
import rf.j_2;
import te.a_2;

// Wraps the downstream collector in an emitter chosen by index, then collects the upstream flow into it.
public final class IndexedTransform implements i_2 {
    /**
     * Selects the branch in c; it is final, so one instance always builds the same kind of emitter
     * with the same mode.
     */
    public final int index;
    /**
     * Source whose c method receives the wrapping emitter instead of the downstream collector.
     */
    public final i_2 upstream;
    /**
     * Handed unchanged to each emitter built in c; this class never calls it itself.
     */
    public final SettingsRepository transform;

    /**
     * Argument order (upstream, transform, index) differs from the field order, so callers must
     * pass the index last.
     */
    public IndexedTransform(
        i_2 upstream,
        SettingsRepository transform,
        int index
    ) {
        this.index = index;
        this.upstream = upstream;
        this.transform = transform;
    }

    /**
     * Builds one emitter for this call and delegates to upstream.c with the caller's continuation
     * passed straight through; exceptions from upstream.c are not caught and reach the caller.
     */
    @Override
    public final Object c(j_2 collector, Continuation continuation) {
        // Mode is index plus two for 0 to 9 and index plus one for 11 to 19 and 21 to 28, with two
        // exceptions: 10 gives 1 and 20 gives 0. For example index 3 gives mode 5, index 15 gives
        // 16, index 28 gives 29.
        switch (index) {
            // Lowest FragmentEmitter case, using mode 2; the offset of two holds through index 9,
            // which uses mode 11.
            case 0: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 2);
                // The emitter, not the raw collector, goes upstream; the cases differ only in
                // which emitter and mode they build.
                Object result = upstream.c(emitter, continuation);
                // Any non-suspended result, whatever upstream returned, is replaced by c0_2.a;
                // only COROUTINE_SUSPENDED is returned as is, so suspension is still reported to
                // the caller.
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 1: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 3);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 2: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 4);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 3: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 5);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 4: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 6);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 5: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 7);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 6: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 8);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 7: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 9);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 8: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 10);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 9: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 11);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            // Index 10 breaks the offset pattern with mode 1; from index 11 the mode becomes index
            // plus one.
            case 10: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 1);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 11: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 12);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 12: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 13);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 13: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 14);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 14: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 15);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 15: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 16);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 16: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 17);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 17: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 18);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 18: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 19);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 19: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 20);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            // Index 20 uses mode 0, the same number the default branch passes, but to a
            // FragmentEmitter rather than a SettingsEmitter.
            case 20: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 0);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            // From here through index 28 the mode is again index plus one, ending at 29.
            case 21: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 22);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 22: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 23);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 23: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 24);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 24: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 25);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 25: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 26);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 26: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 27);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 27: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 28);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            case 28: {
                FragmentEmitter emitter = new FragmentEmitter(collector, transform, 29);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
            // Any index outside 0 to 28, negatives included, lands here; for example index 29 or
            // -1 builds a SettingsEmitter with mode 0 around the collector.
            default: {
                SettingsEmitter emitter = new SettingsEmitter(collector, transform, 0);
                Object result = upstream.c(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) return c0_2.a;
                return result;
            }
        }
    }
}
