package app.motion;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import actions.Action;
import app.dispatch3.AlignmentDefaults;
import alignment.LongValue;
import app.animation.AppLog;
import clock.AnimationClock;
import clock.AnimationClockLocals;
import clock.ClockDefaults;
import clock.ClockEffect;
import collections.EmptyList;
import composition.LocalAccess;
import core.Unit;
import deferred.DeferredValue;
import descriptors.DescriptorBuilder;
import dispatch.DispatchKey;
import dispatch.DispatchTarget;
import dispatch.Dispatcher;
import events.Event;
import format.StringQuoter;
import functions.IndexedFunction;
import geometry.ChangeEvent;
import geometry.Rect;
import items.Item;
import app.keys.LogEntry;
import layout.PlaceableScope;
import locals.LocalProvidersKt;
import nodes.CompositionContext;
import settings.StartTunnelCoroutine;
import text.AnnotatedTextBuilder;
import app.telrovik.LogLevel;
import app.telrovik.TunnelLog;
import ui.unit.Constraints;
import ui.unit.Density;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.VLESSConfig;

/**
 * One converter per kind. invoke switches on kind, and any kind above 28 dispatches its argument
 * instead.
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
            case 0:
                long j = ((Constraints) obj).packed;
                // The high 32 bits become x and the low 32 bits become y.
                return new FlagUContinuation((int) (j >> 32), (int) (j & 4294967295L));
            case 1:
                FlagUContinuation flagUContinuation = (FlagUContinuation) obj;
                int roundedX = Math.round(flagUContinuation.x);
                int roundedY = Math.round(flagUContinuation.y);
                // Clamping to zero also keeps a negative y from sign-extending over the x half.
                // For example, (3.6, -2) packs as (4 << 32) | 0.
                return new Constraints((((long) (roundedX < 0 ? 0 : roundedX)) << 32) | ((long) (roundedY >= 0 ? roundedY : zero)));
            case 2:
                Rect rect = (Rect) obj;
                return new ViewRecord(rect.left, rect.top, rect.right, rect.bottom);
            case 3:
                ViewRecord viewRecord = (ViewRecord) obj;
                return new Rect(viewRecord.left, viewRecord.top, viewRecord.right, viewRecord.bottom);
            case 4:
                return ((CollectionIteratorBase) obj).source;
            case 5:
                ((Item) obj).getClass();
                return ((Item) obj).getClass().getSimpleName();
            case 6:
            case 7:
                VLESSConfig config = (VLESSConfig) obj;
                // The "server_" and "manual_" prefixes keep keys from the two lists distinct even
                // when the ids are equal.
                return AnnotatedTextBuilder.withPrefix("server_", config.id);
            case 8:
                ((Event) obj).getClass();
                return unit;
            case 9:
            case 10:
                return ((RoutingProfile) obj).id;
            case 11:
            case 12:
                return ((VLESSConfig) obj).id;
            case 13:
                VLESSConfig config2 = (VLESSConfig) obj;
                return AnnotatedTextBuilder.withPrefix("manual_", config2.id);
            case 14:
                return ((StartTunnelCoroutine) obj).name;
            case 15:
                return ((LogEntry) obj).index;
            case 16:
                long j2 = ((ChangeEvent) obj).bits;
                // both halves NaN marks an unspecified value
                return (0x7fffffff7fffffffL & j2) != 9205357640488583168L ? new FlagUContinuation(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (4294967295L & j2))) : AlignmentDefaults.INSTANCE;
            case 17:
                FlagUContinuation flagUContinuation2 = (FlagUContinuation) obj;
                // The y bits are masked to 32 bits so that their sign does not spread into the x
                // half.
                return new ChangeEvent((Float.floatToRawIntBits(flagUContinuation2.y) & 4294967295L) | (((long) Float.floatToRawIntBits(flagUContinuation2.x)) << 32));
            case 18:
                return new LongValue(((Long) obj).longValue());
            case 19:
                ((Context) obj).getClass();
                return EmptyList.INSTANCE;
            case 20:
                DescriptorBuilder serializersModule = (DescriptorBuilder) obj;
                serializersModule.getClass();
                // Each IndexedFunction index from 19 to 23 is paired with the name registered next
                // to it.
                IndexedFunction primitiveFactory = new IndexedFunction(19);
                DescriptorBuilder.register(serializersModule, "JsonPrimitive", new DeferredValue(primitiveFactory));
                IndexedFunction nullFactory = new IndexedFunction(20);
                DescriptorBuilder.register(serializersModule, "JsonNull", new DeferredValue(nullFactory));
                IndexedFunction literalFactory = new IndexedFunction(21);
                DescriptorBuilder.register(serializersModule, "JsonLiteral", new DeferredValue(literalFactory));
                IndexedFunction objectFactory = new IndexedFunction(22);
                DescriptorBuilder.register(serializersModule, "JsonObject", new DeferredValue(objectFactory));
                IndexedFunction arrayFactory = new IndexedFunction(23);
                DescriptorBuilder.register(serializersModule, "JsonArray", new DeferredValue(arrayFactory));
                return unit;
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                kotlinx.serialization.json.b_2 value = (kotlinx.serialization.json.b_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Produces one object member as an escaped key, a colon, and the value's string
                // form.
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
                // A non-empty string yields 200 and an empty one yields 0.
                return Long.valueOf(!s.isEmpty() ? 200L : 0L);
            case 24:
                Exception exc = (Exception) obj;
                exc.getClass();
                // The failure is reported three times: to logcat, to TunnelLog at ERROR under
                // "TUNNEL", and through AppLog with a string resource.
                Log.e("VpnViewModel", "Server selection failed", exc);
                TunnelLog.INSTANCE.log(LogLevel.ERROR, AnnotatedTextBuilder.withPrefix("Ошибка переключения сервера: ", exc.getMessage()), "TUNNEL");
                AppLog appLog = AppLog.INSTANCE;
                AppLog.logError(R.string.toast_reconnect_error);
                return unit;
            case 25:
                ((Action) obj).execute();
                return unit;
            case 26:
                PlaceableScope placeableScope = (PlaceableScope) obj;
                return unit;
            case 27:
                ((Long) obj).getClass();
                return unit;
            case 28:
                CompositionContext scope = (CompositionContext) obj;
                int clockFlags = ClockDefaults.value;
                scope.getClass();
                Context fragment = (Context) LocalAccess.read(scope, AndroidCompositionLocals_androidKt.b);

                Density density = (Density) LocalAccess.read(scope, LocalProvidersKt.LocalDensity);

                AnimationClock clock = (AnimationClock) LocalAccess.read(scope, AnimationClockLocals.LocalUiAnimationClock);

                // Returns null when no animation clock is provided in this composition.
                return clock == null ? null : new ClockEffect(fragment, density, clock.first, clock.second);

            default:
                Dispatcher.dispatch((DispatchTarget) obj, DispatchKey.INSTANCE);
                return unit;
        }
    }
}
