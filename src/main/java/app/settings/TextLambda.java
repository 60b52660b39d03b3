/*
 * Renders a fixed string in one of several ways chosen by kind, acting as a composable whose two
 * arguments are the composer and the change flags. Some kinds hand the text to a named caption,
 * header, label, status or footer composable and pass ChangedBits.updateChangedFlags(1), ignoring
 * the incoming flags. The other kinds check those flags themselves, skip when allowed, and call a
 * text or label composable directly. Kind 10 additionally renders nothing for an empty string.
 */
package app.settings;

import app.animation.ConfigViewerKt;
import app.coroutines.ColorUtils;
import app.core.Unit;
import app.functions.SuspendFunction2;
import app.layout2.TextKt2;
import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui.settings.SettingsScreensKt;
import app.ui.settings.StatusViewsKt;

public final class TextLambda implements SuspendFunction2 {
    /**
     * Must be non-null, since every branch passes it on and kind 10 calls length on it.
     */
    public final String text;
    public final int kind;

    public TextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * The middle int is ignored, so this constructor builds the same object as the two-argument
     * form.
     */
    public TextLambda(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                RoutingScreensKt.SectionCaption(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                SubscriptionScreens.SectionHeader(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // (flags & 3) != 2 is true unless bit 2 is set and bit 1 is clear. For example,
                // flags 2 yield false and flags 3 yield true.
                int flags2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // Skips the content when nothing has changed.
                if (!composerImpl.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Unlike kinds 9, 10 and the default, this call passes ColorUtils.sp(13) in the
                // fourth position, and its trailing integers differ to match.
                TextKt2.Text(this.text, null, 0L, ColorUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262126);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                StatusViewsKt.SimpleLabel(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                StatusViewsKt.StatusPanel(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                int flags5 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
                if (!composerImpl2.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    composerImpl2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Calls SimpleLabel with flags 0 after its own skip check. Kind 3 instead calls it
                // with updateChangedFlags(1) and no check.
                StatusViewsKt.SimpleLabel(this.text, composerImpl2, 0);
                return Unit.INSTANCE;
            case 6:
                int flags6 = ((Number) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                if (!composerImpl3.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                    composerImpl3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same steps as kind 5.
                StatusViewsKt.SimpleLabel(this.text, composerImpl3, 0);
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                SettingsScreensKt.sectionCaption(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                ConfigViewerKt.renderFooter(this.text, (Composer) obj, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                int flags9 = ((Number) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) ((Composer) obj);
                if (!composerImpl4.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                    composerImpl4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Plain text with every optional argument left at its default placeholder. Kind 10
                // and the default branch make the same call.
                TextKt2.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                int flags10 = ((Number) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) ((Composer) obj);
                if (!composerImpl5.shouldExecute(flags10 & 1, (flags10 & 3) != 2)) {
                    composerImpl5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Shows the text only when it is not empty.
                if (this.text.length() > 0) {
                    // Both branches open and close a replaceable group, each with its own key, so
                    // the composer can tell the shown and empty states apart when the text
                    // switches between them.
                    composerImpl5.startReplaceGroup(1805090915);
                    String str = this.text;
                    TextKt2.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                    composerImpl5.endGroup(false);
                } else {
                    composerImpl5.startReplaceGroup(123259856);
                    composerImpl5.endGroup(false);
                }
                return Unit.INSTANCE;
            // Reached for kind 11 and any other value not listed above.
            default:
                int flags11 = ((Number) obj2).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) ((Composer) obj);
                if (!composerImpl6.shouldExecute(flags11 & 1, (flags11 & 3) != 2)) {
                    composerImpl6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt2.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
