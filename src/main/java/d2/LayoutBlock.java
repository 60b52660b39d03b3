package d2;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement blocks of layouts (Function1 over a PlacementScope), chosen by kind. Kind 2: material3's
 * Modifier.badgeBounds (app.ui.settings.SettingsSectionContent case 19) places the measured
 * child at the origin.
 */
public final class LayoutBlock implements Function1<Placeable.PlacementScope, Unit> {
    public final Placeable placeable;
    public final int kind;

    public LayoutBlock(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        if (kind != 2) {
            throw new IllegalStateException("LayoutBlock kind " + kind);
        }
        scope.place(placeable, 0, 0, 0.0F);
        return Unit.INSTANCE;
    }
}
