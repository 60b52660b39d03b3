/*
 * Turns a URL into a no-argument action. Kinds 0 and 1 run onDismiss and then try to open the URL
 * with an ACTION_VIEW intent. Any other kind, including the kind 2 set by the three-argument
 * constructor, copies the URL to the clipboard, logs a success message and then runs onDismiss.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.animation.AppLog;
import app.animation.ExportUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import llc.itdev.incy.R;

public final class UrlActionCallback implements Function0 {
    public final int kind;
    public final Context context;
    public final String url;
    public final Function0 onDismiss;

    public UrlActionCallback(Context context, String url, Function0 onDismiss) {
        this.kind = 2;
        this.context = context;
        this.url = url;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 onDismiss = this.onDismiss;
        String url = this.url;
        Context context = this.context;
        switch (kind) {
            case 0:
                {
                    onDismiss.invoke();
                    // Any Exception from Uri.parse or startActivity, such as
                    // ActivityNotFoundException when no app handles the URI, is caught and
                    // dropped. By then onDismiss has already run, and Unit is still returned.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                    return unit;
                }
            case 1:
                {
                    onDismiss.invoke();
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                    return unit;
                }
            default:
                {
                    // Here onDismiss runs last, after the copy under the label server-url and the
                    // success log, which is the reverse of the order in kinds 0 and 1.
                    ExportUtils.copyToClipboard(context, "server-url", url);
                    AppLog.INSTANCE.logSuccess(R.string.export_toast_url_copied);
                    onDismiss.invoke();
                    return unit;
                }
        }
    }

    public UrlActionCallback(Function0 onDismiss, Context context, String url, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.context = context;
        this.url = url;
    }
}
