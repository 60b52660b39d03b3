// Stand-in for io.appwrite.Client of the Appwrite Android SDK (io.appwrite:sdk-for-android, not
// served from Maven Central). No Appwrite backend runs here: the client keeps its settings and
// every service call fails with an AppwriteException (see the services).
package io.appwrite

import android.content.Context

class Client(val context: Context) {
    var endpoint: String = ""
        private set
    var project: String = ""
        private set
    var selfSigned: Boolean = false
        private set

    fun setEndpoint(endpoint: String): Client = apply { this.endpoint = endpoint }

    fun setProject(project: String): Client = apply { this.project = project }

    fun setSelfSigned(status: Boolean): Client = apply { selfSigned = status }

    internal fun unavailable(): Nothing =
        throw io.appwrite.exceptions.AppwriteException("Appwrite backend not available", 503)
}
