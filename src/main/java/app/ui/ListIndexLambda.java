/*
 * Treats its argument as a numeric index into the stored ArrayList and reads that element, then
 * returns null instead of the element.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexLambda implements Function1 {
    public final int kind;
    public final ArrayList list;

    public ListIndexLambda(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // A non-Number argument throws ClassCastException. An index outside 0 to size
                    // minus one makes ArrayList.get throw IndexOutOfBoundsException.
                    int index = ((Number) obj).intValue();
                    this.list.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) obj).intValue();
                    this.list.get(index);
                    break;
                }
        }
        return null;
    }
}
