/*
 * Handles the stages of a back gesture, with behaviour picked by mode. Mode 0 only forwards a
 * commit to a CallbackAction. Mode 1 only runs a holder's action on commit. Mode 2 drives a
 * RoutingRepository: a start prepares it and enqueues a route operation, progress goes to the
 * subscribers of the current record's route groups, and a commit applies state and finishes
 * routes. A pop refreshes and finalizes the record in progress. Commit and pop both clear
 * currentRecord, so a later stage finds no record in progress and takes its fallback path.
 */
package app.back;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import fragments.RoutingRepository;
import fragments.FlagBoolContinuation;
import fragments.SubscribeResult;
import fragments.ComposeUtils;
import fragments.RouteGroup;

public final class BackCallbackTask extends FlagWContinuation {
    public final int mode;
    public final Object target;

    /**
     * Passes true to the base constructor and fixes mode 0, so this form serves only a
     * CallbackAction target.
     */
    public BackCallbackTask(actions.CallbackAction action) {
        super(true);
        this.mode = 0;
        this.target = action;
    }

    /**
     * Passes false to the base constructor; the caller must give a target whose type matches the
     * mode, because each handler casts target without checking.
     */
    public BackCallbackTask(Object target, int mode) {
        super(false);
        this.mode = mode;
        this.target = target;
    }

    private final void noOpFirst() {
    }

    private final void noOpSecond(BackEvent event) {
    }

    private final void noOpThird(BackEvent event) {
    }

    @Override
    public void onPop() {
        // Modes 0 and 1 ignore a pop; only mode 2 acts.
        switch (this.mode) {
            case 1:
                break;
            case 2:
                RoutingRepository repository = (RoutingRepository)this.target;
                // These isLoggable checks only guard toString calls whose results are discarded,
                // so they change no state.
                if (RoutingRepository.isLoggable(3)) {
                    Objects.toString(repository);
                }
                if (RoutingRepository.isLoggable(3)) {
                    fragments.RouteRecord current = repository.currentRecord;
                    Objects.toString(current);
                }
                fragments.RouteRecord current = repository.currentRecord;
                // A pop does nothing when no record is in progress.
                if (current != null) {
                    // The dirty flag is cleared before refresh, so the refresh runs on a record
                    // that is no longer marked dirty.
                    current.dirty = false;
                    current.refresh();
                    fragments.RouteRecord record = repository.currentRecord;
                    // Adds a kind-21 RouteAction to the record's listeners, creating the list on
                    // first use.
                    routes.RouteAction action = new routes.RouteAction(repository, 21);
                    if (record.listeners == null) {
                        record.listeners = new ArrayList<>();
                    }
                    record.listeners.add(action);
                    repository.currentRecord.update(false, true);
                    // inProgress is true only across applyState and finalizeNavigation.
                    // currentRecord is cleared at the end so later gesture callbacks see nothing
                    // in progress.
                    repository.inProgress = true;
                    repository.applyState(true);
                    repository.finalizeNavigation();
                    repository.inProgress = false;
                    repository.currentRecord = null;
                }
                break;
        }
    }

