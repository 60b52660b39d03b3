/*
 * Resumes Socks5PasswordManager.loadPassword on owner: invokeSuspend keeps the incoming value in
 * result, ORs Integer.MIN_VALUE into label and calls loadPassword with this object as its only
 * argument.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfR2P extends d_2 {
    public Object tmp1;
    public Object tmp2;
    public final Socks5PasswordManager owner;

    public ContinuationOfR2P(Socks5PasswordManager owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadPassword(this);
    }
}
