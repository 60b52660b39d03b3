package app.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.c1_2;

import app.back.BackCallbackController;
import app.back.OnBackInvokedController;

import app.boot.ScreenStateReceiver;

import calls.PendingCall;

import collection.VectorList;

import effects.InputViewHost;
import effects.ViewRecord;

import fields.FieldNode;
import fields.TextNode;

import files.OpenFiles;

import functions.Function0;

import app.hash.ElementTable;

import items.Item;

import java.io.File;
import java.util.concurrent.Callable;

import jobs.PendingAction;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import lang.Unit;

import llc.itdev.incy.service.IncyVpnService;

import logging.ConfigLogger;

import motion.ConnectingState;

import node.NodeUpdates;

import picker.XrayException;

import providers.Provider;
import providers.ProviderTask;

import render.ItemRenderer;

import services.CoroutineScope2;
import services.ServiceRegistry;

import app.incy.tasks.StateGetter;

import status.StatusProvider;

import styles.ActionNode;
import app.motion2.ComposeTextDefaults;
import styles.ResolvedStyle;
import styles.Style;
import styles.StyledNode;

import tasks.JobRunner;

import app.telrovik.TelroVikService;
import app.telrovik.VpnCompanion;
import app.telrovik.VpnServiceManager;

import app.ui.SelectSubscriptionAction;
import app.ui.SubscriptionAction;
import app.ui.ViewModelActionCallback;

import work.Job;

