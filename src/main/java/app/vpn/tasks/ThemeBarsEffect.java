package app.vpn.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect run by `AppTheme` after each composition: makes the system bar icons dark on a light
 * theme and light on a dark theme. `ThemeKt` builds it with kind 4, the only kind it uses.
 */
public final class ThemeBarsEffect implements Function0 {
    public final View view;
    public final boolean isDarkTheme;
    public final int kind;

    public ThemeBarsEffect(View view, boolean isDarkTheme, int kind) {
        this.view = view;
        this.isDarkTheme = isDarkTheme;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Context context = this.view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without an activity (a bare view) there is no window to colour.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, this.view);
            controller.setAppearanceLightStatusBars(!this.isDarkTheme);
            controller.setAppearanceLightNavigationBars(!this.isDarkTheme);
        }
        return Unit.INSTANCE;
    }
}
