package handlers

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Written from its caller: the transition spec that app.ui.connection.SubscriptionContent hands to
 * AnimatedContent for the home screen's status line (kind 16): the new text fades in while the
 * old one fades out. (app/animation/ServerListItem.java, left out, creates kind 10 as the value
 * change callback of a text field; it is not written here.)
 */
class ClickHandler(private val kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = when (kind) {
        16 -> fadeIn(tween(300)) togetherWith fadeOut(tween(300))
        else -> throw IllegalArgumentException("ClickHandler kind $kind")
    }
}
