/*
 * Resets a TelroVikViewModel and its screen state. It stops advertising, closes the session,
 * clears the items and subscription fields and then sets the state to Home.INSTANCE. The two kinds
 * differ only in which of those two fields is cleared first.
 */
package app.config.ui;

import app.subscription.TelroVikViewModel;

import df.a_2;

import o2.z0_2;

import oe.c0_2;

public final class ResetStateAction implements a_2 {
    public final int kind;
    public final TelroVikViewModel store;
    public final z0_2 state;

    public ResetStateAction(TelroVikViewModel store, z0_2 state, int kind) {
        this.kind = kind;
        this.store = store;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TelroVikViewModel viewModel = store;
                // If stopAdvertising or close throws, the fields keep their values and the state
                // is not set to Home.
                viewModel.stopAdvertising();
                viewModel.session.close();
                viewModel.items = null;
                viewModel.subscription = null;
                ServerState val = Home.INSTANCE;
                state.setValue(val);
                break;
            default:
                TelroVikViewModel viewModel2 = store;
                viewModel2.stopAdvertising();
                viewModel2.session.close();
                viewModel2.subscription = null;
                viewModel2.items = null;
                ServerState val2 = Home.INSTANCE;
                state.setValue(val2);
                break;
        }
        return c0_2.a;
    }
}
