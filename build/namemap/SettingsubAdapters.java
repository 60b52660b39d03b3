package namemap;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The tunnel logs screen's calls (AppScreensKt.6) whose made-up shape differs from the real one. */
public final class SettingsubAdapters {
    private SettingsubAdapters() {}

    /** o2.j_2.q(composer): the current compound key hash. */
    public static long compositeKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** l1.a2_2.e(modifier): fillMaxWidth() (fraction 1). */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0F);
    }

    /** l1.a2_2.c(modifier): fillMaxSize() (fraction 1). */
    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0F);
    }

    /** l1.w_2.a(modifier): the Column's weight(1f) (fill = true). */
    public static Modifier columnWeight(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
    }

    /** n1.a0_2.a(0, 3, composer): rememberLazyListState() with both values defaulted (mask 3). */
    public static LazyListState rememberLazyListState(int firstIndex, int mask, Composer composer) {
        return LazyListStateKt.rememberLazyListState(firstIndex, 0, composer, 0, mask);
    }

    /** j2.t_2.d(modifier, thickness, color, composer, changed): HorizontalDivider; a null modifier is the default one. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        DividerKt.HorizontalDivider_9IZ8Weo(modifier == null ? Modifier.Companion : modifier, thickness, color, composer, changed, 0);
    }
}
