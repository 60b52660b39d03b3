package app.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions that open a document picker through a remembered activity-result launcher, chosen
 * by kind. Kind 11: the backup import button (app.ui.ScreenLambda case 3): asks for a JSON backup
 * file, or any file where the picker doesn't know the JSON type (the body of the merged
 * app.dispatch.TaskDispatcher's kind 11, which is not built yet). The first commit names this
 * class a3.f0_2 (joined in the name map).
 */
public final class DocumentPickAction implements Function0<Unit> {
    public final ManagedActivityResultLauncher launcher;
    public final int kind;

    public DocumentPickAction(ManagedActivityResultLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        if (kind != 11) {
            throw new IllegalStateException("DocumentPickAction kind " + kind);
        }
        launcher.launch(new String[]{"application/json", "*/*"});
        return Unit.INSTANCE;
    }
}
