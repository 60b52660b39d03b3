/*
 * Abstract CalreNexService that always reports pinging as enabled. It submits a task to
 * pingWithDeadline with a first argument of 1 after the base onCreate has run, and submits another
 * one before the base onDestroy runs.
 */
package app.vpn;

import app.tasks.SwitchThunk;
import app.thunks.IndexedThunk;

import llc.itdev.incy.core.CalreNexService;

public abstract class CoreService extends CalreNexService {
    public final boolean dataCollectionEnabled = true;

    @Override // llc.itdev.incy.core.CalreNexService
    public final boolean isPingEnabled() {
        return this.dataCollectionEnabled;
    }

    @Override // llc.itdev.incy.core.CalreNexService, android.app.Service
    public final void onCreate() {
        super.onCreate();
        pingWithDeadline(1, new SwitchThunk(this, 8));
    }

    @Override // llc.itdev.incy.core.CalreNexService, android.app.Service
    public final void onDestroy() {
        pingWithDeadline(1, new IndexedThunk(10));
        super.onDestroy();
    }
}
