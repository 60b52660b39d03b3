package app.init;

import android.util.Log;

import java.security.Security;

import llc.itdev.incy.IncyApp;
import llc.itdev.incy.data.local.IncyDatabase;

import org.conscrypt.Conscrypt;
import org.koin.java.KoinJavaComponent;

/**
 * The two background start threads of IncyApp's UI process. Kind 4 ("conscrypt-init") puts the
 * Conscrypt provider first among the security providers. Kind 5 ("db-warmup") resolves the
 * database from Koin, whose definition opens it, so the first screen does not pay for the open.
 * A failure is logged; onCreate does not wait for either thread.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final IncyApp app;

    public InitTask(IncyApp app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    public InitTask(int kind) {
        this(null, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                try {
                    Security.insertProviderAt(Conscrypt.newProvider(), 1);
                } catch (Exception e) {
                    Log.w("IncyApp", "Failed to install Conscrypt", e);
                }
                return;
            default:
                try {
                    KoinJavaComponent.get(IncyDatabase.class);
                } catch (Exception e) {
                    Log.w("IncyApp", "Database warm-up failed", e);
                }
                return;
        }
    }
}
