/*
 * Renders one of two contact rows as a composable, chosen by kind. Kind 0 shows a row with a
 * localized label; any other kind shows a second row with a fixed label and handle. Both branches
 * follow the same steps: decide from the changed bits whether to draw, remember a click action
 * bound to the navigator, then pass the label, action, subtitle text and icon to ServerCard.
 */
package app.ui.settings;

import icons.ContactIcons;

import llc.itdev.incy.R;

public final class ContactLinksContent implements functions.ComposableFunction3 {
    public final platform.Navigator linkState;
    /**
     * 0 selects the localized-label row; every other value selects the second row.
     */
    public final int kind;

    public ContactLinksContent(platform.Navigator navigator, int kind) {
        this.kind = kind;
        this.linkState = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is never used; only the composer and the changed bits are read.
        switch (this.kind) {
            case 0:
                {
                    runtime.Composer composer = (runtime.Composer) obj2;
                    int changed = (Integer) obj3;
                    // Example: changed = 16 gives 16 & 0x11 = 16, so shouldRender is false.
                    // changed = 17 or 0 gives a different masked value, so shouldRender is true.
                    // Bit 0 is passed to shouldExecute separately.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                        String label = app.misc.StringResources.stringResource(composerImpl, R.string.about_email_label);
                        vector.VectorIcon mailIcon = ContactIcons.getIcon();
                        // The action is rebuilt only when changed reports the navigator as changed
                        // or nothing has been remembered yet. Otherwise the stored
                        // ContactLinkAction is reused, so the same click object survives
                        // recompositions.
                        boolean linkChanged = composerImpl.changed(this.linkState);
                        Object action = composerImpl.rememberedValue();
                        if (linkChanged || action == runtime.ComposerEmpty.EMPTY) {
                            // This row passes action index 1 and the other row passes 0, the
                            // reverse of this class's own kind values.
                            action = new ContactLinkAction(this.linkState, 1);
                            composerImpl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(label, (functions.Function0) action, null, "contact@mail.example", mailIcon, null, null, composerImpl, 3072, 100);
                    } else {
                        // When drawing is skipped, skipToGroupEnd stands in for the drawing calls
                        // so the composer's group is still closed.
                        composerImpl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            default:
                {
                    runtime.Composer composer = (runtime.Composer) obj2;
                    int changed = (Integer) obj3;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                        vector.VectorIcon chatIcon = ContactIcons.getIcon();
                        boolean linkChanged = composerImpl.changed(this.linkState);
                        Object action = composerImpl.rememberedValue();
                        if (linkChanged || action == runtime.ComposerEmpty.EMPTY) {
                            // Same remember-or-rebuild rule as the first branch, but with action
                            // index 0.
                            action = new ContactLinkAction(this.linkState, 0);
                            composerImpl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard("Telegram", (functions.Function0) action, null, "@example_channel", chatIcon, null, null, composerImpl, 3078, 100);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
        }
    }
}
