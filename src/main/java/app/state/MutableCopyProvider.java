/*
 * Subclasses supply values and entries. Each copy method snapshots getEntries into a new
 * LinkedHashMap, which keeps its order, and wraps it in a_2 with false or true.
 */
package app.state;

import app.state.a_2;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MutableCopyProvider {
    public abstract Object readValue(PreferenceKey key);

    public abstract Map getEntries();

    public final a_2 copyUnmodifiable() {
        return new a_2((Map) new LinkedHashMap(getEntries()), false);
    }

    public final a_2 copyModifiable() {
        return new a_2((Map) new LinkedHashMap(getEntries()), true);
    }
}
