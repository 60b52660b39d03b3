/*
 * Forwards the launching intent's data URI and its scheme to WebAuthComponent.onCallback when a
 * scheme exists, then always finishes.
 */
package io.appwrite.views

import android.app.Activity
import android.os.Bundle

import io.appwrite.WebAuthComponent

class CallbackActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val _uri = intent?.data
        val scheme = _uri?.scheme

        scheme?.let { WebAuthComponent.onCallback(it, _uri) }

        finish()
    }
}
