package namemap;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Adapters of the subscription screens (part subs): R8 outlines of a layout node's setters, a gradient, icons. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SubsAdapters {
    private SubsAdapters() {
    }

    /**
     * The R8 outline of a Column node's first two setters ({@code xg.w_2.a}): its measure policy and its
     * composition locals; the outline hands the key hash on (to {@link #setHashAndModifier}).
     */
    public static int setColumnPolicyAndLocals(Composer composer, ColumnMeasurePolicy policy, Composer composer2,
            CompositionLocalMap locals, int hash) {
        return setPolicyAndLocals(composer, policy, composer2, locals, hash);
    }

    /** The same outline for a Row node ({@code xg.w_2.b}). */
    public static int setRowPolicyAndLocals(Composer composer, RowMeasurePolicy policy, Composer composer2,
            CompositionLocalMap locals, int hash) {
        return setPolicyAndLocals(composer, policy, composer2, locals, hash);
    }

    /** The same outline for a Box node ({@code xg.w_2.c}). */
    public static int setPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer composer2,
            CompositionLocalMap locals, int hash) {
        Updater.set_impl(composer, policy, (Function2) UiAdapters.setMeasurePolicy());
        Updater.set_impl(composer2, locals, (Function2) UiAdapters.setResolvedCompositionLocals());
        return hash;
    }

    /**
     * The R8 outline of a layout node's last setters ({@code xg.w_2.f}): the key hash, the reconcile
     * step, then the materialized modifier.
     */
    public static void setHashAndModifier(Composer composer, int hash, Composer composer2, Composer composer3,
            Modifier modifier) {
        Updater.set_impl(composer, hash, (Function2) UiAdapters.setCompositeKeyHash());
        Updater.reconcile_impl(composer2, (Function1) UiAdapters.applyOnDeactivatedNodeAssertion());
        Updater.set_impl(composer3, modifier, (Function2) UiAdapters.setModifier());
    }

    /** {@code hd.e_2.j(colors)}: {@code Brush.horizontalGradient(colors)} with its default start, end and tile mode. */
    public static Brush horizontalGradient(List colors) {
        return Brush.Companion.horizontalGradient_8A_3gB4$default(Brush.Companion, colors, 0f, 0f, 0, 14, null);
    }

    // icons of the subscription settings screen's section headers
    public static ImageVector visibility() {
        return androidx.compose.material.icons.filled.VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }

    public static ImageVector subject() {
        return androidx.compose.material.icons.automirrored.filled.SubjectKt.getSubject(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
