@file:JvmName("UiComponentsKt")

package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vpn2.ConnectionState
import llc.itdev.incy.R

// Shared building blocks of the screens. Colours come from MaterialTheme, which AppTheme fills
// from the app's ThemeColors (accent = primary, card = surfaceVariant, border = outline).

/** A thin full-width line in the theme's border colour. */
@Composable
fun AppDivider() {
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f))
}

/** A divider of `modifier`; `color` is a packed colour, 0 for the theme's border colour. */
@Composable
fun m(modifier: Modifier, color: Long) {
    val c = if (color == 0L) MaterialTheme.colorScheme.outline.copy(alpha = 0.5f) else Color(color.toULong())
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = c)
}

/**
 * The same group as the first commit's restart blocks call it (SettingsActionContent 2): [content] a
 * composable lambda object, recomposed with its composer.
 */
@Suppress("UNCHECKED_CAST")
fun SectionHeader(title: String, content: Any?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    app.ui.runComposable(composer) {
        SectionHeader(title) { (content as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) }
    }

/** A settings list item's [content] (item scope, composer, changed) with the groups' side padding: the tile card pads nothing. */
@Suppress("UNCHECKED_CAST")
fun paddedItem(content: Any): (Any?, androidx.compose.runtime.Composer, Int) -> Unit = { scope, composer, _ ->
    app.ui.runComposable(composer) {
        Box(Modifier.padding(horizontal = 16.dp)) { (content as (Any?, androidx.compose.runtime.Composer, Int) -> Any?).invoke(scope, currentComposer, 0) }
    }
}

/** A titled group of settings rows: the title in small caps above a card holding `content`. */
@Composable
fun SectionHeader(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = title.uppercase(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
        )
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            content()
        }
    }
}

/**
 * A labelled text field. `keyboardType` is the Compose KeyboardType number (5 = Uri, 3 = Number,
 * 0 = default text); `isSecret` hides the text.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    placeholder: String? = null,
    isSecret: Boolean = false,
    keyboardType: Int = 0,
    onValueChange: (String) -> Unit
) {
    val type = when (keyboardType) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, modifier = Modifier.padding(bottom = 4.dp))
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = placeholder?.let { { Text(it) } },
            singleLine = true,
            visualTransformation = if (isSecret) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (isSecret) KeyboardType.Password else type),
            shape = RoundedCornerShape(12.dp)
        )
    }
}

/**
 * A settings row: icon in a tinted circle, title and optional subtitle, an optional trailing icon
 * (or trailing content in its place) or trailing content, the whole row clickable.
 */
@Composable
@JvmName("SettingsItem")
fun SettingsItem(
    icon: ImageVector?,
    title: String,
    iconColor: Color? = null,
    subtitle: String? = null,
    trailingIcon: Any? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    val tint = iconColor ?: MaterialTheme.colorScheme.primary
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Box(
                Modifier.size(36.dp).clip(CircleShape).background(tint.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
            }
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
        if (trailing != null) {
            trailing()
        } else if (trailingIcon is ImageVector) {
            Icon(trailingIcon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(20.dp))
        } else if (trailingIcon != null) {
            // The first commit's connection card (app.settings.SettingsLambda variant 0) passes the
            // row's switch, a composable lambda, in this place.
            @Suppress("UNCHECKED_CAST")
            (trailingIcon as @Composable () -> Unit)()
        }
    }
}

/** An icon on a round gradient of `color` (`iconSize` defaults to 20 dp). */
@Composable
fun GradientBadge(icon: ImageVector, iconSize: Dp? = null, color: Color) {
    val size = iconSize ?: 20.dp
    Box(
        Modifier.size(size * 2)
            .clip(CircleShape)
            .background(Brush.linearGradient(listOf(color, color.copy(alpha = 0.6f)))),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(size))
    }
}

/**
 * The home screen's connect button: a round button of `size` dp whose colour and label follow
 * `connectionState`; a tap calls `onToggle`. `compact` hides the label, `disabled` greys it out and
 * ignores taps, `pinging` and `highlighted` ring it in the accent colour.
 */
