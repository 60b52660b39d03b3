package app.layout3;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement blocks of material3's IncreaseHorizontalSemanticsBounds (kind 1) and
 * IncreaseVerticalSemanticsBounds (kind 0) modifiers (app.ui.settings.SettingsSectionContent cases
 * 20 and 21): the child, measured [padding] px wider (or taller) on each side, is placed [padding]
 * px before the start (or above the top), so the extra room lies outside the reported size.
 */
public final class PlacementBlock implements Function1<Placeable.PlacementScope, Unit> {
    public final int padding;
    public final int horizontal;
    public final Placeable placeable;

    public PlacementBlock(int padding, int horizontal, Placeable placeable) {
        this.padding = padding;
        this.horizontal = horizontal;
        this.placeable = placeable;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        if (horizontal == 1) {
            scope.place(placeable, -padding, 0, 0.0F);
        } else {
            scope.place(placeable, 0, -padding, 0.0F);
        }
        return Unit.INSTANCE;
    }
}
