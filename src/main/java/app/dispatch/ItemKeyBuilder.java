package app.dispatch;

import app.ui.PerAppEntry;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lazy-list key lambdas. With a list (the inlined {@code items(list, key)}), invoke(index) is the
 * item key: {@code key} applied to the list's item at index ({@code itemsIndexed(list, key)}: the
 * index and the item). Without one, kind picks the key of an item: 2 and 3 key a per-app proxy row
 * (applied and other apps) by its package name.
 */
public final class ItemKeyBuilder implements Function1<Object, Object> {
    public final int kind;
    public final Function1 key;
    public final Function2 indexedKey;
    public final List list;

    public ItemKeyBuilder(int kind) {
        this(kind, (Function1) null, null);
    }

    public ItemKeyBuilder(int kind, Function1 key, List list) {
        this.kind = kind;
        this.key = key;
        this.indexedKey = null;
        this.list = list;
    }

    /** The reorder sheet's lists (LazyItemsBuilder, kinds 8 and 9): the key of the index and its item. */
    public ItemKeyBuilder(int kind, Function2 indexedKey, List list) {
        this.kind = kind;
        this.key = null;
        this.indexedKey = indexedKey;
        this.list = list;
    }

    @Override
    public Object invoke(Object value) {
        if (this.list != null && this.indexedKey != null) {
            int index = ((Number) value).intValue();
            return this.indexedKey.invoke(index, this.list.get(index));
        }
        if (this.list != null) {
            return this.key.invoke(this.list.get(((Number) value).intValue()));
        }
        switch (this.kind) {
            case 2:
            case 3:
                return ((PerAppEntry) value).packageName;
            default:
                throw new IllegalStateException("ItemKeyBuilder kind " + this.kind);
        }
    }
}
