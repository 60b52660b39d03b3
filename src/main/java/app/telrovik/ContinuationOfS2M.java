/*
 * Resumes ContentSource.loadMapped on owner: invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into label and calls loadMapped with null and this object.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfS2M extends d_2 {
    public String key;
    public final ContentSource owner;

    public ContinuationOfS2M(ContentSource owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadMapped(null, this);
    }
}
