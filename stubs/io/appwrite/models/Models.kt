// Stand-ins for the models of the Appwrite Android SDK (io.appwrite.models) that the app reads.
package io.appwrite.models

data class User<T>(val id: String, val name: String, val prefs: T)

data class Session(val id: String, val userId: String)

data class Document<T>(
    val id: String,
    val collectionId: String,
    val databaseId: String,
    val data: T,
)

data class Execution(val id: String, val responseStatusCode: Long, val responseBody: String)
