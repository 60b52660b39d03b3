package namemap;

/** Adapters of the bodies part: made-up members whose shape differs from the real call. */
public final class BodiesAdapters {
    private BodiesAdapters() {}

    /** R8's four-flow combine flow, built from its flows and transform: FlowKt.combine(f1, f2, f3, f4, transform). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.flow.Flow combine4(kotlinx.coroutines.flow.Flow[] flows, kotlin.jvm.functions.Function5 transform) {
        return kotlinx.coroutines.flow.FlowKt.combine(flows[0], flows[1], flows[2], flows[3], transform);
    }

    /** SharingStarted.Lazily (R8 made the companion's getter a static field). */
    public static kotlinx.coroutines.flow.SharingStarted sharingLazily() {
        return kotlinx.coroutines.flow.SharingStarted.Companion.getLazily();
    }
}
