/*
 * Wraps another SettingsDataStore. fetch wraps the given suspend function in an i0_2 with
 * arguments null and 1 before delegating, while getFlow returns the delegate's flow unchanged, so
 * both calls reach the same underlying store.
 */
package app.state;

import androidx.lifecycle.i0_2;

import app.actions.SettingsDataStore;

import functions.SuspendFunction2;

import kotlin.coroutines.Continuation;

import rf.i_2;

public final class DelegatingLoader implements SettingsDataStore {
    public final SettingsDataStore delegate;

    public DelegatingLoader(SettingsDataStore sharedPrefsDataStore) {
        this.delegate = sharedPrefsDataStore;
    }

    @Override
    public final Object fetch(SuspendFunction2 suspendFunction2, Continuation continuation) {
        return this.delegate.fetch(new i0_2(suspendFunction2, null, 1), continuation);
    }

    @Override
    public final i_2 getFlow() {
        return this.delegate.getFlow();
    }
}
