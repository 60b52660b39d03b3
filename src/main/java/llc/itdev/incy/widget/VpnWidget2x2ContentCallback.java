/*
 * Adapts VpnWidget2x2 header pieces to a three-argument composable lambda; the constructor used
 * decides which builder runs.
 */
package llc.itdev.incy.widget;

import android.content.Context;

import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;

import functions.ComposableFunction3;

import compose.Composer;

/**
 * Scoped composable lambda for {@link VpnWidget2x2}: a column body when {@code kind} is 0,
 * a row body otherwise.
 */
public final class VpnWidget2x2ContentCallback implements ComposableFunction3 {
    /**
     * Set by the constructor chosen: (Context, boolean) gives 0, the column text, and (boolean,
     * Context) gives 1, the icon row.
     */
    public final int kind;
    public final Context context;
    public final boolean flag;

    public VpnWidget2x2ContentCallback(Context context, boolean flag) {
        this.kind = 0;
        this.context = context;
        this.flag = flag;
    }

    public VpnWidget2x2ContentCallback(boolean flag, Context context) {
        this.kind = 1;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    // Unboxes the change mask; a null third argument throws NullPointerException.
                    int changed = (Integer) p3;
                    return VpnWidget2x2.headerTextColumn(this.context, this.flag, scope, composer, changed);
                }
            default:
                {
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    return VpnWidget2x2.headerIconRow(this.flag, this.context, scope, composer, changed);
                }
        }
    }
}
