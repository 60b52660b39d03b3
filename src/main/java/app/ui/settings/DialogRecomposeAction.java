/*
 * Keeps one confirmation's name and callbacks so that Compose can call this object to restart that
 * composable with the composer it passes in.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of SubscriptionScreens.ConfirmDeleteContent: composes the confirmation again
 * with the same arguments and the caller's changed bits (marked as forced).
 */
public final class DialogRecomposeAction implements Function2<Composer, Integer, Unit> {
    public final String name;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    public DialogRecomposeAction(String name, Function0 onConfirm, Function0 onCancel, int changed, int kind) {
        this.name = name;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored fields are passed back unchanged, so each restart repeats the same name and
        // callbacks. The Integer argument plays no part.
        SubscriptionScreens.ConfirmDeleteContent(name, (df.a_2) onConfirm, (df.a_2) onCancel, (o2.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
