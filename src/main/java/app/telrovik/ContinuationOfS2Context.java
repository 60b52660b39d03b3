/*
 * Resumes ContentSource.loadWithContext on owner: invokeSuspend stores the incoming value in
 * result, sets the sign bit of label via Integer.MIN_VALUE and calls loadWithContext with two null
 * arguments and this object; context and tmp are plain public slots.
 */
package app.telrovik;

import android.content.Context;

import ue.d_2;

public final class ContinuationOfS2Context extends d_2 {
    public Object tmp;
    public final ContentSource owner;

    public ContinuationOfS2Context(ContentSource owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public Context context;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadWithContext(null, null, this);
    }
}
