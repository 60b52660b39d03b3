package app.ui.settings;

/**
 * Modes 0 and 2 both pass 0 and mode 1 passes 1. Mode 3 and any unlisted mode pass h() minus one.
 */
public final class ResetAction implements df.a_2 {
    public final int mode;

    public ResetAction(o2.f1_2 counter, int mode) {
        this.mode = mode;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                counter.i(0);
                break;
            case 1:
                counter.i(1);
                break;
            case 2:
                counter.i(0);
                break;
            case 3:
                // Decrement the stored value by one
                this.counter.i(this.counter.h() - 1);
                break;
            default:
                this.counter.i(this.counter.h() - 1);
                break;
        }
        return oe.c0_2.a;
    }

    public final o2.f1_2 counter;
}
