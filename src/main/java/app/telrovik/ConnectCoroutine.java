/*
 * Resumption object for ConnectPreparation.ensureGeoFiles: its fields hold that method's
 * intermediate values, and each time invokeSuspend runs it passes this same object back into
 * ensureGeoFiles as the last argument.
 */
package app.telrovik;

import android.content.Context;

import app.routing.RoutingProfileRepository;
import llc.itdev.incy.domain.model.RoutingProfile;

public final class ConnectCoroutine extends ue.d_2 {
    public Object savedResult;
    public final ConnectPreparation owner;
    public Object savedTemp;
    public RoutingProfileRepository savedDetails;
    public RoutingProfile routingProfile;
    public Object savedW;
    public Object savedX;
    public Object savedY;
    public int suspendFlags;
    public Context context;
    public Object savedState;

    public ConnectCoroutine(ConnectPreparation connectPreparation, ue.d_2 continuation) {
        super(continuation);
        this.owner = connectPreparation;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.savedY = obj;
        // Stores the resumed value in savedY and sets the top bit of suspendFlags before
        // re-entering ensureGeoFiles, with null for every other argument.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.ensureGeoFiles(null, null, null, null, null, this);
    }
}
