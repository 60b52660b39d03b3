/*
 * Captures the arguments of one ImageContent.image call so that the call can be made again. invoke
 * takes the composer, calls image with the stored values, and returns Unit.
 */
package app.motion2;

import c3.Modifier2;
import c3.TextStyle;
import df.Function2;
import o2.ChangedBits;
import o2.Composer;
import o3.Painter;
import oe.Unit;
import z3.FontFamily;

public final class TextFieldContent implements Function2 {
    public final Painter annotatedText;
    public final String plainText;
    public final Modifier2 modifier;
    public final TextStyle textStyle;
    public final FontFamily fontFamily;
    public final float fontSize;
    public final int flags;
    /**
     * Passed unchanged as the last argument to image, unlike flags, which invoke adjusts.
     */
    public final int changedFlags;

    public TextFieldContent(
            final Painter annotatedText,
            final String plainText,
            final Modifier2 modifier,
            final TextStyle textStyle,
            final FontFamily fontFamily,
            final float fontSize,
            final int flags,
            final int changedFlags)
    {
        this.annotatedText = annotatedText;
        this.plainText = plainText;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is set on the stored flags before they go through updateChangedFlags, so flags 6
        // becomes 7, while an odd value stays as it is.
        int res = flags | 1;
        ImageContent.image(annotatedText, plainText, modifier, textStyle, fontFamily, fontSize, (Composer) composer, ChangedBits.updateChangedFlags(res), changedFlags);
        return Unit.INSTANCE;
    }
}
