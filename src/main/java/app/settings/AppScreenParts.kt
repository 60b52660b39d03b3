package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import app.vpn2.AppEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Titles of the settings screens' bars, by [kind]: 10 the ping settings, 15 the per-app proxy
 * screen, 20 the about screen (AppScreensKt.SettingsScreen); 14 is the QR sheet's drag handle.
 */
class ThemedTitle(private val colors: ThemeColors?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            when (kind) {
                14 -> Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                    Box(
                        Modifier.size(width = 36.dp, height = 4.dp).clip(RoundedCornerShape(2.dp))
                            .background(if (colors != null) Color(colors.border.toULong()) else MaterialTheme.colorScheme.outline),
                    )
                }
                else -> Text(
                    stringResource(when (kind) { 10 -> R.string.settings_ping_settings; 20 -> R.string.about_title; else -> R.string.per_app_proxy_title }),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (colors != null) Color(colors.textPrimary.toULong()) else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** The ping settings screen's sync of the edited test URL with the saved one (kind 0). */
class DialogLambda(
    private val saved: State<*>,
    private val edited: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (edited as MutableState<Any?>).value = saved.value
    }
}

/**
 * The ping settings screen's list (ProfileEditorScreen's, whose class no tree holds): the test URL
 * field ([editedUrl], saved by the screen's effect) and preset URLs, then the first commit's ping
 * pieces: the protocol picker (NetworkSettingsPage 5 over [pingSettings], the stored protocol; a pick
 * stores it through SelectKeyAction 1), the ping timeout card (PingTimeoutCard) and the ping display
 * (NetworkSettingsPage 6), and the results of the last ping of all servers.
 */
class PingListContent(
    private val colors: ThemeColors,
    private val viewModel: SettingsViewModel,
    private val pingState: State<*>,
    private val pingResults: State<*>,
    private val editedUrl: MutableState<*>,
    private val pingSettings: State<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.item {
            OutlinedTextField(
                value = editedUrl.value as String? ?: "",
                onValueChange = { (editedUrl as MutableState<Any?>).value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("URL") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
        }
        scope.item {
            Column(Modifier.fillMaxWidth()) {
                for (preset in PING_PRESETS) {
                    Text(
                        preset,
                        color = Color(colors.accent.toULong()),
                        fontSize = 13.sp,
                        modifier = Modifier.fillMaxWidth().clickable { (editedUrl as MutableState<Any?>).value = preset }.padding(vertical = 8.dp),
                    )
                }
            }
        }
        scope.item(content = NetworkSettingsPage(colors, viewModel, pingSettings as app.runtime.State, 5) as @Composable LazyItemScope.() -> Unit)
        scope.item { PingTimeoutCard(colors, viewModel) }
        scope.item {
            val display = viewModel.timeMode.collectAsState()
            (NetworkSettingsPage(colors, viewModel, display as app.runtime.State, 6) as @Composable LazyItemScope.() -> Unit)(this)
        }
        if (pingState.value == true) {
            scope.item { CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) }
        }
        val results = (pingResults.value as? Map<String, Int?>).orEmpty()
        if (results.isNotEmpty()) {
            scope.item {
                val answered = results.values.count { it != null && it >= 0 }
                Text("$answered / ${results.size}", color = Color(colors.textPrimary.toULong()), fontSize = 14.sp)
            }
        }
    }

    private companion object {
        val PING_PRESETS = listOf(
            "https://www.gstatic.com/generate_204",
            "https://cp.cloudflare.com/generate_204",
            "https://www.google.com/generate_204",
        )
    }
}

/**
 * The routing profile's QR sheet: the code of its share link ([bitmap], [size] dp; a spinner turning
 * by [rotation] while it is missing), the profile name, and buttons to copy the link or close.
 */
class QrSheetContent(
    private val bitmap: Bitmap?,
    private val size: Float,
    private val colors: ThemeColors,
    private val profile: RoutingProfile,
    private val onDismiss: () -> Any?,
    @Suppress("unused") private val rotation: Any?,
    private val context: Context,
    private val payload: String,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(column: Any?, composer: Composer, changed: Int) {
        composer.emit {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(profile.name, color = Color(colors.textPrimary.toULong()), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(12.dp))
                if (bitmap != null) {
                    Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(size.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).padding(8.dp))
                } else {
                    Text(stringResource(R.string.profile_qr_error), color = Color(colors.error.toULong()), fontSize = 14.sp)
                }
                Spacer(Modifier.height(12.dp))
                val copied = stringResource(R.string.profile_qr_copied)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("routing", payload))
                        Toast.makeText(context, copied, Toast.LENGTH_SHORT).show()
                    }) { Text(stringResource(R.string.profile_qr_copy_url)) }
                    TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.common_close)) }
                }
            }
        }
    }
}

