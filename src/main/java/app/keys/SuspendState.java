/*
 * Suspension frame for AboutServersContent.loadContent, whose saved fields carry that function's
 * locals across a suspension. invokeSuspend stores the resumed outcome in result and sets the top
 * bit of label. It then calls loadContent again with this frame as the continuation.
 */
package app.keys;

import app.continuation.Continuation2;
import app.scope.CoroutineScopeHolder;
import kotlin.coroutines.Continuation;

public final class SuspendState extends Continuation2 {
    public Object       savedPayload;
    public String       savedName;
    public Object       savedFirst;
    public boolean      savedFlag;
    public Object       savedSecond;
    public Object       result;
    public int          label;

    public SuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        CoroutineScopeHolder holder = AboutServersContent.scopeHolder;
        return AboutServersContent.loadContent(null, false, (Continuation)this);
    }
}
