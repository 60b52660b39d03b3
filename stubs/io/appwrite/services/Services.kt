// Stand-ins for the services of the Appwrite Android SDK (io.appwrite.services). No Appwrite
// backend is reachable here, so every call fails with AppwriteException code 503, as an
// unreachable server would; the app then stays unpaid.
package io.appwrite.services

import io.appwrite.Client
import io.appwrite.enums.ExecutionMethod
import io.appwrite.models.Document
import io.appwrite.models.Execution
import io.appwrite.models.Session
import io.appwrite.models.User

class Account(private val client: Client) {
    suspend fun get(): User<Map<String, Any>> = client.unavailable()

    suspend fun createAnonymousSession(): Session = client.unavailable()
}

class Databases(private val client: Client) {
    suspend fun getDocument(
        databaseId: String,
        collectionId: String,
        documentId: String,
        queries: List<String>? = null,
    ): Document<Map<String, Any>> = client.unavailable()
}

class Functions(private val client: Client) {
    suspend fun createExecution(
        functionId: String,
        body: String? = null,
        async: Boolean? = null,
        path: String? = null,
        method: ExecutionMethod? = null,
        headers: Any? = null,
        scheduledAt: String? = null,
    ): Execution = client.unavailable()
}
