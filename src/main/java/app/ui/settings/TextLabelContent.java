/*
 * Forwards a fixed text, color, modifier and two flag words to VpnScreensKt.ColoredLabel when
 * invoked with a composer.
 */
package app.ui.settings;

public final class TextLabelContent implements df.o_2 {
    public final String text;
    public final long color;
    public final c3.r_2 modifier;
    public final int flagsA;
    public final int flagsB;

    public TextLabelContent(String text, long color, c3.r_2 modifier, int flagsA, int flagsB) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        o2.p_2 composer = (o2.p_2) arg0;
        // Bit 0 is set on flagsA before o2.j_2.C adjusts it; flagsB passes through unchanged and
        // arg1 is ignored.
        int adjusted = o2.j_2.C(this.flagsA | 1);
        VpnScreensKt.ColoredLabel(this.text, this.color, this.modifier, composer, adjusted, this.flagsB);
        return oe.c0_2.a;
    }
}
