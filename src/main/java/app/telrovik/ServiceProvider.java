package app.telrovik;

import android.content.Context;

import app.keys.EncryptedPreferenceStore;
import app.subscription2.AppwriteSessionClient;
import app.subscription2.SessionClientCompanion;

import java.util.Objects;

/**
 * Kind 0 yields the shared AppwriteSessionClient; any other kind yields appConfig.c().
 */
public final class ServiceProvider implements df.a_2 {
    public final int kind;
    public final SessionManager holder;

    public ServiceProvider(SessionManager serviceHolder, int i) {
        this.kind = i;
        this.holder = serviceHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SessionManager sessionManager = this.holder;
        switch (i) {
            case 0:
                SessionClientCompanion companion = AppwriteSessionClient.Companion;
                Context context = sessionManager.context;
                EncryptedPreferenceStore store = sessionManager.preferences;
                companion.getClass();
                AppwriteSessionClient client = AppwriteSessionClient.instance;
                // Double-checked lazy creation of the shared client
                if (client == null) {
                    synchronized (companion) {
                        // Re-read under the companion lock so that two threads cannot both create
                        // a client.
                        client = AppwriteSessionClient.instance;
                        if (client == null) {
                            // The client is stored in a static field, so it gets the application
                            // context; requireNonNull throws if that is null.
                            Context appContext = Objects.requireNonNull(context.getApplicationContext());
                            client = new AppwriteSessionClient(appContext, store);
                            AppwriteSessionClient.instance = client;
                        }
                    }
                }
                return client;
            default:
                return sessionManager.appConfig.c();
        }
    }
}
