/*
 * Acts as a one-argument function whose behaviour is fixed at construction by a variant number, so
 * one class serves five separate callbacks. Variants 0 to 3 take an n1.g_2 argument and pass it a
 * fixed series of w2.d_2-wrapped content objects built from the stored fields, with some entries
 * gated by state values read at call time. Variant 4 takes an l3.d_2 argument and computes
 * offsets, sizes and radii for a square box, with a separate border when two colour states differ.
 * It then builds a check-mark path whose shape and length follow two numeric states. Every branch
 * returns oe.c0_2.a, and all state values are read when invoke runs, not when the object is built.
 */
package app.settings;

import android.content.Context;
import android.graphics.Path;

import java.util.List;

import app.dispatch.ItemKeyBuilder;
import app.subscription.SettingsViewModel;
import app.ui.ListItemLambda;
import app.ui.ScreenContentLambda;
import app.ui.ScreenLambda;
import app.ui.settings.ConfigListLambda;
import app.ui.settings.ConfigListUi;
import app.ui.settings.ContactLinksContent;
import app.ui.settings.SettingSummaryProvider;
import app.ui.settings.SettingsItemContent;
import app.ui.settings.SettingsItemsContent;
import app.ui.settings.SettingsScreenLambda;
import app.ui.theme.ThemeColors;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListContentBlock implements Function1 {
    /**
     * Only variant is typed as int; the other eight fields hold different kinds of values
     * depending on which constructor ran.
     */
    public final int variant;
    public final Object model;
    public final Object onAction;
    public final Object title;
    /**
     * visibility and expanded are typed o2.v2_2 in every variant; constructors 0 to 3 store
     * o2.z0_2 values here, which compiles only because o2.z0_2 is assignable to o2.v2_2.
     */
    public final o2.v2_2 visibility;
    public final o2.v2_2 expanded;
    public final Object items;
    public final Object label;
    public final Object extras;

    /**
     * Variant 0 stores paths in model and layout in title, and case 0 casts them back from those
     * same fields, so swapping these assignments would end in a ClassCastException.
     */
    public LazyListContentBlock(ThemeColors paths, SettingsViewModel layout, o2.z0_2 expanded, o2.z0_2 visibility, o2.z0_2 items, o2.z0_2 label, o2.z0_2 onAction, o2.z0_2 extras) {
        this.variant = 0;
        this.model = paths;
        this.title = layout;
        this.expanded = expanded;
        this.visibility = visibility;
        this.items = items;
        this.label = label;
        this.onAction = onAction;
        this.extras = extras;
    }

    /**
     * Variant 1 keeps navigator in items and context in label, and case 1 reads them back from
     * there.
     */
    public LazyListContentBlock(o2.z0_2 expanded, o2.z0_2 visibility, o2.z0_2 onAction, o2.z0_2 title, c4.m1_2 navigator, Context context, ThemeColors paths, String extras) {
        this.variant = 1;
        this.expanded = expanded;
        this.visibility = visibility;
        this.onAction = onAction;
        this.title = title;
        this.items = navigator;
        this.label = context;
        this.model = paths;
        this.extras = extras;
    }

    /**
     * Variant 2 holds three strings, each paired later with one state. expanded is later passed
     * uncast, while the other states are cast to o2.z0_2.
     */
    public LazyListContentBlock(String model, o2.z0_2 onAction, String title, o2.z0_2 visibility, o2.z0_2 expanded, o2.z0_2 items, String label, o2.z0_2 extras) {
        this.variant = 2;
        this.model = model;
        this.onAction = onAction;
        this.title = title;
        this.visibility = visibility;
        this.expanded = expanded;
        this.items = items;
        this.label = label;
        this.extras = extras;
    }

    /**
     * Variant 3 keeps the coroutine scope in label and the view model in title. expanded decides
     * at call time how many entries follow the first.
     */
    public LazyListContentBlock(CoroutineScope coroutineScope, SettingsViewModel layout, o2.z0_2 expanded, ThemeColors paths, o2.z0_2 visibility, o2.z0_2 items, o2.z0_2 onAction, o2.z0_2 extras) {
        this.variant = 3;
        this.label = coroutineScope;
        this.title = layout;
        this.expanded = expanded;
        this.model = paths;
        this.visibility = visibility;
        this.items = items;
        this.onAction = onAction;
        this.extras = extras;
    }

    /**
     * Variant 4 is the drawing variant. expanded and visibility give the box and border colours,
     * items the check colour, model and title the two l3.h_2 styles, onAction the path cache, and
     * label and extras numbers read at draw time.
     */
    public LazyListContentBlock(o2.v2_2 expanded, o2.v2_2 visibility, l3.h_2 model, o2.v2_2 items, d1.i1_2 label, d1.i1_2 extras, l3.h_2 title, j2.m0_2 onAction) {
        this.variant = 4;
        this.expanded = expanded;
        this.visibility = visibility;
        this.model = model;
        this.items = items;
        this.label = label;
        this.extras = extras;
        this.title = title;
        this.onAction = onAction;
    }

    // Each constructor selects a variant; the fields are reused with a different meaning per variant.
    @Override
    public final Object invoke(Object obj) {
        // Any variant other than 0 to 3 falls to default, and only this constructor set produces
        // 4, so the default branch relies on the field types assigned there.
        switch (this.variant) {
            case 0: {
                n1.g_2 lazyListScope = (n1.g_2) obj;
                // getClass on a null argument throws NullPointerException before any entry is
                // built.
                lazyListScope.getClass();
                ThemeColors paths = (ThemeColors) this.model;
                SettingsViewModel layout = (SettingsViewModel) this.title;
                o2.v2_2 expandedState = this.expanded;
                o2.v2_2 visibilityState = this.visibility;
                o2.v2_2 itemsState = (o2.v2_2) this.items;
                o2.v2_2 labelState = (o2.v2_2) this.label;
                o2.z0_2 actionState = (o2.z0_2) this.onAction;
                o2.v2_2 extrasState = (o2.v2_2) this.extras;
                // Five entries in fixed order. The two ItemBuilder entries differ only in the
                // state passed and the tag 0 or 1.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new FilterResult(paths, layout, expandedState, visibilityState, itemsState, 0), true, 359182771), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ItemBuilder(paths, layout, labelState, 0), true, 1598149340), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new AppButton(paths, actionState, 0), true, 630188411), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ItemBuilder(paths, layout, extrasState, 1), true, -337772518), 3);
                // The last entry reuses the shared ComposeUtils.b object rather than wrapping a
                // new one.
                n1.g_2.m(lazyListScope, null, ComposeUtils.b, 3);
                return oe.c0_2.a;
            }
            case 1: {
                n1.g_2 lazyListScope = (n1.g_2) obj;
                lazyListScope.getClass();
                o2.z0_2 actionState = (o2.z0_2) this.onAction;
                o2.z0_2 titleState = (o2.z0_2) this.title;
                c4.m1_2 navigator = (c4.m1_2) this.items;
                Context context = (Context) this.label;
                ThemeColors paths = (ThemeColors) this.model;
                String text = (String) this.extras;
                // Sixteen entries in fixed order, mixing shared ConfigListUi objects with wrappers
                // created fresh on each call.
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaAi, 3);
                // ExecuteRequestContinuation receives the raw expanded and visibility fields,
                // tagged 1 and 2.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ExecuteRequestContinuation(this.expanded, 1), true, 1043683753), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ExecuteRequestContinuation(this.visibility, 2), true, 60690376), 3);
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaAj, 3);
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaAk, 3);
                // These three entries share the same action and title states and differ only by
                // tags 3, 4 and 5.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new DrawerContent(actionState, titleState, 3), true, 1406677541), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new DrawerContent(actionState, titleState, 4), true, 423684164), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new DrawerContent(actionState, titleState, 5), true, -559309213), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ContactLinksContent(navigator, 0), true, -1542302590), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ContactLinksContent(navigator, 1), true, 1769671329), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new ScreenContentLambda(6, context, actionState, titleState, false), true, 890353831), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsScreenLambda(paths, 7), true, -92639546), 3);
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaL, 3);
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaM, 3);
                n1.g_2.m(lazyListScope, null, ConfigListUi.pairingLambdaAn, 3);
                // The final entry pairs the navigator with the extras string.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new HttpResponseException(navigator, text), true, 270354242), 3);
                return oe.c0_2.a;
            }
            case 2: {
                n1.g_2 lazyListScope = (n1.g_2) obj;
                lazyListScope.getClass();
                String modelText = (String) this.model;
                o2.z0_2 actionState = (o2.z0_2) this.onAction;
                String titleText = (String) this.title;
                o2.z0_2 visibilityState = (o2.z0_2) this.visibility;
                o2.z0_2 itemsState = (o2.z0_2) this.items;
                String labelText = (String) this.label;
                o2.z0_2 extrasState = (o2.z0_2) this.extras;
                // Each string goes with the state stored beside it: model with onAction, title
                // with visibility, and label with extras. SettingSummaryProvider pairs expanded
                // with items.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemContent(modelText, actionState, 4), true, 205299394), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemContent(titleText, visibilityState, 5), true, 856531001), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingSummaryProvider(this.expanded, itemsState, 4), true, 1863453690), 3);
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemContent(labelText, extrasState, 6), true, -1424590917), 3);
                return oe.c0_2.a;
            }
            case 3: {
                n1.g_2 lazyListScope = (n1.g_2) obj;
                lazyListScope.getClass();
                CoroutineScope coroutineScope = (CoroutineScope) this.label;
                SettingsViewModel layout = (SettingsViewModel) this.title;
                ThemeColors paths = (ThemeColors) this.model;
                o2.v2_2 visibilityState = this.visibility;
                o2.v2_2 itemsState = (o2.v2_2) this.items;
                o2.v2_2 actionState = (o2.z0_2) this.onAction;
                o2.v2_2 extrasState = (o2.z0_2) this.extras;
                // This entry is passed before the expanded check, so it is supplied whatever
                // expanded holds.
                n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemsContent(coroutineScope, layout, this.expanded, paths, 7), true, 958920914), 3);
                // With expanded false, only the single entry above is supplied. With true, four
                // more follow, then one entry chosen by onAction.
                if (((Boolean) this.expanded.getValue()).booleanValue()) {
                    n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsScreenLambda(paths, 8), true, -2106125865), 3);
                    n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemsContent(coroutineScope, layout, paths, visibilityState, 8), true, -1451733696), 3);
                    n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsItemsContent(coroutineScope, layout, paths, visibilityState, 9), true, -1586316385), 3);
                    n1.g_2.m(lazyListScope, null, new w2.d_2(new ScreenLambda(13, paths, itemsState), true, -1720899074), 3);
                    // When onAction is true, the list in extras is never read.
                    if (((Boolean) actionState.getValue()).booleanValue()) {
                        n1.g_2.m(lazyListScope, null, new w2.d_2(new SettingsScreenLambda(paths, 9), true, -218994532), 3);
                    } else {
                        // The list is read once, and the same reference goes to the key builder,
                        // the per-item lambda and the content, so count and contents come from one
                        // snapshot. An empty list passes 0 as the count.
                        List list = (List) extrasState.getValue();
                        lazyListScope.n(list.size(), new ItemKeyBuilder(19, new d1.s1_2(14), list), new ListItemLambda(list, 17), new w2.d_2(new ConfigListLambda(list, coroutineScope, itemsState, layout, paths), true, 802480018));
                    }
                }
                return oe.c0_2.a;
            }
            default: {
                l3.d_2 drawScope = (l3.d_2) obj;
                // The .a of each j3.u_2 value is a long colour, and j3.u_2.d on the two decides
                // between one call and two.
                long boxColor = ((j3.u_2) this.expanded.getValue()).a;
                long borderColor = ((j3.u_2) this.visibility.getValue()).a;
                float radius = drawScope.f0(j2.r0_2.c);
                l3.h_2 stroke = (l3.h_2) this.model;
                float strokeWidth = stroke.a;
                float halfStroke = strokeWidth / 2.0f;
                // The high 32 bits of drawScope.c() are read as a float and used for both
                // dimensions, so every size below is square.
                float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
                if (j3.u_2.d(boxColor, borderColor)) {
                    // Offsets, sizes and radii are packed as longs, with the first float's raw
                    // bits in the high 32 bits and the second's in the low 32. Here both halves
                    // get the same value.
                    l3.d_2.n0(drawScope, boxColor, 0L, (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(width)) & 4294967295L), (((long) Float.floatToRawIntBits(radius)) << 32) | (((long) Float.floatToRawIntBits(radius)) & 4294967295L), l3.g_2.a, 226);
                } else {
                    // The fill is inset by the full stroke width. For width 24 and stroke 2, it
                    // starts at (2,2), spans 20, and its radius is radius minus 2, clamped at 0 so
                    // a small corner radius cannot go negative.
                    l3.d_2.n0(drawScope, boxColor, (((long) Float.floatToRawIntBits(strokeWidth)) << 32) | (((long) Float.floatToRawIntBits(strokeWidth)) & 4294967295L), (((long) Float.floatToRawIntBits(width - 2 * strokeWidth)) << 32) | (((long) Float.floatToRawIntBits(width - 2 * strokeWidth)) & 4294967295L), (((long) Float.floatToRawIntBits(Math.max(0.0f, radius - strokeWidth))) << 32) | (((long) Float.floatToRawIntBits(Math.max(0.0f, radius - strokeWidth))) & 4294967295L), l3.g_2.a, 224);
                    float borderRadius = radius - halfStroke;
                    // The border sits half a stroke in and spans width minus one stroke. With
                    // width 24 and stroke 2, it is at (1,1) with size 22 and radius minus 1, so a
                    // 2-wide stroke centred on that outline covers 0 to 24.
                    l3.d_2.n0(drawScope, borderColor, (((long) Float.floatToRawIntBits(halfStroke)) << 32) | (((long) Float.floatToRawIntBits(halfStroke)) & 4294967295L), (((long) Float.floatToRawIntBits(width - strokeWidth)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(width - strokeWidth))), (((long) Float.floatToRawIntBits(borderRadius)) << 32) | (((long) Float.floatToRawIntBits(borderRadius)) & 4294967295L), stroke, 224);
                }
                j2.m0_2 checkCache = (j2.m0_2) this.onAction;
                j3.j_2 checkPath = checkCache.a;
                // checkPath.h() is called on each draw before the three new points are passed in.
                checkPath.h();
                float checkWidth = Float.intBitsToFloat((int) (drawScope.c() >> 32));
                // Each fraction comes from a8.b0_2.c with a fixed first value, 0.5 as the second,
                // and the current extras number. The pairs are 0.4 for midX, 0.7 for midY, 0.5 for
                // startY and 0.3 for endY.
                float midX = a8.b0_2.c(0.4f, 0.5f, ((Number) ((o2.v2_2) this.extras).getValue()).floatValue());
                float midY = a8.b0_2.c(0.7f, 0.5f, ((Number) ((o2.v2_2) this.extras).getValue()).floatValue());
                float startY = a8.b0_2.c(0.5f, 0.5f, ((Number) ((o2.v2_2) this.extras).getValue()).floatValue());
                float endY = a8.b0_2.c(0.3f, 0.5f, ((Number) ((o2.v2_2) this.extras).getValue()).floatValue());
                // All three points scale by the box width. The end x values are fixed at 0.2 and
                // 0.8, so with width 24 they are 4.8 and 19.2.
                checkPath.e(0.2f * checkWidth, checkWidth * startY);
                checkPath.d(midX * checkWidth, checkWidth * midY);
                checkPath.d(0.8f * checkWidth, checkWidth * endY);
                Path path = checkCache.a.a;
                j3.k pathMeasure = checkCache.b;
                // pathMeasure.a is an android.graphics.PathMeasure. Passing false leaves the path
                // open, so getLength covers only its two segments.
                pathMeasure.a.setPath(path, false);
                j3.j_2 drawPath = checkCache.c;
                drawPath.h();
                // The end distance is the label number times the full length, so 0.5 of a 20-pixel
                // path gives 10. drawPath.h() is called first, as with checkPath.
                pathMeasure.a(0.0f, ((Number) ((o2.v2_2) this.label).getValue()).floatValue() * pathMeasure.a.getLength(), drawPath);
                // checkCache.c, not checkPath, is passed here with the items colour and the title
                // style. checkPath only serves as the measured source.
                l3.d_2.u(drawScope, checkCache.c, ((j3.u_2) ((o2.v2_2) this.items).getValue()).a, 0.0f, (l3.h_2) this.title, 52);
                return oe.c0_2.a;
            }
        }
    }
}
