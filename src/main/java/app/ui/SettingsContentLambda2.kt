package app.ui

import android.content.Context
import app.components.SettingsRowsKt
import app.settings.AppScreensKt
import app.settings.ExternalLinkAction
import app.settings.SettingsScreenKt
import app.settings.StateSetter
import app.telrovik.SubscriptionMode as BackupViewModel
import app.ui.theme.ThemeColors
import composable.ComposableBlocks
import graphics.ColorValue
import graphics.SolidFill
import helpers.ComposeHelpers
import icons.BackupIconKt
import icons.CloudIconKt
import icons.InfoIconKt
import icons.KeyIconKt
import icons.LinkIconKt
import icons.StarIconKt
import llc.itdev.incy.R
import llc.itdev.incy.service.BackupPayload
import runtime.ChangedFlags
import runtime.MutableValueState
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import util.Resources
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Backs several composable lambdas of the settings screens; [caseIndex] selects the body that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once per constructor and never changed, so one instance always runs the same branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The five slots have no fixed meaning. Each constructor fills them in its own order and the
     * matching branch reads them in that order, so changing one side means changing the other.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?
    @JvmField
    val quinary: Any?

    /**
     * Runs the body chosen by caseIndex and always returns Unit. p1 is always the composer. Cases
     * 0 to 3 ignore p2 and pass fixed change values on, while cases 4 and up read p2 as the Int
     * change mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Slots.EMPTY
        // Each branch casts the five slots back to the types its constructor stored there. A slot
        // filled in another case's order fails here with ClassCastException, not when the object
        // is built.
        when (caseIndex) {
            2 -> {
                AppScreensKt.backupPayloadCard(
                    primary as BackupPayload,
                    secondary as BackupViewModel,
                    quinary as Function1<Any?, Unit>,
                    tertiary as () -> Unit,
                    quaternary as () -> Unit,
                    p1 as UiComposer,
                    ChangedFlags.update(1)
                )
            }
            4 -> {
                val colors = primary as ThemeColors
                val onSubscriptionClick = secondary as () -> Unit
                val onPingClick = tertiary as () -> Unit
                val subscriptionExpanded = quaternary as ValueState<*>
                val pingExpanded = quinary as ValueState<*>
                val changed = p2 as Int
                // hasChanges is false only when the low two bits are exactly 2. For example,
                // changed = 2 gives false, while 0, 1 and 3 give true. Bit 0 is passed to
                // shouldExecute on its own.
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                // When shouldExecute says no, skipToGroupEnd keeps the previous output of this
                // group and none of the rows below are emitted again.
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    val keyIcon = KeyIconKt.getIcon()
                    val accent = colors.accent
                    SettingsRowsKt.SettingsItem(
                        keyIcon, Resources.stringResource(composer, R.string.settings_subscription_settings), ColorValue(accent), null,
                        ComposableBlocks.remember(188257081, TrailingContentLambda(subscriptionExpanded, 2), composer), null,
                        onSubscriptionClick, composer, 24576, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val cloudIcon = CloudIconKt.getIcon()
                    val success = colors.success
                    SettingsRowsKt.SettingsItem(
                        cloudIcon, Resources.stringResource(composer, R.string.settings_ping_settings), ColorValue(success), null,
                        ComposableBlocks.remember(-518095710, TrailingContentLambda(pingExpanded, 3), composer), null,
                        onPingClick, composer, 24576, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val colors = primary as ThemeColors
                val onAboutClick = secondary as () -> Unit
                val onBackupClick = tertiary as () -> Unit
                val context = quaternary as Context
                val urlSchemesVisible = quinary as MutableValueState<*>
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val composer = p1 as UiComposerImpl
                if (composer.shouldExecute(changed and 1, hasChanges)) {
                    val infoIcon = InfoIconKt.getIcon()
                    val accentSecondary = colors.accentSecondary
                    SettingsRowsKt.SettingsItem(
                        infoIcon, Resources.stringResource(composer, R.string.settings_about), ColorValue(accentSecondary), null,
                        SettingsScreenKt.aboutTrailing, null, onAboutClick, composer, 24576, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val linkIcon = LinkIconKt.getIcon()
                    val success = colors.success
                    val urlSchemesTitle = Resources.stringResource(composer, R.string.settings_url_schemes)
                    val urlSchemesTint = ColorValue(success)
                    val urlSchemesTrailing = SettingsScreenKt.urlSchemesTrailing
                    // Remembered values are matched to their call position in the group, so these
                    // remember steps must run in the same order on every pass. Making one
                    // conditional would shift every later slot.
                    var showUrlSchemes = composer.rememberedValue()
                    if (showUrlSchemes === empty) {
                        // This is keyed on nothing, so it is built once and kept for the life of
                        // this slot, holding the urlSchemesVisible instance it first saw.
                        showUrlSchemes = { (urlSchemesVisible as androidx.compose.runtime.MutableState<Any?>).value = true }
                        composer.updateRememberedValue(showUrlSchemes)
                    }
                    SettingsRowsKt.SettingsItem(
                        linkIcon, urlSchemesTitle, urlSchemesTint, null, urlSchemesTrailing, null,
                        showUrlSchemes as () -> Unit, composer, 1597440, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    // The backup icon is built once and cached.
                    var backupIcon = BackupIconKt.cachedIcon
                    if (backupIcon == null) {
                        // Viewport and size are both 24 by 24, so the path coordinates below are
                        // in that grid.
                        val builder = VectorBuilder("Filled.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.FILL_TYPE
                        val fill = SolidFill(ColorValue.BLACK)
                        val backupPath = ComposeHelpers.pathStartingAt(19.35f, 10.04f)
                        backupPath.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                        backupPath.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                        backupPath.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                        backupPath.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                        backupPath.horizontalLineToRelative(13.0f)
                        backupPath.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                        backupPath.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                        backupPath.close()
                        // The second subpath runs from (14,13) down to (14,17), left to (10,17),
                        // up to (10,13), out to (7,13), up to the tip at (12,8), down to (17,13),
                        // then 3 left back to (14,13). This traces an upward arrow inside the
                        // first outline.
                        backupPath.moveTo(14.0f, 13.0f)
                        backupPath.verticalLineToRelative(4.0f)
                        backupPath.horizontalLineToRelative(-4.0f)
                        backupPath.verticalLineToRelative(-4.0f)
                        backupPath.horizontalLineTo(7.0f)
                        backupPath.lineToRelative(5.0f, -5.0f)
                        backupPath.lineToRelative(5.0f, 5.0f)
                        backupPath.horizontalLineToRelative(-3.0f)
                        backupPath.close()
                        VectorBuilder.addPath(builder, backupPath.nodes, 0, fill)
                        backupIcon = builder.build()
                        BackupIconKt.cachedIcon = backupIcon
                    }
                    SettingsRowsKt.SettingsItem(
                        backupIcon, Resources.stringResource(composer, R.string.backup_title), null, null,
                        SettingsScreenKt.backupTrailing, null, onBackupClick, composer, 24960, 40
                    )
                    SettingsRowsKt.ItemDivider(composer, 0)
                    val starIcon = StarIconKt.getIcon()
                    val highlight = colors.highlightColor
                    val rateTitle = Resources.stringResource(composer, R.string.settings_rate_app)
                    val rateTint = ColorValue(highlight)
                    val rateTrailing = SettingsScreenKt.rateAppTrailing
                    // The store action captures context, so it is rebuilt when a different Context
                    // instance arrives. Otherwise the remembered one is reused.
                    val contextChanged = composer.changedInstance(context)
                    var openStore = composer.rememberedValue()
                    if (contextChanged || openStore === empty) {
                        openStore = ExternalLinkAction(context, 8)
                        composer.updateRememberedValue(openStore)
                    }
                    SettingsRowsKt.SettingsItem(
                        starIcon, rateTitle, rateTint, null, rateTrailing, null,
                        openStore as () -> Unit, composer, 24576, 40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("SettingsContentLambda2 case $caseIndex")
        }
        return Unit
    }

    /**
     * onRestore goes to quinary. Branch 2 passes it third, before onConfirm and onDismiss.
     */
    constructor(payload: BackupPayload, viewModel: BackupViewModel, onRestore: Function1<*, *>, onConfirm: () -> Unit, onDismiss: () -> Unit, changed: Int) {
        caseIndex = 2
        primary = payload
        secondary = viewModel
        quinary = onRestore
        tertiary = onConfirm
        quaternary = onDismiss
    }

    /**
     * General constructor: kind becomes caseIndex directly. Any kind outside 0 to 8 reaches the
     * else branch, which expects a modifier, a bounds state, a content block, an overlay and a
     * dismiss callback, in that slot order.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, fourth: Any?, fifth: Any?, kind: Int) {
        caseIndex = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        quinary = fifth
    }
}
