/*
 * A resumable frame for one ContentSource with public slots for list, iterator, map and counter
 * values; resuming it stores the value, sets the sign bit of flags and calls fetchRoute with two
 * nulls and this object.
 */
package app.telrovik;

public final class RouteContinuation extends ue.d_2 {
    public Object first;
    public Object second;
    public Object list;
    public Object iterator;
    public Object map;
    public Object entry;
    public Object last;
    public int index;
    public int count;
    public int size;
    public Object result;
    public int flags;
    public final ContentSource source;

    public RouteContinuation(ContentSource contentSource, ue.d_2 continuation) {
        super(continuation);
        this.source = contentSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.fetchRoute(null, null, this);
    }
}
