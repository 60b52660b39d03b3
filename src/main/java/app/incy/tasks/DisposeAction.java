package app.incy.tasks;

import app.subscription.TelroVikViewModel;

import o2.j0_2;

/**
 * Cleanup run on disposal, chosen by kind: 5 stops the TV pairing advertisement of the
 * TelroVikViewModel in target. Other kinds throw.
 */
public final class DisposeAction implements j0_2 {
    public final int kind;

    public final Object target;

    public DisposeAction(Object target, int i10) {
        this.kind = i10;
        this.target = target;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 5:
                TelroVikViewModel telroVikViewModel = (TelroVikViewModel) target;
                telroVikViewModel.stopAdvertising();
                return;
            default:
                throw new IllegalStateException("DisposeAction kind " + kind);
        }
    }
}
