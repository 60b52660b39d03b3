/*
 * Runs one of three deferred jobs, chosen by the variant that the constructor fixes. The first
 * applies a chosen ProtocolType, the second measures free vertical space around a laid-out
 * element, and the third pings a batch of configurations read from a file descriptor. Each
 * constructor overload stores its arguments in the same four fields, so what _boxId, _message,
 * _state and _priority mean depends on variant, and invoke casts them back to match. Only the
 * third job returns something other than Unit: the string from Calrenex.pingConfigs, or an empty
 * string when that is null.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import app.settings2.SettingWriter;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.math.MathKt;
import app.subscription.ProtocolType;
import app.subscription.StateViewModel;
import kotlin.text.Charsets;
import kotlin.enums.EnumEntries;
import app.vpn.SchedulerHolder;

import calrenex.Calrenex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;

import llc.itdev.incy.core.CalreNex;
import llc.itdev.incy.core.CalreNexService;

import org.json.JSONArray;

/**
 * Nothing runs at construction; a single invoke() call performs the stored job, and each call
 * repeats it.
 */
public final class BackgroundTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 is protocol selection, 1 is the space measurement, and 2 is
     * pinging, which the default branch handles. Only the constructors set it.
     */
    public final int variant;
    public final Object _boxId;
    public final Object _message;
    /**
     * Holds an index into the protocol entries for variant 0, a margin in the visible frame's
     * pixel units for variant 1, and the raw numeric argument for pingConfigs for variant 2.
     */
    public final int _priority;
    public final Object _state;

    /**
     * Variant 1 takes the view whose root supplies the visible frame, the state holding the
     * element's LayoutCoordinates, the int state that receives the result, and the margin.
     */
    public BackgroundTask(View windowViewHolder, int i, MutableState mutableState2, MutableIntState progressBar) {
        this.variant = 1;
        this._boxId = windowViewHolder;
        this._message = mutableState2;
        this._state = progressBar;
        this._priority = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                StateViewModel stateViewModel = (StateViewModel) this._boxId;
                Context context = (Context) this._message;
                // Resolves the chosen protocol by position, so an index outside the entries throws
                // before any state changes.
                ProtocolType protocolType = (ProtocolType) ((EnumEntries) this._state).get(this._priority);
                protocolType.getClass();
                MutableStateFlow configLogger = stateViewModel.stateFlow;
                // Only a real change of selection does any work, so repeating the current choice
                // neither rewrites the preference nor toggles components.
                if (configLogger.getValue() != protocolType) {
                    configLogger.setValue(protocolType);
                    // Persists the new tag asynchronously in the view model's scope; the component
                    // switching below runs at once and does not wait for this write.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(stateViewModel), null, null, (scope, continuation) -> PreferencesKt.edit(stateViewModel.owner.getDataStore(), new SettingWriter(stateViewModel.owner, protocolType.tag, null, 4), (kotlin.coroutines.Continuation) continuation), 3, null);
                    String packageName = context.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        EnumEntries protocolValues = ProtocolType.ALL;
                        protocolValues.getClass();
                        Iterator arrayIterator = protocolValues.iterator();
                        while (arrayIterator.hasNext()) {
                            ProtocolType protocolType2 = (ProtocolType) arrayIterator.next();
                            // Enables the component named by the package name plus the selected
                            // protocol's suffix and disables it for every other entry of
                            // ProtocolType.ALL; 1 and 2 are PackageManager's enabled and disabled
                            // states, and flag 1 is DONT_KILL_APP. A failure stops the loop, keeps
                            // the changes already made, and is only logged.
                            packageManager.setComponentEnabledSetting(new ComponentName(packageName, packageName + protocolType2.suffix), protocolType2 == protocolType ? 1 : 2, 1);
                        }
                    } catch (Exception e) {
                        Log.e("AppIcon", "Failed to apply icon", e);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                View windowViewHolder = (View) this._boxId;
                MutableState mutableState = (MutableState) this._message;
                MutableIntState progressBar = (MutableIntState) this._state;
                int i = this._priority;
                View view = windowViewHolder.getRootView();
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                // Shrinks the visible frame by the margin at both ends: with top 100, bottom 1900
                // and margin 16, the usable band runs from 116 to 1884.
                int i2 = rect.top + i;
                int i3 = rect.bottom;
                int i4 = i3 - i;
                LayoutCoordinates listEntry = (LayoutCoordinates) mutableState.getValue();
                // Gives the element's bounds in window coordinates; a null or detached layout
                // falls back to the zero rectangle.
                androidx.compose.ui.geometry.Rect rect2 = (listEntry == null || !listEntry.isAttached()) ? androidx.compose.ui.geometry.Rect.Companion.getZero() : RectKt.Rect_tz77jQw(listEntry.localToWindow_MK_Hz9U(0L), IntSizeKt.toSize_ozmzZPI(listEntry.getSize_YbymL2g()));
                float f = rect2.getTop();
                float f2 = rect2.getBottom();
                // An element wholly outside the visible frame reports the whole band height.
                // Otherwise the larger gap above or below the element is reported, rounded and
                // clamped at zero. With the band above and an element from 500 to 700, the gaps
                // are 384 and 1184, so 1184 is stored.
                progressBar.setIntValue(Math.max((f > ((float) i3) || f2 < ((float) rect.top)) ? i4 - i2 : MathKt.roundToInt(Math.max(f - ((float) i2), ((float) i4) - f2)), 0));
                return Unit.INSTANCE;
            default:
                try {
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this._boxId;
                    CalreNexService calreNexService = (CalreNexService) this._message;
                    String str = (String) this._state;
                    // AutoCloseInputStream closes the descriptor along with the reader, which is
                    // closed on both the success path and the failure path below.
                    InputStreamReader inputStreamReader = new InputStreamReader(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor), Charsets.UTF_8);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        text = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable e) {
                        // Closes the reader while keeping the read failure as the primary
                        // exception.
                        CloseableKt.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                    JSONArray jSONArray = new JSONArray(text);
                    int length = jSONArray.length();
                    for (int i5 = 0; i5 < length; i5++) {
                        CalreNex calreNex = CalreNex.INSTANCE;
                        String string = jSONArray.getString(i5);
                        string.getClass();
                        // Replaces each entry in place with its prepared form, so the serialized
                        // array keeps its length and order.
                        jSONArray.put(i5, calreNex.preparePingConfig(calreNexService, string));
                    }
                    String string2 = jSONArray.toString();
                    ScheduledExecutorService scheduledExecutorService = SchedulerHolder.scheduler;
                    // A positive argument is capped at 30, and zero or a negative value falls back
                    // to 3: 45 becomes 30, 10 stays 10, and 0 becomes 3.
                    String result = Calrenex.pingConfigs(string2, this._priority > 0 ? Math.min(this._priority, 30) : 3, str);
                    return result == null ? "" : result;
                } catch (Throwable th) {
                    // Any failure, including IO and JSON parsing errors, leaves invoke as it is,
                    // without a checked wrapper.
                    throw sneakyThrow(th);
                }
        }
    }

    /**
     * Variant 2 takes the descriptor holding a JSON array of strings, the service passed to
     * preparePingConfig, the numeric argument, and the string forwarded as the last parameter of
     * pingConfigs.
     */
    public BackgroundTask(ParcelFileDescriptor parcelFileDescriptor, CalreNexService calreNexService, int i, String str) {
        this.variant = 2;
        this._boxId = parcelFileDescriptor;
        this._message = calreNexService;
        this._priority = i;
        this._state = str;
    }

    /**
     * Variant 0 takes the view model whose state flow and owner are updated, the context that
     * supplies the package name and manager, the entries to pick from, and the index of the chosen
     * entry.
     */
    public BackgroundTask(StateViewModel stateViewModel, Context context, EnumEntries protocolList, int i) {
        this.variant = 0;
        this._boxId = stateViewModel;
        this._message = context;
        this._state = protocolList;
        this._priority = i;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes this cast, so the Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
