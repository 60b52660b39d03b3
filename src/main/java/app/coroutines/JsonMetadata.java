/*
 * Holds two stateless helpers: one strips selected entries from a parsed JSON object, the other
 * pairs list items with keyed candidate lists.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlin.collections.CollectionsKt;

public abstract class JsonMetadata {
    /**
     * Parses a JSON object and drops its "remarks" entry and the "serverDescription" entry of "meta".
     * Returns null when the text is not a JSON object.
     */
    public static final JsonObject parseMetadata(String json) {
        JsonObject source;
        // Malformed text makes the parser throw IllegalArgumentException, and valid JSON that is
        // not an object, such as an array, yields null; both cases return null.
        try {
            JsonElement element = Json.Default.parseToJsonElement(json);
            if (element instanceof JsonObject) {
                source = (JsonObject) element;
            } else {
                source = null;
            }
            if (source == null) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        // LinkedHashMap copies keep the entries in their original order.
        Map mutable = new LinkedHashMap(source);
        mutable.remove("remarks");
        Map output = MapsKt.toMap(mutable);
        Map mutable2 = new LinkedHashMap(output);
        Object temp = mutable2.get("meta");
        JsonObject source2;
        if (temp instanceof JsonObject) {
            source2 = (JsonObject) temp;
        } else {
            source2 = null;
        }
        JsonObject metaObj = source2;
        // Only an object-valued meta is rewritten; a meta that is a string or an array stays as it
        // is. Meta is dropped when it ends up empty: {"serverDescription":"x"} disappears,
        // {"a":1,"serverDescription":"x"} becomes {"a":1}, and an already empty meta is removed
        // too.
        if (metaObj != null) {
            Map mutable3 = new LinkedHashMap(metaObj);
            mutable3.remove("serverDescription");
            Map output2 = MapsKt.toMap(mutable3);
            if (output2.isEmpty()) {
                mutable2.remove("meta");
            } else {
                mutable2.put("meta", new JsonObject((Map) output2));
            }
        }
        return new JsonObject((Map) mutable2);
    }

    /**
     * Fills each empty slot of result with the first entry of endMap under the item's key that matches the
     * predicate, removing that entry from endMap's list.
     */
    public static final void pairUnmatched(List items, ArrayList result, LinkedHashMap endMap, Function1 key, Function2 predicate) {
        // result must already hold at least items.size() slots, because each index is read with
        // get; a slot that is not null is left untouched.
        int i = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            int index = i;
            i++;
            // Catches the int counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (result.get(index) != null) {
                continue;
            }
            // An item whose key has no list in endMap stays unmatched.
            List candidates = (List) endMap.get(key.invoke(element));
            if (candidates != null) {
                Iterator it2 = candidates.iterator();
                int i2 = 0;
                // i2 ends as the index of the first candidate accepted by predicate(candidate,
                // item), or -1 when none is accepted.
                while (true) {
                    if (!it2.hasNext()) {
                        i2 = -1;
                        break;
                    } else if ((((Boolean) predicate.invoke(it2.next(), element)).booleanValue())) {
                        break;
                    } else {
                        i2++;
                    }
                }
                int i3 = i2;
                if (i3 >= 0) {
                    // Removing the match lets each candidate pair with at most one item. With
                    // items a and b sharing key k, endMap mapping k to [x, y] and a predicate that
                    // always holds, a gets x and b gets y.
                    result.set(index, candidates.remove(i3));
                }
            }
        }
    }

}
