package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.subscription.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of `ThemeKt.AppTheme`: recomposes it with the same arguments. Tag 0 is stored on
 * the early return while the theme state is null, tag 1 on the normal path; both do the same.
 */
public final class IntWContinuation implements Function2 {
    public final MainViewModel viewModel;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int tag;

    public IntWContinuation(MainViewModel viewModel, androidx.compose.runtime.internal.ComposableLambda content, int changed, int tag) {
        this.viewModel = viewModel;
        this.content = content;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ThemeKt.AppTheme(this.viewModel, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
