package app.telrovik;

import common.UnitValue;
import httpcall.HttpCall;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int kind;
    public final HttpCall call;

    public ErrorHandler(HttpCall httpCall, int kind) {
        this.kind = kind;
        this.call = httpCall;
    }

    /**
     * Both kinds cancel the call and return Unit; the argument is ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                call.cancel();
                return UnitValue.INSTANCE;
            default:
                call.cancel();
                return UnitValue.INSTANCE;
        }
    }
}
