/*
 * Function1 callback that cancels the okhttp Call it was built with and returns Unit, ignoring its
 * argument; both kind values lead to the same cancel.
 */
package app.telrovik;

import kotlin.Unit;
import okhttp3.Call;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int kind;
    public final Call call;

    public ErrorHandler(Call httpCall, int kind) {
        this.kind = kind;
        this.call = httpCall;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                call.cancel();
                return Unit.INSTANCE;
            default:
                call.cancel();
                return Unit.INSTANCE;
        }
    }
}
