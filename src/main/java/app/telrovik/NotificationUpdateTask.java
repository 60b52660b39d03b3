/*
 * A coroutine task that rebuilds the VPN service's notification from its current title and text
 * plus the download and upload byte counts it captured. The notification is posted under ID 1.
 * create copies the captured values into a new task for each continuation. invoke builds that
 * task, runs invokeSuspend at once and returns the oe.c0_2.a value whatever invokeSuspend returns.
 */
package app.telrovik;

import android.app.Notification;
import android.app.NotificationManager;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.service.IncyVpnService;

public final class NotificationUpdateTask extends ue.l_2 implements df.o_2 {
    public final IncyVpnService service;
    public final long downloadBytes;
    public final long uploadBytes;

    public NotificationUpdateTask(IncyVpnService service, long downloadBytes, long uploadBytes, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.downloadBytes = downloadBytes;
        this.uploadBytes = uploadBytes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationUpdateTask(this.service, this.downloadBytes, this.uploadBytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationUpdateTask notificationUpdateTask = (NotificationUpdateTask) create((CoroutineScope) obj, (Continuation) obj2);
        oe.c0_2 unit = oe.c0_2.a;
        notificationUpdateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oe.a_2.e(obj);
        VpnCompanion companion = IncyVpnService.Companion;
        IncyVpnService owner = this.service;
        // The byte counts are the ones captured when this task was created, not values read again
        // from the service.
        Notification notification = owner.buildNotification(owner.notificationTitle, owner.notificationText, false, this.downloadBytes, this.uploadBytes);
        NotificationManager mNotificationManager = (NotificationManager) owner.getSystemService("notification");
        mNotificationManager.getClass();
        // Posting with the fixed ID 1 makes NotificationManager replace the earlier notification
        // with that ID instead of adding another.
        mNotificationManager.notify(1, notification);
        return oe.c0_2.a;
    }
}
