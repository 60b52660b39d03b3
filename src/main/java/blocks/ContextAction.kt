package blocks

import android.content.Context
import android.content.Intent
import llc.itdev.incy.R
import viewmodel.BackupShareState

/**
 * Click actions over a context, picked by [kind]. Kind 5: the backup link sheet's share
 * (app.settings.ComposeLambda kind 0) offers the backup's deep link to the apps that take text.
 */
class ContextAction(private val kind: Int, private val context: Context, private val value: Any?) : () -> Unit {
    override fun invoke() {
        check(kind == 5) { "ContextAction kind $kind" }
        val link = (value as BackupShareState).deepLink.toString()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.backup_deep_link_share)))
    }
}
