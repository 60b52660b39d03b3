/*
 * Runs one of two routing-settings actions, chosen by variant. Variant 0 collects the
 * selected-profile flow into an EventCollector. Any other value clears the selected profile,
 * writes the id "default" and reports the reset.
 */
package app.subscription

import app.actions.EventCollector
import app.animation.AppLog
import app.settings2.SettingWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.edit
import llc.itdev.incy.R

internal class ResetDefaultsCoroutine(
    private val host: RoutingViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The first commit's form (the continuation is unused). */
    constructor(host: RoutingViewModel, completion: Continuation<*>?, variant: Int) : this(host, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            // collect suspends until the flow completes or this coroutine is cancelled, so variant
            // 0 keeps running for as long as the flow emits.
            host.selectedProfile.collect(EventCollector(host, 4))
        } else {
            host.settings.clearSelectedProfile()
            // edit suspends until the write is finished, so the success message only follows a
            // completed write.
            host.coreController.dataStore.edit(
                SettingWriter("default", host.coreController, null, 24)
            )
            AppLog.logSuccess(R.string.toast_defaults_reset)
        }
    }
}
