package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import kotlinx.coroutines.delay
import llc.itdev.incy.R

/**
 * A choice of the reset card (SettingsPageBuilder): kind 2 the tunnel settings, kind 3 the app
 * settings; [choice] holds the chosen kind.
 */
class ZenRow(
    private val colors: ThemeColors,
    private val choice: MutableState<*>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            val select = { (choice as MutableState<Any?>).value = kind }
            Row(Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = choice.value == kind, onClick = select)
                Text(
                    stringResource(if (kind == 2) R.string.reset_group_tunnel else R.string.reset_group_app),
                    color = Color(colors.textPrimary.toULong()),
                    fontSize = 15.sp,
                )
            }
        }
    }
}

/**
 * The reset card's countdown: the confirm note and the seconds left of [timeoutMillis] before the
 * choice in [choice] is cleared.
 */
class ResetDialogContent(private val choice: MutableState<*>, private val timeoutMillis: Long) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            var left by remember(choice.value) { mutableLongStateOf(timeoutMillis) }
            LaunchedEffect(choice.value) {
                while (left > 0) {
                    delay(1000L)
                    left -= 1000L
                }
                if (choice.value != null) (choice as MutableState<Any?>).value = null
            }
            Text(
                stringResource(R.string.reset_full_reset_confirm) + " (" + (left / 1000) + ")",
                fontSize = 13.sp,
                modifier = Modifier.padding(vertical = 8.dp),
            )
        }
    }
}

/** Items shared by the reset card's list. */
object ComposableObject {
    /** The space after the last item. */
    @JvmField
    val trailingItem: ComposableLambda = composableLambdaInstance(-1455284911, false, ::trailing as Any)

    private fun trailing(scope: Any?, composer: Composer, changed: Int) {
        composer.emit { Spacer(Modifier.height(16.dp)) }
    }
}
