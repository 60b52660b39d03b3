/*
 * Holds one fixed key/value pair and answers every Map query from elements, while every mutator
 * throws UnsupportedOperationException. The kind field picks one of two parallel implementations.
 * Kind 0 builds its views from EntrySet, KeySet and FlagBoolContinuation, and any other kind from
 * EntrySetImpl, KeySetImpl and ValueCollectionImpl. Views are created on first request and cached
 * in the transient fields, and equals and toString go through the same cached entry set via
 * entrySet().
 */
package app.misc;

import app.coroutines.EntrySetImpl;
import app.coroutines.KeySetImpl;
import app.coroutines.ValueCollectionBaseImpl;
import app.coroutines.ValueCollectionImpl;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Read-only map with a single entry: elements[0] is the key, elements[1] the value.
public final class SingletonMap implements Map, Serializable {
    /**
     * The cache fields are typed AbstractCollection and cast back to the kind's concrete view on
     * each read. Because kind is final, one object never mixes the two view families.
     */
    public transient AbstractCollection keySetCache;
    public transient AbstractCollection valuesCache;
    public transient AbstractCollection entrySetCache;
    /**
     * The key is at index 0 and the value at index 1. The constructor stores the given array
     * without copying it. When a lookup reaches them, a null key or value stored here raises
     * NullPointerException.
     */
    public final transient Object[] elements;
    public final int kind;

    public SingletonMap(Object[] keys, int kind) {
        this.kind = kind;
        this.elements = keys;
    }

