/*
 * Composable body that opens one layout node with a 12-unit padding value. It sets the node's
 * measure policy, locals, key hash and modifier, emits ChipGroupItem inside it, then closes the
 * node. Only the sizes of items and selectedKeys reach ChipGroupItem, and wrapLines picks its
 * group position. The second argument is the composer and the third carries the change flags that
 * decide whether anything is emitted.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public final class ChipGroupContent implements df.p_2 {
    /**
     * Only its size is read, so the item objects themselves never reach ChipGroupItem.
     */
    public final List items;
    public final boolean selectable;
    public final boolean multiSelect;
    public final ViewModelActionCallback colors;
    public final a2.i_2 textStyle;
    public final boolean wrapLines;
    public final float spacing;
    public final boolean isEnabled;
    /**
     * Only its size is read; an empty set passes 0 as the selected count.
     */
    public final Set selectedKeys;
    public final ViewModelActionCallback shape;
    public final TaskDispatcher contentPadding;
    public final a2.i_2 labelStyle;
    public final ViewModelActionCallback border;
    public final a2.i_2 trailingStyle;

    public ChipGroupContent(List list, boolean z, boolean z2, ViewModelActionCallback viewModelActionCallback, a2.i_2 stateGetter, boolean z3, float f, boolean z4, Set set, ViewModelActionCallback viewModelActionCallback2, TaskDispatcher jobUtilsKt, a2.i_2 stateGetter2, ViewModelActionCallback viewModelActionCallback3, a2.i_2 stateGetter3) {
        this.items = list;
        this.selectable = z;
        this.multiSelect = z2;
        this.colors = viewModelActionCallback;
        this.textStyle = stateGetter;
        this.wrapLines = z3;
        this.spacing = f;
        this.isEnabled = z4;
        this.selectedKeys = set;
        this.shape = viewModelActionCallback2;
        this.contentPadding = jobUtilsKt;
        this.labelStyle = stateGetter2;
        this.border = viewModelActionCallback3;
        this.trailingStyle = stateGetter3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = (Integer) obj3;
        // Example: flags 16 give 16 & 0x11 = 16, so shouldCompose is false; flags 17 give 17 and
        // flags 0 give 0, both true. The low bit goes separately to S as forceFlag.
        boolean shouldCompose = (intValue & 0x11) != 16;
        int forceFlag = intValue & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(forceFlag, shouldCompose)) {
            c3.r_2 padded = l1.b_2.y(c3.o_2.b, 0.0F, 12, 0.0F, 0.0F, 13);
            z3.s0_2 measurePolicy = l1.o_2.d(c3.c_2.c, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 modifier = c3.a_2.c(padded, composerImpl);
            b4.i_2 nodeFactory = b4.j_2.b;
            // The node open sequence is ordered. g0 comes first, then k with nodeFactory or p0
            // depending on the composer's S field, then the property setters. The matching p(true)
            // comes only after the child has been emitted.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, measurePolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, compositeKeyHash, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, modifier, composerImpl);
            int count = this.items.size();
            // wrapLines true places the item as Top, otherwise as Sole.
            GroupPosition position = this.wrapLines ? GroupPosition.Top : GroupPosition.Sole;
            int selectedCount = this.selectedKeys.size();
            ButtonsKt.ChipGroupItem(count, this.selectable, this.multiSelect, this.colors, this.textStyle, position, this.spacing, this.isEnabled, selectedCount, this.shape, this.contentPadding, this.labelStyle, this.border, this.trailingStyle, composerImpl, 0);
            composerImpl.p(true);
        } else {
            // Reached when S returns false; nothing is emitted for this pass.
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
