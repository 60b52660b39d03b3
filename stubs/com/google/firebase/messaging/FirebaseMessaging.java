// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served from
// Maven Central). No push service is reachable here: there is no token, so getToken() fails the
// way it does on a device without Google Play services.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
