package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.subscription.RoutingViewModel
import app.ui.settings.ProfileSelectAction
import app.ui.settings.RoutingProfileList
import app.ui.settings.RoutingScreenKt
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The routing screen's list (RoutingScreenKt's LazyColumn content): the built-in profiles, then the
 * user's, each row a profile summary (RoutingProfileList) that selects it on a tap and asks to
 * delete it from its second card ([deleteDialog]); a user profile's third card opens it in the
 * editor ([editing]). [activeProfileId] is the selected profile's id.
 */
class ScreenContentBuilder(
    private val builtIn: List<RoutingProfile>,
    private val custom: List<RoutingProfile>,
    private val viewModel: RoutingViewModel,
    private val activeProfileId: State<String?>,
    private val editing: MutableState<RoutingProfile?>,
    private val deleteDialog: MutableState<RoutingProfile?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Header(R.string.routing_default) }
        scope.items(builtIn.size) { index ->
            RoutingProfileList(builtIn, viewModel, activeProfileId, deleteDialog, index)
        }
        if (custom.isNotEmpty()) {
            scope.item { Header(R.string.routing_custom) }
            scope.items(custom, key = { it.id }) { profile ->
                val onSelect = remember(viewModel, profile) { RoutingProfileCallback(viewModel, profile, 4) }
                val onDelete = remember(profile) { ProfileSelectAction(profile, deleteDialog, 0) }
                val onEdit = remember(profile) { { editing.value = profile } }
                RoutingScreenKt.ProfileSummary(profile, profile.id == activeProfileId.value, onSelect as df.a_2,
                    onDelete as df.a_2, onEdit as df.a_2, currentComposer as o2.p_2, 0)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Header(title: Int) {
        val colors = ThemeKt.ThemeLocal.current as ThemeColors
        Text(stringResource(title), Modifier.padding(top = 8.dp, bottom = 4.dp), color = Color(colors.textSecondary.toULong()),
            fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}
