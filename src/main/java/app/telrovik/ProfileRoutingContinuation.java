/*
 * A resumable frame for one ConnectPreparation, with public slots that include a VLESSConfig, a
 * RoutingProfile and a flag. Resuming it stores the value in result, sets the sign bit of flags
 * and re-enters prepare with five nulls and this object.
 */
package app.telrovik;

import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;

public final class ProfileRoutingContinuation extends ue.d_2 {
    public Object first;
    public Object host;
    public Object second;
    public Object third;
    public Object list;
    public Object entry;
    public Object value;
    public VLESSConfig config;
    public RoutingProfile routing;
    public int flags;
    public boolean enabled;
    public Object result;
    public final ConnectPreparation preparation;

    public ProfileRoutingContinuation(ConnectPreparation connectPreparation, ue.d_2 continuation) {
        super(continuation);
        this.preparation = connectPreparation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.preparation.prepare(null, null, null, null, null, this);
    }
}
