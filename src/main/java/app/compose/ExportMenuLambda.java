/*
 * Emits up to four export buttons with dividers between them. The copy-URL and show-QR buttons
 * appear only when url is non-null, copy-JSON always appears, and view/edit-JSON appears only when
 * enabled is true. Each button's click handler is read back with P and is rebuilt and stored
 * through m0 only when a value it captures changes or the slot equals the empty value. callback1
 * is shared by the URL and JSON handlers, and callback2 and callback3 back the QR and edit
 * handlers.
 */
package app.compose;

import android.content.Context;
import app.animation.DispatchAction;
import app.animation.ExportUtils;
import app.animation.UiComponentsKt;
import app.config.ui.ConfigActionTask;
import app.misc.StringResources;
import app.ui.UrlActionCallback;
import df.Function0;
import df.Function2;
import df.Function3;
import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.VLESSConfig;
import na.CopyJsonIcon;
import na.CopyLinkIcon;
import na.ItemInfo;
import na.QrCodeIcon;
import o2.Composer;
import o2.ComposerImpl;
import o2.j_2;
import oe.Function;
import oe.Unit;

/**
 * Builds the export menu.
 */
public final class ExportMenuLambda implements Function2 {
    /**
     * kind is always 1, and the switch in invoke has only a default branch, so every instance runs
     * the same body.
     */
    public ExportMenuLambda(String url, Context context, Function0 callback1, VLESSConfig vLESSConfig, Function0 callback2, boolean enabled, Function0 callback3) {
        this.kind = 1;
        this.url = url;
        this.context = context;
        this.callback1 = callback1;
        this.vLESSConfig = vLESSConfig;
        this.callback2 = callback2;
        this.enabled = enabled;
        this.callback3 = callback3;
    }

    public final int kind;
    /**
     * url, context and vLESSConfig are kept as Object and cast back to String, Context and
     * VLESSConfig in invoke. url may be null, and that hides two of the buttons.
     */
    public final Object url;
    public final Object context;
    public final Function0 callback1;
    public final Object vLESSConfig;
    /**
     * callback2 and callback3 are declared as Function and cast to Function0 in invoke before they
     * are wrapped in DispatchAction.
     */
    public final Function callback2;
    public final Function callback3;
    public final boolean enabled;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = this.kind;
        Unit unit = Unit.a;
        switch (intValue) {
            default: {
                String url = (String) this.url;
                Context context = (Context) this.context;
                VLESSConfig config = (VLESSConfig) this.vLESSConfig;
                Function0 showQrAction = (Function0) this.callback2;
                Function0 editJsonAction = (Function0) this.callback3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // (changed & 3) != 2 sends only changed values with low bits 2 to the V branch. 0,
                // 1 and 3 build the menu.
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    Function0 function0 = this.callback1;
                    o2.g_2 empty = o2.o_2.a;
                    // With a URL, the order is copy-URL, divider, copy-JSON. Without one, the menu
                    // starts directly at copy-JSON.
                    if (url != null) {
                        composerImpl.c0(879496249);
                        p3.g_2 linkIcon = CopyLinkIcon.a();
                        String linkLabel = StringResources.c(composerImpl, R.string.export_action_copy_url);
                        // The checks are joined with | rather than ||, so h and both f calls all
                        // run every time. Any true result builds a new UrlActionCallback.
                        boolean linkChanged = composerImpl.h(context) | composerImpl.f(url) | composerImpl.f(function0);
                        Object copyUrlAction = composerImpl.P();
                        if (linkChanged || copyUrlAction == empty) {
                            copyUrlAction = new UrlActionCallback(context, url, function0);
                            composerImpl.m0(copyUrlAction);
                        }
                        ExportUtils.ExportButton(linkIcon, linkLabel, (Function0) copyUrlAction, composerImpl, 0);
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        // Even with no URL, c0 is paired with p(false) under a key of its own, so
                        // both branches make a matched pair of calls.
                        composerImpl.c0(879866234);
                        composerImpl.p(false);
                    }
                    p3.g_2 jsonIcon = CopyJsonIcon.a();
                    String jsonLabel = StringResources.c(composerImpl, R.string.export_action_copy_json);
                    // The JSON handler captures config, context and callback1, so a change to any
                    // of the three replaces the stored ConfigActionTask.
                    boolean jsonChanged = composerImpl.f(config) | composerImpl.h(context) | composerImpl.f(function0);
                    Object copyJsonAction = composerImpl.P();
                    if (jsonChanged || copyJsonAction == empty) {
                        copyJsonAction = new ConfigActionTask(config, context, function0, 3);
                        composerImpl.m0(copyJsonAction);
                    }
                    ExportUtils.ExportButton(jsonIcon, jsonLabel, (Function0) copyJsonAction, composerImpl, 0);
                    // The divider comes before the QR button so that it separates the QR button
                    // from copy-JSON. Example: with a URL and enabled false, the menu is copy-URL,
                    // divider, copy-JSON, divider, show-QR.
                    if (url != null) {
                        composerImpl.c0(880403340);
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        p3.g_2 qrIcon = QrCodeIcon.a();
                        String qrLabel = StringResources.c(composerImpl, R.string.export_action_show_qr);
                        // showQrAction is the only captured value of this DispatchAction, so it is
                        // the only input that is checked.
                        boolean qrChanged = composerImpl.f(showQrAction);
                        Object qrAction = composerImpl.P();
                        if (qrChanged || qrAction == empty) {
                            qrAction = new DispatchAction(showQrAction, 3);
                            composerImpl.m0(qrAction);
                        }
                        ExportUtils.ExportButton(qrIcon, qrLabel, (Function0) qrAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(880632058);
                        composerImpl.p(false);
                    }
                    // The edit entry depends only on enabled and not on url. For example, url null
                    // and enabled true gives copy-JSON, divider, view/edit-JSON.
                    if (this.enabled) {
                        composerImpl.c0(880661601);
                        UiComponentsKt.AppDivider(composerImpl, 0);
                        p3.g_2 editIcon = ItemInfo.a();
                        String editLabel = StringResources.c(composerImpl, R.string.export_action_view_edit_json);
                        boolean editChanged = composerImpl.f(editJsonAction);
                        Object editAction = composerImpl.P();
                        if (editChanged || editAction == empty) {
                            editAction = new DispatchAction(editJsonAction, 4);
                            composerImpl.m0(editAction);
                        }
                        ExportUtils.ExportButton(editIcon, editLabel, (Function0) editAction, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(880900890);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
