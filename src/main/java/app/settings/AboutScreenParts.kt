package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeColors
import app.vpn.CalreNexBridge
import kotlin.coroutines.Continuation
import llc.itdev.incy.R

// Pieces of the about screen (AppScreensKt.SettingsScreen) that no tree holds, written from its calls.

/** The about screen's second version: the engine core's (the first is ValueLoader's, the Xray version). */
class IntWContinuation(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = CalreNexBridge.fetchCoreVersion()
    }
}

/** The about screen's top bar's back button (kind 0): [onBack] behind a back arrow in the text colour. */
class ScreenContent2(
    private val onBack: Function0<*>,
    private val colors: ThemeColors,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            IconButton(onClick = { onBack.invoke() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color(colors.textPrimary.toULong()))
            }
        }
    }
}
