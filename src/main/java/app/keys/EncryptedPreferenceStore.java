/*
 * Wraps a preference file whose keys and values are encrypted with Tink keysets, which are in turn
 * protected by an AES-256 GCM master key kept in the Android Keystore. createEncryptedPreferences
 * creates that master key if absent, stores both keysets in the same file and returns the
 * encrypted preferences. Reads and writes go through getPreferences, which casts the value of a
 * lazy built on first use, so the file is opened at most once per store.
 */
package app.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import app.tasks.SwitchThunk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;


public final class EncryptedPreferenceStore {

    /**
     * Receiver passed to StringDecoder.decodeWithReceiver to obtain the preference file name.
     */
    public static final StringDecoder Companion = new StringDecoder();
    public final Context context;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers of getPreferences share
     * one instance.
     */
    public final kotlin.Lazy prefsLazy;

    public EncryptedPreferenceStore(Context context) {
        this.context = context;
        this.prefsLazy = kotlin.LazyKt.lazy(new SwitchThunk(this, 1));
    }

    public final SharedPreferences createEncryptedPreferences() throws IOException, GeneralSecurityException {
        this.context.getApplicationContext();
        String MASTER_KEY_ALIAS = "_androidx_security_master_key_";
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2); the alias, GCM, no padding and
        // 256-bit size are exactly what the checks below require.
        final KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(MASTER_KEY_ALIAS, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build();
        final int KEY_SIZE = 256;
        String DEFAULT_MASTER_KEY_ALIAS;
        if (keyGenParameterSpec != null) {
            DEFAULT_MASTER_KEY_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
        } else {
            throw new NullPointerException("KeyGenParameterSpec was null after build() check");
        }

        // Each check rejects a spec that differs from the one built above; with this fixed spec
        // all of them pass and control reaches key generation.
        final int keySize = keyGenParameterSpec.getKeySize();
        if (keySize != KEY_SIZE) {
            throw new IllegalArgumentException(
                    "invalid key size, want " + KEY_SIZE + " bits got " + keyGenParameterSpec.getKeySize() + " bits");
        } else if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        } else if (keyGenParameterSpec.getPurposes() != 3) {
            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
        } else if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        } else if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        } else {
            // Locking on the MasterKeys class serialises key creation with any other code holding
            // the same lock, so two callers cannot both find the alias missing and generate twice.
            synchronized (androidx.security.crypto.MasterKeys.class) {
                String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // An AndroidKeyStore instance must be loaded, with null parameters, before it can
                // be queried.
                keyStore.load(null);
                // An existing key under the alias is reused, which keeps previously encrypted
                // values readable.
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        // Rewraps the provider's unchecked failure as the checked
                        // GeneralSecurityException this method declares.
                        throw new GeneralSecurityException(e.getMessage(), e);
                    }
                }
            }

            String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
            Context context = this.context;
            // The same file holds both keysets below and the encrypted preferences themselves.
            String prefFileName = StringDecoder.decodeWithReceiver(Companion);

            // Tink primitives can be obtained only after their configs are registered, so this
            // must precede getPrimitive.
            DeterministicAeadConfig.register();
            AeadConfig.register();

            Context context2 = context.getApplicationContext();
            String DEFAULT_KEY_TYPE = "";
            AndroidKeysetManager.Builder c2 = new AndroidKeysetManager.Builder();
            c2.withKeyTemplate(KeyTemplates.get(DEFAULT_KEY_TYPE));
            if (context2 != null) {
                // The keyset that encrypts preference names is stored under this entry, wrapped by
                // the Keystore master key set below.
                c2.withSharedPref(context2, DEFAULT_MASTER_KEY_ALIAS, prefFileName);
                String keyUri = "android-keystore://" + keystoreAlias;
                if (keyUri.startsWith("android-keystore://")) {
                    c2.withMasterKeyUri(keyUri);
                    AndroidKeysetManager a = c2.build();
                    KeysetHandle keyHandle;
                    synchronized (a) {
                        keyHandle = a.getKeysetHandle();
                    }

                    String DEFAULT_KEY_VALUE = "__androidx_security_crypto_encrypted_prefs_value_keyset__";

                    AndroidKeysetManager.Builder c3 = new AndroidKeysetManager.Builder();
                    c3.withKeyTemplate(KeyTemplates.get("AES256_GCM"));
                    // The keyset that encrypts values lives in the same file under its own entry,
                    // so the two keysets never overwrite each other.
                    c3.withSharedPref(context2, DEFAULT_KEY_VALUE, prefFileName);
                    String valueKeyUri = "android-keystore://" + keystoreAlias;
                    if (valueKeyUri.startsWith("android-keystore://")) {
                        c3.withMasterKeyUri(valueKeyUri);
                        AndroidKeysetManager a2 = c3.build();
                        KeysetHandle c4;
                        synchronized (a2) {
                            c4 = a2.getKeysetHandle();
                        }

                        // Obtaining both primitives here makes an unusable keyset fail with
                        // GeneralSecurityException before any preferences are returned.
                        DeterministicAead retryContinuation = keyHandle.getPrimitive(DeterministicAead.class);
                        Aead b = c4.getPrimitive(Aead.class);
                        SharedPreferences sharedPreferences = context2.getSharedPreferences(prefFileName, 0);
                        // The constructor taking these primitives is package-private: the public factory builds the
                        // same instance from the keysets written above.
                        return EncryptedSharedPreferences.create(prefFileName, keystoreAlias, context2, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    }
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            // Reached only when getApplicationContext returns null.
            throw new IllegalArgumentException("need an Android context");
        }
    }

    public final void removeKey(String str) {
        // apply() updates the in-memory map at once and writes the file in the background, so a
        // later read sees the removal before it is on disk.
        getPreferences().edit().remove(str).apply();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Stores true under the key; only removeKey takes it away again.
     */
    public final void setFlag(String str) {
        getPreferences().edit().putBoolean(str, true).apply();
    }

    public final void putString(String str, String str2) {
        // Dereferencing str2 makes a null value fail with NullPointerException before any editor
        // is opened.
        str2.getClass();
        getPreferences().edit().putString(str, str2).apply();
    }
}
