package app.telrovik

import androidx.datastore.preferences.core.edit
import app.keys.EncryptedPreferenceStore
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first
import java.security.SecureRandom

/**
 * Keeps the username in DataStore and the password in the encrypted store. The two are written
 * separately, so a pair is returned only when both values are non-empty.
 */
class Socks5PasswordManager(
    private val settings: SettingsRepository,
    private val prefs: EncryptedPreferenceStore
) {
    /**
     * Generate a new SOCKS5 username + password pair and persist both.
     * Returns the new credentials as a Pair(username, password).
     */
    suspend fun generatePassword(): Pair<String, String> {
        val random = SecureRandom()
        val usernameBytes = ByteArray(4)
        val passwordBytes = ByteArray(16)
        random.nextBytes(usernameBytes)
        random.nextBytes(passwordBytes)
        // 4 random bytes become 8 lowercase hex digits, giving "incy_" plus 8 hex characters. The
        // 16-byte password becomes 32 hex characters.
        val username = "incy_" + usernameBytes.joinToString("") { "%02x".format(it) }
        val password = passwordBytes.joinToString("") { "%02x".format(it) }

        settings.dataStore.edit { preferences -> preferences[settings.socks5UsernameKey] = username }
        // This is not atomic with the username write. If the password is missing, loadPassword
        // regenerates both values.
        prefs.putString("socks5_password", password)

        return username to password
    }

    /**
     * Load stored SOCKS5 credentials from DataStore and EncryptedPreferenceStore.
     * If either value is missing or empty, generates a fresh pair and persists it.
     * Returns Pair(username, password).
     */
    suspend fun loadPassword(): Pair<String, String> {
        val storedUsername = settings.socks5UsernameFlow.first()
        val storedPassword = prefs.preferences.getString("socks5_password", null)
        return if (storedUsername.isNotEmpty() && !storedPassword.isNullOrEmpty()) {
            storedUsername to storedPassword
        } else {
            generatePassword()
        }
    }

    /**
     * Return the stored SOCKS5 credentials, or null if none have been generated yet.
     * Returns Pair(username, password).
     */
    suspend fun getStoredPassword(): Pair<String, String>? {
        // Unlike loadPassword, this never generates or persists anything.
        val username = settings.socks5UsernameFlow.first()
        val password = prefs.preferences.getString("socks5_password", null)
        return if (username.isNotEmpty() && !password.isNullOrEmpty()) {
            username to password
        } else {
            null
        }
    }

    companion object
}
