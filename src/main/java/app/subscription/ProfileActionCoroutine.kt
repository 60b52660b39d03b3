package app.subscription

import app.animation.AppLog
import app.settings2.SettingWriter
import app.telrovik.VpnServiceManager
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R

internal class ProfileActionCoroutine(
    private val host: RoutingViewModel,
    private val profileId: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (RoutingProfileCallback kinds 2, 3): the coroutine's completion, unused, before the variant. */
    constructor(host: RoutingViewModel, profileId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(host, profileId, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        // 0 deletes the profile, 1 duplicates it, and any other value selects it.
        when (variant) {
            0 -> {
                // Handle deleteProfile
                host.settings.removeProfile(profileId)
                AppLog.logSuccess(R.string.toast_profile_deleted)
            }
            1 -> {
                // Handle duplicateProfile
                val newId = host.settings.duplicateProfile(profileId)
                // Duplication can return null, and then no success message is shown.
                if (newId != null) {
                    AppLog.logSuccess(R.string.toast_profile_copied)
                }
            }
            else -> {
                // Handle selectProfile
                host.settings.selectProfile(profileId)
                host.coreController.dataStore.edit(SettingWriter(profileId, host.coreController, null, 24))
                AppLog.logSuccess(R.string.toast_profile_selected)
                // Reconnect is requested only after the edit has finished writing the selected
                // profile id.
                VpnServiceManager.requestReconnect()
            }
        }
    }
}
