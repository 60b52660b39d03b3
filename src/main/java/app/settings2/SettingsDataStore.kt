package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.storage.query.DaoQueryFunction

/**
 * The one Preferences store behind SettingsRepository. A corrupt file is logged and replaced by
 * empty preferences (DaoQueryFunction kind 14), so every setting falls back to its default.
 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { DaoQueryFunction(14).invoke(it) as Preferences },
)
