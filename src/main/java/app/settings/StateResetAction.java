/*
 * Lambda0 that writes two MutableState2 values according to kind and returns the unit value.
 */
package app.settings;

import java.util.List;

import core.UnitValue;

import lambdas.Lambda0;

import runtime.MutableState2;

/**
 * Kind selects which pair of state writes runs: kind 0 writes false and then null, kind 1 flags a
 * non-empty list.
 */
public final class StateResetAction implements Lambda0 {
    public final int kind;
    public final MutableState2 firstState;
    public final MutableState2 secondState;

    public StateResetAction(MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.kind = i;
        this.firstState = mutableState2;
        this.secondState = mutableState22;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState2 mutableState2 = this.firstState;
                Boolean bool = Boolean.FALSE;
                mutableState2.setValue(bool);
                this.secondState.setValue(null);
                return UnitValue.INSTANCE;
            // The first state must hold a non-null List. Only a non-empty list sets the second
            // state to true; an empty one leaves it unchanged rather than writing false.
            case 1:
                if (!((List) this.firstState.getValue()).isEmpty()) {
                    this.secondState.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            // Kinds other than 0 and 1 throw instead of writing anything.
            default:
                throw new IllegalStateException("StateResetAction: no body for kind " + this.kind);
        }
    }
}
