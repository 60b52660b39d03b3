/*
 * Renders one of three settings rows, chosen by a fixed index: a theme-mode selector fed from the
 * shared state, or a version card whose text is the state's current string. Each call gets the
 * composer as its second argument and an int of flags as its third, and every branch returns Unit.
 */
package app.settings;

import llc.itdev.incy.R;

import app.incy.tasks.CollectionIteratorBase;

import df.ComposableFunction3;
import df.Function0;

import app.ui.settings.StatusViewsKt;

import na.HeaderInfo;
import na.KeyIconKt;

import o2.ComposerEmpty;
import o2.ComposerImpl;
import o2.EmptyMarker;
import o2.MutableState;

import app.misc.StringResources;

import oe.Unit;

import p3.IconImage;

import app.ui.theme.ThemeMode;

public final class AboutVersionContent implements ComposableFunction3 {
    /**
     * Picks the branch in invoke: 0 gives the theme selector, 1 gives the Xray version card, and
     * any other value gives the core version card.
     */
    public final int index;
    /**
     * Its value must match the branch: a ThemeMode for index 0 and a String otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final MutableState versionState;

    public AboutVersionContent(MutableState mutableState, int index) {
        this.index = index;
        this.versionState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // This is the sentinel that rememberedValue returns when nothing has been stored at this
        // slot yet, so the card action below is created only once.
        ComposerEmpty emptyMarker = EmptyMarker.EMPTY;
        switch (this.index) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj2;
                int intValue = (Integer) obj3;
                // The second argument is true unless bits 0 and 4 of the flags come to exactly 16:
                // flags 16 give 16 & 17 = 16 and skip the group, while 0 or 17 render.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    ComposeUtils.ThemeModeSelector((ThemeMode) this.versionState.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String title = StringResources.stringResource(composer2, R.string.about_xray_version);
                    String str = (String) this.versionState.getValue();
                    IconImage icon = KeyIconKt.getKeyIcon();
                    // The first composition finds the sentinel and stores a new
                    // CollectionIteratorBase(7), so later recompositions pass the same instance to
                    // ServerCard.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new CollectionIteratorBase(7);
                        composer2.updateRememberedValue(remembered);
                    }
                    StatusViewsKt.ServerCard(title, (Function0) remembered, null, str, icon, null, null, composer2, 48, 100);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String title2 = StringResources.stringResource(composer3, R.string.about_incy_core_version);
                    String str2 = (String) this.versionState.getValue();
                    IconImage icon2 = HeaderInfo.getIcon();
                    Object remembered2 = composer3.rememberedValue();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new CollectionIteratorBase(7);
                        composer3.updateRememberedValue(remembered2);
                    }
                    StatusViewsKt.ServerCard(title2, (Function0) remembered2, null, str2, icon2, null, null, composer3, 48, 100);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
