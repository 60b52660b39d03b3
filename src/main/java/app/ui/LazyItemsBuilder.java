/*
 * Fills a lazy list with one draggable subscription row per entry of $this_items. It passes
 * LazyListScope.items the item count, a key builder, a per-index lambda and the row content. The
 * two classId values share this shape and differ only in the variant numbers given to each helper.
 * $isCompact, $dragState$delegate, $selectedKey and $dragSpacing are forwarded to every row.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import app.dispatch.ItemKeyBuilder;
import app.dispatch.Store;
import n1.LazyListScope;
import o2.MutableState2;
import o2.SelectionKey;
import oe.Unit;
import w2.ComposableLambda;

public final class LazyItemsBuilder implements Function1 {
    public final int classId;
    public final float $dragSpacing;
    public final MutableState2 $dragState$delegate;
    public final boolean $isCompact;
    public final SelectionKey $selectedKey;
    public final Store $this_items;

    public LazyItemsBuilder(Store store, boolean z, MutableState2 mutableState2, SelectionKey selectionKey, float f, int i) {
        this.classId = i;
        this.$this_items = store;
        this.$isCompact = z;
        this.$dragState$delegate = mutableState2;
        this.$selectedKey = selectionKey;
        this.$dragSpacing = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((LazyListScope) obj).getClass();
                ActionSheetLambda actionSheetLambda = new ActionSheetLambda(24, (byte) 0);
                Store store = this.$this_items;
                ((LazyListScope) obj).items(store.size(), new ItemKeyBuilder(8, actionSheetLambda, store), new ListItemLambda(store, 2), new ComposableLambda(new DraggableSubscriptionItem(store, this.$isCompact, store, this.$dragState$delegate, this.$selectedKey, this.$dragSpacing, 0), true, 2039820996));
                return Unit.INSTANCE;
            default:
                ((LazyListScope) obj).getClass();
                ActionSheetLambda actionSheetLambda2 = new ActionSheetLambda(25, (byte) 0);
                Store store2 = this.$this_items;
                ((LazyListScope) obj).items(store2.size(), new ItemKeyBuilder(9, actionSheetLambda2, store2), new ListItemLambda(store2, 3), new ComposableLambda(new DraggableSubscriptionItem(store2, this.$isCompact, store2, this.$dragState$delegate, this.$selectedKey, this.$dragSpacing, 1), true, 2039820996));
                return Unit.INSTANCE;
        }
    }
}
