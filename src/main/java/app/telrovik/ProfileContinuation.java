/*
 * A resumable frame for one TelroVikService; resuming it stores the value and calls the static
 * findTvConfigs with that service, null and this object.
 */
package app.telrovik;

public final class ProfileContinuation extends ue.d_2 {
    public Object input;
    public int flags;
    public String key;
    public Object result;
    public final TelroVikService service;
    public int flags2;

    public ProfileContinuation(TelroVikService telroVikService, ue.d_2 continuation) {
        super(continuation);
        this.service = telroVikService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes into flags2, and flags is left untouched.
        this.flags2 |= Integer.MIN_VALUE;
        return TelroVikService.findTvConfigs(this.service, null, this);
    }
}
