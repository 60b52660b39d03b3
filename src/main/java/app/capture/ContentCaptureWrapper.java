/*
 * Forwards content-capture events for one host View to a ContentCaptureSession, and does so only
 * on API 29 and above. On older releases the notify methods do nothing and the two factory methods
 * return null. The session is kept as an Object and cast again at each call. newAutofillId and
 * newVirtualStructure produce the AutofillId and wrapped ViewStructure that notifyAppeared,
 * notifyDisappearedId and notifyTextChanged then take.
 */
package app.capture;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import com.google.gson.internal.c_2;

import content.ImportHandler;

import support.ViewAutofill;

import app.wrapper.ObjectWrapper;

public final class ContentCaptureWrapper implements ImportHandler {
    public final Object session;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public final void notifyDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reports one virtual child, id Long.MIN_VALUE, under the host view's autofill id as
            // gone.
            ImageCaptureNode.asContentCaptureSession(this.session).notifyViewsDisappeared(c_2.b(ViewAutofill.getAutofillId(this.view).value), new long[]{Long.MIN_VALUE});
        }
    }

    public final AutofillId newAutofillId(long id) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The new id is a virtual child of the host view; callers must handle the null
            // returned below API 29.
            return ImageCaptureNode.asContentCaptureSession(this.session).newAutofillId(c_2.b(ViewAutofill.getAutofillId(this.view).value), id);
        }
        return null;
    }

    public final ObjectWrapper newVirtualStructure(AutofillId autofillId, long id) {
        if (Build.VERSION.SDK_INT
                >= 29) {
            ViewStructure newVirtualViewStructure =
                    ImageCaptureNode.asContentCaptureSession(this.session).newVirtualViewStructure(autofillId, id);
            return new ObjectWrapper(newVirtualViewStructure, 24);
        }
        return null;
    }

    public final void notifyAppeared(ViewStructure structure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ImageCaptureNode.asContentCaptureSession(this.session).notifyViewAppeared(structure);
        }
    }

    public final void notifyDisappearedId(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ImageCaptureNode.asContentCaptureSession(this.session).notifyViewDisappeared(autofillId);
        }
    }

    /**
     * Casts the session directly instead of through asContentCaptureSession, which has the same
     * effect.
     */
    public final void notifyTextChanged(AutofillId autofillId, String string) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, string);
        }
    }
}
