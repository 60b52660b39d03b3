/*
 * Puts many small UI bodies behind one three-argument function, and the id given to the
 * constructor picks which body invoke runs. Most bodies share one shape: p2 is the composer and p3
 * is an int of change bits. For those, composer.S decides whether to draw, and composer.V is
 * called when it declines. They draw info rows, captions, spacers, text labels, and cards for the
 * app version, OS version and device model. Ids 19 to 21 are measure blocks that return a layout
 * result, and id 22 adds a pointer handler to a modifier.
 */
package app.ui.settings;

import android.os.Build;

import app.coroutines.DimensionsKt;
import app.dispatch3.LocalValues;
import app.dispatch3.ScopeValue;
import app.incy.tasks.ConstantLambda;
import app.layout1.ResourcesKt;
import app.layout2.TextKt2;
import app.layout3.PlacementBlock;
import app.layout3.SpacingDefaults;
import app.misc.StringResources;
import app.motion2.MotionKt;
import app.work.WorkLambda;

import c3.Color2;
import c3.Modifier2;

import d2.LayoutBlock;

import df.ComposableFunction3;

import f2.AnnotatedTextBuilder;

import g1.Alignments;
import g1.ItemScope;

import g3.Modifiers;

import j3.ColorFactory;

import kotlin.jvm.functions.Function1;

import l1.LayoutPlacer;
import l1.ModifierKt;
import l1.PaddingKt2;

import llc.itdev.incy.R;

import na.DeviceIconKt;
import na.KeyIconKt;

import o2.ComposerEmpty;

import p3.VectorIcon;

import pe.EmptyList2;

import q4.FontWeight2;

import scope.ScopeLambda;

import z3.Measurable2;

/**
 * Composable lambdas of the settings screens; the class id picks the body.
 */
public final class SettingsSectionContent implements ComposableFunction3 {
    /**
     * Set once in the constructor and read on every invoke; values 0 to 28 pick a case, and any
     * other value, negative ones included, runs the default branch.
     */
    public final int $r8$classId;

