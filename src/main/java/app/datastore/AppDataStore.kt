/*
 * Wraps a Preferences DataStore backed by the file called name, resolved once from the given
 * context at construction, and offers a blocking edit that runs the suspending DataStore edit on
 * the calling thread.
 */
package app.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

/**
 * Preferences [DataStore] stored under [name].
 */
class AppDataStore(context: Context, val name: String) {

    val threadLocal = ThreadLocal<Any?>()

    /**
     * A corrupt file is replaced with empty preferences instead of failing reads, and no
     * migrations run.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { emptyList() },
    )

    val store: DataStore<Preferences> = context.dataStore

    /** Applies [transform] to the stored preferences, blocking until the write completes. */
    fun edit(transform: (MutablePreferences) -> Unit) {
        // runBlocking holds the calling thread until the edit commits, so the change is persisted
        // by the time edit returns.
        runBlocking(EmptyCoroutineContext) {
            store.edit { transform(it) }
        }
    }
}
