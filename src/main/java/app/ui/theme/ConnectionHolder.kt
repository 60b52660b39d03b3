package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Spacing tokens (dp) of the screens' blocks: paddings around and between rows, sections and
 * text.
 */
class AccountInfo(
    @JvmField val topPadding: Float = 16f,
    @JvmField val bottomPadding: Float = 16f,
    @JvmField val contentBottomPadding: Float = 24f,
    @JvmField val horizontalPadding: Float = 16f,
    /** The settings page's reset button inset (app.ui.ScreenLambda kind 6). */
    @JvmField val horizontal: Float = 16f,
    @JvmField val verticalPadding: Float = 12f,
    @JvmField val padding: Float = 16f,
    @JvmField val rowSpacing: Float = 8f,
    @JvmField val spacing: Float = 12f,
    @JvmField val textSpacing: Float = 4f,
    @JvmField val sectionSpacing: Float = 24f,
    @JvmField val sectionPadding: Float = 16f,
    @JvmField val screenPadding: Float = 20f,
    @JvmField val itemSpacing: Float = 8f,
    @JvmField val itemGap: Float = 8f,
    @JvmField val sectionGap: Float = 16f,
    @JvmField val contentPadding: Float = 16f,
    @JvmField val cardPadding: Float = 16f
)

/** Size tokens (dp) of cards and icons. */
class ServerInfo(
    @JvmField val cornerRadius: Float = 16f,
    @JvmField val iconSize: Float = 24f
) {
    /** The QR sheet's name for [cornerRadius]. */
    @JvmField val cardRadius: Float = cornerRadius
}

/**
 * The dimension tokens the screens read from `ConnectionLocal.holderLocal`: spacing in
 * `accountInfo`, sizes in `serverInfo`. `dimens` and `dimensions` name the same spacing tokens.
 */
class ConnectionHolder(
    @JvmField val accountInfo: AccountInfo = AccountInfo(),
    @JvmField val serverInfo: ServerInfo = ServerInfo()
) {
    @JvmField val dimens: AccountInfo = accountInfo
    @JvmField val dimensions: AccountInfo = accountInfo
    @JvmField val spacing: AccountInfo = accountInfo
    /** The shape tokens (corner radii), as the QR sheet reads them. */
    @JvmField val shapes: ServerInfo = serverInfo
    /** Corner radii (dp) of the cards (ComposeLambda, SettingsScreenLambda). */
    @JvmField val corners: Corners = Corners(serverInfo.cornerRadius)
}

/** Corner radii (dp) of the screens' blocks. */
class Corners(@JvmField val card: Float = 16f)

/** Nothing provides it: every screen reads the default `ConnectionHolder`. */
object ConnectionLocal {
    @JvmField
    val holderLocal: ProvidableCompositionLocal<ConnectionHolder> = staticCompositionLocalOf { ConnectionHolder() }

    @JvmField
    val HolderLocal: ProvidableCompositionLocal<ConnectionHolder> = holderLocal
}
