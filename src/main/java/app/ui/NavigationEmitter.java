package app.ui;

import app.config.ui.SubscriptionModel;

import kotlin.coroutines.Continuation;

/**
 * Each mode reacts to exactly one SubscriptionModel value: 0 to SERVERS, 1 to SETTINGS and
 * anything else to HOME. Other values, including null, return without calling the navigator.
 */
public final class NavigationEmitter implements rf.j_2 {
    public final int mode;
    public final n1.x_2 navigator;

    public NavigationEmitter(n1.x_2 navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                if (((SubscriptionModel) obj) == SubscriptionModel.SERVERS) {
                    // A suspended result must be returned unchanged, so that the caller suspends
                    // too and resumes through continuation.
                    Object serversResult = n1.x_2.f(this.navigator, 0, continuation);
                    if (serversResult == te.a_2.COROUTINE_SUSPENDED) {
                        return serversResult;
                    }
                }
                return oe.c0_2.a;
            case 1:
                if (((SubscriptionModel) obj) == SubscriptionModel.SETTINGS) {
                    Object settingsResult = n1.x_2.f(this.navigator, 0, continuation);
                    if (settingsResult == te.a_2.COROUTINE_SUSPENDED) {
                        return settingsResult;
                    }
                }
                return oe.c0_2.a;
            default:
                if (((SubscriptionModel) obj) == SubscriptionModel.HOME) {
                    Object homeResult = n1.x_2.f(this.navigator, 0, continuation);
                    if (homeResult == te.a_2.COROUTINE_SUSPENDED) {
                        return homeResult;
                    }
                }
                return oe.c0_2.a;
        }
    }
}
