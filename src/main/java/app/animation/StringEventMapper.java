/*
 * Wraps a string in a DbConfigFunction whose tag is chosen by kind, hands it to the delegate, and
 * returns Unit.
 */
package app.animation;

import app.core.Unit;

import app.work.DbConfigFunction;

import kotlin.jvm.functions.Function1;

public final class StringEventMapper implements Function1 {
    public final int kind;
    public final Function1 delegate;
    public final int id;

    /**
     * The first argument is the id and the second the kind, which is the reverse of the field
     * order.
     */
    public StringEventMapper(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.delegate = function1;
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        // Kind 0 maps to tag 4 and kind 1 to tag 5, and any other kind, including negatives, maps
        // to 6. For example, id 3 with kind 1 and "x" gives DbConfigFunction(3, "x", 5).
        switch (i) {
            case 0:
                this.delegate.invoke(new DbConfigFunction(this.id, str, 4));
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke(new DbConfigFunction(this.id, str, 5));
                return Unit.INSTANCE;
            default:
                this.delegate.invoke(new DbConfigFunction(this.id, str, 6));
                return Unit.INSTANCE;
        }
    }
}
