/*
 * Captures every argument of UiComponentsKt.VpnToggleButton so the toggle can be drawn again later
 * as a two-argument composable function taking a composer and flags. Each call replays the stored
 * values exactly as they were captured.
 */
package app.animation;




import kotlin.jvm.functions.Function0;



import app.vpn2.ConnectionState;

public final class ContentSlotInvoker implements kotlin.jvm.functions.Function2 {
    public final Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final float alpha;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean checked;
    public final ConnectionState style;

    public ContentSlotInvoker(ConnectionState connectionState, Function0 function0, androidx.compose.ui.Modifier modifier, float f, boolean z, boolean z2, boolean z3, boolean z4, int i) {
        // The connection state is taken first in the constructor and is also passed first to
        // VpnToggleButton, although its field is declared last.
        this.style = connectionState;
        this.content = function0;
        this.modifier = modifier;
        this.alpha = f;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.checked = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ConnectionState connectionState = this.style;
        Function0 function0 = this.content;
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        float f = this.alpha;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        boolean z3 = this.selected;
        boolean z4 = this.checked;
        // The callee does not get the caller's flags but flags derived from 1. Bit 0 being set
        // asks VpnToggleButton to execute rather than skip, so the stored arguments are drawn
        // again on each invocation.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order here must match VpnToggleButton's parameter order exactly, because
        // the four booleans are positional and a swap would not be caught by the compiler.
        UiComponentsKt.VpnToggleButton(connectionState, function0, modifier2, f, z, z2, z3, z4, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
