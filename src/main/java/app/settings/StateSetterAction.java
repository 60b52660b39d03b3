/*
 * Function0 that writes one value into a single MutableState, with kind choosing true, false, null
 * or a toggle of the current value; every path returns Unit.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements Function0 {
    /**
     * Kinds 0, 1, 3, 8, 9, 11, 12, 16 and 25 to 27 write true. Kinds 2, 4 to 7, 10, 13, 17, 18,
     * 20, 23 and 24 write false. Kinds 19, 21, 22, 28 and any unlisted kind write null.
     */
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both boxed constants are shared by all cases, so every write stores the canonical
        // Boolean.TRUE or Boolean.FALSE.
        Boolean bool = Boolean.TRUE;
        Boolean bool2 = Boolean.FALSE;
        // Each case is a single write. Only the toggle cases return early; the rest break to the
        // shared return.
        switch (this.kind) {
            case 0:
                this.state.setValue(bool);
                break;
            case 1:
                this.state.setValue(bool);
                break;
            case 2:
                this.state.setValue(bool2);
                break;
            case 3:
                this.state.setValue(bool);
                break;
            case 4:
                this.state.setValue(bool2);
                break;
            case 5:
                this.state.setValue(bool2);
                break;
            case 6:
                this.state.setValue(bool2);
                break;
            case 7:
                this.state.setValue(bool2);
                break;
            case 8:
                this.state.setValue(bool);
                break;
            case 9:
                this.state.setValue(bool);
                break;
            case 10:
                this.state.setValue(bool2);
                break;
            case 11:
                this.state.setValue(bool);
                break;
            case 12:
                this.state.setValue(bool);
                break;
            case 13:
                this.state.setValue(bool2);
                break;
            // Kinds 14 and 15 flip the current value, so false becomes true and true becomes
            // false. The state must hold a non-null Boolean, since unboxing null throws a
            // NullPointerException.
            case 14:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return Unit.INSTANCE;
            case 15:
                MutableState mutableState22 = this.state;
                mutableState22.setValue(!(Boolean) mutableState22.getValue());
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(bool);
                break;
            case 17:
                this.state.setValue(bool2);
                break;
            case 18:
                this.state.setValue(bool2);
                break;
            case 19:
                this.state.setValue(null);
                break;
            case 20:
                this.state.setValue(bool2);
                break;
            case 21:
                this.state.setValue(null);
                break;
            case 22:
                this.state.setValue(null);
                break;
            case 23:
                this.state.setValue(bool2);
                break;
            case 24:
                this.state.setValue(bool2);
                break;
            case 25:
                this.state.setValue(bool);
                break;
            case 26:
                this.state.setValue(bool);
                break;
            case 27:
                this.state.setValue(bool);
                break;
            case 28:
                this.state.setValue(null);
                break;
            // Any kind outside 0 to 28 clears the state to null, the same as kind 28.
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
