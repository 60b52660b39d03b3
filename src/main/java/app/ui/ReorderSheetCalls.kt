@file:JvmName("ReorderSheetCalls")

package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import llc.itdev.incy.domain.model.Subscription

// The two calls of the first commit's reorder-sheet row (DraggableSubscriptionItem, a lambda of the file
// that held SubscriptionComposables' composables) that name what its own file held: written from them.

/**
 * SubscriptionComposables.SubscriptionItem as the row calls it (with the elevation as a Dp): draws the
 * subscription's row of the reorder sheet.
 */
fun SubscriptionItem(
    subscription: Subscription,
    selected: Boolean,
    muted: Boolean,
    elevation: Dp,
    premium: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = SubscriptionComposables.SubscriptionItem(
    subscription, selected, muted, elevation.value, premium, modifier as c3.r_2, composer as o2.p_2, changed, defaults
)

/**
 * animateDpAsState as the row calls it, with its composer (its changed and default bits are the
 * composable's own): the row's elevation while it is dragged. No [animationSpec] takes the default spring.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun animateDpAsState(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp>?,
    label: String,
    composer: Composer,
    changed: Int,
    defaults: Int,
): State<Dp> {
    val body: @Composable () -> State<Dp> = {
        if (animationSpec == null) androidx.compose.animation.core.animateDpAsState(targetValue, label = label)
        else androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec, label)
    }
    return (body as (Composer, Int) -> State<Dp>).invoke(composer, 1)
}
