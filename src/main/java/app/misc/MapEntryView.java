/*
 * Map.Entry view of one key in a BackoffEntry, which either stores keys and values in parallel
 * arrays or hands off to a delegate Map. The key is fixed at construction while the cached array
 * index can go stale as the owner changes, so refreshIndex revalidates it before each array
 * access. Reads and writes go to the delegate when there is one, otherwise to the value array at
 * the refreshed index.
 */
package app.misc;

import java.util.Map;

public final class MapEntryView extends LongT2Continuation {
    public final Object key;
    public final BackoffEntry owner;
    /**
     * Array slot of the key in the owner, or -1 when the last lookup found the key absent.
     */
    public int index;

    public MapEntryView(BackoffEntry owner, int index) {
        super(0);
        this.owner = owner;
        Object sentinel = BackoffEntry.SENTINEL;
        this.key = owner.keyArray()[index];
        this.index = index;
    }

    public final void refreshIndex() {
        int index = this.index;
        Object key = this.key;
        BackoffEntry owner = this.owner;
        if (index != -1) {
            // Fast path: the cached slot is still in range and still holds this key, so no search
            // is needed.
            if (index < owner.size() && Equality.equal(key, owner.keyArray()[index])) {
                return;
            }
        }
        Object sentinel = BackoffEntry.SENTINEL;
        // Otherwise a full search; a result of -1 makes getValue return null and setValue
        // re-insert the key.
        this.index = owner.indexOf(key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        BackoffEntry owner = this.owner;
        Map delegate = owner.delegateOrNull();
        Object key = this.key;
        // Once the owner has a delegate map, the array index no longer applies and the map is used
        // directly.
        if (delegate != null) {
            return delegate.get(key);
        }
        refreshIndex();
        int index = this.index;
        if (index == -1) {
            return null;
        }
        return owner.valueArray()[index];
    }

    @Override
    public final Object setValue(Object value) {
        BackoffEntry owner = this.owner;
        Map delegate = owner.delegateOrNull();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        int index = this.index;
        // The key was removed after this view was made, so setting a value adds it back through
        // put and reports no previous value.
        if (index == -1) {
            owner.put(key, value);
            return null;
        }
        Object[] objArr = owner.valueArray();
        Object oldValue = objArr[index];
        owner.valueArray()[this.index] = value;
        return oldValue;
    }
}
