package app.routing

import app.animation.AppLog
import app.subscription.RoutingViewModel
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The routing editor's save (CallbackDispatcher kind 10 launches kind 15 in the view model's
 * scope): the edited [profile] is stored among the user's profiles, a new one added, a known one
 * (same id) replaced.
 */
class ProfileTask(
    private val viewModel: RoutingViewModel,
    private val profile: RoutingProfile,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                viewModel.settings.saveProfile(profile)
                AppLog.logSuccess(R.string.toast_routing_profile_updated_name, profile.name)
            }
            else -> throw IllegalStateException("ProfileTask kind $kind")
        }
    }
}
