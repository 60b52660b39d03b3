/*
 * A resumable frame for one ContentSource: resuming it records the value in result, sets the sign
 * bit of flags and re-enters fetchSession with null and this object.
 */
package app.telrovik;

import java.util.Map;

public final class SessionContinuation extends ue.d_2 {
    public String key;
    public Map map;
    public int flags;
    public Object result;
    public Object value;
    public final ContentSource source;

    public SessionContinuation(ContentSource contentSource, ue.d_2 continuation) {
        super(continuation);
        this.source = contentSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.fetchSession(null, this);
    }
}
