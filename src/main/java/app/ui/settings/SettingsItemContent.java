/*
 * Supplies the body of one settings entry as a three-argument composable lambda, and variant
 * chooses which entry. Each branch follows one pattern: check the changed mask, look up a title
 * string resource and an icon, then fetch or create a remembered click action over the shared
 * holder. It then renders StatusViewsKt.ServerCard with the title, action, label and icon. The
 * branches differ only in string, icon and action. The action is a StateValueAction with a
 * branch-specific second argument, except in the default branch, which uses a StateSetter. The
 * scope argument is not read.
 */
package app.ui.settings;

import components.AutoUpdateIcon;
import components.IpTypeIcon;
import components.LinkIconKt;
import components.LogRetentionIcon;
import components.PingProtocolIcon;
import components.SortByAlphaIcon;
import core.UnitValue;
import graphics.Colors;
import graphics.SolidBrush;
import lambdas.Lambda0;
import lambdas.Lambda3;
import llc.itdev.incy.R;
import paths.PathBuilder;
import app.misc.SniffingIcons;
import app.misc.StringResources;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableValueState;
import vector.VectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

public final class SettingsItemContent implements Lambda3 {
    /**
     * Values 0 to 5 select a specific entry; any other value, including a negative one, falls to
     * the default branch.
     */
    public final int variant;
    public final String label;
    /**
     * Shared by every branch as the state the remembered action is built over. The action captures
     * it when it is first created.
     */
    public final MutableValueState holder;

    public SettingsItemContent(String label, MutableValueState holder, int variant) {
        this.variant = variant;
        this.label = label;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Every case returns from inside the switch, so no code runs after it.
        int variant = this.variant;
        UnitValue done = UnitValue.INSTANCE;
        // rememberedValue returns this marker when nothing has been stored at the current slot
        // yet.
        EmptyMarker empty = ComposerEmpty.EMPTY;
        MutableValueState state = holder;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // 17 keeps bits 0 and 4. Changed 16 yields false and lets the composer skip; 0
                    // or 17 yields true.
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    // The cast requires the composer to be a ComposerImpl, because shouldExecute
                    // and the remember calls are made on it.
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_ip_type);
                        VectorImage icon = IpTypeIcon.get();
                        // On first composition the empty marker comes back, so the action is
                        // created and stored; later compositions get the same instance and
                        // allocate nothing.
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            // Each branch gives StateValueAction its own second argument: 29 here,
                            // then 19, 27, 25, 24 and 28 in variants 1 to 5.
                            action = new StateValueAction(state, 29);
                            impl.updateRememberedValue(action);
                        }
                        // label is passed through unchanged; the remaining arguments are identical
                        // in every branch.
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        // Skipping leaves the earlier card in place without reading the resource,
                        // the icon or the remembered action.
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // From here each numbered branch repeats the steps of variant 0, using a
                    // different string resource, icon source and action argument.
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_log_retention);
                        VectorImage icon = LogRetentionIcon.get();
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            action = new StateValueAction(state, 19);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_auto_update_interval);
                        VectorImage icon = AutoUpdateIcon.get();
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            action = new StateValueAction(state, 27);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_server_list);
                        // The icon is read from a static cache first and is built only while that
                        // cache is null.
                        VectorImage icon = SortByAlphaIcon.cached;
                        // Built once on first use, then cached
                        if (icon == null) {
                            // The builder's size and viewport are 24 by 24, and every coordinate
                            // below stays within 0 to 24.
                            VectorBuilder builder = new VectorBuilder("Filled.SortByAlpha", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidBrush brush = new SolidBrush(Colors.BLACK);
                            PathBuilder path = new PathBuilder(3);
                            // Each moveTo starts a new subpath and close ends it. Relative
                            // commands offset from the current point, so from 14.94,4.66 the
                            // horizontal -4.72 ends at 10.22,4.66 and the next line ends at
                            // 12.58,2.30.
                            path.moveTo(14.94F, 4.66F);
                            path.horizontalLineToRelative(-4.72F);
                            path.lineToRelative(2.36F, -2.36F);
                            path.close();
                            path.moveTo(10.25F, 19.37F);
                            path.horizontalLineToRelative(4.66F);
                            path.lineToRelative(-2.33F, 2.33F);
                            path.close();
                            path.moveTo(6.1F, 6.27F);
                            path.lineTo(1.6F, 17.73F);
                            path.horizontalLineToRelative(1.84F);
                            path.lineToRelative(0.92F, -2.45F);
                            path.horizontalLineToRelative(5.11F);
                            path.lineToRelative(0.92F, 2.45F);
                            path.horizontalLineToRelative(1.84F);
                            path.lineTo(7.74F, 6.27F);
                            path.lineTo(6.1F, 6.27F);
                            path.close();
                            path.moveTo(4.97F, 13.64F);
                            path.lineToRelative(1.94F, -5.18F);
                            path.lineToRelative(1.94F, 5.18F);
                            path.lineTo(4.97F, 13.64F);
                            path.close();
                            path.moveTo(15.73F, 16.14F);
                            path.horizontalLineToRelative(6.12F);
                            path.verticalLineToRelative(1.59F);
                            path.horizontalLineToRelative(-8.53F);
                            path.verticalLineToRelative(-1.29F);
                            path.lineToRelative(5.92F, -8.56F);
                            path.horizontalLineToRelative(-5.88F);
                            path.verticalLineToRelative(-1.6F);
                            path.horizontalLineToRelative(8.3F);
                            path.verticalLineToRelative(1.26F);
                            path.lineToRelative(-5.93F, 8.6F);
                            path.close();
                            // All subpaths go into one path filled with the solid black brush.
                            VectorBuilder.addPath(builder, path.nodes, 0, brush);
                            icon = builder.build();
                            // Storing the icon in the static field lets later compositions and
                            // other instances reuse it instead of rebuilding the path.
                            SortByAlphaIcon.cached = icon;
                        }
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            action = new StateValueAction(state, 25);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_ping_protocol);
                        VectorImage icon = PingProtocolIcon.get();
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            action = new StateValueAction(state, 24);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_test_url);
                        // This branch gets its icon from LinkIconKt.get, whereas variant 3 reads
                        // the static cached field directly.
                        VectorImage icon = LinkIconKt.get();
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            action = new StateValueAction(state, 28);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return done;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 17) != 16 ? true : false;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, notSkipping)) {
                        String title = StringResources.getString(impl, R.string.settings_ping_display);
                        VectorImage icon = SniffingIcons.get();
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            // Only this branch stores a StateSetter instead of a StateValueAction;
                            // it is remembered the same way.
                            action = new StateSetter(state, 1);
                            impl.updateRememberedValue(action);
                        }
                        StatusViewsKt.ServerCard(title, (Lambda0) action, null, this.label, icon, null, null, impl, 48, 100);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    // Each branch returns the unit value, whether it rendered the card or skipped.
                    return done;
                }
        }
    }
}
