/*
 * Runs one of three suspendable jobs chosen by the integer kind, reading its inputs from the
 * receiver and argument given at construction. One job turns a text code into a link and a number,
 * draws the link as a 720×720 bitmap and publishes all three as a new view-model state. Another
 * waits on a status flow and then cancels a job. The third saves a list of server configs and logs
 * an error resource if saving throws.
 */
package app.datastore

import android.graphics.Bitmap
import android.net.Uri
import app.actions.ConnectTask
import app.animation.AppLog
import app.subscription.AddContentViewModel as QrCodeViewModel
import app.subscription.VpnConfigHolder as StatusHolder
import app.subscription.status
import app.subscription.ServerListViewModel as EditorViewModel
import kotlin.coroutines.Continuation
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.R
import viewmodel.BackupShareState as QrCodeState

@Suppress("UNCHECKED_CAST")
class StateMachineTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /** The form the Java creators use: the continuation is unused. */
    constructor(receiver: Any?, argument: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(receiver, argument, kind)

    /**
     * The input parameter is ignored, so every branch works only from receiver and argument, and
     * any kind other than 25, 26 or 28 throws IllegalStateException.
     */
    override suspend fun invoke(input: Any?) {
        return when (kind) {
            25 -> {
                val viewModel = receiver as QrCodeViewModel
                val text = viewModel.code.value as String
                // An empty code string is passed to createLink as null.
                val result = viewModel.linkSource.createLink(text.takeIf { it.isNotEmpty() })
                val link = result.first as Uri?
                val number = (result.second as Number).toInt()
                // The bitmap is built only when a link came back, and any exception while drawing
                // leaves it null while the link and number are still published.
                val bitmap: Bitmap? = if (link != null) {
                    val content = link.toString()
                    try {
                        val hints = Collections.singletonMap(zd.c_2.ERROR_CORRECTION, ke.a_2.H)
                        val matrix = oa.cd_2.a(content, 720, 720, hints)
                        // 518400 is 720 × 720, one int per pixel in row-major order, so the pixel
                        // at x = 3, y = 2 sits at index 2 × 720 + 3 = 1443.
                        val pixels = IntArray(518400)
                        for (y in 0 until 720) {
                            for (x in 0 until 720) {
                                // Cells where the matrix reports true get one colour value and all
                                // other cells get the other.
                                pixels[y * 720 + x] = if (matrix.a(x, y)) -16777216 else -1
                            }
                        }
                        Bitmap.createBitmap(pixels, 720, 720, Bitmap.Config.ARGB_8888)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                viewModel.state.value = QrCodeState(link, number, bitmap)
                Unit
            }
            // first suspends until the ConnectTask predicate accepts a status value, so the job is
            // cancelled only after that value arrives.
            26 -> {
                (receiver as StatusHolder).status.first(ConnectTask(2, null, 2))
                (argument as Job).cancel(null)
                Unit
            }
            28 -> {
                // A copy of the list is saved, and a failure is logged with toast_save_error
                // instead of being passed on to the caller.
                try {
                    (receiver as EditorViewModel).coreRepository.saveServers(ArrayList(argument as List<VLESSConfig>))
                } catch (e: Exception) {
                    AppLog.logError(R.string.toast_save_error)
                }
                Unit
            }
            else -> error("StateMachineTask: no body for kind $kind")
        }
    }
}
