// Stand-in for io.appwrite.WebAuthComponent of the Appwrite Android SDK: the OAuth redirect
// sink. No OAuth flow is started here, so a callback is only remembered.
package io.appwrite

import android.net.Uri

class WebAuthComponent {
    companion object {
        @Volatile
        var lastCallback: Pair<String, Uri>? = null
            private set

        @JvmStatic
        fun onCallback(scheme: String, url: Uri) {
            lastCallback = scheme to url
        }
    }
}
