package app.dispatch2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.settings.DispatchMode

/**
 * Click actions chosen by [kind]:
 * - 7: a dropdown choice: hands [second] to [first] (a Function1) and closes the menu ([third]);
 * - 17: the "rate app" row: opens the app's market page with [first] (a Context); when nothing
 *   handles the market link, puts "Rate App" into [second] and the web page's link into [third];
 * - 18: a reset choice: [first] (a DispatchMode) becomes [third]'s value unless [second] holds true
 *   (a reset is running).
 */
class ActionDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            17 -> {
                val context = first as Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=llc.itdev.incy"))
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    (second as MutableState<Any?>).value = "Rate App"
                    (third as MutableState<Any?>).value = "https://play.google.com/store/apps/details?id=llc.itdev.incy"
                }
            }
            18 -> {
                val mode = first as DispatchMode
                if ((second as MutableState<*>).value != true) {
                    (third as MutableState<Any?>).value = mode
                }
            }
            else -> {
                (first as (Any?) -> Any?).invoke(second)
                (third as MutableState<Any?>).value = false
            }
        }
    }
}
