/*
 * Renders two kinds of device-info content as composable lambdas that take a column scope, a
 * composer and a change mask, and which kind depends on the constructor that built the object.
 * Variant 0 draws the about-device card with a nested lambda carrying the label and navigator.
 * Variant 1 draws an HWID card whose copy action is remembered in the composer. Both skip their
 * group when the composer reports nothing to redo.
 */
package app.settings;

import llc.itdev.incy.R;

import app.platform.Navigator;
import app.functions.Function0;
import app.functions.Function3;
import app.misc.ProxyIcons;
import app.misc.StringResources;
import app.ui.ComposableLambda;
import app.ui.settings.StatusViewsKt;
import app.layout.ColumnScope2;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.EmptyMarker;
import app.core.Unit;
import app.vector.Modifier2;
import app.compose.ComposableLambdas;

public final class AboutDeviceContent implements Function3 {
    public final int variant;
    public final Navigator state;
    public final String label;

    /**
     * Putting the navigator first selects variant 1, the HWID branch under default. The reversed
     * order in the second constructor selects variant 0.
     */
    public AboutDeviceContent(Navigator navigator, String str) {
        this.variant = 1;
        this.state = navigator;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String string = this.label;
        Navigator navigator = this.state;
        switch (this.variant) {
            case 0:
                ColumnScope2 columnScope2 = (ColumnScope2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope2.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low bit of the mask, and whether its bits under 17 differ from 16, are
                // passed to shouldExecute. For example, changed = 16 makes the second argument
                // false and changed = 17 makes it true. When shouldExecute returns false, nothing
                // is emitted and skipToGroupEnd runs instead.
                if (composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The nested lambda is a ComposableLambda of tag 3 holding the label and
                    // navigator, so the card's body can show the label and navigate.
                    ComposeUtils.AboutDeviceCard(StringResources.getString(composerImpl, R.string.about_device), ComposableLambdas.composableLambda(-957691735, new ComposableLambda(3, string, navigator), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope2 columnScope22 = (ColumnScope2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                columnScope22.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    String string2 = StringResources.getString(composerImpl2, R.string.about_hwid_copied);
                    Modifier2 icon = ProxyIcons.getIcon();
                    // The non-short-circuit | makes both changed checks run on every pass. The
                    // handler is rebuilt when the navigator instance or the copied message
                    // differs, or on first composition, when the slot still holds EmptyMarker.
                    boolean inputsChanged = composerImpl2.changedInstance(navigator) | composerImpl2.changed(string2);
                    Object onCopy = composerImpl2.rememberedValue();
                    if (inputsChanged || onCopy == EmptyMarker.instance) {
                        onCopy = new SendCommandAction(navigator, string, string2, 1);
                        composerImpl2.updateRememberedValue(onCopy);
                    }
                    // The label is shown as the card's value under the fixed title HWID, and the
                    // remembered handler is its action.
                    StatusViewsKt.ServerCard("HWID", (Function0) onCopy, null, string, icon, null, null, composerImpl2, 3078, 100);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public AboutDeviceContent(String str, Navigator navigator) {
        this.variant = 0;
        this.label = str;
        this.state = navigator;
    }
}
