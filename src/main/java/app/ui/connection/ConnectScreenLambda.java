/*
 * Holds many display values, callbacks and state holders and, when invoked with a scope, a
 * composer and a change mask, reads five holders, derives a key and four layout numbers, and
 * passes a content builder to pe_2.a. Three objects are built lazily: each is read back with P()
 * and rebuilt only when it equals o2.o_2.a or a checked input has changed, then handed to m0. The
 * fields are written once in the constructor and only read in invoke.
 */
package app.ui.connection;

import app.animation.ToggleAction;
import app.common.IntLambda;
import app.subscription.ServerListViewModel;
import app.subscription.VpnViewModel;
import app.ui.theme.ThemeColors;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import l1.a2_2;
import l1.p1_2;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;
import o2.v2_2;
import o2.z0_2;
import app.misc.pe_2;

public final class ConnectScreenLambda implements df.p_2 {
    public final boolean expanded;
    public final boolean compact;
    public final float spacing;
    public final n1.x_2 modifier;
    public final df.a_2 onPrimaryAction;
    public final df.a_2 onSecondaryAction;
    public final float elevation;
    public final boolean enabled;
    public final ThemeColors statusInfo;
    public final String serverName;
    public final List servers;
    public final z0_2 titleText;
    /**
     * Declared as v2_2 while the constructor takes a z0_2, so z0_2 is assignable to v2_2; the same
     * holds for every other v2_2 field here.
     */
    public final v2_2 detailsState;
    public final v2_2 historyState;
    public final z0_2 selectedItem;
    public final VpnViewModel theme;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final ServerListViewModel colors;
    public final int tabIndex;
    public final z0_2 loadingState;
    public final v2_2 errorState;
    public final List items;
    public final List pendingItems;
    public final z0_2 subscriptionState;
    public final v2_2 connectState;
    public final v2_2 statusState;
    public final df.a_2 onRetry;
    public final z0_2 subscription;
    public final z0_2 vlessConfig;
    public final z0_2 configList;
    public final v2_2 selectedIds;
    public final v2_2 favoriteIds;
    public final w2.d_2 animationSpec;
    public final z0_2 trafficState;
    public final z0_2 speedState;
    public final z0_2 uploadState;
    public final z0_2 downloadState;
    public final z0_2 pingState;
    public final z0_2 latencyState;
    public final z0_2 logState;
    public final z0_2 dnsState;
    public final z0_2 routeState;

    /**
     * Stores each argument unchanged in the field of the same name; no argument is checked for
     * null at this point.
     */
    public ConnectScreenLambda(boolean expanded, boolean compact, float spacing, n1.x_2 modifier, df.a_2 onPrimaryAction, df.a_2 onSecondaryAction, float elevation, boolean enabled, ThemeColors statusInfo, String serverName, List servers, z0_2 titleText, z0_2 detailsState, z0_2 historyState, z0_2 selectedItem, VpnViewModel theme, Function1 onSelect, Function1 onDismiss, ServerListViewModel colors, int tabIndex, z0_2 loadingState, z0_2 errorState, List items, List pendingItems, z0_2 subscriptionState, z0_2 connectState, z0_2 statusState, df.a_2 onRetry, z0_2 subscription, z0_2 vlessConfig, z0_2 configList, z0_2 selectedIds, z0_2 favoriteIds, w2.d_2 animationSpec, z0_2 trafficState, z0_2 speedState, z0_2 uploadState, z0_2 downloadState, z0_2 pingState, z0_2 latencyState, z0_2 logState, z0_2 dnsState, z0_2 routeState) {
        this.expanded = expanded;
        this.compact = compact;
        this.spacing = spacing;
        this.modifier = modifier;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.elevation = elevation;
        this.enabled = enabled;
        this.statusInfo = statusInfo;
        this.serverName = serverName;
        this.servers = servers;
        this.titleText = titleText;
        this.detailsState = detailsState;
        this.historyState = historyState;
        this.selectedItem = selectedItem;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.tabIndex = tabIndex;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.items = items;
        this.pendingItems = pendingItems;
        this.subscriptionState = subscriptionState;
        this.connectState = connectState;
        this.statusState = statusState;
        this.onRetry = onRetry;
        this.subscription = subscription;
        this.vlessConfig = vlessConfig;
        this.configList = configList;
        this.selectedIds = selectedIds;
        this.favoriteIds = favoriteIds;
        this.animationSpec = animationSpec;
        this.trafficState = trafficState;
        this.speedState = speedState;
        this.uploadState = uploadState;
        this.downloadState = downloadState;
        this.pingState = pingState;
        this.latencyState = latencyState;
        this.logState = logState;
        this.dnsState = dnsState;
        this.routeState = routeState;
    }

