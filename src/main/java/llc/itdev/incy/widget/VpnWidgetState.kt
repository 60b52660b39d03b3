/*
 * Defines the shared preference keys that the widget reads for connection status, server name and
 * flag text.
 */
package llc.itdev.incy.widget

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object VpnWidgetState {
    val IS_CONNECTED = booleanPreferencesKey("is_connected")
    val SERVER_NAME = stringPreferencesKey("server_name")
    val SERVER_FLAG = stringPreferencesKey("server_flag")
}