/**
 * The per-app proxy screen's list (AppScreensKt.ProfileFilterList; no tree holds the first commit's
 * list content): the first commit's pieces in turn, the switch ([enabled], NetworkSettingsPage 3),
 * the mode ([mode], bypass or proxy: NetworkSettingsPage 4), the reconnect note (PrepareCoroutine
 * 10), import and export of the chosen apps (ComposeLambda 1), the search field ([query],
 * SettingsScreenContent2 1), hiding system apps ([hideSystem], PerAppProxyScreenLambda 0), the count
 * of chosen apps with "clear all" ([selected], PerAppProxyScreenLambda 1), then the [apps] to pick
 * (AppScreensKt.AppListItem, a tap toggles the app: ToggleAction 0), or a spinner while [loading]
 * (PrepareCoroutine 11), or "no results" (PrepareCoroutine 12). Their order is a reading.
 */
class AppListContent(
    private val apps: List<*>,
    private val colors: ThemeColors,
    private val viewModel: SettingsViewModel,
    private val enabled: State<*>,
    private val mode: State<*>,
    private val query: MutableState<*>,
    private val hideSystem: State<*>,
    private val selected: State<*>,
    private val context: Context,
    private val loading: State<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun LazyListScope.piece(content: Any) {
        item(content = content as @Composable LazyItemScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    private fun LazyListScope.columnPiece(kind: Int) {
        item {
            Column(Modifier.fillMaxWidth()) { (app.ui.PrepareCoroutine(colors, kind) as @Composable ColumnScope.() -> Unit)() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.piece(NetworkSettingsPage(colors, viewModel, enabled as app.runtime.State, 3))
        scope.piece(NetworkSettingsPage(colors, viewModel, mode as app.runtime.State, 4))
        scope.columnPiece(10)
        scope.piece(ComposeLambda(colors, context, selected as runtime.MutableValueHolder, viewModel))
        scope.piece(SettingsScreenContent2(query as o2.z0_2, colors, 1))
        scope.piece(PerAppProxyScreenLambda(colors, viewModel, hideSystem as o2.z0_2, 0))
        scope.piece(PerAppProxyScreenLambda(colors, viewModel, selected as o2.z0_2, 1))
        if (loading.value == true) {
            scope.columnPiece(11)
            return
        }
        if (apps.isEmpty()) {
            scope.columnPiece(12)
            return
        }
        val chosen = selected.value as Set<String>? ?: emptySet()
        scope.items(apps.size, key = { (apps[it] as AppEntry).packageName }) { index ->
            val entry = apps[index] as AppEntry
            val isChosen = entry.packageName in chosen
            AppScreensKt.AppListItem(entry, isChosen, ToggleAction(0, entry, viewModel, selected, isChosen) as df.a_2, currentComposer, 0)
        }
    }
}

/**
 * An app's icon in the per-app proxy list (AppScreensKt.DrawableImage): the [icon] drawn into a
 * bitmap, or the app's [initial] in a circle when it has none.
 */
@Composable
fun AppIconImage(icon: Drawable?, initial: String, modifier: Modifier) {
    val colors = app.ui.theme.ThemeKt.ThemeLocal.current as ThemeColors
    val bitmap = remember(icon) {
        icon?.let {
            val width = if (it.intrinsicWidth > 0) it.intrinsicWidth else 96
            val height = if (it.intrinsicHeight > 0) it.intrinsicHeight else 96
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = android.graphics.Canvas(bitmap)
                it.setBounds(0, 0, width, height)
                it.draw(canvas)
            }
        }
    }
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = modifier.clip(RoundedCornerShape(10.dp)))
    } else {
        Box(modifier.clip(CircleShape).background(Color(colors.accent.toULong()).copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
            Text(initial, color = Color(colors.accent.toULong()), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The per-app list row's checkbox (AppScreensKt.AppListItem, kind 0): a change runs the row's [action]. */
class StringSettingAction(private val action: () -> Any?, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        action()
    }
}
