/*
 * Carries out one numbered action on a context and a string. Most actions, including the default,
 * open text as a URI with a VIEW intent, and action 14 builds a mailto SENDTO intent. Actions 4, 5
 * and 8 to 10 copy text to the clipboard, while 6 and 7 return a lookup made by name. The instance
 * keeps no state, so each invoke repeats the effect.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.animation.AppLog;
import app.animation.ExportUtils;

import llc.itdev.incy.R;
import llc.itdev.incy.core.CalreNex;

/**
 * Runs one side effect on text, picked by action. Most actions return Unit. Action 6 returns the
 * SharedPreferences named by text, and action 7 returns whatever CalreNex.openGeoAsset gives, so
 * callers must cast the result according to action.
 */
public final class LinkAndClipboardAction implements Function0 {
    /**
     * Values outside 0 to 17 fall to the default, which behaves like the VIEW cases.
     */
    public final int action;
    public final Context context;
    /**
     * Holds a URI, an address, clip text or a preference name, depending on action.
     */
    public final String text;

    public LinkAndClipboardAction(int action, Context context, String text) {
        this.action = action;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.action) {
            case 0:
                // Parses text as a URI and starts a VIEW activity for it. Any exception, such as
                // ActivityNotFoundException when nothing handles the URI, is swallowed, so the
                // call still returns Unit.
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            // Cases 1 to 3, 11 to 13 and 15 to 17 repeat case 0 exactly.
            case 1:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                Object systemService = this.context.getSystemService("clipboard");
                // The cast is unchecked: a result that is not a ClipboardManager throws
                // ClassCastException, and null throws NullPointerException at setPrimaryClip.
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                String ip = this.text;
                clipboardManager.setPrimaryClip(ClipData.newPlainText("IP", ip));
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                Object profileService = this.context.getSystemService("clipboard");
                // Unlike case 4, the cast is guarded, so a missing clipboard only skips the copy
                // while the toast is still shown.
                ClipboardManager profileClipboard = profileService instanceof ClipboardManager ? (ClipboardManager) profileService : null;
                if (profileClipboard != null) {
                    profileClipboard.setPrimaryClip(ClipData.newPlainText("INCY routing profile", this.text));
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, R.string.profile_qr_copied, 0).show();
                unit = Unit.INSTANCE;
                return unit;
            case 6:
                // Mode 0 is Context.MODE_PRIVATE, and text is used as the preferences file name.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.text, 0);
                return sharedPreferences;
            case 7:
                return CalreNex.openGeoAsset(this.context, this.text);
            case 8:
                Context urlContext = this.context;
                // Cases 8 to 10 differ only in the clip label and the message passed to AppLog; 8
                // and 10 report the same URL-copied string.
                ExportUtils.copyToClipboard(urlContext, "server-url", this.text);
                AppLog.logSuccess(R.string.export_toast_url_copied);
                unit = Unit.INSTANCE;
                return unit;
            case 9:
                Context configContext = this.context;
                ExportUtils.copyToClipboard(configContext, "xray-config", this.text);
                AppLog.logSuccess(R.string.export_toast_json_copied);
                unit = Unit.INSTANCE;
                return unit;
            case 10:
                Context qrContext = this.context;
                ExportUtils.copyToClipboard(qrContext, "qr-url", this.text);
                AppLog.logSuccess(R.string.export_toast_url_copied);
                unit = Unit.INSTANCE;
                return unit;
            case 11:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 12:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 13:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 14:
                try {
                    this.context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:".concat(this.text))));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 15:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 16:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            case 17:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                } catch (Exception e) {
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
