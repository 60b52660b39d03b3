/*
 * FrameStats variant whose close, recordSince, recordValue and start2 overrides all do nothing, so
 * it records nothing and logs no warning.
 */
package app.coroutines;

public final class TaggedFrameStats extends FrameStats {
    /**
     * Shared instance that does nothing.
     */
    public static final TaggedFrameStats UNUSED_TAG = new TaggedFrameStats("unusedTag");

    public TaggedFrameStats(String tag) {
        super(tag);
    }

    @Override // app.coroutines.FrameStats
    public final void close() {
    }

    @Override // app.coroutines.FrameStats
    public final void recordSince(long startedAt) {
    }

    @Override // app.coroutines.FrameStats
    public final void recordValue(long value) {
    }

    @Override // app.coroutines.FrameStats
    public final void start2() {
    }
}
