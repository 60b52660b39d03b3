package app.incy.profiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.RoutingViewModel
import app.subscription.VpnViewModel
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/** What the server-info panel (RoutingScreenLambda variant 12) shows as its title. */
data class ServerInfoItem(@JvmField val titleRes: Int)

/** The server-info panel's pending flag: an action (connect or disconnect) is under way. */
object ServerInfo {
    @JvmStatic
    fun isActionPending(pending: MutableState<*>): Boolean = pending.value == true
}

/** The server-info panel's disconnect button (kind 2): the VPN is disconnected. */
class ConnectionAction(private val vpnViewModel: VpnViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> vpnViewModel.disconnect()
            else -> throw IllegalStateException("ConnectionAction kind $kind")
        }
    }
}

/** A full-width button with an icon and a label, tinted [color] (the theme's primary when 0). */
@Composable
fun ActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector,
    color: Long = 0L,
    enabled: Boolean,
) {
    val tint = if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong())
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = tint),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label, fontWeight = FontWeight.Medium)
    }
}

/**
 * The routing profile card: a back button, the profile's name (editable through [onChange], which
 * gets the new name) and what the profile routes.
 */
@Composable
fun ProfileCard(profile: RoutingProfile, onBack: () -> Unit, onChange: (Any?) -> Unit, viewModel: RoutingViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.routing_edit_profile), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        ProfileTextField(stringResource(R.string.routing_profile_name_label), profile.name, onChange, "")
        Text(
            profile.description.ifEmpty { profile.type.name },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
    }
}

/** A labelled one-line text field of the profile editor; [placeholder] shows while it is empty. */
@Composable
fun ProfileTextField(label: String, value: String, onValueChange: (Any?) -> Unit, placeholder: String) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
    )
}
