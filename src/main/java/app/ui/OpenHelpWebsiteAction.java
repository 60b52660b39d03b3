package app.ui;

import c4.z0_2;

import df.a_2;

import oe.c0_2;

public final class OpenHelpWebsiteAction implements a_2 {
    public final int kind;
    public final z0_2 $linkOpener;

    public OpenHelpWebsiteAction(z0_2 linkOpener, int i) {
        this.kind = i;
        this.$linkOpener = linkOpener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches pass the same fixed link to linkOpener, so kind has no effect on
                // which page opens.
                this.$linkOpener.a("https://support.example/index.html");
                return c0_2.a;
            default:
                this.$linkOpener.a("https://support.example/index.html");
                return c0_2.a;
        }
    }
}
