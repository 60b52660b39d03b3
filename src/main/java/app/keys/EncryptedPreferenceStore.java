package app.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import dc.TunProxyContinuation;

import app.tasks.SwitchThunk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import app.routing.MultiTypeHolder;

public final class EncryptedPreferenceStore {

    public static final StringDecoder Companion = new StringDecoder();
    public final Context context;
    public final oe.LazyValue2 prefsLazy;

    public EncryptedPreferenceStore(Context context) {
        this.context = context;
        this.prefsLazy = new oe.LazyValue2(new SwitchThunk(this, 1));
    }

    public final l7.EffectBlock createEncryptedPreferences() throws IOException, GeneralSecurityException {
        this.context.getApplicationContext();
        String MASTER_KEY_ALIAS = "_androidx_security_master_key_";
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
            com.google.gson.internal.c_2.s("KeyGenParameterSpec was null after build() check");
            return null;
        }

        final int keySize = keyGenParameterSpec.getKeySize();
        if (keySize != KEY_SIZE) {
            throw new IllegalArgumentException(
                    "invalid key size, want " + KEY_SIZE + " bits got " + keyGenParameterSpec.getKeySize() + " bits");
        } else if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            com.google.gson.internal.c_2.m(Arrays.toString(keyGenParameterSpec.getBlockModes()), "invalid block mode, want GCM got ");
            return null;
        } else if (keyGenParameterSpec.getPurposes() != 3) {
            com.google.gson.internal.c_2.e(keyGenParameterSpec.getPurposes(), "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
            return null;
        } else if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            com.google.gson.internal.c_2.m(Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()), "invalid padding mode, want NoPadding got ");
            return null;
        } else if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            v.Logger2.throwIllegalArgument("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            return null;
        } else {
            synchronized (l7.RetryContinuation.lock) {
                String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        throw new GeneralSecurityException(e.getMessage(), e);
                    }
                }
            }

            String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
            Context context = this.context;
            String prefFileName = StringDecoder.decodeWithReceiver(Companion);

            int i = xb.DhHelper.initMarker;
            sb.KeyRegistry.registerWrapper(xb.RetryContinuation.instance);
            if (!wb.DhHelper.isRestricted()) {
                tb.PrimitiveBinding binding = new tb.PrimitiveBinding(sb.RetryContinuation.class, 9);
                sb.KeyRegistry.registerKeyManager(new tb.HttpResponseException(TunProxyContinuation.class, new tb.PrimitiveBinding[]{binding}, 8), true);
            }
            tb.DhHelper.initialize();

            Context context2 = context.getApplicationContext();
            String DEFAULT_KEY_TYPE = "";
            vc.RolloutsHolder c2 = new vc.RolloutsHolder();
            c2.keyTemplate = sb.EffectBlock.forName(DEFAULT_KEY_TYPE);
            if (context2 != null) {
                c2.context = context2;
                c2.keysetName = DEFAULT_MASTER_KEY_ALIAS;
                c2.prefFileName = prefFileName;
                String keyUri = f2.AnnotatedTextBuilder.withPrefix("android-keystore://", keystoreAlias);
                if (keyUri.startsWith("android-keystore://")) {
                    c2.masterKeyUri = keyUri;
                    yb.DhHelper a = c2.build();
                    MultiTypeHolder keyHandle;
                    synchronized (a) {
                        keyHandle = a.keysetManager.currentHandle();
                    }

                    String DEFAULT_KEY_VALUE = "__androidx_security_crypto_encrypted_prefs_value_keyset__";

                    vc.RolloutsHolder c3 = new vc.RolloutsHolder();
                    c3.keyTemplate = sb.EffectBlock.forName("AES256_GCM");
                    c3.context = context2;
                    c3.keysetName = DEFAULT_KEY_VALUE;
                    c3.prefFileName = prefFileName;
                    String valueKeyUri = f2.AnnotatedTextBuilder.withPrefix("android-keystore://", keystoreAlias);
                    if (valueKeyUri.startsWith("android-keystore://")) {
                        c3.masterKeyUri = valueKeyUri;
                        yb.DhHelper a2 = c3.build();
                        MultiTypeHolder c4;
                        synchronized (a2) {
                            c4 = a2.keysetManager.currentHandle();
                        }

                        sb.RetryContinuation retryContinuation = (sb.RetryContinuation) keyHandle.getPrimitive(sb.RetryContinuation.class);
                        sb.DhHelper b = (sb.DhHelper) c4.getPrimitive(sb.DhHelper.class);
                        SharedPreferences sharedPreferences = context2.getSharedPreferences(prefFileName, 0);
                        return new l7.EffectBlock(prefFileName, sharedPreferences, b, retryContinuation);
                    }
                    v.Logger2.throwIllegalArgument("key URI must start with android-keystore://");
                    return null;
                }
                v.Logger2.throwIllegalArgument("key URI must start with android-keystore://");
                return null;
            }
            v.Logger2.throwIllegalArgument("need an Android context");
            return null;
        }
    }

    public final void removeKey(String str) {
        getPreferences().edit().remove(str).apply();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    public final void setFlag(String str) {
        getPreferences().edit().putBoolean(str, true).apply();
    }

    public final void putString(String str, String str2) {
        str2.getClass();
        getPreferences().edit().putString(str, str2).apply();
    }
}
