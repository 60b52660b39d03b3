/*
 * Collects SubscriptionModel values from a flow and scrolls the shared LazyListState back to item
 * 0 when the emitted value matches the one mode chooses: SERVERS for 0, SETTINGS for 1, HOME for
 * any other mode. Non-matching values, including null, return Unit at once without touching the
 * list.
 */
package app.ui;

import app.config.ui.SubscriptionModel;

import kotlin.coroutines.Continuation;

public final class NavigationEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final androidx.compose.foundation.lazy.LazyListState navigator;

    public NavigationEmitter(androidx.compose.foundation.lazy.LazyListState navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    /**
     * A value that is not a SubscriptionModel fails the cast with ClassCastException before any
     * comparison is made.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                if (((SubscriptionModel) obj) == SubscriptionModel.SERVERS) {
                    // The default mask 2 lets the scroll offset take its default, so only index 0
                    // is given. A suspended scroll hands COROUTINE_SUSPENDED back so the flow
                    // resumes this collector later; otherwise Unit is returned.
                    Object serversResult = androidx.compose.foundation.lazy.LazyListState.animateScrollToItem$default(this.navigator, 0, 0, continuation, 2, null);
                    if (serversResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return serversResult;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((SubscriptionModel) obj) == SubscriptionModel.SETTINGS) {
                    Object settingsResult = androidx.compose.foundation.lazy.LazyListState.animateScrollToItem$default(this.navigator, 0, 0, continuation, 2, null);
                    if (settingsResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return settingsResult;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((SubscriptionModel) obj) == SubscriptionModel.HOME) {
                    Object homeResult = androidx.compose.foundation.lazy.LazyListState.animateScrollToItem$default(this.navigator, 0, 0, continuation, 2, null);
                    if (homeResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return homeResult;
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
