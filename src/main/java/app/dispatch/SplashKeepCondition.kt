package app.dispatch

import androidx.core.splashscreen.SplashScreen
import llc.itdev.incy.MainActivity

/**
 * MainActivity's splash-screen condition (kind 10): the splash stays until the main view model has
 * the theme to draw with.
 */
class SplashKeepCondition(
    private val activity: MainActivity,
    @Suppress("unused") private val kind: Int,
) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.mainViewModel.value.routingState.value == null
}
