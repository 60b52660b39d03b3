/*
 * Composable body for two reset rows in the settings screen, delete servers and full reset,
 * separated by a divider. Each row gets a vector icon cached in a static field, localized title
 * and subtitle strings, a color built from id, and a click action. The click action is a
 * LongP2Continuation over the captured state, kind 24 or 25. Only kind 0 exists, and every other
 * kind throws.
 */
package app.settings;

import java.util.ArrayList;

import llc.itdev.incy.R;

import icons.IconCache;

public final class ResetDialogLambda implements df.o_2 {
    public final int kind;
    public final long id;
    public final Object captured;

    public ResetDialogLambda(runtime.MutableState2 state, long id) {
        this.kind = 0;
        this.id = id;
        this.captured = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        oe.c0_2 unit = oe.c0_2.a;
        long id = this.id;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    runtime.MutableState2 state = (runtime.MutableState2) captured;
                    o2.p_2 composer = (o2.p_2) composerArg;
                    int flags = (Integer) changedArg;
                    // needsExecution is false only when the low two bits of the flags equal 2. For
                    // example, flags 2 give false, while flags 0 or 3 give true. That value and
                    // the low bit go to impl.S, whose result picks between emitting the rows and
                    // the else branch.
                    boolean needsExecution = (flags & 3) != 2;
                    int defaultBit = 1 & flags;
                    o2.t_2 impl = (o2.t_2) composer;
                    if (impl.S(defaultBit, needsExecution)) {
                        // Builds the icon on first use and caches it.
                        vector.Modifier2 icon = IconCache.icon;
                        if (icon == null) {
                            // The builder gets the name Filled.DeleteForever and a 24 by 24 size
                            // and viewport. The path below is filled with a ColorBrush of the
                            // default color.
                            vector.VectorBuilder builder = new vector.VectorBuilder("Filled.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int tint = vector.VectorDefaults.tint;
                            graphics.ColorBrush brush = new graphics.ColorBrush(graphics.ColorUtils.defaultColor);
                            d8.l_2 path = text.AnnotatedTextBuilder.moveTo(6.0F, 19.0F);
                            path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.n(8.0F);
                            path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.o(18.0F, 7.0F);
                            path.o(6.0F, 7.0F);
                            path.y(12.0F);
                            path.f();
                            path.q(8.46F, 11.88F);
                            path.p(1.41F, -1.41F);
                            path.o(12.0F, 12.59F);
                            path.p(2.12F, -2.12F);
                            path.p(1.41F, 1.41F);
                            path.o(13.41F, 14.0F);
                            path.p(2.12F, 2.12F);
                            path.p(-1.41F, 1.41F);
                            path.o(12.0F, 15.41F);
                            path.p(-2.12F, 2.12F);
                            path.p(-1.41F, -1.41F);
                            path.o(10.59F, 14.0F);
                            path.p(-2.13F, -2.12F);
                            path.f();
                            path.q(15.5F, 4.0F);
                            path.p(-1.0F, -1.0F);
                            path.n(-5.0F);
                            path.p(-1.0F, 1.0F);
                            path.o(5.0F, 4.0F);
                            path.y(2.0F);
                            path.n(14.0F);
                            path.o(19.0F, 4.0F);
                            path.f();
                            vector.VectorBuilder.addPath(builder, path.a, 0, brush);
                            icon = builder.build();
                            // Storing the result in a static field means later compositions skip
                            // building the path while the field stays non-null.
                            IconCache.icon = icon;
                        }
                        String title = app.misc.StringResources.stringResource(impl, R.string.reset_delete_servers);
                        String subtitle = app.misc.StringResources.stringResource(impl, R.string.reset_delete_servers_subtitle);
                        graphics.ColorUtils color = new graphics.ColorUtils(id);
                        // A new kind-24 LongP2Continuation over the state is made only when the
                        // slot value equals the empty marker, and is then passed to impl.m0.
                        // Otherwise the existing value is reused as the row's click action.
                        Object value = impl.P();
                        runtime.EmptyMarker empty = runtime.ComposerEmpty.INSTANCE;
                        if (value == empty) {
                            value = new LongP2Continuation(state, 24);
                            impl.m0(value);
                        }
                        // Arguments go in this order: icon, title, color, subtitle, two null
                        // values, then the click action cast to a no-argument function.
                        app.animation.UiComponentsKt.SettingsItem(icon, title, color, subtitle, null, null, (df.a_2) value, impl, 1573248, 48);
                        app.animation.UiComponentsKt.AppDivider(impl, 0);
                        // The warning icon is cached the same way in its own static field, so it
                        // is built only while that field is still null.
                        vector.Modifier2 warningIcon = app.misc.SharedDispatcherHolder.sDispatcher;
                        if (warningIcon == null) {
                            vector.VectorBuilder builder = new vector.VectorBuilder("Filled.WarningAmber", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int tint = vector.VectorDefaults.tint;
                            long color1;
                            // A single color value feeds all three brushes, so the triangle path
                            // and the two command lists are filled with the same color.
                            graphics.ColorBrush brush = new graphics.ColorBrush(color1 = graphics.ColorUtils.defaultColor);
                            d8.l_2 path = new d8.l_2(3);
                            path.q(12.0F, 5.99F);
                            path.o(19.53F, 19.0F);
                            path.m(4.47F);
                            path.o(12.0F, 5.99F);
                            path.q(12.0F, 2.0F);
                            path.o(1.0F, 21.0F);
                            path.n(22.0F);
                            path.o(12.0F, 2.0F);
                            path.o(12.0F, 2.0F);
                            path.f();
                            vector.VectorBuilder.addPath(builder, path.a, 0, brush);
                            graphics.ColorBrush brush1 = new graphics.ColorBrush(color1);
                            // The two command lists are built by hand, each closed with the shared
                            // PathClose instance, and added as separate paths.
                            ArrayList list = new ArrayList<>(32);
                            list.add(new vector.PathMoveTo(13.0F, 16.0F));
                            list.add(new vector.PathRelativeLineTo(-2.0F, 0.0F));
                            list.add(new vector.PathRelativeLineTo(0.0F, 2.0F));
                            list.add(new vector.PathRelativeLineTo(2.0F, 0.0F));
                            vector.PathClose close = vector.PathClose.INSTANCE;
                            list.add(close);
                            vector.VectorBuilder.addPath(builder, list, 0, brush1);
                            graphics.ColorBrush brush2 = new graphics.ColorBrush(color1);
                            ArrayList list1 = new ArrayList<>(32);
                            list1.add(new vector.PathMoveTo(13.0F, 10.0F));
                            list1.add(new vector.PathRelativeLineTo(-2.0F, 0.0F));
                            list1.add(new vector.PathRelativeLineTo(0.0F, 5.0F));
                            list1.add(new vector.PathRelativeLineTo(2.0F, 0.0F));
                            list1.add(close);
                            vector.VectorBuilder.addPath(builder, list1, 0, brush2);
                            warningIcon = builder.build();
                            app.misc.SharedDispatcherHolder.sDispatcher = warningIcon;
                        }
                        String fullTitle = app.misc.StringResources.stringResource(impl, R.string.reset_full_reset);
                        String fullSubtitle = app.misc.StringResources.stringResource(impl, R.string.reset_full_reset_subtitle);
                        graphics.ColorUtils fullColor = new graphics.ColorUtils(id);
                        // The second slot follows the same pattern with kind 25, so the full-reset
                        // row gets its own action.
                        Object fullValue = impl.P();
                        if (fullValue == empty) {
                            fullValue = new LongP2Continuation(state, 25);
                            impl.m0(fullValue);
                        }
                        app.animation.UiComponentsKt.SettingsItem(warningIcon, fullTitle, fullColor, fullSubtitle, null, null, (df.a_2) fullValue, impl, 1573248, 48);
                    } else {
                        // When impl.S returns false, nothing is emitted and only impl.V is called.
                        impl.V();
                    }
                    return unit;
                }
            default:
                // The only constructor sets kind 0, so this branch is reached only if kind is
                // changed elsewhere.
                throw new IllegalStateException("ResetDialogLambda kind " + kind);
        }
    }
}
