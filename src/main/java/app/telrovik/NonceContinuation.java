/*
 * A resumable frame for one Socks5PasswordManager: resuming it keeps the value in result, sets the
 * sign bit of flags and re-enters getStoredPassword with this object.
 */
package app.telrovik;

public final class NonceContinuation extends ue.d_2 {
    public int flags;
    public Object result;
    public final Socks5PasswordManager passwordManager;

    public NonceContinuation(Socks5PasswordManager socks5PasswordManager, ue.d_2 continuation) {
        super(continuation);
        this.passwordManager = socks5PasswordManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.passwordManager.getStoredPassword(this);
    }
}
