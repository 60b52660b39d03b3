package app.subscription2

import java.security.MessageDigest

class SubscriptionStatusCheck(
    private val baseUrl: String,
    private val subscriptionCache: SubscriptionCache,
    private val deviceId: String,
) {
    suspend fun run(): Boolean {
        // Lowercase hex SHA-256 of the URL, always 64 characters, sent in place of the raw URL.
        val urlHash =
            MessageDigest
                .getInstance("SHA-256")
                .digest(baseUrl.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        return try {
            val config =
                subscriptionCache.loadConfig(
                    hwid = deviceId,
                    rawKey = urlHash,
                    forceRefresh = true,
                ).getOrThrow()
            // Premium counts only when the config is premium and within its device limit.
            config.isPremiumActive()
        } catch (e: HttpException) {
            // Only 404 drops the entry and returns false; other failures propagate.
            if (e.code ==
                404
            ) {
                // The config is gone on the server: drop the cached entry.
                subscriptionCache.configs.remove(deviceId)
                subscriptionCache.persist()
                false
            } else {
                throw e
            }
        }
    }
}
