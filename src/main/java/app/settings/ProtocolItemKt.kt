@file:JvmName("ProtocolItemKt")

package app.settings

import androidx.compose.runtime.Composer
import app.subscription.ProtocolType

/**
 * One cell of the settings' app-icon grid (app/ui/ScreenContentLambda, kind 2) under the name the
 * grid calls: the first commit's tile, AppScreensKt.LauncherIcon ([icon]'s launcher icon, [size] dp,
 * marked while [selected]; a tap runs [onClick], which applies the icon).
 */
fun renderItem(icon: ProtocolType, selected: Boolean, size: Float, onClick: Function0<*>, composer: Composer, changed: Int) {
    AppScreensKt.LauncherIcon(icon, selected, size, onClick as df.a_2, composer as o2.p_2, changed)
}