    public SettingsSectionContent(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * The meaning of each argument depends on the id. Ids 19 to 21 cast p1, p2 and p3 to z3.u0_2,
     * Measurable2 and y4.a_2. Id 22 reads p1 as a Modifier2 and p2 as the composer, and ignores
     * p3. Id 18 reads p1 as an ItemScope. All other ids ignore p1, cast p2 to o2.t_2 and unbox p3
     * as an Integer. An argument of the wrong type throws ClassCastException, and a null p3 throws
     * NullPointerException on unboxing.
     */
    @Override // df.ComposableFunction3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$r8$classId) {
            case 0: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                // This is the draw gate used by most ids. Bit 0 of changed is passed as is, and
                // the second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 & 17 = 16 gives false, while changed values of 17 or 0 give true.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    StatusViewsKt.InfoRow(StringResources.stringResource(composer, R.string.routing_route_order), null, null, composer, 0, 14);
                } else {
                    // When S returns false, the body is skipped and V is called in its place;
                    // every gated id repeats this else branch.
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 1: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Same row as id 0, but the label comes through ResourcesKt, with
                    // Color2.INSTANCE and 8 passed before the resource id; id 3 does the same with
                    // 16.
                    StatusViewsKt.InfoRow(ResourcesKt.stringResource(Color2.INSTANCE, 8, composer, R.string.routing_domain_strategy_label, composer), null, null, composer, 0, 14);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 2: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Ids 2 and 3 add a padding modifier from PaddingKt2 and pass 48 and 12, where
                    // ids 0 and 1 pass 0 and 14.
                    StatusViewsKt.InfoRow(StringResources.stringResource(composer, R.string.routing_default), PaddingKt2.padding(Color2.INSTANCE, 0.0f, 0.0f, 0.0f, 4, 7), null, composer, 48, 12);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 3: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    StatusViewsKt.InfoRow(ResourcesKt.stringResource(Color2.INSTANCE, 16, composer, R.string.routing_custom, composer), PaddingKt2.padding(Color2.INSTANCE, 0.0f, 0.0f, 0.0f, 4, 7), null, composer, 48, 12);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 4: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Draws an empty spacer of size 32; ids 9 and 11 repeat this body exactly.
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 32), composer);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 5: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Ids 5, 6, 28 and the default branch all render the same common_cancel
                    // string, with every styling argument left at its zero or null value.
                    TextKt2.text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 6: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    TextKt2.text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 7: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Draws a rounded surface holding a stored lambda from
                    // ComposableSingletons$ConfigListUiKt, then a spacer of size 16 below it. Id 8
                    // draws a surface with a different lambda and no spacer.
                    SubscriptionScreens.RoundedSurface(false, true, ComposableSingletons$ConfigListUiKt.f48lambda$1256427969, composer, 432, 1);
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 16), composer);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 8: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    SubscriptionScreens.RoundedSurface(false, true, ComposableSingletons$ConfigListUiKt.f47lambda$252172334, composer, 432, 1);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 9: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 32), composer);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 10: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    StatusViewsKt.InfoRow(StringResources.stringResource(composer, R.string.tab_settings), null, null, composer, 0, 14);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 11: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    PaddingKt2.spacer(ModifierKt.size(Color2.INSTANCE, 32), composer);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 12: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Ids 12, 14 and 15 each render one caption from a string resource through
                    // sectionCaption.
                    SettingsScreensKt.sectionCaption(StringResources.stringResource(composer, R.string.about_information), composer, 0);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 13: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    String title = StringResources.stringResource(composer, R.string.about_version);
                    VectorIcon icon = KeyIconKt.create();
                    // The click handler is read from the composer slot with P and is built only
                    // when that slot holds ComposerEmpty.EMPTY. The new ConstantLambda is then
                    // stored with m0, so a later pass that reads it back skips the allocation. Ids
                    // 16 and 17 repeat these steps.
                    Object onClick = composer.P();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new ConstantLambda(7);
                        composer.m0(onClick);
                    }
                    // The value text is the fixed literal 4.0.4 and is not read at run time, so
                    // changing the version shown means editing this literal.
                    StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, "4.0.4", icon, null, null, composer, 3120, 100);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 14: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    SettingsScreensKt.sectionCaption(StringResources.stringResource(composer, R.string.about_links), composer, 0);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 15: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    SettingsScreensKt.sectionCaption(StringResources.stringResource(composer, R.string.about_device), composer, 0);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 16: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    String stringResource = StringResources.stringResource(composer, R.string.about_os_version);
                    // Built from the running device: for example, RELEASE 14 and SDK_INT 34 give
                    // Android 14 (API 34).
                    String osVersion = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
                    VectorIcon icon = KeyIconKt.create();
                    Object onClick = composer.P();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new ConstantLambda(7);
                        composer.m0(onClick);
                    }
                    StatusViewsKt.ServerCard(stringResource, (df.a_2) onClick, null, osVersion, icon, null, null, composer, 48, 100);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 17: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    String stringResource = StringResources.stringResource(composer, R.string.about_model_name);
                    // Joins manufacturer and model with one space: for example, Maker and Phone 1
                    // give Maker Phone 1.
                    String model = AnnotatedTextBuilder.concat(Build.MANUFACTURER, " ", Build.MODEL);
                    VectorIcon icon = DeviceIconKt.create();
                    Object onClick = composer.P();
                    if (onClick == ComposerEmpty.EMPTY) {
                        onClick = new ConstantLambda(7);
                        composer.m0(onClick);
                    }
                    StatusViewsKt.ServerCard(stringResource, (df.a_2) onClick, null, model, icon, null, null, composer, 48, 100);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 18: {
                ItemScope itemScope = (ItemScope) p1;
                o2.t_2 composer = (o2.t_2) p2;
                int changed = (Integer) p3;
                // When bits 1 and 2 of changed are both clear, composer.f(itemScope) is asked and
                // its answer is recorded by OR-ing in 4 for true or 2 for false. The gate then
                // uses mask 19 and is false only when bits 1 and 4 are set and bit 0 is clear. For
                // example, 16 with f false becomes 18, and 18 & 19 = 18 gives false.
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if (composer.S(changed & 1, (changed & 19) != 18)) {
                    // The modifier is built inside-out from Color2.INSTANCE: vertical alignment
                    // first, then weight 1.0, then size with horizontal centering, then an
                    // animated wrapper driven by itemScope.value.
                    LayoutPlacer.box(MotionKt.animatedModifier(ModifierKt.size(ModifierKt.weight(PaddingKt2.alignWith(Color2.INSTANCE, 0.0f, Alignments.CENTER_VERTICALLY, 1), 1.0f), Alignments.CENTER_HORIZONTALLY), itemScope.value, ColorFactory.DefaultColor), composer, 0);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 19: {
                z3.u0_2 measureScope = (z3.u0_2) p1;
                // Measures the child with the incoming constraints unchanged and reports a layout
                // exactly the child's width and height. Placement is handed to the LayoutBlock
                // that holds the measured result.
                z3.h1_2 measure = ((Measurable2) p2).measure(((y4.a_2) p3).a);
                int width = measure.c;
                int height = measure.s;
                ScopeLambda rules = new ScopeLambda(1);
                LayoutBlock block = new LayoutBlock(measure, 2);
                return measureScope.o0(width, height, EmptyList2.INSTANCE, rules, block);
            }
            case 20: {
                z3.u0_2 measureScope4 = (z3.u0_2) p1;
                Measurable2 measurable3 = (Measurable2) p2;
                y4.a_2 constraints = (y4.a_2) p3;
                // Converts the START spacing to pixels; the total inset is twice that amount, so 8
                // px gives 16.
                int roundToPx = measureScope4.r0(SpacingDefaults.START);
                long value = constraints.a;
                int inset = roundToPx * 2;
                // The child is measured with constraints passed through y4.b_2.i, with the inset
                // as the second argument. The reported width is the child width minus the inset,
                // so 200 minus 16 gives 184, while height stays the child's own. PlacementBlock
                // receives the one-side pixel value.
                z3.h1_2 measure2 = measurable3.measure(y4.b_2.i(value, inset, 0));
                int height = measure2.s;
                return measureScope4.t(measure2.c - inset, height, EmptyList2.INSTANCE, new PlacementBlock(roundToPx, 1, measure2));
            }
            case 21: {
                z3.u0_2 measureScope5 = (z3.u0_2) p1;
                Measurable2 measurable4 = (Measurable2) p2;
                y4.a_2 constraints2 = (y4.a_2) p3;
                // Mirrors id 20 but uses END spacing: the inset goes in as the third argument of
                // y4.b_2.i.
                int roundToPx2 = measureScope5.r0(SpacingDefaults.END);
                long value = constraints2.a;
                int inset = roundToPx2 * 2;
                z3.h1_2 measure3 = measurable4.measure(y4.b_2.i(value, 0, inset));
                // Here the inset comes off the height: END at 4 px makes an inset of 8, so a 100
                // px child reports 92, and width stays unchanged.
                int height = measure3.s - inset;
                return measureScope5.t(measure3.c, height, EmptyList2.INSTANCE, new PlacementBlock(roundToPx2, 0, measure3));
            }
            case 22: {
                Modifier2 composed = (Modifier2) p1;
                o2.t_2 composerImpl = (o2.t_2) p2;
                // c0 opens a group that p(false) closes just before returning; both calls sit on
                // the single path through this case, so each opened group is closed.
                composerImpl.c0(-2126899193);
                // Reads the current color from LocalValues.KEY; e(color) supplies the changed flag
                // used in the check below.
                long color = ((ScopeValue) composerImpl.j(LocalValues.KEY)).value;
                boolean colorChanged = composerImpl.e(color);
                Object remembered = composerImpl.P();
                // A new WorkLambda is built when the color flag is set or the slot is still empty,
                // then stored with m0. Otherwise the stored handler is reused as it is.
                if (colorChanged || remembered == ComposerEmpty.EMPTY) {
                    remembered = new WorkLambda(color, 3);
                    composerImpl.m0(remembered);
                }
                // Unlike the gated ids, this case returns the combined modifier instead of
                // oe.c0_2.a.
                Modifier2 then = composed.then(Modifiers.pointerModifier(Color2.INSTANCE, (Function1) remembered));
                composerImpl.p(false);
                return then;
            }
            case 23: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                // Draws nothing; the only action is calling V when S returns false.
                if (!composer.S(changed & 1, (changed & 17) != 16)) {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 24: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Ids 24 and 25 use fixed English strings rather than string resources, and
                    // pass 6 where the resource-based text calls pass 0.
                    TextKt2.text("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 25: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    TextKt2.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 26: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    String label = StringResources.stringResource(composer, R.string.update_download);
                    FontWeight2 weight = FontWeight2.Bold;
                    // Download label in bold at 15 sp; this is the only text call here that sets
                    // size and weight, and its two int arguments differ from the plain calls to
                    // match.
                    TextKt2.text(label, null, 0L, DimensionsKt.sp(15), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 27: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    TextKt2.text(StringResources.stringResource(composer, R.string.vpn_perm_blocked_open_settings), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            case 28: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    TextKt2.text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
            default: {
                int changed = (Integer) p3;
                o2.t_2 composer = (o2.t_2) p2;
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // Any id outside 0 to 28 lands here and renders the same cancel text as ids 5,
                    // 6 and 28.
                    TextKt2.text(StringResources.stringResource(composer, R.string.common_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return oe.c0_2.a;
            }
        }
    }
}
