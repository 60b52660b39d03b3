/*
 * Clipboard action over one text state: kind 0 copies hostState's string into the ClipboardManager
 * as an AnnotatedString, and any other kind copies the clipboard's text back into hostState. Both
 * return Unit.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProxyConfigAction implements Function0 {
    public final int kind;
    public final ClipboardManager proxyStore;
    public final MutableState hostState;

    public ProxyConfigAction(ClipboardManager store, MutableState state, int i) {
        this.kind = i;
        this.proxyStore = store;
        this.hostState = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast requires hostState to hold a String; setText replaces whatever the
                // clipboard held.
                this.proxyStore.setText(new AnnotatedString((String) this.hostState.getValue(), null, 2, null));
                return Unit.INSTANCE;
            default:
                AnnotatedString stored = this.proxyStore.getText();
                // A missing entry or a null text leaves hostState as it was.
                if (stored != null) {
                    String str = stored.getText();
                    if (str != null) {
                        this.hostState.setValue(str);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
