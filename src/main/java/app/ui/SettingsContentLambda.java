/*
 * Builds two settings blocks as composable bodies that take a scope, the composer and a changed
 * Integer, selected by caseIndex. Index 0 lays out a manual servers section. It has a header with
 * a gradient icon box and two titles, then a card holding a clickable row with a label, a hint and
 * a switch wired to a Function1. Index 1 shows an AMOLED theme row through LabeledListItem; it
 * builds its icon once into a static field and keeps a ToggleHandler per MainViewModel. Both
 * branches skip drawing when S on the composer returns false, and any other index throws
 * IllegalStateException.
 */
package app.ui;

import app.animation.ResourceUtils;

import app.settings.AppScreensKt;
import app.settings.ToggleHandler;

import app.subscription.MainViewModel;

import app.ui.settings.SettingsStateSetter;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;
import app.layout2.g6_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.ue_2;
import na.zb_2;

import app.misc.sg_2;

import app.coroutines.u6_2;

public final class SettingsContentLambda implements df.p_2 {

    /**
     * Holds ThemeColors for case 0 and the MainViewModel for case 1. It is typed Object so one
     * class serves both, and invoke casts it back to what its branch expects.
     */
    public final Object settings;

    /**
     * Holds the Function1 for case 0 and the o2.v2_2 state for case 1. A value that does not match
     * the cast in the chosen branch throws ClassCastException.
     */
    public final Object target;

    public final int caseIndex;

    /**
     * For case 0 it is the switch's checked value; for case 1 it says whether the AMOLED option is
     * available.
     */
    public final boolean enabled;

    /**
     * Fixes caseIndex at 0, so this form always builds the manual servers block.
     */
    public SettingsContentLambda(Function1 function, ThemeColors theme, boolean enabled) {
        this.caseIndex = 0;
        this.settings = theme;
        this.target = function;
        this.enabled = enabled;
    }

