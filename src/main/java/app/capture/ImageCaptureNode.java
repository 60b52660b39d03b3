/*
 * Holds small static helpers and one multi-purpose object whose kind field picks its behaviour. As
 * a ValueMapper, kind 10 turns a list of ViewRecord into their ids, and other kinds return the
 * input. As a ConnectingState it drains and closes any image left in a TvState reader, and
 * onFailure drops whatever it is given. The static members cast Objects to platform types, read or
 * write Configuration.colorMode, or append values to a message prefix and throw the result, so no
 * throw helper returns normally.
 */
package app.capture;

import android.app.ApplicationExitInfo;
import android.content.res.Configuration;
import android.view.contentcapture.ContentCaptureSession;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.x0_2;

import app.misc.LogGate;
import app.work.ViewRecord;

import collections.CollectionUtils2;

import events.EventCallback;

import imaging.ConnectingState;
import imaging.TvState;

import java.util.ArrayList;
import java.util.List;

import mapping.ValueMapper;

import support.DebugLog;

public final class ImageCaptureNode implements ConnectingState, ValueMapper, EventCallback {
    public final int kind;

    /**
     * The x0_2 argument is not kept; objects built this way always have kind 1, so apply passes
     * values through.
     */
    public ImageCaptureNode(x0_2 source) {
        this.kind = 1;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * These casts throw ClassCastException when the object is of another type; a null passes
     * through as null.
     */
    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Values are appended with no separator, so throwIllegalState(3, "bad index ") throws "bad
     * index 3".
     */
    public static void throwIllegalState(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void throwIllegalArgumentChar(Object obj, int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // The int is appended as a character, so 65 adds 'A' after obj.
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentValues(Object obj, Object obj2, Object obj3, Object obj4, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalStateValues(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        // Kind 10 maps a list of records to their ids; every other kind passes the value through.
        switch (this.kind) {
            case 10:
                List<ViewRecord> list = (List) obj;
                // A null list maps to null, not to an empty list.
                if (list == null) {
                    return null;
                }
                // CollectionUtils2.sizeOrDefault(list, 10) only presizes the result; the loop
                // still adds one id per record.
                ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
                for (ViewRecord viewRecord : list) {
                    arrayList.add(viewRecord.getId());
                }
                return arrayList;
            default:
                return obj;
        }
    }

    @Override
    public void closeImageProxy(TvState reader) {
        try {
            // An IllegalStateException raised while acquiring or closing the image is swallowed,
            // and the method simply returns.
            try {
                AutoCloseable image = reader.acquireImage();
                if (image != null) {
                    LogGate.check();
                    DebugLog.log("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    // Any image found is logged and then closed, so the method never leaves one
                    // open.
                    image.close();
                }
            } catch (IllegalStateException e) {
            }
        } catch (Throwable undeclared) {
            // AutoCloseable.close declares Exception, so any other throwable is rethrown unchanged
            // through sneakyThrow instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public ImageCaptureNode(int kind) {
        this.kind = kind;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing a checked Throwable; the method
        // always throws, and its return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
