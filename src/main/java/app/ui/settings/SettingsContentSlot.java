package app.ui.settings;

import icons.TunnelLogIcons;

import llc.itdev.incy.R;

// kind 0: tunnel logs row, 1: clickable modifier, other: minimum-height layout.
public final class SettingsContentSlot implements functions.ComposableFunction3 {
    /**
     * callback is the click action for kinds 0 and 1. For any other kind it must return a Dp, or
     * the cast in the layout branch throws.
     */
    public final int kind;
    public final functions.Function0 callback;

    public SettingsContentSlot(functions.Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o3, Object o4) {
        switch (this.kind) {
            case 0:
                {
                    runtime.Composer composer = (runtime.Composer) o3;
                    int changed = (Integer) o4;
                    // This is false only when bit 4 is set and bit 0 is clear. For example, 16
                    // gives false, while 17 and 0 give true. shouldExecute decides from this value
                    // and bit 0.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                        String title = app.misc.StringResources.stringResource(composerImpl, R.string.tunnel_logs_title);
                        vector.VectorIcon icon = TunnelLogIcons.getIcon();
                        StatusViewsKt.ServerCard(title, this.callback, null, null, icon, null, null, composerImpl, 0, 108);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 1:
                {
                    runtime.Composer composer = (runtime.Composer) o3;
                    runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
                    // This group is closed by the end call just before the return. Each inner
                    // branch also closes its own group, so nesting stays balanced on both paths.
                    composerImpl.startReplaceGroup(-756081143);
                    foundation.Indication indication = (foundation.Indication) composerImpl.consume(foundation.IndicationLocals.LOCAL_INDICATION);
                    interaction.InteractionSource interactionSource;
                    // When an indication is provided, null is passed as the interaction source.
                    // Otherwise one is created once and remembered, so it survives later passes.
                    if (indication != null) {
                        composerImpl.startReplaceGroup(-1604682242);
                        composerImpl.end(false);
                        interactionSource = null;
                    } else {
                        composerImpl.startReplaceGroup(-1604549624);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == runtime.ComposerEmpty.EMPTY) {
                            remembered = new interaction.InteractionSource();
                            composerImpl.updateRememberedValue(remembered);
                        }
                        interactionSource = (interaction.InteractionSource) remembered;
                        composerImpl.end(false);
                    }
                    ui.Modifier clickableModifier = foundation.Clickables.clickable(ui.ModifierCompanion.INSTANCE, interactionSource, indication, true, null, this.callback);
                    composerImpl.end(false);
                    return clickableModifier;
                }
            default:
                {
                    layout.MeasureScope measureScope = (layout.MeasureScope) o1;
                    layout.Measurable measurable = (layout.Measurable) o3;
                    unit.Constraints constraints = (unit.Constraints) o4;
                    float minHeight = ((unit.Dp) this.callback.invoke()).value;
                    long constraintsValue = constraints.value;
                    // A NaN height means no minimum and falls back to 0. For example, 48 dp at
                    // density 2 gives 96 px, which is then clamped into the incoming height range.
                    int height = unit.ConstraintsKt.constrainHeight(!unit.Dp.areEqual(minHeight, Float.NaN) ? measureScope.roundToPx(minHeight) : 0, constraintsValue);
                    layout.Placeable placeable = measurable.measure(unit.Constraints.copy(constraints.value, 0, 0, height, 0, 11));
                    int placeableWidth = placeable.width;
                    int placeableHeight = placeable.height;
                    placement.PlaceAction placeAction = new placement.PlaceAction(placeable, 5);
                    // The layout takes the child's measured size, which can differ from height.
                    return measureScope.layout(placeableWidth, placeableHeight, collections.EmptyMap.INSTANCE, placeAction);
                }
        }
    }
}
