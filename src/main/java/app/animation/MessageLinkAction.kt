package app.animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.telrovik.ProviderMessage

/**
 * The provider message card's link button (ConfigCardContent names it
 * actions.OnMessageVisibilityChangeTask, kind 16; joined in the name map): the message's link opens
 * in the browser. No tree holds the class; its other kinds have no caller.
 */
class MessageLinkAction(private val kind: Int, private val context: Any?, private val message: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> {
                val link = (message as ProviderMessage).link ?: return
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { (context as Context).startActivity(intent) }
            }
            else -> throw IllegalStateException("MessageLinkAction kind $kind")
        }
    }
}
