/*
 * Resumes Socks5PasswordManager.generatePassword on owner: invokeSuspend stores the incoming value
 * in result, sets the sign bit of label with Integer.MIN_VALUE and calls generatePassword with
 * this object; the tmp and name fields are public slots this class never reads.
 */
package app.telrovik;

import ue.d_2;

public final class ContinuationOfR2 extends d_2 {
    public Object tmp1;
    public Object tmp2;
    public Object tmp3;
    public String name1;
    public String name2;
    public final Socks5PasswordManager owner;

    public ContinuationOfR2(Socks5PasswordManager owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.generatePassword(this);
    }
}
