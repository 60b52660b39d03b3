package llc.itdev.incy.service

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.misc.PayloadBase
import app.telrovik.ParseEmpty
import app.telrovik.ParseFailed
import app.telrovik.ParseMerged
import app.telrovik.Payload
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.settings2.StateSuspendLambda
import androidx.datastore.preferences.core.MutablePreferences
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import org.koin.java.KoinJavaComponent

/**
 * The backup file's reading and writing, as the backup view model's `backupService`
 * (app.datastore.BackgroundTask kinds 4 and 5 call [parsePreview]; app.ui.CoroutineTask kind 10
 * writes [currentBackup] with [encode]; StateMachineTask kind 25 asks for its deep link,
 * [createLink]). A backup is the [BackupPayload] JSON, or, with a password, an
 * [EncryptedWrapper] around it: the payload JSON sealed with AES-GCM under a key derived from the
 * password (PBKDF2 over the wrapper's salt), the salt, the nonce (`iv`) and the sealed bytes in
 * Base64.
 */
class BackupService {

    private val json = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(SettingValue) } }

    /** The wrapper is written with its defaults: its `incyBackup` mark is what tells a sealed backup. */
    private val wrapperJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * What [text] holds: the backup ([Payload]); [ParseEmpty] for blank text or text that is no
     * backup; [ParseFailed] for a sealed backup without a [password]; [ParseMerged] when the
     * password does not open it.
     */
    fun parsePreview(text: String, password: String?): PayloadBase {
        if (text.isBlank()) return ParseEmpty
        val element = try {
            json.parseToJsonElement(text)
        } catch (e: Exception) {
            return ParseEmpty
        }
        if (element !is JsonObject) return ParseEmpty
        if (!element.containsKey("incyBackup")) {
            return try {
                Payload(json.decodeFromJsonElement(BackupPayload.serializer(), element))
            } catch (e: Exception) {
                ParseEmpty
            }
        }
        val wrapper = try {
            json.decodeFromJsonElement(EncryptedWrapper.serializer(), element)
        } catch (e: Exception) {
            return ParseEmpty
        }
        if (password == null) return ParseFailed
        val plain = try {
            open(wrapper, password)
        } catch (e: Exception) {
            return ParseMerged
        }
        return try {
            Payload(json.decodeFromString(BackupPayload.serializer(), plain))
        } catch (e: Exception) {
            ParseEmpty
        }
    }

    /** The backup file's text: the payload's JSON, sealed in an [EncryptedWrapper] when a [password] is given. */
    fun encode(payload: BackupPayload, password: String?): String {
        val plain = json.encodeToString(BackupPayload.serializer(), payload)
        if (password.isNullOrEmpty()) return plain
        val random = SecureRandom()
        val salt = ByteArray(SALT_BYTES).also { random.nextBytes(it) }
        val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(CIPHER)
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        val wrapper = EncryptedWrapper(salt = base64(salt), iv = base64(iv), data = base64(sealed))
        return wrapperJson.encodeToString(EncryptedWrapper.serializer(), wrapper)
    }

    /**
     * The backup of what is stored now: the subscriptions, the manual servers (those of no
     * subscription), the custom routing profiles and the selected profile, the favourite servers,
     * and the stored settings: those the settings screens' reset of all settings
     * (StateSuspendLambda kind 4) clears, by name.
     */
    suspend fun currentBackup(): BackupPayload {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        val subscriptions = KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).subscriptions.first()
        val servers = KoinJavaComponent.get<ServerManager>(ServerManager::class.java).serverState.first()
        val routing = KoinJavaComponent.get<RoutingProfileRepository>(RoutingProfileRepository::class.java)
        val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
        val stored = settings.dataStore.data.first()
        val others = stored.toMutablePreferences().also { (StateSuspendLambda(settings, null, 4) as suspend (MutablePreferences) -> Unit)(it) }
        return BackupPayload(
            version = 1,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            createdAt = java.time.Instant.now().toString(),
            subscriptions = subscriptions,
            manualConfigs = servers.filter { it.subscriptionId == null },
            routingProfiles = routing.customProfiles.first(),
            selectedProfileId = routing.selectedProfileId.first(),
            favorites = stored[settings.favoriteFingerprintsKey].orEmpty().toList(),
            settings = stored.asMap().filterKeys { it !in others.asMap() }.mapKeys { it.key.name },
        )
    }

    /**
     * The deep link of the current backup (StateMachineTask kind 25, the export card's link
     * buttons), sealed with [password] when one is given, and its length.
     */
    suspend fun createLink(password: String?): Pair<Uri?, Int> {
        val link = deepLink(encode(withContext(Dispatchers.IO) { currentBackup() }, password))
        return Pair(link, link.toString().length)
    }

    /**
     * The incy://backup/ link of a backup's [text]: gzipped, URL-safe Base64 without padding, as
     * MainActivity's deep-link handler reads it.
     */
    fun deepLink(text: String): Uri {
        val zipped = ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }.toByteArray()
        return Uri.parse("incy://backup/" + Base64.encodeToString(zipped, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
    }

    private fun open(wrapper: EncryptedWrapper, password: String): String {
        val salt = Base64.decode(wrapper.salt!!, Base64.NO_WRAP)
        val iv = Base64.decode(wrapper.iv!!, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(CIPHER)
        cipher.init(Cipher.DECRYPT_MODE, key(password, salt), GCMParameterSpec(TAG_BITS, iv))
        return String(cipher.doFinal(Base64.decode(wrapper.data!!, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    private fun key(password: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return SecretKeySpec(bytes, "AES")
    }

    private fun base64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * A stored setting's value in [BackupPayload.settings]: a JSON boolean, number or string, or an
     * array of strings for a string set; read back as Boolean, Int, Long, Double, String or Set.
     */
    private object SettingValue : KSerializer<Any> {
        override val descriptor = JsonElement.serializer().descriptor

        override fun serialize(encoder: Encoder, value: Any) = encoder.encodeSerializableValue(JsonElement.serializer(), when (value) {
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Set<*> -> JsonArray(value.map { JsonPrimitive(it as String) })
            else -> JsonPrimitive(value.toString())
        })

        override fun deserialize(decoder: Decoder): Any {
            val element = decoder.decodeSerializableValue(JsonElement.serializer())
            if (element is JsonArray) return element.map { it.jsonPrimitive.content }.toSet()
            val value = element.jsonPrimitive
            return if (value.isString) value.content else value.booleanOrNull ?: value.intOrNull ?: value.content.toLongOrNull() ?: value.content.toDouble()
        }
    }

    private companion object {
        const val CIPHER = "AES/GCM/NoPadding"
        const val SALT_BYTES = 16
        const val IV_BYTES = 12
        const val TAG_BITS = 128
        const val KEY_BITS = 256
        const val ITERATIONS = 100_000
    }
}
