/*
 * Java entry points that pass the routing profile editor's card and text field, with the caller's
 * composer and changed flags, straight to the Kotlin composables in ProfilePartsKt; nothing is
 * added or checked on the way.
 */
package app.incy.profiles;

import androidx.compose.runtime.Composer;
import app.subscription.RoutingViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import llc.itdev.incy.domain.model.RoutingProfile;

/** The routing profile editor's parts, callable with a composer from the first commit's code. */
public final class ProfileScreens {
    /**
     * The constructor is private, so the class is never instantiated and only its static methods
     * are used.
     */
    private ProfileScreens() {
    }

    /**
     * Arguments keep their order.
     */
    public static void profileCard(RoutingProfile profile, Function0 onBack, Function1 onChange, RoutingViewModel viewModel, Composer composer, int changed) {
        ProfilePartsKt.ProfileCard(profile, onBack, onChange, viewModel, composer, changed);
    }

    public static void profileTextField(String label, String value, Function1 onValueChange, String placeholder, Composer composer, int changed) {
        ProfilePartsKt.ProfileTextField(label, value, onValueChange, placeholder, composer, changed);
    }
}
