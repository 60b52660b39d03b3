/*
 * Opens a fixed help web address through the captured Compose UriHandler each time it is invoked,
 * then returns Unit. The kind field picks a switch branch, but both branches pass the same
 * address, so every kind value behaves the same.
 */
package app.ui;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OpenHelpWebsiteAction implements Function0 {
    public final int kind;
    public final androidx.compose.ui.platform.UriHandler $linkOpener;

    public OpenHelpWebsiteAction(androidx.compose.ui.platform.UriHandler linkOpener, int i) {
        this.kind = i;
        this.$linkOpener = linkOpener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$linkOpener.openUri("https://support.example/index.html");
                return Unit.INSTANCE;
            default:
                this.$linkOpener.openUri("https://support.example/index.html");
                return Unit.INSTANCE;
        }
    }
}
