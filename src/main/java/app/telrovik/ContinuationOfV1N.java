/*
 * Resumes PremiumManager.registerDevice on owner: invokeSuspend stores the incoming value in
 * result, ORs Integer.MIN_VALUE into label and calls registerDevice with null and this object.
 */
package app.telrovik;

import io.appwrite.exceptions.AppwriteException;

import org.json.JSONException;

import ue.d_2;

public final class ContinuationOfV1N extends d_2 {
    public Object tmp1;
    public Object tmp2;
    public final PremiumManager owner;

    public ContinuationOfV1N(PremiumManager owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    /**
     * Declares the Appwrite and JSON checked exceptions so that any thrown from registerDevice
     * propagate to the caller unchanged.
     */
    @Override
    public final Object invokeSuspend(Object $result) throws AppwriteException, JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.registerDevice(null, this);
    }
}
