/*
 * A coroutine body that fetches one subscription config for a profile key. It hashes the
 * lower-cased key with SHA-256 and builds a GET query from the hex hash and an optional hwid. The
 * query runs synchronously on the OkHttpClient held by SubscriptionCache. A status outside 2xx, an
 * empty body or a reply with success=false raises an exception. A reply flagged as encrypted is
 * first decrypted with AES-GCM, using a key derived from the profile key. Finally the JSON is
 * decoded with the cache's serializer and mapped to a SubscriptionConfig, with defaults for absent
 * fields.
 */
package app.subscription2;

import android.util.Base64;

import app.keys.DeviceUtils;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

import llc.itdev.incy.domain.model.ProviderTheme;
import llc.itdev.incy.domain.model.SubscriptionConfig;
import llc.itdev.incy.domain.model.SubscriptionConfigResponse;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

public final class FetchConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SubscriptionCache this$0;
    public final String $rawProfileKey;
    public final String $rawHwid;
    public final boolean $isAutorouting;

    /**
     * The arity of 2 matches the scope and continuation that invoke receives. The captured values
     * are the owning cache, the raw key and hwid, and whether to force a network fetch.
     */
    public FetchConfigCoroutine(SubscriptionCache subscriptionCache, String rawProfileKey, String rawHwid, boolean isAutorouting, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subscriptionCache;
        this.$rawProfileKey = rawProfileKey;
        this.$rawHwid = rawHwid;
        this.$isAutorouting = isAutorouting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String rawHwid = this.$rawHwid;
        boolean isAutorouting = this.$isAutorouting;
        FetchConfigCoroutine fetchConfigCoroutine = new FetchConfigCoroutine(this.this$0, this.$rawProfileKey, rawHwid, isAutorouting, continuation);
        // The scope handed over by the coroutine builder is saved in L$0 for invokeSuspend to
        // read.
        fetchConfigCoroutine.L$0 = obj;
        return fetchConfigCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for the given scope and started with Unit, as a suspend
        // lambda's first resumption is.
        return ((FetchConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            // On a first start obj is Unit. A failed Result passed in is rethrown here, before any
            // work is done.
            ResultKt.throwOnFailure(obj);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            String rawProfileKey = this.$rawProfileKey;
            // Lower-casing with Locale.ROOT makes keys that differ only in case hash alike, and it
            // avoids locale-specific rules such as Turkish dotted and dotless i.
            byte[] profileKeyBytes = rawProfileKey.toLowerCase(Locale.ROOT).getBytes(Charsets.UTF_8);
            // Hex-encoded SHA-256 of the lower-cased profile key.
            String hashKey = ArraysKt.joinToString(messageDigest.digest(profileKeyBytes), "", "", "", -1, "...", b -> String.format("%02x", b));
            // Each of the 32 digest bytes becomes two hex digits, so h is always 64 characters; a
            // byte of -1, for instance, formats as ff.
            String head = DeviceUtils.INSTANCE.decodeConstant() + "/api/subscription/config?h=" + hashKey;
            String rawHwid = this.$rawHwid;
            // hwid is appended only when it is non-null and non-empty, so an empty hwid leaves a
            // query with h alone.
            if (rawHwid != null && rawHwid.length() != 0) {
                head = head + "&hwid=" + rawHwid;
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(head);
            requestBuilder.method("GET", null);
            // Autorouting fetches send the FORCE_NETWORK directive, so the HTTP cache cannot
            // answer them.
            if (this.$isAutorouting) {
                String cacheControl = CacheControl.FORCE_NETWORK.toString();
                // This follows the usual cacheControl rule: an empty directive removes the header,
                // and any other value sets it.
                if (cacheControl.length() == 0) {
                    requestBuilder.removeHeader("Cache-Control");
                } else {
                    requestBuilder.header("Cache-Control", cacheControl);
                }
            }
            Request request = requestBuilder.build();
            SubscriptionCache subscriptionCache = this.this$0;
            OkHttpClient client = (OkHttpClient) subscriptionCache.configLoader.getValue();
            // execute blocks this thread for the whole exchange, so invokeSuspend never returns
            // COROUTINE_SUSPENDED.
            Response response = new RealCall(client, request, false).execute();
            // Before throwing, the response is closed. A 404 with reason "Not Found", for example,
            // becomes HttpException(404, "HTTP 404: Not Found").
            if (!response.isSuccessful()) {
                int code = response.code();
                String message = response.message();
                response.close();
                throw new HttpException(code, "HTTP " + code + ": " + message);
            }
            ResponseBody responseBody = response.body();
            String body = responseBody != null ? responseBody.string() : null;
            // A null body and a zero-length body both end in the same "Empty response body"
            // exception.
            if (body == null || body.length() <= 0) {
                body = null;
            }
            if (body == null) {
                response.close();
                throw new Exception("Empty response body");
            }
            JSONObject root = new JSONObject(body);
            // Decryption happens only when encrypted is true; otherwise the body string goes
            // unchanged to the serializer below.
            if (root.optBoolean("encrypted", false)) {
                String iv = root.getString("");
                // getString throws JSONException when data or tag is missing, and that exception
                // leaves through the catch at the end.
                String data = root.getString("data");
                String tag = root.getString("tag");
                MessageDigest keyDigest = MessageDigest.getInstance("SHA-256");
                // XOR-decoded prefix that is mixed into the key material.
                int[] encodedPrefix = {};
                StringBuilder prefix = new StringBuilder(5);
                for (int i = 0; i < 5; i++) {
                    prefix.append((char) (encodedPrefix[i] ^ DeviceUtils.INSTANCE.getXOR_KEY()[i % 16]));
                }
                // The key is the SHA-256 of the decoded prefix followed by the lower-cased profile
                // key. That gives 32 bytes, which makes an AES-256 key.
                byte[] bytes = prefix.toString().concat(rawProfileKey.toLowerCase(Locale.ROOT)).getBytes(Charsets.UTF_8);
                byte[] keyBytes = keyDigest.digest(bytes);
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                // Flag 2 is Base64.NO_WRAP, and malformed input makes decode throw
                // IllegalArgumentException.
                byte[] ivBytes = Base64.decode(iv, 2);
                byte[] dataBytes = Base64.decode(data, 2);
                byte[] tagBytes = Base64.decode(tag, 2);
                // GCM expects the authentication tag appended to the ciphertext.
                byte[] cipherText = ArraysKt.plus(dataBytes, tagBytes);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 2 is DECRYPT_MODE. With a 128-bit tag length, the last 16 bytes of
                // cipherText are verified as the tag, and a mismatch makes doFinal throw
                // AEADBadTagException. A 40-byte data field plus a 16-byte tag, for example,
                // decrypts to 40 bytes.
                cipher.init(2, secretKeySpec, new GCMParameterSpec(128, ivBytes));
                byte[] plainText = cipher.doFinal(cipherText);
                body = new String(plainText, Charsets.UTF_8);
            }
            // The plain or decrypted body is decoded with the cache's Json instance, and a body
            // whose shape does not match makes it throw.
            SubscriptionConfigResponse subscriptionConfigResponse = (SubscriptionConfigResponse) subscriptionCache.json.decodeFromString((KSerializer) SubscriptionConfigResponse.Companion.serializer(), body);
            // A reply with success=false and no error text is reported with the message "Unknown
            // error".
            if (!subscriptionConfigResponse.getSuccess()) {
                String error = subscriptionConfigResponse.getError();
                if (error == null) {
                    error = "Unknown error";
                }
                throw new Exception(error);
            }
            // Absent fields take defaults: an empty domain, false for the three flags and a new
            // PremiumSettings. logoUrl and theme may stay null.
            String domain = subscriptionConfigResponse.getDomain();
            if (domain == null) {
                domain = "";
            }
            Boolean isPremium = subscriptionConfigResponse.isPremium();
            boolean premium = isPremium == null ? false : isPremium.booleanValue();
            Boolean deviceLimitExceeded = subscriptionConfigResponse.getDeviceLimitExceeded();
            boolean limitExceeded = deviceLimitExceeded == null ? false : deviceLimitExceeded.booleanValue();
            String logoUrl = subscriptionConfigResponse.getLogoUrl();
            SubscriptionConfig.PremiumSettings premiumSettings = subscriptionConfigResponse.getSettings();
            if (premiumSettings == null) {
                premiumSettings = new SubscriptionConfig.PremiumSettings();
            }
            ProviderTheme theme = subscriptionConfigResponse.getTheme();
            Boolean hideUrl = subscriptionConfigResponse.getHideUrl();
            return new SubscriptionConfig(domain, premium, limitExceeded, logoUrl, premiumSettings, theme, hideUrl == null ? false : hideUrl.booleanValue());
        } catch (Throwable undeclared) {
            // Checked exceptions, such as IOException or GeneralSecurityException, leave unwrapped
            // and reach the awaiting caller as the coroutine's failure.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