/**
 * Runs one of thirty actions picked by kind. Kinds 0 to 28 each cast target to their own type, and
 * any other kind falls to the default case. A target of the wrong type throws ClassCastException.
 */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object dispatcher, int kind) {
        this.kind = kind;
        target = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ActionCleanup actionCleanup = (ActionCleanup) target;
                do {
                    // The notifying flag is set under the lock. A callback that re-enters on the
                    // same thread skips the drain instead of walking tables that are already being
                    // cleared.
                    synchronized (actionCleanup.lock) {
                        if (!actionCleanup.notifying) {
                            actionCleanup.notifying = true;
                            try {
                                VectorList vectorList = actionCleanup.observers;
                                Object[] content = vectorList.content;
                                int size = vectorList.size;
                                for (int i = 0; i < size; i++) {
                                    CacheSlot cacheSlot = (CacheSlot) content[i];
                                    ElementTable elementTable = cacheSlot.table;
                                    Function1 onChanged = cacheSlot.onChanged;
                                    Object[] elements = elementTable.elements;
                                    long[] metadata = elementTable.metadata;
                                    // Walks the metadata groups and invokes the callback for every occupied slot.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int groupIndex = 0;
                                        while (true) {
                                            long group = metadata[groupIndex];
                                            // The mask equals 0x8080808080808080L as a signed
                                            // long. A group passes only if some byte does not have
                                            // both its high bit set and its low bit clear.
                                            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                                // This is 8 for every group before lastIndex and 7
                                                // for the group at lastIndex. For example,
                                                // groupIndex 2 with lastIndex 2 gives 7.
                                                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    if ((group & 0xffL) < 128L) {
                                                        // Slot 5 of group 3 maps to element 29.
                                                        onChanged.invoke(elements[(groupIndex << 3) + slot]);
                                                    }
                                                    group >>= 8;
                                                }
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break;
                                            }
                                            groupIndex++;
                                        }
                                    }
                                    // Clearing after the walk means each recorded element reaches
                                    // onChanged once.
                                    elementTable.clear();
                                }
                            } finally {
                                // Reset in finally, so a throwing callback does not block later
                                // drains.
                                actionCleanup.notifying = false;
                            }
                        }
                    }
                } while (actionCleanup.processChanges());
                return Unit.INSTANCE;
            case 1:
                JobRunner.run((Job) target);
                return Unit.INSTANCE;
            case 2:
                ((SubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((SubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 4:
                ((ViewModelActionCallback) target).invoke();
                return Unit.INSTANCE;
            case 5:
                ((StateGetter) target).invoke();
                return Unit.INSTANCE;
            case 6:
                ((SelectSubscriptionAction) target).invoke();
                return Unit.INSTANCE;
            case 7:
                return androidx.lifecycle.r0_2.h((c1_2) target);
            case 8:
                File file = (File) target;
                // Paths are removed under the same lock that guards the shared set.
                synchronized (OpenFiles.lock) {
                    OpenFiles.paths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 9:
                ((PendingAction) target).run();
                return Unit.INSTANCE;
            case 10:
                Item item = (Item) target;
                return ItemRenderer.render(item, item.payload);
            case 11:
                ((XrayException) target).launch(new String[]{"application/json", "*/*"});
                return Unit.INSTANCE;
            case 12:
                return new BackCallbackController((OnBackInvokedController) target);
            case 13:
                // Ordinals 0 to 3 come back as the same integers, so the result follows the enum's
                // declaration order.
                int ordinal = ((StatusProvider) target).getStatus().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                return null;
                            }
                            return 3;
                        }
                        return 2;
                    }
                    return 1;
                }
                return 0;
            case 14:
                Object systemService = ((View) ((ViewRecord) target).source).getContext().getSystemService("input_method");
                // Fails with NullPointerException here if the service is unavailable.
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 15:
                InputViewHost inputViewHost = (InputViewHost) target;
                // false selects the non-full-editor mode of BaseInputConnection.
                return new BaseInputConnection(inputViewHost.view, false);
            case 16:
                CoroutineScope2 coroutineScope2 = ((ServiceRegistry) target).scope;
                // True when the scope has not started or has already finished.
                return Boolean.valueOf(!coroutineScope2.isStarted() || coroutineScope2.isFinished());
            case 17:
                try {
                    // Checked exceptions from call() are rethrown unchanged, because invoke
                    // declares none.
                    return ((Callable) target).call();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            case 18:
                ((Runnable) target).run();
                return Unit.INSTANCE;
            case 19:
                return ConnectingState.from(((CoroutineScope) target).getCoroutineContext());
            case 20:
                TextNode textNode = (TextNode) target;
                // The cached layout is dropped before invalidating, so the next layout pass cannot
                // reuse it.
                textNode.cachedLayout = null;
                NodeUpdates.invalidateLayer(textNode);
                NodeUpdates.invalidateLayout(textNode);
                NodeUpdates.invalidateDraw(textNode);
                return Boolean.TRUE;
            case 21:
                FieldNode fieldNode = (FieldNode) target;
                fieldNode.cachedLayout = null;
                NodeUpdates.invalidateLayer(fieldNode);
                NodeUpdates.invalidateLayout(fieldNode);
                NodeUpdates.invalidateDraw(fieldNode);
                return Boolean.TRUE;
            case 22:
                return ((ViewRecord) target).openDatabase(":memory:");
            case 23:
                PendingCall pendingCall = (PendingCall) target;
                return pendingCall.handler.handle(pendingCall.argument);
            case 24:
                Provider provider = (Provider) target;
                return new ProviderTask(provider, 0);
            case 25:
                Function0 function0 = ((ActionNode) target).action;
                // A missing action is skipped, and the click still reports as handled.
                if (function0 != null) {
                    function0.invoke();
                }
                return Boolean.TRUE;
            case 26:
                StyledNode styledNode = (StyledNode) target;
                Style style = (Style) NodeUpdates.currentValue(styledNode, ComposeTextDefaults.KEY);
                styledNode.style = style;
                ResolvedStyle resolvedStyle = null;
                if (style != null) {
                    // Style is re-read on every call, and resolvedStyle becomes null when no style
                    // is set.
                    resolvedStyle = new ResolvedStyle(style.first, style.second, style.third, style.fourth);
                }
                styledNode.resolvedStyle = resolvedStyle;
                return Unit.INSTANCE;
            case 27:
                ScreenStateReceiver screenStateReceiver = (ScreenStateReceiver) target;
                ConfigLogger configLogger = VpnServiceManager.statusMutable;
                Context context = screenStateReceiver.context;
                // Fails with NullPointerException if the receiver has no context.
                context.getClass();
                VpnServiceManager.disconnect(context);
                return Unit.INSTANCE;
            case 28:
                Context context2 = (IncyVpnService) target;
                VpnCompanion vpnCompanion = IncyVpnService.Companion;
                Object systemService2 = context2.getSystemService("connectivity");
                // Fails with NullPointerException if the service is unavailable.
                systemService2.getClass();
                return (ConnectivityManager) systemService2;
            default:
                // Fails with NullPointerException if the service is unavailable.
                Object systemService3 = ((TelroVikService) target).context.getSystemService("servicediscovery");
                systemService3.getClass();
                return (NsdManager) systemService3;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
