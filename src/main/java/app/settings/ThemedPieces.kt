package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import llc.itdev.incy.R
import app.ui.theme.ThemeColors

/**
 * The small themed pieces the settings screens place in slots, built with (colors, kind) by the
 * lambda classes whose bodies no file held: icons inside the round icon surfaces, a button label,
 * and spacing between list items.
 */
object ThemedPieces {

    /** SettingsScreenLambda kinds 7-14: 7-9 list spacing, 10-12 the icons of icon surfaces, 14 the "later" label. */
    @JvmStatic
    fun settingsScreenPiece(colors: ThemeColors, kind: Int, composer: Composer) {
        composer.emit {
            val tint = Color(colors.textSecondary.toULong())
            when (kind) {
                10 -> Icon(Icons.Filled.Refresh, contentDescription = null, tint = tint, modifier = Modifier.padding(8.dp).size(20.dp))
                11 -> Icon(Icons.Filled.Share, contentDescription = null, tint = tint, modifier = Modifier.padding(8.dp).size(20.dp))
                12 -> Icon(Icons.Filled.Delete, contentDescription = null, tint = Color(colors.error.toULong()), modifier = Modifier.padding(8.dp).size(20.dp))
                14 -> Text(stringResource(R.string.onboarding_later), color = tint)
                8 -> HorizontalDivider(Modifier.fillMaxWidth().padding(vertical = 4.dp), thickness = 1.dp, color = Color(colors.border.toULong()))
                else -> Spacer(Modifier.height(8.dp))
            }
        }
    }
}

