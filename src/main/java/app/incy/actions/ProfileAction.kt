package app.incy.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.subscription.ProfileActionCoroutine
import app.subscription.RoutingViewModel
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * A routing-profile dialog button (RoutingScreenLambda variant 11). Kind 15 deletes [profile]
 * (ProfileActionCoroutine 0) and closes the dialog, whose [dialog] state holds the profile shown.
 */
class ProfileAction(
    private val viewModel: RoutingViewModel,
    private val profile: RoutingProfile,
    private val dialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            15 -> {
                viewModel.viewModelScope.launch(block = ProfileActionCoroutine(viewModel, profile.id, 0))
                (dialog as MutableState<Any?>).value = null
            }
            else -> throw IllegalStateException("ProfileAction kind $kind")
        }
    }
}
