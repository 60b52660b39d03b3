package app.routing

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.subscription.RoutingViewModel
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The routing editor's save (RoutingScreenKt hands it to ConfigListUi.EditProfileScreen): the body
 * of the first commit's CallbackDispatcher kind 10, whose merged file (app/actions/CallbackDispatcher.kt)
 * stays out of the build (README "Left out": its other kinds need some 40 names no map or tree holds). The
 * edited profile is saved in the view model's scope (ProfileTask kind 15) and the editor closes
 * at once, without waiting for the save.
 */
class SaveProfileCallback(
    private val kind: Int,
    private val viewModel: RoutingViewModel,
    private val editing: MutableState<RoutingProfile?>,
) : (RoutingProfile) -> Unit {
    override fun invoke(profile: RoutingProfile) {
        check(kind == 10) { "SaveProfileCallback kind $kind" }
        viewModel.viewModelScope.launch(block = ProfileTask(viewModel, profile, null, 15))
        editing.value = null
    }
}
