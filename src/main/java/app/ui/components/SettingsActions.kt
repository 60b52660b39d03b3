@file:JvmName("SettingsActions")

package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** Runs [first], then [second] (the add sheet: close it, then open the chosen protocol's form). */
class ChainedAction(
    private val first: () -> Any?,
    private val second: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}

/** Runs [action] (a button of the add sheet). */
class SingleAction(private val action: () -> Any?, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/** The divider between the rows of a settings card. */
fun SettingsDivider(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (divider as (Composer, Int) -> Unit).invoke(composer, 0)
}

private val divider: @Composable () -> Unit = {
    HorizontalDivider(Modifier.padding(start = 16.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
}

/** The string [resId] read in its own replace group [key] (the compiled form of a stringResource call in a branch). */
@OptIn(InternalComposeApi::class)
fun stringResourceInGroup(composer: Composer, key: Int, resId: Int, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): String {
    composer.startReplaceGroup(key)
    val text = composer.consume(LocalContext).resources.getString(resId)
    composer.endReplaceGroup()
    return text
}