    @Override
    public final boolean containsKey(Object key) {
        // get returns non-null for a matching key, because the stored value is null-checked. So a
        // non-null result means the key is present, and a null key always gives false.
        switch (kind) {
            case 0:
            {
                return get(key) != null;
            }

            default:
            {
                return get(key) != null;
            }
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        // Checks the value through the values view, which is created and cached on first use with
        // argument 1. This is the same cache that values() returns.
        switch (kind) {
            case 0:
            {
                FlagLContinuation valuesCache1 = (FlagBoolContinuation)this.valuesCache;
                if (valuesCache1 == null) {
                    valuesCache1 = new FlagBoolContinuation(this.elements, 1);
                    this.valuesCache = valuesCache1;
                }

                return valuesCache1.contains(value);
            }

            default:
            {
                ValueCollectionBaseImpl valuesCache1 = (ValueCollectionImpl)this.valuesCache;
                if (valuesCache1 == null) {
                    valuesCache1 = new ValueCollectionImpl(this.elements, 1);
                    this.valuesCache = valuesCache1;
                }

                return valuesCache1.contains(value);
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (kind) {
            case 0:
            {
                // Built lazily and kept, so repeated calls return the same set object. Nothing
                // synchronizes this, so concurrent first calls may each build a set, and the last
                // assignment stays.
                EntrySet entrySetCache1 = (EntrySet)this.entrySetCache;
                if (entrySetCache1 == null) {
                    entrySetCache1 = new EntrySet(this, this.elements);
                    this.entrySetCache = entrySetCache1;
                }

                return entrySetCache1;
            }

            default:
            {
                EntrySetImpl entrySetCache1 = (EntrySetImpl)this.entrySetCache;
                if (entrySetCache1 == null) {
                    entrySetCache1 = new EntrySetImpl(this, this.elements);
                    this.entrySetCache = entrySetCache1;
                }

                return entrySetCache1;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Map whose entry set equals this one's, so another kind of one-entry map
        // with an equal key and value compares equal. A non-Map is never equal.
        switch (kind) {
            case 0:
            {
                boolean result = true;
                if (this != other) {
                    Object candidate = other;
                    if (candidate instanceof Map) {
                        Map that = (Map)candidate;
                        result = this.entrySet().equals(that.entrySet());
                    } else {
                        result = false;
                    }
                }

                return result;
            }

            default:
            {
                boolean result = true;
                if (this != other) {
                    Object candidate = other;
                    if (candidate instanceof Map) {
                        Map that = (Map)candidate;
                        result = this.entrySet().equals(that.entrySet());
                    } else {
                        result = false;
                    }
                }

                return result;
            }
        }
    }

    @Override
    public final Object get(Object key) {
        Object result;
        lookup: {
            switch (kind) {
                case 0:
                {
                    Object value = null;
                    // A null key returns null without touching elements. Otherwise
                    // Objects.requireNonNull throws NullPointerException if the stored key is
                    // null, before equals is called on it.
                    if (key != null) {
                        Object k = this.elements[0];
                        Objects.requireNonNull(k);
                        if (k.equals(key)) {
                            value = this.elements[1];
                            Objects.requireNonNull(value);
                        }
                    }

                    // The conditional yields value unchanged in both cases; a null result means no
                    // match.
                    result = value != null ? value : null;
                    break lookup;
                }

                default:
                {
                    Object value = null;
                    if (key != null) {
                        Object k = this.elements[0];
                        // getClass() serves as the null check in this branch. It throws
                        // NullPointerException on a null key or value, as requireNonNull does in
                        // kind 0.
                        k.getClass();
                        if (k.equals(key)) {
                            value = this.elements[1];
                            value.getClass();
                        }
                    }

                    result = value != null ? value : null;
                    break lookup;
                }
            }
        }

        return result;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (kind) {
            case 0:
            {
                // get returns null only for a missing or null key, so defaultValue is returned
                // exactly in those cases.
                Object value = this.get(key);
                return value != null ? value : defaultValue;
            }

            default:
            {
                Object value = this.get(key);
                return value != null ? value : defaultValue;
            }
        }
    }


    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
            {
                EntrySet entrySetCache1 = (EntrySet)this.entrySetCache;
                if (entrySetCache1 == null) {
                    entrySetCache1 = new EntrySet(this, this.elements);
                    this.entrySetCache = entrySetCache1;
                }

                return SetHashing.setHashCode(entrySetCache1);
            }

            default:
            {
                EntrySetImpl entrySetCache1 = (EntrySetImpl)this.entrySetCache;
                if (entrySetCache1 == null) {
                    entrySetCache1 = new EntrySetImpl(this, this.elements);
                    this.entrySetCache = entrySetCache1;
                }

                // Sums the hash codes of the entries, counting a null entry as 0.
                Iterator iterator = entrySetCache1.iterator();
                int hash = 0;

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    hash += element != null ? element.hashCode() : 0;
                }

                return hash;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        // Always false, and size always 1, whatever kind is.
        switch (kind) {
            case 0:
            {
                return false;
            }

            default:
            {
                return false;
            }
        }
    }

    @Override
    public final Set keySet() {
        switch (kind) {
            case 0:
            {
                // The key view wraps a collection built over elements with argument 0, where the
                // value view uses 1.
                KeySet keySetCache1 = (KeySet)this.keySetCache;
                if (keySetCache1 == null) {
                    FlagBoolContinuation keys = new FlagBoolContinuation(this.elements, 0);
                    keySetCache1 = new KeySet(this, keys);
                    this.keySetCache = keySetCache1;
                }

                return keySetCache1;
            }

            default:
            {
                KeySetImpl keySetCache1 = (KeySetImpl)this.keySetCache;
                if (keySetCache1 == null) {
                    ValueCollectionImpl keySet = new ValueCollectionImpl(this.elements, 0);
                    keySetCache1 = new KeySetImpl(this, keySet);
                    this.keySetCache = keySetCache1;
                }

                return keySetCache1;
            }
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        // put, putAll, remove and clear throw on every call, in both kinds and for any arguments.
        switch (kind) {
            case 0:
            {
                throw new UnsupportedOperationException();
            }

            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }


    @Override
    public final void putAll(Map from) {
        switch (kind) {
            case 0:
            {
                throw new UnsupportedOperationException();
            }

            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (kind) {
            case 0:
            {
                throw new UnsupportedOperationException();
            }

            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
            {
                throw new UnsupportedOperationException();
            }

            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
            {
                boolean first = true;
                // Math.min(8L * 1, 1073741824L) is 8, so the builder starts with capacity 8 and
                // grows as needed. For key a and value 1 the output is {a=1}.
                StringBuilder builder = new StringBuilder((int)Math.min(8L * 1, 1073741824L));
                builder.append('{');

                for (Map.Entry entry : (Iterable<Map.Entry>)(EntrySet)this.entrySet()) {
                    // The separator is written before every entry after the first, never before
                    // the first.
                    if (!first) {
                        builder.append(", ");
                    }

                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    first = false;
                }

                return builder.append('}').toString();
            }

            default:
            {
                boolean first = true;
                StringBuilder builder = new StringBuilder((int)Math.min(8L * 1, 1073741824L));
                builder.append('{');

                for (Map.Entry entry : (Iterable<Map.Entry>)(EntrySetImpl)this.entrySet()) {
                    if (!first) {
                        builder.append(", ");
                    }

                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    first = false;
                }

                return builder.append('}').toString();
            }
        }
    }


    @Override
    public final int size() {
        switch (kind) {
            case 0:
            {
                return 1;
            }

            default:
            {
                return 1;
            }
        }
    }

    @Override
    public final Collection values() {
        switch (kind) {
            case 0:
            {
                // Cached on the first call, so values() returns the same collection each time;
                // containsValue reads this cache too.
                FlagBoolContinuation valuesCache1 = (FlagBoolContinuation)this.valuesCache;
                if (valuesCache1 == null) {
                    valuesCache1 = new FlagBoolContinuation(this.elements, 1);
                    this.valuesCache = valuesCache1;
                }

                return valuesCache1;
            }

            default:
            {
                ValueCollectionImpl valuesCache1 = (ValueCollectionImpl)this.valuesCache;
                if (valuesCache1 == null) {
                    valuesCache1 = new ValueCollectionImpl(this.elements, 1);
                    this.valuesCache = valuesCache1;
                }

                return valuesCache1;
            }
        }
    }

}
