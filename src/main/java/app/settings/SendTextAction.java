package app.settings;

/**
 * Copies text to the clipboard as annotated text. Both variants do exactly the same.
 */
public final class SendTextAction implements df.a_2 {
    public final int variant;
    public final String text;
    public final c4.m1_2 clipboardManager;

    public SendTextAction(String text, c4.m1_2 clipboardManager, int variant) {
        this.variant = variant;
        this.text = text;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // text must not be null, because length() is called on it without a check.
                    String value = this.text;
                    // Nothing is copied for empty text
                    if (value.length() > 0) {
                        m4.g_2 annotatedText = new m4.g_2(value);
                        ((c4.i_2) clipboardManager).b(annotatedText);
                    }
                    return oe.c0_2.a;
                }
            default:
                {
                    String value = this.text;
                    if (value.length() > 0) {
                        m4.g_2 annotatedText = new m4.g_2(value);
                        ((c4.i_2) clipboardManager).b(annotatedText);
                    }
                    return oe.c0_2.a;
                }
        }
    }
}
