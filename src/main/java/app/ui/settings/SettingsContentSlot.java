/*
 * Provides two composable pieces around one click callback. Kind 0 draws a ServerCard row with a
 * resource title and icon and no subtitle, after the usual skip check on the changed bits. Kind 1
 * returns a clickable Modifier that runs the callback; it reads the current indication and keeps
 * its own interaction source only when no indication is present.
 */
package app.ui.settings;

import icons.TunnelLogIcons;

import llc.itdev.incy.R;

// kind 0: tunnel logs row, 1: clickable modifier (other: a library minimum-height layout, gone).
public final class SettingsContentSlot implements functions.ComposableFunction3 {
    /**
     * callback is the click action for kinds 0 and 1.
     */
    public final int kind;
    public final functions.Function0 callback;

    public SettingsContentSlot(functions.Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o3, Object o4) {
        switch (this.kind) {
            case 0:
                {
                    runtime.Composer composer = (runtime.Composer) o3;
                    int changed = (Integer) o4;
                    // Example: changed = 16 masks to 16, so shouldRender is false; the else branch
                    // then closes the group with skipToGroupEnd.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                        String title = app.misc.StringResources.stringResource(composerImpl, R.string.tunnel_logs_title);
                        vector.VectorIcon icon = TunnelLogIcons.getIcon();
                        // The first argument o1 is unused; the card gets only the title, the
                        // callback and the icon, with null for the other optional values.
                        StatusViewsKt.ServerCard(title, this.callback, null, null, icon, null, null, composerImpl, 0, 108);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    runtime.Composer composer = (runtime.Composer) o3;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    // The outer group opened here is closed just before the return. Each inner
                    // branch opens and closes its own group, so both paths leave the composer's
                    // groups balanced.
                    composerImpl.startReplaceGroup(-756081143);
                    foundation.Indication indication = (foundation.Indication) composerImpl.consume(foundation.IndicationLocals.LOCAL_INDICATION);
                    interaction.InteractionSource interactionSource;
                    // With an indication present, no interaction source is made and null goes to
                    // clickable. Without one, a MutableInteractionSource is created once and
                    // stored, and later recompositions reuse it because the remembered slot is no
                    // longer EMPTY.
                    if (indication != null) {
                        composerImpl.startReplaceGroup(-1604682242);
                        composerImpl.end(false);
                        interactionSource = null;
                    } else {
                        composerImpl.startReplaceGroup(-1604549624);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == runtime.ComposerEmpty.EMPTY) {
                            remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                            composerImpl.updateRememberedValue(remembered);
                        }
                        interactionSource = (interaction.InteractionSource) remembered;
                        composerImpl.end(false);
                    }
                    // The clickable is always enabled and starts from the companion Modifier, so
                    // it carries no other modifiers.
                    ui.Modifier clickableModifier = foundation.Clickables.clickable(ui.ModifierCompanion.INSTANCE, interactionSource, indication, true, null, this.callback);
                    composerImpl.end(false);
                    return clickableModifier;
                }
            default:
                // Any kind other than 0 or 1 throws, and the message includes the kind value.
                throw new IllegalStateException("SettingsContentSlot kind " + this.kind);
        }
    }
}
