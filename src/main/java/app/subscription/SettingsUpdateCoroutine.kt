/*
 * Stores the boolean showSpeed as one setting in the settings DataStore, choosing the setting from
 * caseId, and for a few settings also applies it elsewhere in the app. Case ids 0 to 19 go through
 * FlagSetterLambda, while 20 and above and any unmatched id go through BooleanPrefWriter (case 21
 * calls the repository directly). The flag index sent to either writer usually differs from the
 * case id. Callers use an instance as a suspend lambda on a CoroutineScope, which it ignores.
 */
package app.subscription

import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.keys.Haptics
import app.settings2.BooleanPrefWriter
import app.settings2.FlagSetterLambda
import app.settings2.SettingsRepository
import llc.itdev.incy.service.VpnQuickSettingsTile

// Stores one boolean setting, picked by caseId, and runs the follow-up work some settings need.
class SettingsUpdateCoroutine(
    private val viewModel: SettingsViewModel,
    private val showSpeed: Boolean,
    private val caseId: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java creators launch (the continuation is unused). */
    constructor(viewModel: SettingsViewModel, showSpeed: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(viewModel, showSpeed, caseId)

    /**
     * The scope argument is unused, so calling the instance is the same as calling run().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.appPreferences

        // For example, caseId 3 calls setFlag with 4, and caseId 40 or -1 falls to else and calls
        // writeFlag with 9.
        when (caseId){
            0 -> setFlag(repository, 0)
            1 -> setFlag(repository, 1)
            2 -> setFlag(repository, 2)
            3 -> setFlag(repository, 4)
            4 -> setFlag(repository, 5)
            5 -> setFlag(repository, 6)
            6 -> setFlag(repository, 7)
            7 -> setFlag(repository, 10)
            8 -> setFlag(repository, 12)
            9 -> {
                setFlag(repository, 15)
                // This runs only after the edit call returns, so Haptics.enabled changes after the
                // value is stored.
                Haptics.enabled = showSpeed
            }
            10 -> setFlag(repository, 16)
            11 -> setFlag(repository, 18)
            12 -> setFlag(repository, 19)
            13 -> setFlag(repository, 21)
            14 -> setFlag(repository, 22)
            15 -> setFlag(repository, 24)
            16 -> setFlag(repository, 25)
            17 -> setFlag(repository, 27)
            18 -> setFlag(repository, 28)
            19 -> {
                setFlag(repository, 29)
                // The tile is refreshed only after the stored value has been written.
                VpnQuickSettingsTile.refreshTile(viewModel.context)
            }
            20 -> writeFlag(repository, 0)
            // Case 21 uses neither writer and stores through the repository method instead.
            21 -> repository.saveBooleanSettingNow(showSpeed)
            22 -> writeFlag(repository, 2)
            23 -> writeFlag(repository, 3)
            24 -> writeFlag(repository, 4)
            25 -> {
                writeFlag(repository, 5)
                val context = viewModel.context
                val intent = Intent("llc.itdev.incy.UPDATE_NOTIFICATION_PREFS")
                // setPackage limits delivery of the broadcast to this app's own package.
                intent.setPackage(context.getPackageName())
                intent.putExtra("show_speed_in_notification", showSpeed)
                context.sendBroadcast(intent)
            }
            26 -> writeFlag(repository, 7)
            27 -> writeFlag(repository, 8)
            else  -> writeFlag(repository, 9)
        }
    }

    private suspend fun setFlag(repo: SettingsRepository, flag: Int) {
        // The writer is cast to the transform type that DataStore's edit takes.
        repo.dataStore.edit(FlagSetterLambda(repo, showSpeed, null, flag) as suspend (MutablePreferences) -> Unit)
    }

    private suspend fun writeFlag(repo: SettingsRepository, flag: Int) {
        repo.dataStore.edit(BooleanPrefWriter(repo, showSpeed, null, flag) as suspend (MutablePreferences) -> Unit)
    }
}
