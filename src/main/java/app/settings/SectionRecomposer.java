/*
 * Wraps a call to RoutingScreensKt.TitledSection as a two-argument callback. Each invoke replays
 * the call with the captured title, content and flags, using the composer it is given, and returns
 * Unit.
 */
package app.settings;

/** Recomposes RoutingScreensKt.TitledSection with its title and content. */
public final class SectionRecomposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final w2.d_2 content;
    public final int changed;
    public final int kind;

    public SectionRecomposer(String title, w2.d_2 content, int changed, int kind) {
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags are ORed with 1 before o2.j_2.C, so bit 0 is always set. For example, a
        // stored 6 goes in as 7.
        RoutingScreensKt.TitledSection(this.title, this.content, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
