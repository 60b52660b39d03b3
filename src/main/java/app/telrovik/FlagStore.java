/*
 * Keeps process-wide shared state in static flow objects: an enabled flag, a set of keys and a map
 * from string labels to ints, each paired with a read-side state object built from it. Every
 * update that depends on the current value reads it, builds a new collection and calls
 * compareAndSet, retrying if another writer changed the value in between. In that way, concurrent
 * updates are not lost. currentSession is only declared volatile here.
 */
package app.telrovik;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class FlagStore {
    public static volatile of.v1_2 currentSession;
    public static final rf.l1_2 enabledFlow;
    public static final rf.u0_2 enabledState;
    public static final rf.l1_2 setFlow;
    public static final rf.u0_2 setState;
    public static final rf.l1_2 mapFlow;
    public static final rf.u0_2 mapState;

    /**
     * Replaces whatever set is stored with the empty set. The loop repeats only when compareAndSet
     * fails because the value changed since it was read.
     */
    public static final void clearSet() {
        do {
            rf.l1_2 flow = setFlow;
            Set current = (Set) flow.getValue();
            if (flow.compareAndSet(current, kotlin.collections.EmptySet.INSTANCE)) {
                return;
            }
        } while (true);
    }

    /**
     * Stores the union of the current set and keys, so keys already present are not duplicated.
     */
    public static final void addToSet(Set keys) {
        keys.getClass();
        do {
            rf.l1_2 flow = setFlow;
            Set current = (Set) flow.getValue();
            if (flow.compareAndSet(current, kotlin.collections.SetsKt.plus(current, (Iterable) keys))) {
                return;
            }
        } while (true);
    }

    /**
     * An empty map returns before any write. Otherwise entries with a label that is already stored
     * replace the old value.
     */
    public static final void putAll(Map entries) {
        entries.getClass();
        if (entries.isEmpty()) {
            return;
        }
        do {
            rf.l1_2 flow = mapFlow;
            Map current = (Map) flow.getValue();
            if (flow.compareAndSet(current, kotlin.collections.MapsKt.plus(current, entries))) {
                return;
            }
        } while (true);
    }

    /**
     * Copies into a LinkedHashMap so insertion order is kept. For example, {"a"=1} followed by
     * putEntry(2, "b") gives {"a"=1, "b"=2}, and a later putEntry(3, "a") changes only the value
     * stored under "a".
     */
    public static final void putEntry(int value, String label) {
        label.getClass();
        do {
            rf.l1_2 flow = mapFlow;
            Map current = (Map) flow.getValue();
            Integer boxed = Integer.valueOf(value);
            current.getClass();
            Map map;
            if (current.isEmpty()) {
                map = Collections.singletonMap(label, boxed);
            } else {
                map = new LinkedHashMap(current);
                map.put(label, boxed);
            }
            if (flow.compareAndSet(current, map)) {
                return;
            }
        } while (true);
    }

    /**
     * First removes relevantKeys from the map, then replaces the key set with relevantKeys rather
     * than adding to it. These are two separate compareAndSet steps, so a reader can briefly see
     * the new map with the old key set.
     */
    public static final void resetKeys(Set relevantKeys) {
        relevantKeys.getClass();
        do {
            rf.l1_2 flow = mapFlow;
            Map current = (Map) flow.getValue();
            if (flow.compareAndSet(current, kotlin.collections.MapsKt.minus(current, (Iterable) relevantKeys))) {
                do {
                    rf.l1_2 keysFlow = setFlow;
                    Set currentKeys = (Set) keysFlow.getValue();
                    if (keysFlow.compareAndSet(currentKeys, relevantKeys)) {
                        return;
                    }
                } while (true);
            }
        } while (true);
    }

    /**
     * A plain setValue with no retry loop is enough here, because the new value does not depend on
     * the old one.
     */
    public static final void setEnabled(boolean v) {
        Boolean bool = Boolean.valueOf(v);
        rf.l1_2 flow = enabledFlow;
        flow.getClass();
        flow.setValue(bool);
    }

    static {
        // Sets the starting values: enabled starts false and the map starts empty. Each state
        // field is derived from its own flow.
        enabledFlow = rf.z0_2.c(Boolean.FALSE);
        enabledState = rf.z0_2.e(enabledFlow);
        setFlow = rf.z0_2.c(pe.x_2.c);
        setState = rf.z0_2.e(setFlow);
        mapFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
        mapState = rf.z0_2.e(mapFlow);
    }
}
