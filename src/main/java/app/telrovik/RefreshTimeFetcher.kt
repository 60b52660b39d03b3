/*
 * Reads refresh data for one user and domain hash through PremiumManager. The document id comes
 * from hashPairKey, the database and collection ids from DeviceUtils.xorDecode.
 */
package app.telrovik

import app.keys.DeviceUtils

class RefreshTimeFetcher(
    private val repository: PremiumManager,
    private val userId: String,
    private val domainHash: String
) {
    suspend fun fetchForceRefreshAt(): String? {
        val client = repository.getClient()
        val databases = client.databases
        val dbId = DeviceUtils.xorDecode(intArrayOf(35, 21, 77, 36))
        val colId = DeviceUtils.xorDecode(intArrayOf(46, 30, 88, 52, 124, 6, 59))
        val docId = PremiumManager.hashPairKey(userId, domainHash)
        val doc = databases.getDocument(dbId, colId, docId)
        val savedDomain = doc.data["subscriptionDomainHash"]
        val forceRefreshAt = doc.data["subscriptionForceRefreshAt"]

        // The value counts only when the stored hash matches and it is a String.
        return if (savedDomain == domainHash && forceRefreshAt is String) {
            forceRefreshAt
        } else {
            null
        }
    }

    suspend fun pollRefresh(): Pair<String, String>? {
        // pollProvider's null passes through.
        val json = repository.pollProvider(userId, domainHash) ?: return null
        return Pair(domainHash, json)
    }
}
