/*
 * Fills a lazy list with the connection details screen. Each call receives the list scope, wraps a
 * content object for each row in a ComposableLambda and registers it under a fixed string key. The
 * rows go in the order connection, status, actions, stats and, when the memory flag is set,
 * memory. All inputs are captured by the constructor and only read inside invoke, so one instance
 * can rebuild the same rows any number of times.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

import app.subscription.VpnViewModel;

import widgets.StatusItem;

public final class ConnectionDetailsBuilder implements Function1 {
    public final long startTime;
    public final VpnViewModel connectionState;
    public final runtime.MutableState2 statusFlow;
    public final String tagName;
    public final app.subscription.ServerListViewModel actionsState;
    public final app.ui.theme.ThemeColors service;
    /**
     * This field and the next three are typed MutableState, although the constructor receives
     * MutableState2 values. They are only handed on to row objects and are never read in this
     * class.
     */
    public final runtime.MutableState uplinkFlow;
    public final runtime.MutableState downlinkFlow;
    public final runtime.MutableState latencyFlow;
    public final runtime.MutableState errorFlow;
    public final runtime.MutableState2 statsFlow;
    public final runtime.MutableState memoryEnabledFlow;

    public ConnectionDetailsBuilder(long startTime, VpnViewModel connectionState, runtime.MutableState2 statusFlow, String tagName, app.subscription.ServerListViewModel actionsState, app.ui.theme.ThemeColors service, runtime.MutableState2 uplinkFlow, runtime.MutableState2 downlinkFlow, runtime.MutableState2 latencyFlow, runtime.MutableState2 errorFlow, runtime.MutableState2 statsFlow, runtime.MutableState2 memoryEnabledFlow) {
        this.startTime = startTime;
        this.connectionState = connectionState;
        this.statusFlow = statusFlow;
        this.tagName = tagName;
        this.actionsState = actionsState;
        this.service = service;
        this.uplinkFlow = uplinkFlow;
        this.downlinkFlow = downlinkFlow;
        this.latencyFlow = latencyFlow;
        this.errorFlow = errorFlow;
        this.statsFlow = statsFlow;
        this.memoryEnabledFlow = memoryEnabledFlow;
    }

    @Override
    public final Object invoke(Object o) {
        lazy.LazyListScope listScope = (lazy.LazyListScope) o;
        cards.ConnectionCard connectionCard = new cards.ConnectionCard(this.startTime, this.connectionState, this.statusFlow);
        // connectionState and statusFlow are each passed to two rows: connectionState also feeds
        // the actions row, and statusFlow also feeds the stats row.
        lazy.LazyListScope.item(listScope, "connection", new lambdas.ComposableLambda(connectionCard, true, 241513502), 2);
        StatusItem statusItem = new StatusItem(this.startTime, this.tagName);
        lazy.LazyListScope.item(listScope, "status", new lambdas.ComposableLambda(statusItem, true, 1800407751), 2);
        // Two SettingsScreenLambda instances are built from different argument lists. The actions
        // row gets the view models and the uplink and downlink states; the stats row gets the
        // theme and the status, latency, error and stats states.
        widgets.SettingsScreenLambda actionsItem = new widgets.SettingsScreenLambda(this.connectionState, this.actionsState, this.service, this.uplinkFlow, this.downlinkFlow);
        lazy.LazyListScope.item(listScope, "actions", new lambdas.ComposableLambda(actionsItem, true, -1542727706), 2);
        widgets.SettingsScreenLambda statsItem = new widgets.SettingsScreenLambda(this.service, this.statusFlow, this.latencyFlow, this.errorFlow, this.statsFlow);
        lazy.LazyListScope.item(listScope, "stats", new lambdas.ComposableLambda(statsItem, true, -590895867), 2);
        // The flag is read on every invoke and unboxed to a boolean, so the state must hold a
        // non-null Boolean. A rebuild after the flag flips adds or drops the memory row, which
        // reuses the shared CaptionStyle content rather than a new lambda.
        if ((Boolean) this.memoryEnabledFlow.getValue()) {
            lazy.LazyListScope.item(listScope, "memory", SettingsComposables.CaptionStyle, 2);
        }
        return core.Unit.INSTANCE;
    }
}
