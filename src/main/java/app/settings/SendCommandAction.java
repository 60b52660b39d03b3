/*
 * Copies copiedText to the platform clipboard as an AnnotatedText, then launches a
 * ClipboardFollowUp carrying label in a scope built from Contexts.MAIN. The two branches of invoke
 * differ only in the first argument given to ClipboardFollowUp, 0 or 1, which follows variant. In
 * both branches the clipboard write comes before the launch call.
 */
package app.settings;

import app.contexts.Contexts;
import app.dispatch.CoroutineDispatcher;
import app.dispatch4.CoroutineLauncher;
import app.dispatch4.Dispatchers;
import app.functions.Function0;
import app.lang.Unit;
import app.platform.ClipboardAccess;
import app.platform.PlatformClipboard;
import app.storage.query.AnnotatedText;

// Copies the text to the clipboard, then launches a follow-up task on the main context.
public final class SendCommandAction implements Function0 {
    /**
     * 0 selects the branch that passes 0 to ClipboardFollowUp; any other value falls to the
     * default branch and passes 1.
     */
    public final int variant;
    public final ClipboardAccess clipboard;
    public final String copiedText;
    public final String label;

    public SendCommandAction(ClipboardAccess clipboard, String copiedText, String label, int variant) {
        this.variant = variant;
        this.clipboard = clipboard;
        this.copiedText = copiedText;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String label = this.label;
        String copiedText = this.copiedText;
        ClipboardAccess clipboard = this.clipboard;
        switch (variant) {
            case 0:
                {
                    // clipboard must be a PlatformClipboard, or the cast throws ClassCastException
                    // before the text is set or anything is launched.
                    AnnotatedText text = new AnnotatedText(copiedText);
                    ((PlatformClipboard) clipboard).setText(text);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                    CoroutineLauncher.launch(CoroutineLauncher.scope(Contexts.MAIN), null, null, new ClipboardFollowUp(0, label, null), 3);
                    return unit;
                }
            default:
                {
                    AnnotatedText text = new AnnotatedText(copiedText);
                    ((PlatformClipboard) clipboard).setText(text);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                    CoroutineLauncher.launch(CoroutineLauncher.scope(Contexts.MAIN), null, null, new ClipboardFollowUp(1, label, null), 3);
                    return unit;
                }
        }
    }
}
