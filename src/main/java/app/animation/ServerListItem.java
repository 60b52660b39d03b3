/*
 * Renders the server picker inside a column scope: a full-width text field showing a passed-in
 * string, followed by a dropdown whose open state lives in a shared Boolean state. The dropdown's
 * content is built by a ComposeLambda from the server list, the click callback, a second string
 * and that state. The callback objects for the field and the menu are created once and reused on
 * later passes.
 */
package app.animation;

import handlers.ClickHandler;

import app.layout2.t3_2;
import app.layout2.x6_2;
import app.layout2.y1_2;
import app.layout2.z3_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import l1.a2_2;

import app.settings.ComposeLambda;

import app.coroutines.u6_2;

import app.config.ui.StateUpdateAction;

import app.ui.theme.ThemeColors;

/**
 * Content of the server dropdown box: a read-only text field and the expandable menu of entries.
 */
public final class ServerListItem implements df.p_2 {
    public final Function1 clickHandler;
    /**
     * Entries handed to the menu content together with clickHandler and onBackupClick.
     */
    public final List cachedServerList;
    public final ThemeColors themeColors;
    public final String appVersion;
    public final boolean enabled;
    public final String onBackupClick;
    /**
     * Boolean state that is read as the menu's open flag, and is also captured by the menu content
     * and by the StateUpdateAction.
     */
    public final o2.z0_2 onExportClick;

    public ServerListItem(ThemeColors themeColors, String str, boolean z, o2.z0_2 mutableState2, List list, Function1 function1, String str2) {
        this.themeColors = themeColors;
        this.appVersion = str;
        this.enabled = z;
        this.onExportClick = mutableState2;
        this.cachedServerList = list;
        this.clickHandler = function1;
        this.onBackupClick = str2;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        y1_2 columnScope2 = (y1_2) columnScope;
        o2.p_2 composer2 = (o2.p_2) composer;
        int checkTheme = (Integer) changed;
        columnScope2.getClass();

        if ((checkTheme & 6) == 0) {
            // When bits 1 and 2 of the flags are clear, one of them is set from a composer check
            // on the column scope, giving 4 or 2, and bit 8 chooses between f and h.
            checkTheme |= ((checkTheme & 8) == 0 ? ((o2.t_2) composer2).f(columnScope2) : ((o2.t_2) composer2).h(columnScope2)) ? 4 : 2;
        }

        o2.t_2 composerImpl = (o2.t_2) composer2;
        if (!composerImpl.S(checkTheme & 1, (checkTheme & 0x13) != 18)) {
            composerImpl.V();
        } else {

            c3.r_2 fillMaxWidth = columnScope2.b(a2_2.d(c3.o_2.b, 1.0F));

            long offset = u6_2.c(13);

            m4.n0 textStyle2 = new m4.n0(0L, offset, null, q4.i_2.S, 0L, 0, 0L, 16777181);
            s1.e_2 shape = s1.f_2.b(10);
            t3_2 defaults = t3_2.a;
            x6_2 colors = t3_2.c(
                    0L, 0L, 0L, 0L, 0L, this.themeColors.accent, this.themeColors.border, 0L, 0L, 0L, 0L, composerImpl, 2147477503);

            Object rememberedValue = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;

            // The ClickHandler given to the text field is created only when the composer returns
            // the empty marker, and is then stored through m0; later passes reuse the returned
            // object.
            if (rememberedValue == empty) {
                rememberedValue = new ClickHandler(10);
                composerImpl.m0(rememberedValue);
            }

            Function1 function1 = (Function1) rememberedValue;

            w2.d_2 composableLambda = UiComponentsKt.listItemContentSlot;

            // appVersion is the field's text, enabled goes in the fourth slot, and the colors use
            // the theme's accent and border.
            z3_2.a(this.appVersion, function1, fillMaxWidth, this.enabled,
                    true, textStyle2,
                    null, null, null, composableLambda,
                    null, false, null, null, null, false,
                    0, 0, shape,
                    colors, composerImpl, 805330992, 0, 2096576);

            o2.z0_2 mutableState = this.onExportClick;
            boolean booleanValue = (Boolean) mutableState.getValue();
            Object rememberedValue2 = composerImpl.P();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateUpdateAction(mutableState, 11);
                composerImpl.m0(rememberedValue2);
            }
            df.a_2 function0 = (df.a_2) rememberedValue2;
            // The flags are shifted left three places and masked to 0x70 for the menu call; for
            // example, flags of 4 become 32.
            int i9 = checkTheme << 3;
            columnScope2.a(booleanValue, function0, null, null, false, null, 0L, 0.0F, 0.0F,
                    w2.e_2.d(848671085,
                            new ComposeLambda(10, this.cachedServerList, this.clickHandler, this.onBackupClick, mutableState), composerImpl), composerImpl,
                    48, (i9 & 0x70) | 6);
        }
        return oe.c0_2.a;
    }
}
