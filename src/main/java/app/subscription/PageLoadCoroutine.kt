package app.subscription

import androidx.datastore.preferences.core.edit
import app.keys.LocaleHelper
import app.settings2.SettingWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine(
    private val owner: SettingsViewModel,
    private val pageKey: String,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /** The first commit's form: launched as a coroutine body (the continuation is unused). */
    constructor(owner: SettingsViewModel, pageKey: String, completion: Continuation<*>?, caseIndex: Int) :
        this(owner, pageKey, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        val repository = owner.appPreferences
        // Each variant hands a different writer operation to the repository's context
        val editPage = when (caseIndex) {
            0 -> 5
            1 -> 8
            2 -> 9
            3 -> 10
            4 -> 11
            5 -> 13
            6 -> 14
            7 -> 15
            8 -> 16
            9 -> 17
            10 -> 18
            11 -> 19
            12 -> 20
            13 -> 21
            14 -> 22
            else -> 26
        }
        // The writer runs on the repository's data store context and completes before the page
        // store is touched.
        repository.dataStore.edit(SettingWriter(repository, pageKey, null, editPage))
        // Only variant 0 (the app language) also applies the new language at once.
        if (caseIndex == 0) {
            LocaleHelper.setDefaultLocale(pageKey)
            LocaleHelper.applyLocale(owner.context, pageKey)
        }
    }
}