    /**
     * Index picks the branch. For index 1, source must be a MainViewModel and state the value read
     * for the checked flag.
     */
    public SettingsContentLambda(boolean enabled, Object source, o2.v2_2 state, int index) {
        this.caseIndex = index;
        this.enabled = enabled;
        this.settings = source;
        this.target = state;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        int index = caseIndex;
        oe.c0_2 unit = oe.c0_2.a;
        boolean enabled = this.enabled;
        boolean defaultFlag = true;
        // Sentinel compared with what P returns, to tell when no click or toggle object has been
        // stored yet.
        o2.g_2 emptyMarker = o2.o_2.a;
        Object targetValue = this.target;
        Object settingsValue = this.settings;
        switch (index) {
            case 0:
                {
                    // Manual servers header, card and "show on home" switch
                    ThemeColors theme = (ThemeColors) settingsValue;
                    Function1 function = (Function1) targetValue;
                    l1.w_2 columnScopeInstance = (l1.w_2) columnScope;
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    // getClass throws NullPointerException on a null scope, so a missing scope
                    // fails before anything is composed.
                    columnScopeInstance.getClass();
                    // Mask 17 tests bits 0 and 4: changed 16 gives false, while 0, 1 and 17 give
                    // true. Only bit 0 is passed to S as forceBit.
                    boolean shouldCompose = (intValue & 17) != 16;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {
                        c3.o_2 companion = c3.o_2.b;
                        c3.r_2 fullWidth = l1.a2_2.d(companion, 1.0F);
                        // 20 is reused for paddedWidth, as the last value of headerPadding and as
                        // the icon size inside the gradient box.
                        float largeSpacing = 20;
                        c3.r_2 paddedWidth = l1.b_2.w(fullWidth, largeSpacing, 0.0F, 2);
                        // 40 is both the last value of paddedColumn and the width given to the
                        // gradient box through n.
                        float extraLargeSpacing = 40;
                        c3.r_2 paddedColumn = l1.b_2.y(paddedWidth, 0.0F, 0.0F, 0.0F, extraLargeSpacing, 7);
                        l1.c_2 verticalArrangement = l1.h_2.c;
                        c3.h_2 horizontalAlignment = c3.c_2.c0;
                        l1.v_2 policy = l1.u_2.a(verticalArrangement, horizontalAlignment, impl, 0);
                        // Each node below repeats one sequence: hash impl.T, read l(), combine the
                        // modifier through c3.a_2.c, call g0, then call k with nodeFactory when
                        // impl.S is true or p0 otherwise. Then policy, context, hash and modifier
                        // go to the setters in that order. Later nodes fold the hash and init
                        // steps into f2.a_2.w.
                        int hashCode = Long.hashCode(impl.T);
                        w2.i_2 context = impl.l();
                        c3.r_2 modifierMat = c3.a_2.c(paddedColumn, impl);
                        b4.k.a.getClass();
                        b4.i_2 nodeFactory = b4.j_2.b;
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, policy, impl);
                        b4.h_2 setDensity = b4.j_2.e;
                        o2.y2_2.c(setDensity, context, impl);
                        Integer integer = hashCode;
                        b4.h_2 setCompositeKeyHash = b4.j_2.g;
                        o2.y2_2.a(impl, integer, setCompositeKeyHash);
                        b4.e_2 initNode = b4.j_2.h;
                        o2.y2_2.b(impl, initNode);
                        b4.h_2 setModifier = b4.j_2.d;
                        o2.y2_2.c(setModifier, modifierMat, impl);
                        c3.r_2 headerPadding = l1.b_2.y(companion, 0.0F, 8, 0.0F, largeSpacing, 5);
                        c3.i_2 centerVertically = c3.c_2.a0;
                        l1.n0 rowArrangement = l1.h_2.a;
                        l1.w1_2 boxPolicy = l1.v1_2.a(rowArrangement, centerVertically, impl, 48);
                        int headerKeyHash = Long.hashCode(impl.T);
                        w2.i_2 headerContext = impl.l();
                        c3.r_2 headerModifier = c3.a_2.c(headerPadding, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, boxPolicy, impl);
                        o2.y2_2.c(setDensity, headerContext, impl);
                        f2.a_2.w(headerKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, headerModifier, impl);
                        c3.r_2 modifierWidth = l1.a2_2.n(companion, extraLargeSpacing);
                        // The two-entry array holds primary, then secondary, and that order is
                        // carried into the list used for modifierBg.
                        j3.u_2[] colors = new j3.u_2[2];
                        long startColor = theme.primary;
                        colors[0] = new j3.u_2(startColor);
                        long endColor = theme.secondary;
                        colors[1] = new j3.u_2(endColor);
                        List list = sg_2.h(colors);
                        c3.r_2 modifierBg = f1.p_2.f(modifierWidth, new j3.f0_2(list, null, 0L, 9187343241974906880L), s1.f_2.a, 4);
                        z3.s0_2 columnPolicy = l1.o_2.d(c3.c_2.U, false);
                        int boxKeyHash = Long.hashCode(impl.T);
                        w2.i_2 boxContext = impl.l();
                        c3.r_2 boxModifier = c3.a_2.c(modifierBg, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, impl);
                        o2.y2_2.c(setDensity, boxContext, impl);
                        f2.a_2.w(boxKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, boxModifier, impl);
                        p3.g_2 icon = ue_2.a();
                        long tint = j3.u_2.d;
                        j2.h2.b(icon, null, l1.a2_2.n(companion, largeSpacing), tint, impl, 3504, 0);
                        // This p(true) follows the gradient box opened just above; the icon at
                        // size 20 in j3.u_2.d is its only content.
                        impl.p(true);
                        // 12 sets the gap after the icon box and is also the value given to
                        // s1.f_2.b for the card's modifier.
                        float mediumSpacing = 12;
                        l1.b_2.e(l1.a2_2.r(companion, mediumSpacing), impl);
                        l1.v_2 titlePolicy = l1.u_2.a(verticalArrangement, horizontalAlignment, impl, 0);
                        int titleKeyHash = Long.hashCode(impl.T);
                        w2.i_2 titleContext = impl.l();
                        c3.r_2 titleModifier = c3.a_2.c(companion, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, titlePolicy, impl);
                        o2.y2_2.c(setDensity, titleContext, impl);
                        f2.a_2.w(titleKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, titleModifier, impl);
                        String settingsTitle = oa.y2_2.c(impl, R.string.settings_title);
                        long captionSize = u6_2.c(11);
                        // The caption at 11 in textSecondary sits above the heading at 16 in
                        // textPrimary with fontBold.
                        b7_2.b(settingsTitle, null, theme.textSecondary, captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                        String manualTitle = oa.y2_2.c(impl, R.string.servers_manual);
                        long headingSize = u6_2.c(16);
                        q4.r_2 fontBold = q4.r_2.X;
                        b7_2.b(manualTitle, null, theme.textPrimary, headingSize, fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
                        // These two calls close the title column and then the header row, so the
                        // card below sits directly in the outer column.
                        impl.p(true);
                        impl.p(true);
                        // Built from full width outward: the 12 value through g3.g_2.b, then
                        // theme.surface through f1.p_2.g, then 16 through l1.b_2.u.
                        c3.r_2 modifierRound = l1.b_2.u(f1.p_2.g(g3.g_2.b(l1.a2_2.d(companion, 1.0F), s1.f_2.b(mediumSpacing)), theme.surface, j3.b0_2.b), 16);
                        l1.v_2 cardPolicy = l1.u_2.a(verticalArrangement, horizontalAlignment, impl, 0);
                        int cardKeyHash = Long.hashCode(impl.T);
                        w2.i_2 cardContext = impl.l();
                        c3.r_2 cardModifier = c3.a_2.c(modifierRound, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, cardPolicy, impl);
                        o2.y2_2.c(setDensity, cardContext, impl);
                        f2.a_2.w(cardKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, cardModifier, impl);
                        c3.r_2 rowWidth = l1.a2_2.d(companion, 1.0F);
                        // f is checked against function and g against checked. The
                        // non-short-circuit | keeps g running on each pass even when f already
                        // reports a change.
                        boolean functionChanged = impl.f(function);
                        boolean checked = this.enabled;
                        boolean invalid = functionChanged | impl.g(checked);
                        Object onClick = impl.P();
                        // A new NegatedToggleAction is made and passed to m0 only when either
                        // input changed or P returns emptyMarker. Otherwise the object from P is
                        // reused, so the row keeps the same click object across passes with
                        // unchanged inputs.
                        if (invalid || onClick == emptyMarker) {
                            onClick = new NegatedToggleAction(function, checked, 0);
                            impl.m0(onClick);
                        }
                        // onClick is cast to df.a_2, so whatever P returns here must be of that
                        // type.
                        c3.r_2 modifierClick = f1.a0_2.c(rowWidth, false, null, null, (df.a_2) onClick, 15);
                        l1.w1_2 togglePolicy = l1.v1_2.a(rowArrangement, centerVertically, impl, 48);
                        int toggleKeyHash = Long.hashCode(impl.T);
                        w2.i_2 toggleContext = impl.l();
                        c3.r_2 toggleModifier = c3.a_2.c(modifierClick, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, togglePolicy, impl);
                        o2.y2_2.c(setDensity, toggleContext, impl);
                        f2.a_2.w(toggleKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, toggleModifier, impl);
                        // 1.0 is greater than zero, so the message call is skipped and the weight
                        // 1.0 with true is built.
                        if (!(1.0F > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        l1.e1_2 weight = new l1.e1_2(1.0F, true);
                        l1.v_2 labelPolicy = l1.u_2.a(verticalArrangement, horizontalAlignment, impl, 0);
                        int labelKeyHash = Long.hashCode(impl.T);
                        w2.i_2 labelContext = impl.l();
                        c3.r_2 labelModifier = c3.a_2.c(weight, impl);
                        impl.g0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, labelPolicy, impl);
                        o2.y2_2.c(setDensity, labelContext, impl);
                        f2.a_2.w(labelKeyHash, impl, setCompositeKeyHash, impl, initNode);
                        o2.y2_2.c(setModifier, labelModifier, impl);
                        // The label column holds the title at 14 with fontMedium over the hint at
                        // 11 in textSecondary.
                        String showOnHomeTitle = oa.y2_2.c(impl, R.string.subscription_show_on_home);
                        long labelSize = u6_2.c(14);
                        q4.r_2 fontMedium = q4.r_2.V;
                        b7_2.b(showOnHomeTitle, null, theme.textPrimary, labelSize, fontMedium, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
                        String showOnHomeHint = ResourceUtils.stringResourceWithSpacing(companion, 2, impl, R.string.manual_servers_show_on_home_hint, impl);
                        long hintSize = u6_2.c(11);
                        b7_2.b(showOnHomeHint, null, theme.textSecondary, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                        impl.p(true);
                        // The switch gets checked and function directly, while the row click goes
                        // through the NegatedToggleAction built from the same two values.
                        g6_2.a(checked, function, null, false, ButtonsKt.switchColors(impl, 0), impl, 0, 92);
                        // Counting g0 against p(true), the label column is closed by now, while
                        // the toggle row, the card and the outer column remain open.
                        a1.t_2.x(impl, true, true, true);
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    // AMOLED theme toggle row
                    MainViewModel viewModel = (MainViewModel) settingsValue;
                    o2.v2_2 enabledState = (o2.v2_2) targetValue;
                    n1.c_2 itemScope = (n1.c_2) columnScope;
                    o2.p_2 composerInstance = (o2.p_2) composer;
                    int intValue = (Integer) changed;
                    itemScope.getClass();
                    boolean shouldCompose = (intValue & 17) != 16;
                    int forceBit = intValue & 1;
                    o2.t_2 impl = (o2.t_2) composerInstance;
                    if (impl.S(forceBit, shouldCompose)) {
                        // The icon is cached in the static zb_2.a. The first pass that finds it
                        // null builds and stores it, and later passes reuse the stored one.
                        p3.g_2 icon = zb_2.a;
                        if (icon == null) {
                            // A 24 by 24 vector named Filled.Contrast with a single path, filled
                            // with a brush made from j3.u_2.b.
                            p3.f_2 builder = new p3.f_2("Filled.Contrast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int pathFillType = p3.j0_2.a;
                            j3.r0_2 brush = new j3.r0_2(j3.u_2.b);
                            d8.l_2 path = f2.a_2.b(12.0F, 22.0F);
                            path.i(5.52F, 0.0F, 10.0F, -4.48F, 10.0F, -10.0F);
                            path.r(17.52F, 2.0F, 12.0F, 2.0F);
                            path.r(2.0F, 6.48F, 2.0F, 12.0F);
                            path.r(6.48F, 22.0F, 12.0F, 22.0F);
                            path.f();
                            path.q(13.0F, 4.07F);
                            path.i(3.94F, 0.49F, 7.0F, 3.85F, 7.0F, 7.93F);
                            path.s(-3.05F, 7.44F, -7.0F, 7.93F);
                            path.x(4.07F);
                            path.f();
                            p3.f_2.a(builder, path.a, 0, brush);
                            icon = builder.b();
                            zb_2.a = icon;
                        }
                        String title = oa.y2_2.c(impl, R.string.theme_amoled_title);
                        boolean available = this.enabled;
                        // The subtitle switches to theme_amoled_dark_only when the option is
                        // unavailable.
                        String subtitle = oa.y2_2.c(impl, available ? R.string.theme_amoled_subtitle : R.string.theme_amoled_dark_only);
                        // Shown as checked only when the state holds true and the option is
                        // available: state true with available false gives false.
                        boolean checked = (Boolean) enabledState.getValue() && available;
                        // ToggleHandler is rebuilt only when h reports a different viewModel or
                        // nothing is stored yet, so the same handler is reused while the viewModel
                        // stays the same.
                        boolean viewModelChanged = impl.h(viewModel);
                        Object onToggle = impl.P();
                        if (viewModelChanged || onToggle == emptyMarker) {
                            onToggle = new ToggleHandler(viewModel, 0);
                            impl.m0(onToggle);
                        }
                        // available is passed next to checked, and onToggle is cast to Function1
                        // for the call.
                        AppScreensKt.LabeledListItem(icon, title, subtitle, checked, available, (Function1) onToggle, impl, 0);
                    } else {
                        impl.V();
                    }
                    return unit;
                }
            default:
                // Only 0 and 1 have bodies; any other index fails here, with the index in the
                // message.
                throw new IllegalStateException("SettingsContentLambda case " + index);
        }
    }
}
