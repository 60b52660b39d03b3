/*
 * Stores an int and, when invoked, writes it into state and calls LogActions.loadSelectedLog with
 * the scope and all four states.
 */
package app.ui.settings;

import kotlinx.coroutines.CoroutineScope;

public final class StateResetTask implements df.a_2 {
    public final CoroutineScope scope;
    public final o2.z0_2 statePrimary;
    public final o2.z0_2 stateSecondary;
    public final o2.z0_2 stateTertiary;
    public final int value;

    public StateResetTask(int i, o2.z0_2 mutableState2, CoroutineScope coroutineScope, o2.z0_2 mutableState2Var, o2.z0_2 mutableState2Var2, o2.z0_2 mutableState2Var3) {
        this.value = i;
        this.state = mutableState2;
        this.scope = coroutineScope;
        this.statePrimary = mutableState2Var;
        this.stateSecondary = mutableState2Var2;
        this.stateTertiary = mutableState2Var3;
    }

    public final o2.z0_2 state;

    @Override
    public final Object invoke() {
        // The write precedes loadSelectedLog, which receives this same state object as its third
        // argument.
        this.state.setValue(Integer.valueOf(this.value));
        final CoroutineScope coroutineScope = this.scope;
        final o2.z0_2 state = this.statePrimary;
        // Argument order differs from the fields: statePrimary goes second and state third.
        LogActions.loadSelectedLog(coroutineScope, state, this.state, this.stateSecondary, this.stateTertiary);
        return oe.c0_2.a;
    }
}