    /**
     * All three arguments are cast, so an argument of another type throws ClassCastException, and
     * a null mask throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        l1.r_2 columnScope = (l1.r_2) scope;
        o2.p_2 composer = (o2.p_2) composerArg;
        int changed = (Integer) changedArg;
        // The getClass call only forces a NullPointerException when the scope is null; its result
        // is not used.
        columnScope.getClass();
        // Worked values: a mask of 16 gives 16 & 17 = 16, so shouldCompose is false; masks of 0, 1
        // or 17 give 0, 1 or 17, so it is true.
        boolean shouldCompose = (changed & 17) != 16;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(changed & 1, shouldCompose)) {
            // The five holder values are read once and this same snapshot feeds the key, the
            // change check and the builder, so one pass never mixes two different reads of a
            // holder.
            Subscription sub = (Subscription) this.subscription.getValue();
            VLESSConfig cfg = (VLESSConfig) this.vlessConfig.getValue();
            List configs = (List) this.configList.getValue();
            Set selectedIdsValue = (Set) this.selectedIds.getValue();
            Set favoriteIdsValue = (Set) this.favoriteIds.getValue();

            // The key is built from the subscription id, or from null when there is no
            // subscription, always with true as the second argument.
            String key = ServerIcons.formatServerKey(sub != null ? sub.getSubscriptionId() : null, true);
            l1.d0_2 baseModifier = a2_2.c;
            // lambdas are remembered in the composition and only rebuilt when their inputs change
            Object cachedTransform = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            // The IntLambda(15) depends on no input, so it is built only when P returns the
            // sentinel and the stored one is reused on every later pass.
            if (cachedTransform == empty) {
                cachedTransform = new IntLambda(15);
                composerImpl.m0(cachedTransform);
            }
            c3.r_2 transformed = j3.b0_2.n(baseModifier, (Function1) cachedTransform);
            boolean expanded = this.expanded;
            // The ToggleAction carries expanded, so it is rebuilt whenever g reports a change for
            // expanded as well as when nothing is stored yet.
            boolean expandedChanged = composerImpl.g(expanded);
            Object toggle = composerImpl.P();
            if (expandedChanged || toggle == empty) {
                toggle = new ToggleAction(expanded, 5);
                composerImpl.m0(toggle);
            }
            // The IntLambda is applied to baseModifier first and the ToggleAction to that result,
            // so clipped reflects both in that order.
            c3.r_2 clipped = g3.g_2.f(transformed, (Function1) toggle);
            // Worked values: with expanded false, compact true and spacing 10 the four numbers are
            // 16, 8, 16 and 24 + 10 = 34; with expanded true they are 16, 8, 16, 32 whatever
            // spacing is; with both false they are 16, 0, 16, 24.
            p1_2 imePadding = new p1_2(
                    (float) 16,
                    this.expanded || this.compact ? (float) 8 : (float) 0,
                    (float) 16,
                    this.expanded ? (float) 32 : (float) 24 + (this.compact ? this.spacing : (float) 0)
            );
            c3.h_2 top = c3.c_2.d0;

            // The checks are joined with | rather than ||, so every call runs on each pass even
            // after one returns true. animationSpec and the traffic, speed, upload, download,
            // ping, latency, log, dns and route holders go to the builder without a check, so a
            // change to only those keeps the stored builder.
            boolean inputsChanged = composerImpl.g(this.compact) | composerImpl.h(configs)
                    | composerImpl.f(this.onPrimaryAction) | composerImpl.f(this.onSecondaryAction)
                    | composerImpl.g(expanded) | composerImpl.c(this.elevation) | composerImpl.g(this.enabled)
                    | composerImpl.h(this.statusInfo) | composerImpl.f(sub) | composerImpl.f(this.serverName)
                    | composerImpl.f(key) | composerImpl.h(this.servers) | composerImpl.f(cfg)
                    | composerImpl.f(this.titleText) | composerImpl.f(this.detailsState)
                    | composerImpl.f(this.historyState) | composerImpl.f(this.selectedItem)
                    | composerImpl.h(selectedIdsValue) | composerImpl.h(this.theme) | composerImpl.f(this.onSelect)
                    | composerImpl.f(this.onDismiss) | composerImpl.h(this.colors) | composerImpl.h(favoriteIdsValue)
                    | composerImpl.d(this.tabIndex) | composerImpl.f(this.loadingState)
                    | composerImpl.f(this.errorState) | composerImpl.h(this.items) | composerImpl.h(this.pendingItems)
                    | composerImpl.f(this.subscriptionState) | composerImpl.f(this.connectState)
                    | composerImpl.f(this.statusState) | composerImpl.f(this.onRetry);
            Object toggles = composerImpl.P();
            if (inputsChanged || toggles == empty) {
                // The builder receives the unwrapped snapshot values (sub, cfg, configs and both
                // id sets) together with the remaining holders and callbacks.
                toggles = new ServerListBuilder(this.compact, configs, sub, this.serverName, key, this.servers, cfg, selectedIdsValue, this.onDismiss, expanded, favoriteIdsValue, this.tabIndex, this.items, this.pendingItems, this.animationSpec, this.onPrimaryAction, this.onSecondaryAction, this.elevation, this.enabled, this.statusInfo, this.titleText, this.detailsState, this.historyState, this.selectedItem, this.theme, this.trafficState, this.speedState, this.onSelect, this.colors, this.loadingState, this.uploadState, this.downloadState, this.pingState, this.errorState, this.subscriptionState, this.latencyState, this.connectState, this.statusState, this.logState, this.dnsState, this.onRetry, this.routeState);
                composerImpl.m0(toggles);
            }
            Function1 content = (Function1) toggles;
            // The modifier field is passed directly here rather than through the stored builder,
            // so it needs no change check; the two trailing ints are passed as given.
            pe_2.a(clipped, this.modifier, imePadding, null, top, null, false, null, content, composerImpl, 196608, 472);
        } else {
            // On this path none of the holders are read and no object is built or stored.
            composerImpl.V();
        }
        // Both paths return the same oe.c0_2.a instance.
        return oe.c0_2.a;
    }
}
