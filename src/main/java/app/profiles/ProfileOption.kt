package app.profiles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.settings.RoutingScreensKt
import app.ui.body2

/**
 * One item of the routing geo interval menu (app.ui.ServersScreenLambda branch 2): the interval
 * [hours] (null: the provider's own, [providerLabel]) as RoutingScreensKt words it (0:
 * [disabledLabel], whole days with [daysFormat], else [hoursFormat]); the selected one in bold.
 */
class ProfileOption(
    hours: Long?,
    selectedHours: Long?,
    providerLabel: String,
    disabledLabel: String,
    daysFormat: String,
    hoursFormat: String,
) : (Composer, Int) -> Unit by body2({
    Text(
        if (hours == null) providerLabel
        else RoutingScreensKt.formatDuration(disabledLabel, hours, daysFormat, hoursFormat),
        fontWeight = if (hours == selectedHours) FontWeight.SemiBold else FontWeight.Normal
    )
})
