package app.settings;

import app.subscription.ProtocolType;

/**
 * The restart block of AppScreensKt.LauncherIcon (a tile of the app icon grid): recomposes it with
 * the tile's icon, selection, size and tap, from the flags it was called with.
 */
public final class FlagEContinuation implements kotlin.jvm.functions.Function2 {
    private final ProtocolType protocol;
    private final boolean selected;
    private final float size;
    private final df.a_2 onClick;
    private final int changed;

    public FlagEContinuation(ProtocolType protocol, boolean selected, float size, df.a_2 onClick, int changed) {
        this.protocol = protocol;
        this.selected = selected;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppScreensKt.LauncherIcon(this.protocol, this.selected, this.size, this.onClick, (o2.p_2) composer, o2.j_2.C(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
