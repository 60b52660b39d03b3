/*
 * Implements Function1 as a family of small conversions, selected by the kind fixed at
 * construction. They cover swaps between Rect and ViewRecord, id or name extraction from domain
 * objects, key building, a JSON member string, and handlers that only check their argument or log
 * an error and then return Unit. Each call casts obj to the type its kind expects, so an argument
 * of the wrong type throws ClassCastException.
 */
package app.motion;

import android.content.Context;
import android.util.Log;


import app.animation.AppLog;
import collections.EmptyList;
import core.Unit;
import format.StringQuoter;
import geometry.ChangeEvent;
import geometry.Rect;
import app.keys.LogEntry;
import layout.PlaceableScope;
import settings.StartTunnelCoroutine;
import text.AnnotatedTextBuilder;
import app.logging.LogLevel;
import app.telrovik.TunnelLog;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * One converter per kind. invoke switches on kind; a kind without a body here (a library body
 * nothing creates) throws.
 */
public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        int zero = 0;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Kinds 2 and 3 are inverses: both copy left, top, right and bottom across unchanged.
            case 2:
                Rect rect = (Rect) obj;
                return new ViewRecord(rect.left, rect.top, rect.right, rect.bottom);
            case 3:
                ViewRecord viewRecord = (ViewRecord) obj;
                return new Rect(viewRecord.left, viewRecord.top, viewRecord.right, viewRecord.bottom);
            // Kinds 6, 7 and 13 all use the config id and differ only in the literal passed with
            // it.
            case 6:
            case 7:
                VLESSConfig config = (VLESSConfig) obj;
                return AnnotatedTextBuilder.withPrefix("server_", config.getId());
            case 9:
            case 10:
                return ((RoutingProfile) obj).getId();
            case 11:
            case 12:
                return ((VLESSConfig) obj).getId();
            case 13:
                VLESSConfig config2 = (VLESSConfig) obj;
                return AnnotatedTextBuilder.withPrefix("manual_", config2.getId());
            case 14:
                return ((StartTunnelCoroutine) obj).name;
            case 15:
                return ((LogEntry) obj).index;
            case 17:
                FlagUContinuation flagUContinuation2 = (FlagUContinuation) obj;
                // Packs x into the high 32 bits and y into the low 32 bits, masking y so its sign
                // bits stay out; SpringSimulation uses the same layout.
                return new ChangeEvent((Float.floatToRawIntBits(flagUContinuation2.y) & 4294967295L) | (((long) Float.floatToRawIntBits(flagUContinuation2.x)) << 32));
            // Calling getClass only forces a NullPointerException on null; kinds 19, 21, 22, 23,
            // 24 and 27 use it as a null check.
            case 19:
                ((Context) obj).getClass();
                return EmptyList.INSTANCE;
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                kotlinx.serialization.json.b_2 value = (kotlinx.serialization.json.b_2) entry.getValue();
                // Builds key:value, with the key escaped by StringQuoter and the value written in
                // its string form.
                StringBuilder sb = new StringBuilder();
                StringQuoter.appendEscaped(str, sb);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 22:
                ((Boolean) obj).getClass();
                return unit;
            case 23:
                String s = (String) obj;
                s.getClass();
                // A non-empty string maps to 200 and an empty one to 0, each boxed as a Long.
                return Long.valueOf(!s.isEmpty() ? 200L : 0L);
            case 24:
                Exception exc = (Exception) obj;
                exc.getClass();
                // Reports the failure three ways: Android Log under this tag, TunnelLog at ERROR
                // with the exception message appended, and AppLog with a string resource.
                Log.e("VpnViewModel", "Server selection failed", exc);
                TunnelLog.INSTANCE.log(LogLevel.ERROR, AnnotatedTextBuilder.withPrefix("Ошибка переключения сервера: ", exc.getMessage()), "TUNNEL");
                AppLog appLog = AppLog.INSTANCE;
                AppLog.logError(R.string.toast_reconnect_error);
                return unit;
            case 26:
                PlaceableScope placeableScope = (PlaceableScope) obj;
                return unit;
            case 27:
                ((Long) obj).getClass();
                return unit;
            // Kinds 0, 1, 4, 5, 8, 16, 18, 20 and 25, and any other unlisted value, end up here.
            default:
                throw new IllegalStateException("ValueConverter: no body for kind " + i);
        }
    }
}