    @Override
    public final void onCommit() {
        // Mode 0 hands this task to the CallbackAction, mode 1 runs the ActionHolder's action, and
        // every other mode does the routing commit below.
        switch (this.mode) {
            case 0:
                ((actions.CallbackAction)this.target).invoke(this);
                break;
            case 1:
                ((holders.ActionHolder)this.target).action.invoke();
                break;
            default:
                RoutingRepository repository = (RoutingRepository)this.target;
                if (RoutingRepository.isLoggable(3)) {
                    Objects.toString(repository);
                }
                // The root callback and the pending list are read before applyState, which runs
                // with inProgress set to true.
                FlagWContinuation root = repository.rootCallback;
                ArrayList pending = repository.pendingCallbacks;
                repository.inProgress = true;
                repository.applyState(true);
                repository.inProgress = false;
                // With a record in progress, its routes are marked attached again and its groups
                // are started and applied. Routes without a view are finished, the record is
                // cleared and pending work is applied. With no record, the fallback branches below
                // run.
                if (repository.currentRecord != null) {
                    if (!pending.isEmpty()) {
                        Set set = new LinkedHashSet<>(RoutingRepository.collectRoutes(repository.currentRecord));
                        for (Object o : pending) {
                            if (o == null) {
                                Iterator iterator = set.iterator();
                                if (iterator.hasNext()) {
                                    fragments.RouteEntry routeEntry = (fragments.RouteEntry)iterator.next();
                                    throw null;
                                }
                                continue;
                            }
                            app.capture.ImageCaptureNode.throwClassCast();
                            return;
                        }
                    }
                    // Each entry that has a route gets detached set to false before the groups are
                    // processed.
                    for (FlagBoolContinuation entry : (ArrayList<FlagBoolContinuation>)repository.currentRecord.entries) {
                        fragments.RouteEntry route = entry.route;
                        if (route != null) {
                            route.detached = false;
                        }
                    }
                    // collectGroups receives a one-element list holding the current record, plus
                    // the arguments 0 and 1. For each group, its items are set again and the
                    // subscribers gathered from those items get onStart with the group owner. Then
                    // each item is applied in list order.
                    for (RouteGroup group : (HashSet<RouteGroup>)repository.collectGroups(new ArrayList<>(Collections.singletonList(repository.currentRecord)), 0, 1)) {
                        group.getClass();
                        RoutingRepository.isLoggable(3);
                        ArrayList groupItems = group.items;
                        group.setItems(groupItems);
                        group.getClass();
                        groupItems.getClass();
                        ArrayList list = new ArrayList<>();
                        Iterator iterator = groupItems.iterator();
                        while (iterator.hasNext()) {
                            ((ComposeUtils)iterator.next()).getClass();
                            collections.MutableCollections.addAllTo(null, list);
                        }
                        List list1 = pe.s_2.k0((Iterable)pe.s_2.o0(list));
                        int size = list1.size();
                        for (int i = 0; i < size; i++) {
                            ((SubscribeResult)list1.get(i)).onStart(group.owner);
                        }
                        int size1 = groupItems.size();
                        for (int i = 0; i < size1; i++) {
                            group.applyItem((ComposeUtils)groupItems.get(i));
                        }
                        List list2 = pe.s_2.k0(groupItems);
                        if (list2.size() > 0) {
                            ((ComposeUtils)list2.get(0)).getClass();
                            throw null;
                        }
                    }
                    // Only routes whose rootView is null have their route state finished; routes
                    // that have a view are left as they are.
                    for (FlagBoolContinuation entry : (ArrayList<FlagBoolContinuation>)repository.currentRecord.entries) {
                        fragments.RouteEntry route = entry.route;
                        if (route != null && route.rootView == null) {
                            repository.getRouteState(route).finish();
                        }
                    }
                    // currentRecord is cleared before applyPending, so pending work runs with no
                    // record in progress.
                    repository.currentRecord = null;
                    repository.applyPending();
                    if (RoutingRepository.isLoggable(3)) {
                        boolean enabled = root.enabled;
                        repository.toString();
                    }
                } else if (root.enabled) {
                    RoutingRepository.isLoggable(3);
                    repository.popFallback();
                } else {
                    RoutingRepository.isLoggable(3);
                    repository.backHandler.current().dispatch();
                }
                break;
        }
    }

    @Override
    public void onBackProgress(BackEvent event) {
        // Only mode 2 reacts to progress.
        switch (this.mode) {
            case 1:
                break;
            case 2:
                RoutingRepository repository = (RoutingRepository)this.target;
                if (RoutingRepository.isLoggable(2)) {
                    Objects.toString(repository);
                }
                // Progress events are dropped when no record is in progress.
                if (repository.currentRecord != null) {
                    // The groups come from the current record, as in a commit. Here each
                    // subscriber gets onProgress with the event and the group owner, and the log
                    // checks use level 2 rather than level 3.
                    for (RouteGroup group : (HashSet<RouteGroup>)repository.collectGroups(new ArrayList<>(Collections.singletonList(repository.currentRecord)), 0, 1)) {
                        group.getClass();
                        RoutingRepository.isLoggable(2);
                        ArrayList groupItems = group.items;
                        ArrayList list = new ArrayList<>();
                        for (ComposeUtils item : (ArrayList<ComposeUtils>)groupItems) {
                            item.getClass();
                            collections.MutableCollections.addAllTo(null, list);
                        }
                        List list1 = pe.s_2.k0((Iterable)pe.s_2.o0(list));
                        int size = list1.size();
                        for (int i = 0; i < size; i++) {
                            ((SubscribeResult)list1.get(i)).onProgress(event, group.owner);
                        }
                    }
                    Iterator iterator = repository.pendingCallbacks.iterator();
                    if (iterator.hasNext()) {
                        iterator.next().getClass();
                        app.capture.ImageCaptureNode.throwClassCast();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onBackStarted(BackEvent event) {
        // Only mode 2 reacts to the start of a gesture.
        switch (this.mode) {
            case 1:
                break;
            case 2:
                RoutingRepository repository = (RoutingRepository)this.target;
                if (RoutingRepository.isLoggable(3)) {
                    Objects.toString(repository);
                }
                // prepare runs before the RouteOp is enqueued with false, so the operation is
                // queued on a repository that is already prepared.
                repository.prepare();
                repository.enqueue(new fragments.RouteOp(repository), false);
                break;
        }
    }
}
