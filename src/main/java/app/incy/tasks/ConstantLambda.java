package app.incy.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions that do nothing, chosen by kind. Kind 7: the about screen's information cards
 * (version, OS version, device model in app.ui.settings.SettingsSectionContent) show a value and
 * take taps without acting on them.
 */
public final class ConstantLambda implements Function0<Object> {
    public final int kind;

    public ConstantLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 7) {
            throw new IllegalStateException("ConstantLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
