package app.subscription

import eh.PrepareCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Settings writes run in a view model's scope: the first commit's PrepareCoroutine of the same
 * kind, over the captured values in the order that kind reads them:
 * - 0 (SettingsViewModel; app.settings.StartupAction 1, the SOCKS5 card's reset row): new SOCKS5
 *   credentials, which the card then shows (the password's write stops at the encrypted
 *   preferences, whose file name is a hidden string);
 * - 2 (SettingsViewModel, an integer or null; app.settings.ViewModelCallback 6): a ranged integer
 *   setting (app/datastore/BackgroundTask kind 7);
 * - 3 (SettingsViewModel, TunnelMode): stores the tunnel mode (its constant's name);
 * - 5 (MainViewModel, theme id): makes the theme the active one (SettingWriter case 3).
 */
class SuspendTask(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form without a value (kind 0). */
    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 5 reads the view model first; kinds 0, 2 and 3 read it second.
        val task = if (kind == 5) PrepareCoroutine(kind, owner, value) else PrepareCoroutine(kind, value, owner)
        task.invoke(scope)
    }
}
