/*
 * Implements a one-argument function. invoke calls n on its argument with the stored list's size,
 * a key builder, a second callback and a w2.d_2-wrapped ComposeItemRenderer, all built around that
 * same list and the stored ThemeColors. It then returns oe.c0_2.a.
 */
package app.settings;

import java.util.List;

import app.dispatch.ItemKeyBuilder;
import app.text.ItemList;
import app.ui.ComposeItemRenderer;
import app.ui.ListItemLambda;
import app.ui.settings.MultiActionCallback;
import app.motion.ValueConverter;
import app.ui.theme.ThemeColors;
import kotlin.jvm.functions.Function1;

public final class ListItemsBuilder implements Function1 {
    public final int caseIndex;
    public final List items;
    public final ThemeColors state;

    @Override
    public final Object invoke(Object obj) {
        n1.g_2 lazyListScope = (n1.g_2) obj;
        // caseIndex 0 passes the raw list and its size(). Any other value takes the default
        // branch, which wraps items in an ItemList and counts through getSize(). In both branches
        // the getClass() result is discarded, so a null argument throws NullPointerException
        // before n is reached.
        switch (this.caseIndex) {
            case 0:
                lazyListScope.getClass();
                List list = this.items;
                lazyListScope.n(list.size(), new ItemKeyBuilder(11, new ItemTypeFactory(19), list), new ListItemLambda(list, 8), new w2.d_2(new ComposeItemRenderer(list, this.state, 2), true, 2039820996));
                return oe.c0_2.a;
            default:
                lazyListScope.getClass();
                ItemList itemList = new ItemList(this.items);
                lazyListScope.n(itemList.getSize(), new ItemKeyBuilder(20, new ValueConverter(15), itemList), new MultiActionCallback(itemList, 0), new w2.d_2(new ComposeItemRenderer(itemList, this.state, 3), true, 802480018));
                return oe.c0_2.a;
        }
    }

    public ListItemsBuilder(List list, ThemeColors themeColors, int i) {
        this.caseIndex = i;
        this.items = list;
        this.state = themeColors;
    }
}
