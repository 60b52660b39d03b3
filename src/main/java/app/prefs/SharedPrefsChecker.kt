package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.common.Combiner
import app.ui.PairingTask

/**
 * Checks whether a SharedPreferences file holds data: any of the given keys, or any entry at all
 * when every key counts. The file is only looked at after [check] passes.
 */
class SharedPrefsChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val check: Combiner,
    val keyProvider: PairingTask
) {

    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE)
    }

    // The ALL_KEYS marker means that any entry counts.
    val keys = keys.takeUnless { it === ALL_KEYS }?.toSet()

    suspend fun checkPrefs(current: Any?): Boolean {
        // check must return a Boolean; when it is false the file is never opened and the lazy
        // prefs stay unloaded.
        if (!(check.invoke(current) as Boolean)) {
            return false
        }
        val prefs = prefs.value
        // Null keys (ALL_KEYS) means any entry counts; an empty key set always gives false.
        return keys?.any { prefs.contains(it) } ?: prefs.getAll().isNotEmpty()
    }
}
