/*
 * Supplies a value chosen by kind from a PremiumManager. Kind 0 returns the shared
 * AppwriteSessionClient, building it on first use from the manager's application context and
 * preference store. Any other kind returns appConfig.appInfo().
 */
package app.telrovik;

import android.content.Context;

import app.keys.EncryptedPreferenceStore;
import app.subscription2.AppwriteSessionClient;

import java.util.Objects;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PremiumManager holder;

    public ServiceProvider(PremiumManager serviceHolder, int i) {
        this.kind = i;
        this.holder = serviceHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PremiumManager sessionManager = this.holder;
        switch (i) {
            case 0:
                AppwriteSessionClient.Companion companion = AppwriteSessionClient.Companion;
                Context context = sessionManager.context;
                EncryptedPreferenceStore store = sessionManager.preferences;
                companion.getClass();
                AppwriteSessionClient client = companion.getInstance();
                // Double-checked lazy creation of the shared client
                if (client == null) {
                    // Reading again while holding the companion's lock means that when two threads
                    // both saw null, only the first builds a client. The second gets the stored
                    // instance.
                    synchronized (companion) {
                        client = companion.getInstance();
                        if (client == null) {
                            // requireNonNull throws NullPointerException if the manager's context
                            // has no application context.
                            Context appContext = Objects.requireNonNull(context.getApplicationContext());
                            client = new AppwriteSessionClient(appContext, store);
                            companion.setInstance(client);
                        }
                    }
                }
                return client;
            default:
                return sessionManager.appConfig.appInfo();
        }
    }
}
