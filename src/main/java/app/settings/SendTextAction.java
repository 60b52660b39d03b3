/*
 * Callback with no arguments that copies its text into the given Compose ClipboardManager as an
 * AnnotatedString, then returns Unit.
 */
package app.settings;

public final class SendTextAction implements kotlin.jvm.functions.Function0 {
    /**
     * variant picks a switch case, but case 0 and the default case do the same copy, so every
     * value behaves the same way.
     */
    public final int variant;
    public final String text;
    public final androidx.compose.ui.platform.ClipboardManager clipboardManager;

    public SendTextAction(String text, androidx.compose.ui.platform.ClipboardManager clipboardManager, int variant) {
        this.variant = variant;
        this.text = text;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    String value = this.text;
                    // Nothing is copied for empty text
                    if (value.length() > 0) {
                        androidx.compose.ui.text.AnnotatedString annotatedText = new androidx.compose.ui.text.AnnotatedString(value, null, 2, null);
                        clipboardManager.setText(annotatedText);
                    }
                    // Unit is returned on both paths, whether the text was copied or skipped.
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    String value = this.text;
                    // Same non-empty check as case 0, so "" also skips setText here.
                    if (value.length() > 0) {
                        androidx.compose.ui.text.AnnotatedString annotatedText = new androidx.compose.ui.text.AnnotatedString(value, null, 2, null);
                        clipboardManager.setText(annotatedText);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
