package namemap;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.State;

/** Adapters of the servers part (page 1 of the main window). */
public final class ServersAdapters {
    private ServersAdapters() {}

    /**
     * d1.d0_2.S, the animated value's state of an infinite transition's animation (its private
     * value$delegate): the animation is itself the State that reads it.
     */
    public static State animationValueState(InfiniteTransition.TransitionAnimationState animation) {
        return animation;
    }
}
