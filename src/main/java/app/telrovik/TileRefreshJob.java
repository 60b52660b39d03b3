/*
 * A two-argument suspend block that acts on one quick-settings tile according to mode. Modes 0 and
 * 1 only call launchApp, while any other mode first refreshes the tile to DISCONNECTED and then
 * launches. Each invoke clones this job through create with the same tile and mode, and then runs
 * the clone at once with oe.c0_2.a.
 */
package app.telrovik;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.service.VpnQuickSettingsTile;

import app.vpn2.ConnectionState;

public final class TileRefreshJob extends ue.l_2 implements df.o_2 {
    public final int mode;
    public final VpnQuickSettingsTile tile;

    public TileRefreshJob(VpnQuickSettingsTile vpnQuickSettingsTile, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.tile = vpnQuickSettingsTile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Modes 0 and 1 are copied as they are; any other mode, for example 7, becomes 2, which
        // takes the same default path in invokeSuspend.
        switch (mode) {
            case 0:
                return new TileRefreshJob(this.tile, continuation, 0);
            case 1:
                return new TileRefreshJob(this.tile, continuation, 1);
            default:
                return new TileRefreshJob(this.tile, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast, but create never reads it.
        switch (mode) {
            case 0:
                return ((TileRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(oe.c0_2.a);
            case 1:
                return ((TileRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(oe.c0_2.a);
            default:
                return ((TileRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(oe.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0:
                oe.a_2.e(obj);
                VpnQuickSettingsTile.launchApp(this.tile);
                return oe.c0_2.a;
            case 1:
                oe.a_2.e(obj);
                VpnQuickSettingsTile.launchApp(this.tile);
                return oe.c0_2.a;
            default:
                oe.a_2.e(obj);
                // The tile is moved to DISCONNECTED before launchApp, not after it.
                this.tile.refreshState(ConnectionState.DISCONNECTED);
                VpnQuickSettingsTile.launchApp(this.tile);
                return oe.c0_2.a;
        }
    }
}
