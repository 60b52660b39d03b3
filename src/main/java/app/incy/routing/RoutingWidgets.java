package app.incy.routing;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** The routing screen's text field and switch row, callable with a composer from the first commit's code. */
public final class RoutingWidgets {
    private RoutingWidgets() {
    }

    public static void labeledTextField(String label, String value, Function1 onValueChange, boolean singleLine, String placeholder, boolean isError, Composer composer, int changed, int defaults) {
        RoutingWidgetsUiKt.LabeledTextField(label, value, onValueChange, singleLine, placeholder, isError, composer, changed, defaults);
    }

    public static void switchRow(String title, String description, boolean checked, Function1 onCheckedChange, boolean enabled, Composer composer, int changed) {
        RoutingWidgetsUiKt.SwitchRow(title, description, checked, onCheckedChange, enabled, composer, changed);
    }
}
