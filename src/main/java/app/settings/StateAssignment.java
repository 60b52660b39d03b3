package app.settings;

/**
 * Zero-argument action. The constructor decides whether it assigns a long to a state holder or
 * hands it to target.
 */
public final class StateAssignment  implements df.a_2 {

    public final int mode;

    public final Object target;
    public final long value;

    public StateAssignment(o2.z0_2 target, long value) {
        // Mode follows the constructor used, never an argument.
        this.mode = 0;
        this.value = value;
        this.target = target;
    }

    public StateAssignment(j3.q_2 target, long value) {
        this.mode = 1;
        this.target = target;
        this.value = value;

    }

    @Override
    public final Object invoke() {

        switch (this.mode) {

            case 0: {

                o2.z0_2 mutableState = (o2.z0_2) target;
                // The long is boxed to a Long before storing.
                mutableState.setValue(value);

                break;
            }
            default:{
                long value = this.value;
                // Returns the call's own result instead of the unit value.
                return ((j3.n0) target).b( value);

            }

        }

        return oe.c0_2.a;
    }

}
