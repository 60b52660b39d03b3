/*
 * Renders either a routing profile card or a subscription card, depending on which constructor
 * built the instance. The profile constructor sets variant 0 and stores six ready-made actions,
 * which invoke passes straight to RoutingProfileItems.profileCard. The subscription constructor
 * sets variant 1 and stores the server list, the view model and four states. From these, invoke
 * derives the server count, the selected and updating flags and five callbacks for
 * SubscriptionCards.subscriptionCard. The generic first to sixth fields hold different types in
 * each variant, and invoke casts them back according to variant.
 */
package app.settings

import app.subscription.SubscriptionViewModel
import app.ui.SubscriptionAction
import app.ui.SubscriptionStateAction
import app.ui.settings.SubscriptionCards
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription

/**
 * Composable content for a routing profile card and for a subscription card.
 */
class RoutingProfileLambda : df.o_2 {
    /**
     * Set only by the constructors, to 0 for a profile and 1 for a subscription. Invoke treats any
     * value other than 0 as a subscription.
     */
    @JvmField
    val variant: Int

    @JvmField
    val item: Any?

    @JvmField
    val enabled: Boolean

    /**
     * In variant 0, first to sixth hold the six profile actions in order. In variant 1, first is
     * the server list, second the view model, third and fourth the selected-id and updating
     * states, and fifth and sixth the two states given to SubscriptionStateAction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    constructor(
        profile: RoutingProfile,
        enabled: Boolean,
        firstAction: df.a_2,
        secondAction: df.a_2,
        thirdAction: df.a_2,
        fourthAction: df.a_2,
        fifthAction: df.a_2,
        sixthAction: df.a_2,
        mask: Int,
    ) {
        variant = 0
        item = profile
        this.enabled = enabled
        first = firstAction
        second = secondAction
        third = thirdAction
        fourth = fourthAction
        fifth = fifthAction
        sixth = sixthAction
    }

    /**
     * Stores servers in first even though it is the second parameter; the casts in invoke depend
     * on this placement.
     */
    constructor(
        subscription: Subscription,
        servers: List<*>,
        enabled: Boolean,
        viewModel: SubscriptionViewModel,
        selectedIdState: o2.v2_2,
        updatingState: o2.v2_2,
        firstState: o2.z0_2,
        secondState: o2.z0_2,
    ) {
        variant = 1
        item = subscription
        first = servers
        this.enabled = enabled
        second = viewModel
        third = selectedIdState
        fourth = updatingState
        fifth = firstState
        sixth = secondState
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val profile = item as RoutingProfile
                val firstAction = first as df.a_2
                val secondAction = second as df.a_2
                val thirdAction = third as df.a_2
                val fourthAction = fourth as df.a_2
                val fifthAction = fifth as df.a_2
                val sixthAction = sixth as df.a_2
                val composer = composerArg as o2.p_2
                // The flags passed to profileCard come from o2.j_2.C(1), not from changedArg,
                // which this branch never reads.
                val changed = o2.j_2.C(1)
                RoutingProfileItems.profileCard(
                    profile, enabled, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
                    composer, changed
                )
                return oe.c0_2.a
            }
            else -> {
                val subscription = item as Subscription
                val servers = first as List<*>
                val viewModel = second as SubscriptionViewModel
                val selectedIdState = third as o2.v2_2
                val updatingState = fourth as o2.v2_2
                val firstState = fifth as o2.z0_2
                val secondState = sixth as o2.z0_2
                val changed = changedArg as Int
                val composer = composerArg as o2.t_2
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives false while 3 gives true. When the call returns
                // false, composer.V() runs instead of drawing the card.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val size = servers.size
                    // True only when the state's value equals the subscription id; a null value
                    // matches only a null id.
                    val isSelected = (selectedIdState.value as String?) == subscription.id
                    val isUpdating = updatingState.value as Boolean
                    // The first three callbacks each rebuild on the same check, the view model or
                    // the subscription, and differ only in the SubscriptionAction code they pass.
                    val firstChanged = composer.h(viewModel) or composer.f(subscription)
                    var firstCallback = composer.P()
                    val empty = o2.o_2.a
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = SubscriptionAction(viewModel, subscription, 3)
                        composer.m0(firstCallback)
                    }
                    val firstAction = firstCallback as df.a_2
                    val secondChanged = composer.h(viewModel) or composer.f(subscription)
                    var secondCallback = composer.P()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = SubscriptionAction(viewModel, subscription, 4)
                        composer.m0(secondCallback)
                    }
                    val secondAction = secondCallback as df.a_2
                    val thirdChanged = composer.h(viewModel) or composer.f(subscription)
                    var thirdCallback = composer.P()
                    if (thirdChanged || thirdCallback === empty) {
                        thirdCallback = SubscriptionAction(viewModel, subscription, 5)
                        composer.m0(thirdCallback)
                    }
                    val thirdAction = thirdCallback as df.a_2
                    // For these two callbacks, only the subscription check and the marker decide
                    // whether SubscriptionStateAction is rebuilt.
                    val fourthChanged = composer.f(subscription)
                    var fourthCallback = composer.P()
                    if (fourthChanged || fourthCallback === empty) {
                        fourthCallback = SubscriptionStateAction(subscription, firstState, 2)
                        composer.m0(fourthCallback)
                    }
                    val fourthAction = fourthCallback as df.a_2
                    val fifthChanged = composer.f(subscription)
                    var fifthCallback = composer.P()
                    if (fifthChanged || fifthCallback === empty) {
                        fifthCallback = SubscriptionStateAction(subscription, secondState, 3)
                        composer.m0(fifthCallback)
                    }
                    val fifthAction = fifthCallback as df.a_2
                    // The size passed here is the number of entries in the server list, not the
                    // list itself, and the card receives 0 as its flags.
                    SubscriptionCards.subscriptionCard(
                        subscription, size, enabled, isSelected, isUpdating, firstAction, secondAction, thirdAction,
                        fourthAction, fifthAction, composer, 0
                    )
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
        }
    }
}