@Composable
fun VpnToggleButton(
    connectionState: ConnectionState,
    onToggle: () -> Unit,
    modifier: Modifier?,
    size: Float,
    compact: Boolean,
    disabled: Boolean,
    pinging: Boolean,
    highlighted: Boolean
) {
    val scheme = MaterialTheme.colorScheme
    val active = connectionState == ConnectionState.CONNECTED
    val busy = connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.DISCONNECTING ||
        connectionState == ConnectionState.RECONNECTING
    val fill = when {
        connectionState == ConnectionState.ERROR -> scheme.error
        active -> scheme.primary
        else -> scheme.surfaceVariant
    }
    val content = if (active || connectionState == ConnectionState.ERROR) scheme.onPrimary else scheme.onSurface
    val label = when (connectionState) {
        ConnectionState.CONNECTED -> stringResource(R.string.status_connected)
        ConnectionState.CONNECTING -> stringResource(R.string.status_connecting)
        ConnectionState.DISCONNECTING -> stringResource(R.string.status_disconnecting)
        ConnectionState.RECONNECTING -> stringResource(R.string.status_reconnecting)
        ConnectionState.ERROR -> stringResource(R.string.status_error)
        ConnectionState.DISCONNECTED -> stringResource(R.string.status_disconnected)
    }
    val ring = if (pinging || highlighted || busy) scheme.primary else scheme.outline
    Column(
        (modifier ?: Modifier).alpha(if (disabled) 0.5f else 1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(
            Modifier.size(size.dp)
                .clip(CircleShape)
                .background(fill)
                .border(3.dp, ring, CircleShape)
                .clickable(enabled = !disabled, onClick = onToggle),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.PowerSettingsNew, contentDescription = label, tint = content, modifier = Modifier.size((size * 0.4f).dp))
        }
        if (!compact) {
            Text(label, color = scheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(0.dp))
    }
}

/** SettingsItem whose trailing slot is content rather than an icon. */
@Composable
@JvmName("SettingRow")
fun SettingRow(
    icon: ImageVector?,
    title: String,
    iconColor: Color? = null,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    onClick: () -> Unit
) {
    SettingsItem(icon, title, iconColor, subtitle, trailingIcon, trailing, onClick)
}

/** An icon with a title and a smaller subtitle beside it. */
@Composable
fun IconLabel(icon: ImageVector, title: String, subtitle: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}

/**
 * A settings sub-screen's title bar: the leading button [navigation] (a RowScope slot; its callers
 * give a back button that runs [onBack]: ScreenContentLambda5 kinds 7 and 8) and [title]. The
 * screen's list follows it in the caller's column.
 */
@Composable
fun ProtocolRow(title: String, @Suppress("UNUSED_PARAMETER") onBack: () -> Unit, navigation: Any?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A composable lambda passes Kotlin's arity check as a two-argument function; it is
        // invoked with the row scope through its three-argument form.
        (navigation as? androidx.compose.runtime.internal.ComposableLambda)?.invoke(this, currentComposer, 0)
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The notification-permission row: opens the app's notification settings. */
@Composable
fun NotificationsPanel() {
    val context = LocalContext.current
    SettingsItem(
        Icons.Filled.Notifications,
        stringResource(R.string.settings_notification_permission),
        null,
        stringResource(R.string.settings_notification_permission_desc),
        null,
        null
    ) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}

/**
 * The battery-optimisation prompt: allow runs `onConfirm`, deny or dismiss runs `onDismiss`; on the
 * theme's card with its text colours.
 */
@Composable
fun serviceDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val colors = app.ui.theme.ThemeKt.ThemeLocal.current as app.ui.theme.ThemeColors
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color(colors.card.toULong()),
        titleContentColor = Color(colors.textPrimary.toULong()),
        textContentColor = Color(colors.textSecondary.toULong()),
        title = { Text(stringResource(R.string.battery_opt_title)) },
        text = { Text(stringResource(R.string.battery_opt_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.battery_opt_allow)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.battery_opt_deny)) } }
    )
}

/**
 * Whether the tab bar uses its compact form (56 dp bar, icons without room for long labels): when
 * the selected provider has a tag to show.
 */
