/*
 * Action that writes a fixed value into one z0_2 holder, the value being chosen by the variant
 * given at construction, and then returns oe.c0_2.a.
 */
package app.ui.connection;

import app.vpn2.ProtocolType;
import o2.z0_2;

public final class ResetStateAction implements df.a_2 {
    public final int variant;
    public final z0_2 valueState;

    public ResetStateAction(z0_2 valueState, int variant) {
        this.variant = variant;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 writes ProtocolType.PRIMARY, 1 writes ProtocolType.ALTERNATE, 10 writes
        // Boolean.FALSE, 2 through 9 and 11 write null, and any other variant falls to default and
        // writes Boolean.FALSE; for example variant 12 or -1 writes FALSE.
        switch (variant) {
            case 0 -> {
                this.valueState.setValue(ProtocolType.PRIMARY);
            }
            case 1 -> {
                this.valueState.setValue(ProtocolType.ALTERNATE);
            }
            case 2 -> {
                this.valueState.setValue(null);
            }
            case 3 -> {
                this.valueState.setValue(null);
            }
            case 4 -> {
                this.valueState.setValue(null);
            }
            case 5 -> {
                this.valueState.setValue(null);
            }
            case 6 -> {
                this.valueState.setValue(null);
            }
            case 7 -> {
                this.valueState.setValue(null);
            }
            case 8 -> {
                this.valueState.setValue(null);
            }
            case 9 -> {
                this.valueState.setValue(null);
            }
            case 10 -> {
                this.valueState.setValue(Boolean.FALSE);
            }
            case 11 -> {
                this.valueState.setValue(null);
            }
            default -> {
                this.valueState.setValue(Boolean.FALSE);
            }
        }
        return oe.c0_2.a;
    }
}
