/*
 * Defers one of seven deliveries so it can be posted as a Runnable, picked by kind. These are
 * results into a ResultRegistry, an intent-sender failure, work and camera results for a
 * ListenerHolder, camera abort and device error callbacks, and an emit through a ConnectingState's
 * sink. Owner, index and payload are cast according to kind only when run, so a caller that pairs
 * them wrongly gets a ClassCastException at that point rather than at construction.
 */
package app.back;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import connection.ConnectingState;

import app.telrovik.NetworkRelay;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;

    public DispatchRunnable(Object owner, int index, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Takes the same values in a different argument order, with the payload typed as
     * AutoCloseable; the fields end up set the same way.
     */
    public DispatchRunnable(Object owner, AutoCloseable payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ResultRegistry registry = (ResultRegistry) this.owner;
                    Serializable value = (Serializable) ((NetworkRelay) this.payload).value;
                    // The index is used as a request code, and a code with no registered key is
                    // dropped without effect.
                    String key = (String) registry.keysByCode.get(this.index);
                    if (key != null) {
                        results.CallbackHolder holder = (results.CallbackHolder) registry.holdersByKey.get(key);
                        // With no live callback for the key, the result is parked. Any earlier
                        // pending entry is removed and the value goes into pendingValues for later
                        // delivery.
                        if ((holder != null ? holder.callback : null) == null) {
                            registry.pendingResults.remove(key);
                            registry.pendingValues.put(key, value);
                        } else {
                            results.ResultCallback callback = holder.callback;
                            // The callback fires only if the key was still marked as launched.
                            // Removing it means a second result for the same launch is ignored.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onResult(value);
                            }
                        }
                    }
                    break;
                }
            case 1:
                {
                    ResultRegistry registry = (ResultRegistry) this.owner;
                    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                    // The exception travels as an extra on an intent with the intent-sender
                    // request action. It is dispatched under the request code with result code 0,
                    // the platform's cancelled result.
                    Intent intent = new Intent()
                            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                    registry.dispatchResult(this.index, 0, intent);
                    break;
                }
            case 2:
                {
                    listeners.ListenerHolder holder = (listeners.ListenerHolder) this.owner;
                    work.WorkResult result = (work.WorkResult) this.payload;
                    // The index and the work result are passed to the holder unchanged.
                    holder.notifyWorkResult(this.index, result);
                    break;
                }
            case 3:
                {
                    listeners.ListenerHolder holder = (listeners.ListenerHolder) this.owner;
                    listeners.CameraCaptureResult result = (listeners.CameraCaptureResult) this.payload;
                    holder.notifyCameraResult(this.index, result);
                    break;
                }
            case 4:
                {
                    capture.CaptureCallbackHolder holder = (capture.CaptureCallbackHolder) this.owner;
                    CameraCaptureSession session = (CameraCaptureSession) this.payload;
                    ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureSequenceAborted(session, this.index);
                    break;
                }
            case 5:
                {
                    capture.DeviceCallbackHolder holder = (capture.DeviceCallbackHolder) this.owner;
                    CameraDevice device = (CameraDevice) this.payload;
                    ((CameraDevice.StateCallback) holder.callback).onError(device, this.index);
                    break;
                }
            default:
                ((events.EventSink) ((ConnectingState) this.owner).target).emit(this.index, this.payload);
                break;
        }
    }
}