@Composable
fun hasCompactLabel(tag: String?): Boolean = !tag.isNullOrBlank()

/**
 * An icon on a round badge whose fill runs from [color] (a Color; the theme's primary when null) to a
 * lighter shade of it (the protocol list's premium mark).
 */
@Composable
fun GradientBadge(icon: ImageVector, modifier: Modifier? = null, color: Any?) {
    val base = color as? Color ?: MaterialTheme.colorScheme.primary
    Box(
        (modifier ?: Modifier).size(28.dp).clip(CircleShape)
            .background(Brush.linearGradient(listOf(base, base.copy(alpha = 0.6f)))),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(16.dp))
    }
}

/** The back arrow of [iconContent], in ProtocolRow's header style. */
private val backArrowIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = MaterialTheme.colorScheme.onBackground)
}

/**
 * The content of the icon button that app/settings/ScreenContentLambda2 draws for a lone callback:
 * the back arrow.
 */
@JvmField
val iconContent: app.compose.ComposableLambda =
    composableLambdaInstance(-1419520846, false, backArrowIcon) as app.compose.ComposableLambda

// The composable lambda itself (the compiler keeps it as a ComposableLambda singleton), not wrapped
// in composableLambdaInstance, whose invoke would take a row content for a two-argument lambda.
private val addButtonLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text(stringResource(R.string.action_add))
}

/**
 * The label of the manual server form's confirm button (VlessFormContent case 0 hands it to the
 * text button as its row content).
 */
@JvmField
val buttonContent: app.compose.ComposableLambda = addButtonLabel as app.compose.ComposableLambda

/** The close icon of the config viewer's header (ConfigViewerContent's icon button). */
@JvmField
val cardBackgroundSlot: app.compose.ComposableLambda =
    composableLambdaInstance(-1350931012, false, @Composable {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = MaterialTheme.colorScheme.onSurface)
    }) as app.compose.ComposableLambda

/**
 * The swipe-away message card (PairingSheetContent's default kind draws it over its drag handler;
 * no tree holds the first commit's): the message [item] that AppLog published (its text, or its
 * string resource with its arguments) on a card coloured by its level.
 */
@Composable
fun SwipeItemContent(item: SubscribeResult, modifier: Modifier) {
    val text = item.message ?: item.messageId?.let { id ->
        val args = item.args
        if (args == null) stringResource(id) else stringResource(id, *args.map { it ?: "" }.toTypedArray())
    } ?: ""
    val scheme = MaterialTheme.colorScheme
    val background = when (item.level) {
        LogLevel.ERROR -> scheme.errorContainer
        LogLevel.WARNING -> scheme.tertiaryContainer
        LogLevel.SUCCESS -> scheme.primaryContainer
        LogLevel.INFO -> scheme.surfaceVariant
    }
    Box(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .background(background, RoundedCornerShape(12.dp)).padding(16.dp)
    ) {
        Text(text, color = MaterialTheme.colorScheme.onSurface)
    }
}

/**
 * The QR scanner panel as the first commit's code calls it (its restart block is
 * app.animation.ActionButtonLambda, the same six arguments): [onResult] takes the text of the code
 * read, [onAction] closes the panel; [size] is the preview's height in dp (320 where bit 2 of
 * [defaults], size's default bit, is set). The body is the written CameraPermissionPanel.
 */
fun CameraPermissionPanel(
    onResult: Function1<*, *>,
    onAction: Function0<*>,
    size: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val c = composer.startRestartGroup(-1960375146)
    val height = if (defaults and 4 != 0) 320f else size
    app.ui.runComposable(c) {
        @Suppress("UNCHECKED_CAST")
        CameraPanel({ (onResult as Function1<Any?, Any?>).invoke(it) }, { onAction.invoke() }, Modifier, height.dp)
    }
    c.endRestartGroup()?.updateScope(
        @Suppress("UNCHECKED_CAST")
        (ActionButtonLambda(onResult, onAction, size, changed, defaults) as (androidx.compose.runtime.Composer, Int) -> Unit)
    )
}
