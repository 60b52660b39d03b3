/*
 * A zero-argument function whose kind code picks one of three setup routines, each run on data
 * cast to the type it needs. Kind 1 opens encrypted preferences from an EncryptedPreferenceStore,
 * with reset-and-retry recovery. Kind 8 initializes the native core for a CoreService and
 * registers a dialer controller. Kind 19 builds an OkHttp client with a disk cache for a
 * SubscriptionCache. Any other kind returns Unit, and data of the wrong type makes the cast throw.
 */
package app.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.callbacks.ContextCallback
import app.dialer.DialerState
import app.keys.EncryptedPreferenceStore
import app.keys.StringDecoder
import app.subscription2.SubscriptionCache
import app.telrovik.NetworkRelay
import app.vpn.CoreService
import calrenex.Calrenex
import llc.itdev.incy.core.CalreNex
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

class SwitchThunk(val data: Any?,val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            1-> (data as EncryptedPreferenceStore).run {
                try {
                    createEncryptedPreferences()
                } catch (t: Exception) {
                    Log.e("SecureStorage", "EncryptedSharedPreferences unreadable (Keystore desync) \u2014 resetting", t)
                    // Wipe the desynced Keystore master key + file, then try once more.
                    try {
                        // Deleting this alias discards the master key so the retry starts without
                        // it; failures are ignored so the retry still runs.
                        val ks = KeyStore.getInstance("AndroidKeyStore")
                        ks.load(null)
                        ks.deleteEntry("_androidx_security_master_key_")
                    } catch (ignored: Exception) {}
                    try {
                        // Removing the preferences file keeps the retry from reading data written
                        // under the discarded key.
                        context.deleteSharedPreferences(StringDecoder.decodeWithReceiver(EncryptedPreferenceStore.Companion))
                    } catch (ignored: Throwable) {}

                    try {
                        createEncryptedPreferences()
                    } catch (t2: Exception) {
                        Log.e("SecureStorage", "Encrypted prefs rebuild failed \u2014 using plain fallback file", t2)
                        // After a second failure this returns an unencrypted private preferences
                        // file named with a _plain suffix instead of throwing.
                        context.getSharedPreferences(StringDecoder.decodeWithReceiver(EncryptedPreferenceStore.Companion) + "_plain", Context.MODE_PRIVATE)
                    }
                }
            }
            // If native init returns false, error throws IllegalStateException, so only the
            // success branch yields a value.
            8-> (data as CoreService).run{if(CalreNex.init(this))
            {
                // The callback and the system ConnectivityManager are stored on DialerState before
                // the relay is registered.
                val callback = ContextCallback(this, 23)
                val state = DialerState()
                state.callback = callback
                state.connectivity = getSystemService(ConnectivityManager::class.java)
                Calrenex.registerDialerController(NetworkRelay(state, 14))
                Unit
            }
                else{error("Ferrum ping core initialization failed")}}
            19-> (data as SubscriptionCache).run{OkHttpClient.Builder().run {
                // Only the read timeout is set, so 5 seconds bounds each wait for response data.
                readTimeout(5L, TimeUnit.SECONDS)
                val subConfigCacheDir = File(context.cacheDir, "subscription-config-cache");
                // The result of mkdirs is not checked; a directory that already exists is also
                // fine here.
                subConfigCacheDir.mkdirs();
                // The cache's size is not in the tree; 1 MiB holds many provider configs.
                cache(Cache(subConfigCacheDir, 1L shl 20)); return@run build() }
            }
            else-> Unit
        }
    }

}
