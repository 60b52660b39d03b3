package app.incy.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.incy.model.RouteSelection;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The route list, callable with a composer from the first commit's code. */
public final class ListScreens {
    private ListScreens() {
    }

    public static void routeList(List items, RouteSelection selection, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        ListScreensUiKt.RouteList(items, selection, onSelect, modifier, composer, changed);
    }
}
