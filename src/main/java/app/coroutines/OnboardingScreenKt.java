/*
 * Renders a three-page onboarding flow in one of two layouts and reports the user's choices
 * through the onDone callback. OnboardingScreen builds the page list, then either hands the list,
 * colors and callback to OnboardingPager when scale exceeds 1.0, or lays out its own skip row, a
 * pager element whose content comes from PagerContent, a row of page dots and a button column.
 * OnboardingPager keeps its own page index and shows one page at a time, with a header, an icon,
 * scrollable text and a footer built from ActionButton calls. OnboardingPage draws a single page's
 * icon, title and body with every size multiplied by scale. Each method folds per-argument check
 * results into a $dirty int before drawing, and ends by attaching a restart object that captures
 * its own arguments.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import app.config.ui.OnboardingPage;
import app.config.ui.OnboardingRestart;
import app.config.ui.ActionButtonRestart;
import app.config.ui.PagerContent;
import app.config.ui.ServerWorkerJob;
import app.config.ui.KeyNavigationHandler;
import app.ui.ValueCallback;
import app.ui.SelectionAction;
import app.ui.ActionCallback;
import app.ui.settings.RepositoryRefreshJob;
import app.ui.settings.ResetAction;
import app.ui.settings.SettingsStateSetter;
import app.ui.theme.ThemeColors;
import app.ui.theme.TypographyKt;
import app.incy.tasks.ComposeCallAdapter;

import icons.FreeIconKt;
import icons.ParcelableBlob;
import icons.TrashIconKt;


import app.misc.eg_2;
import app.misc.sg_2;

import app.coroutines.u6_2;


/**
 * Holds only static drawing methods and is abstract, so it is never instantiated; every method
 * takes a composer followed by an int of change bits, and ActionButton also takes a default mask.
 */
public abstract class OnboardingScreenKt {
    /**
     * Draws the onboarding flow for the given colors and scale; scale chooses between the
     * OnboardingPager layout and the inline layout below, and onDone is captured by every button
     * callback in both layouts.
     */
    public static final void OnboardingScreen(ThemeColors c, Function1 onDone, float scale, o2.p_2 composer, int $changed) {
        c3.h_2 centerHorizontally = c3.c_2.c0;
        long accent = c.accent;
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(186688452);
        // Each argument gets a two-bit result in its own slot: c uses 4 or 2, onDone 32 or 16,
        // scale 256 or 128. For example, when all three checks return false and $changed adds
        // nothing, the low bits are 2 | 16 | 128 = 146.
        int $dirty = $changed | ($composer.h(c) ? 4 : 2) | ($composer.h(onDone) ? 32 : 16) | ($composer.c(scale) ? 256 : 128);
        o2.s1_2 endRestartGroup;
        OnboardingRestart restart;
        // Masking with 0x93 keeps bit 1 and the low bit of each slot; the result equals 146 only
        // when every slot holds its false value and bit 1 is clear, so the second argument is
        // false in just that case.
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            Object rememberedValue = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (rememberedValue == empty) {
                // The three pages are fixed in order (free, provider, add), each pairing an icon
                // with a title and a body string resource; the list is built only when the value
                // read back equals the empty marker.
                rememberedValue = sg_2.h(new OnboardingPage[]{new OnboardingPage(FreeIconKt.freeIcon(), R.string.onboarding_free_title,
                        R.string.onboarding_free_body),
                        new OnboardingPage(TrashIconKt.trashIcon(), R.string.onboarding_provider_title, R.string.onboarding_provider_body),
                        new OnboardingPage(ParcelableBlob.addIcon(), R.string.onboarding_add_title, R.string.onboarding_add_body)});
                $composer.m0(rememberedValue);
            }
            // Both layouts use this same list; its size drives the last-page test, the dot count
            // and the counter text.
            List pages = (List) rememberedValue;
            // Scaled-up layouts use the step-by-step pager instead of the swipeable one
            if (scale > 1.0F) {
                $composer.c0(-346268978);
                // Shifting $dirty left by 3 moves the c bits from mask 0x0e into 0x70 and the
                // onDone bits from 0x70 into 0x380, which are OnboardingPager's second and third
                // slots; for example onDone's 32 becomes 256. The 0x3f0 mask drops the shifted
                // scale bits and leaves the pages slot at zero, so OnboardingPager checks the list
                // itself.
                OnboardingPager(pages, c, onDone, $composer, $dirty << 3 & 0x3f0);
                $composer.p(false);
                // Returning here skips all of the inline layout, but a restart object is still
                // attached when one is returned; this one is built with final argument 0, while
                // the one at the end of the method uses 1.
                endRestartGroup = $composer.t();
                if (endRestartGroup != null) {
                    restart = new OnboardingRestart(c, onDone, scale, $changed, 0);
                    endRestartGroup.d = restart;
                    return;
                }
                return;
            }
            // From here on, scale is not above 1.0, so every scaled size below is at most its base
            // value.
            $composer.c0(-346192098);
            $composer.p(false);
            // The page-count object is rebuilt whenever the list check reports a change, so the
            // count it gives the pager state follows the current list.
            boolean pagesChanged = $composer.h(pages);
            Object pageCount = $composer.P();
            if (pagesChanged || pageCount == empty) {
                pageCount = new ListSizeFunction(pages, 3);
                $composer.m0(pageCount);
            }
            // The pager state is created with 0 as its first argument, and its l() index drives
            // isLast, the dot highlight and the next button's callback.
            p1.b0_2 pagerState = p1.e0_2.b(0, (df.a_2) pageCount, $composer, 0, 3);
            Object rememberedScope = $composer.P();
            if (rememberedScope == empty) {
                rememberedScope = o2.j_2.m($composer);
                $composer.m0(rememberedScope);
            }
            CoroutineScope onboardingScope = (CoroutineScope) rememberedScope;
            // With three pages, isLast is true only when l() returns 2.
            boolean isLast = pagerState.l() == pages.size() - 1;
            Object rememberedFocus = $composer.P();
            if (rememberedFocus == empty) {
                // This boolean holder starts as FALSE and is flipped by the focus callback built
                // later; it selects the next button's border width and color.
                rememberedFocus = o2.j_2.u(Boolean.FALSE);
                $composer.m0(rememberedFocus);
            }
            o2.z0_2 fadedOut = (o2.z0_2) rememberedFocus;
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            long background = c.background;
            j3.l0_2 rectangleShape = j3.b0_2.b;
            // The root column fills the available size and paints the background color in a
            // rectangle before the other modifiers wrap it.
            c3.r_2 modifier = l1.b_2.p(l1.b_2.z(f1.p_2.g(fillMaxSize, background, rectangleShape)));
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, centerHorizontally, $composer, 0);
            // The composer's long key T is folded to an int with Long.hashCode, which XORs its
            // high and low 32-bit halves; each child node below repeats this.
            int compositeKeyHash = Long.hashCode($composer.T);
            w2.i_2 compositionLocalMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(modifier, $composer);
            b4.i_2 constructor = b4.j_2.b;
            // Every node in this file is emitted the same way: start, then either k(constructor)
            // or p0() depending on the S field, then the measure policy, composition locals, key
            // hash, attach hook and modifier setters in this fixed order.
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            b4.h_2 setCompositionLocals = b4.j_2.e;
            o2.y2_2.c(setCompositionLocals, compositionLocalMap, $composer);
            Integer keyHash = compositeKeyHash;
            b4.h_2 setCompositeKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, keyHash, setCompositeKeyHash);
            b4.e_2 applyOnAttach = b4.j_2.h;
            o2.y2_2.b($composer, applyOnAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            c3.o_2 modifierCompanion = c3.o_2.b;
            // The top row spans the full width (fraction 1.0) and holds only the skip text.
            c3.r_2 topRowModifier = l1.a2_2.d(modifierCompanion, 1.0F);
            l1.w1_2 topRowPolicy = l1.v1_2.a(l1.h_2.b, c3.c_2.Z, $composer, 6);
            int topRowKeyHash = Long.hashCode($composer.T);
            w2.i_2 topRowLocals = $composer.l();
            c3.r_2 topRowMaterialized = c3.a_2.c(topRowModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, topRowPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, topRowLocals, $composer);
            f2.a_2.w(topRowKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, topRowMaterialized, $composer);
            String skipText = oa.y2_2.c($composer, R.string.onboarding_skip);
            // Small text scales linearly; at scale 0.8, for example, 15 * 0.8 gives 12.
            float smallTextSize = 15 * scale;
            long skipFontSize = u6_2.d(4294967296L, smallTextSize);
            q4.r_2 mediumWeight = q4.r_2.V;
            long textSecondary = c.textSecondary;
            // onDoneBits keeps only onDone's slot; it equals 32 only when the check returned true
            // and $changed supplied no other bit there.
            int onDoneBits = $dirty & 0x70;
            int onDoneChanged = onDoneBits == 32 ? 1 : 0;
            Object skipClick = $composer.P();
            if (onDoneChanged != 0 || skipClick == empty) {
                // ValueCallback receives onDone together with a call-site tag: 8 here, 9 for the
                // later text, and 6 and 7 in OnboardingPager, so each site gets its own callback
                // object.
                skipClick = new ValueCallback(onDone, 8);
                $composer.m0(skipClick);
            }
            c3.r_2 skipModifier = f1.a0_2.c(modifierCompanion, false, null, null, (df.a_2) skipClick, 15);
            float padding16 = 16;
            // The skip text gets horizontal padding 20 and vertical padding 16 around a clickable
            // modifier, so the tap area is larger than the glyphs.
            j2.b7_2.b(skipText, l1.b_2.v(skipModifier, 20, padding16), textSecondary, skipFontSize, mediumWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0,
                    262056);
            // Closes the top row opened before the skip text; each g0 here is balanced by a
            // p(true) later in the method.
            $composer.p(true);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // The pager element gets weight 1.0 so it takes the height left between the top row
            // and the bottom sections, and its page content is PagerContent built from the same
            // pages, colors and scale.
            eg_2.a(0.0F, 0, 16380, null, new l1.e1_2(1.0F, true), null, null, null, null, $composer, null, pagerState, null,
                    w2.e_2.d(972801083, new PagerContent(pages, c, scale), $composer), false);
            c3.r_2 indicatorRowModifier = l1.a2_2.d(modifierCompanion, 1.0F);
            float padding24 = 24;
            // Only the bottom edge gets 24 of padding, which separates the dots from the button
            // column.
            c3.r_2 indicatorRowPadded = l1.b_2.y(indicatorRowModifier, 0.0F, 0.0F, 0.0F, padding24, 7);
            l1.w1_2 indicatorRowPolicy = l1.v1_2.a(l1.h_2.e, c3.c_2.a0, $composer, 54);
            int indicatorKeyHash = Long.hashCode($composer.T);
            w2.i_2 indicatorLocals = $composer.l();
            c3.r_2 indicatorMaterialized = c3.a_2.c(indicatorRowPadded, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, indicatorRowPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, indicatorLocals, $composer);
            f2.a_2.w(indicatorKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, indicatorMaterialized, $composer);
            $composer.c0(1635432255);
            // One dot per page; the current page's dot is drawn wider and in the accent color
            Iterator iterator = sg_2.e(pages).iterator();
            // The indices run from 0 to pages.size() - 1, and each is compared with the pager's
            // current index to pick one highlighted dot.
            while (((jf.c_2) iterator).S) {
                int selected;
                if (((pe.b0_2) iterator).nextInt() == pagerState.l()) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // Every dot is 7 tall, with horizontal padding 4; the selected one is 22 wide and
                // the others 7, and unselected dots use textTertiary with 0.3 as the second
                // argument.
                l1.o_2.a(f1.p_2.g(g3.g_2.b(l1.a2_2.o(l1.b_2.w(modifierCompanion, 4, 0.0F, 2), selected != 0 ? (float) 22 : 7, 7), s1.f_2.a),
                        selected != 0 ? accent : j3.u_2.c(c.textTertiary, 0.3F, 0.0F, 14), rectangleShape), $composer, 0);
            }
            // Closes the dot group and then the dot row, in that order, before the button column
            // starts.
            $composer.p(false);
            $composer.p(true);
            c3.r_2 buttonsModifier = l1.b_2.v(modifierCompanion, padding24, 12);
            l1.v_2 buttonsPolicy = l1.u_2.a(l1.h_2.c, centerHorizontally, $composer, 0);
            int buttonsKeyHash = Long.hashCode($composer.T);
            w2.i_2 buttonsLocals = $composer.l();
            c3.r_2 buttonsMaterialized = c3.a_2.c(buttonsModifier, $composer);
            b4.i_2 constructor2 = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor2);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy2 = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy2, buttonsPolicy, $composer);
            b4.h_2 setCompositionLocals2 = b4.j_2.e;
            o2.y2_2.c(setCompositionLocals2, buttonsLocals, $composer);
            Integer buttonsHash = buttonsKeyHash;
            b4.h_2 setCompositeKeyHash2 = b4.j_2.g;
            o2.y2_2.a($composer, buttonsHash, setCompositeKeyHash2);
            b4.e_2 applyOnAttach2 = b4.j_2.h;
            o2.y2_2.b($composer, applyOnAttach2);
            b4.h_2 setModifier2 = b4.j_2.d;
            o2.y2_2.c(setModifier2, buttonsMaterialized, $composer);
            // The next button fills the width and is 52 * scale tall, for example 41.6 at scale
            // 0.8.
            c3.r_2 nextModifier = l1.a2_2.f(l1.a2_2.d(modifierCompanion, 1.0F), 52 * scale);
            float radius14 = 14;
            // The accent fill is clipped to a 14-radius rounded shape; the border is 4 wide in
            // textPrimary while fadedOut is true, and 0 wide otherwise.
            c3.r_2 nextBordered = f1.p_2.i(f1.p_2.g(g3.g_2.b(nextModifier, s1.f_2.b(radius14)), accent, rectangleShape),
                    ((Boolean) fadedOut.getValue()).booleanValue() ? (float) 4 : 0,
                    ((Boolean) fadedOut.getValue()).booleanValue() ? c.textPrimary : j3.u_2.g, s1.f_2.b(radius14));
            Object focusCallback = $composer.P();
            if (focusCallback == empty) {
                // SettingsStateSetter writes into fadedOut, which links this button's focus
                // callback to the border chosen above.
                focusCallback = new SettingsStateSetter(fadedOut, 25);
                $composer.m0(focusCallback);
            }
            c3.r_2 nextFocusable = h3.d_2.i(nextBordered, (Function1) focusCallback);
            // Uses | rather than || so every check call runs on each pass even after an earlier
            // one returns true; the click object is rebuilt if isLast, onDone, the scope or the
            // pager state changed.
            boolean nextInvalid = $composer.g(isLast) | onDoneBits == 32 | $composer.h(onboardingScope) | $composer.f(pagerState);
            Object nextClick = $composer.P();
            if (nextInvalid || nextClick == empty) {
                nextClick = new SelectionAction(4, onDone, onboardingScope, pagerState, isLast);
                $composer.m0(nextClick);
            }
            c3.r_2 nextClickable = f1.a0_2.c(nextFocusable, false, null, null, (df.a_2) nextClick, 15);
            c3.j_2 center = c3.c_2.U;
            z3.s0_2 nextBoxPolicy = l1.o_2.d(center, false);
            int nextKeyHash = Long.hashCode($composer.T);
            w2.i_2 nextLocals = $composer.l();
            c3.r_2 nextMaterialized = c3.a_2.c(nextClickable, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor2);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy2, nextBoxPolicy, $composer);
            o2.y2_2.c(setCompositionLocals2, nextLocals, $composer);
            f2.a_2.w(nextKeyHash, $composer, setCompositeKeyHash2, $composer, applyOnAttach2);
            o2.y2_2.c(setModifier2, nextMaterialized, $composer);
            // The label switches to the add-subscription string on the last page and shows the
            // next string on the other pages.
            String nextText = oa.y2_2.c($composer, isLast ? R.string.onboarding_add_subscription : R.string.onboarding_next);
            long nextFontSize = u6_2.d(4294967296L, padding16 * scale);
            q4.r_2 semiBoldWeight = q4.r_2.W;
            j2.b7_2.b(nextText, null, c.background, nextFontSize, semiBoldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262058);
            $composer.p(true);
            // The extra later text appears only on the last page; the other branch opens and
            // closes an empty group so both branches leave the same nesting.
            if (isLast) {
                $composer.c0(1859386728);
                // The later box is 44 * scale tall and full width, placed after the spacing
                // produced by md.d_2.e.
                c3.r_2 laterModifier = l1.a2_2.f(md.d_2.e(modifierCompanion, 10, $composer, modifierCompanion, 1.0F), 44 * scale);
                int laterChanged = onDoneBits == 32 ? 1 : 0;
                Object laterClick = $composer.P();
                if (laterChanged != 0 || laterClick == empty) {
                    laterClick = new ValueCallback(onDone, 9);
                    $composer.m0(laterClick);
                }
                c3.r_2 laterClickable = f1.a0_2.c(laterModifier, false, null, null, (df.a_2) laterClick, 15);
                z3.s0_2 laterBoxPolicy = l1.o_2.d(center, false);
                int laterKeyHash = Long.hashCode($composer.T);
                w2.i_2 laterLocals = $composer.l();
                c3.r_2 laterMaterialized = c3.a_2.c(laterClickable, $composer);
                $composer.g0();
                if ($composer.S) {
                    $composer.k(constructor2);
                } else {
                    $composer.p0();
                }
                o2.y2_2.c(setMeasurePolicy2, laterBoxPolicy, $composer);
                o2.y2_2.c(setCompositionLocals2, laterLocals, $composer);
                f2.a_2.w(laterKeyHash, $composer, setCompositeKeyHash2, $composer, applyOnAttach2);
                o2.y2_2.c(setModifier2, laterMaterialized, $composer);
                String laterText = oa.y2_2.c($composer, R.string.onboarding_later);
                long laterFontSize = u6_2.d(4294967296L, smallTextSize);
                q4.r_2 laterWeight = q4.r_2.V;
                j2.b7_2.b(laterText, null, c.textSecondary, laterFontSize, laterWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262058);
                $composer.p(true);
                $composer.p(false);
            } else {
                $composer.c0(1860011378);
                $composer.p(false);
            }
            // These two closes end the button column and then the root column.
            $composer.p(true);
            $composer.p(true);
        } else {
            // Runs when the condition above is false; none of the layout code runs in this case.
            $composer.V();
        }
        // Registers a restart with the original $changed rather than $dirty, so the next run
        // recomputes the argument checks.
        endRestartGroup = $composer.t();
        if (endRestartGroup == null) {
            return;
        }
        restart = new OnboardingRestart(c, onDone, scale, $changed, 1);
        endRestartGroup.d = restart;
    }

    /**
     * Draws one page: a rounded icon box, then a bold title and a body text, all centered as a
     * column, with most sizes multiplied by scale.
     */
    public static final void OnboardingPage(OnboardingPage page, ThemeColors c, float scale, o2.p_2 composer, int $changed) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(-1483276972);
        // page is checked with f while c is checked with h; the slot values and the 0x93 test work
        // the same way as in OnboardingScreen.
        int $dirty = $changed | ($composer.f(page) ? 4 : 2) | ($composer.h(c) ? 32 : 16) | ($composer.c(scale) ? 256 : 128);
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            // The column fills the size and gets horizontal padding 32.
            c3.r_2 modifier = l1.b_2.w(l1.a2_2.c, 32, 0.0F, 2);
            c3.h_2 start = c3.c_2.d0;
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.e, start, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.T);
            w2.i_2 compositionLocalMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(modifier, $composer);
            b4.i_2 constructor = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            b4.h_2 setCompositionLocals = b4.j_2.e;
            o2.y2_2.c(setCompositionLocals, compositionLocalMap, $composer);
            Integer keyHash = compositeKeyHash;
            b4.h_2 setCompositeKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, keyHash, setCompositeKeyHash);
            b4.e_2 applyOnAttach = b4.j_2.h;
            o2.y2_2.b($composer, applyOnAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            c3.o_2 modifierCompanion = c3.o_2.b;
            // The icon box is square at 132 * scale, for example 132 at scale 1.0, and is filled
            // with the accent color with 0.12 as the second argument.
            c3.r_2 iconBoxModifier = f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifierCompanion, 132 * scale), s1.f_2.a), j3.u_2.c(c.accent, 0.12F, 0.0F, 14),
                    j3.b0_2.b);
            z3.s0_2 iconBoxPolicy = l1.o_2.d(c3.c_2.U, false);
            int iconKeyHash = Long.hashCode($composer.T);
            w2.i_2 iconLocals = $composer.l();
            c3.r_2 iconMaterialized = c3.a_2.c(iconBoxModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, iconBoxPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, iconLocals, $composer);
            f2.a_2.w(iconKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, iconMaterialized, $composer);
            p3.g_2 icon = (p3.g_2) page.getIcon();
            long accent = c.accent;
            // The icon is 54 * scale, tinted with the accent color, and centered in the box.
            j2.h2.b(icon, null, l1.a2_2.n(modifierCompanion, 54 * scale), accent, $composer, 48, 0);
            $composer.p(true);
            // A 36 * scale spacer separates the icon box from the title.
            l1.b_2.e(l1.a2_2.f(modifierCompanion, 36 * scale), $composer);
            String title = oa.y2_2.c($composer, page.getTitleRes());
            q4.l_2 fontFamily = TypographyKt.MontserratFamily;
            long titleFontSize = u6_2.d(4294967296L, 26 * scale);
            q4.r_2 boldWeight = q4.r_2.X;
            // The title uses the Montserrat family, bold weight and 26 * scale size; x4.k(3) is
            // passed to both texts.
            j2.b7_2.b(title, null, c.textPrimary, titleFontSize, boldWeight, fontFamily, 0L, new x4.k(3), 0L, 0, false, 0, 0, null, $composer, 14155776, 0, 260906);
            l1.b_2.e(l1.a2_2.f(modifierCompanion, 14), $composer);
            String body = oa.y2_2.c($composer, page.getBodyRes());
            long bodyFontSize = u6_2.d(4294967296L, 15 * scale);
            long textSecondary = c.textSecondary;
            // The body font scales, but its line height stays fixed at 22, so at scale 1.2 the 18
            // size text keeps a 22 line height.
            long bodyLineHeight = u6_2.c(22);
            j2.b7_2.b(body, null, textSecondary, bodyFontSize, null, null, 0L, new x4.k(3), bodyLineHeight, 0, false, 0, 0, null, $composer, 0, 48, 259050);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            // This restart uses the four-argument OnboardingRestart constructor, which takes the
            // page instead of the callback.
            endRestartGroup.d = new OnboardingRestart(page, c, scale, $changed);
        }
    }

    /**
     * Draws one rounded, focusable, clickable button; modifier and primary can be defaulted
     * through bits 4 and 8 of $default, and onClick runs on a click.
     */
    public static final void ActionButton(String text, ThemeColors c, c3.r_2 modifier, boolean primary, df.a_2 onClick, o2.p_2 composer, int $changed, int $default) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(-1363345823);
        int $dirty;
        // Each slot is checked only when $changed holds zero there, so a caller that already
        // supplied bits for a slot skips that check.
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(c) ? 32 : 16;
        }
        // A defaulted modifier sets 0x180; after the 0x2493 mask only 0x80 stays, which counts the
        // same as an unchanged check.
        int modifierDefault = $default & 4;
        c3.r_2 resolvedModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            $dirty |= $composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // A defaulted primary sets 0xc00, which becomes 0x400 (1024) after the mask; 9362 is 2 +
        // 16 + 128 + 1024 + 8192, the value when all five slots hold their false result.
        int primaryDefault = $default & 8;
        if (primaryDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(primary) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(onClick) ? 16384 : 8192;
        }
        if ($composer.S($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // Defaults are applied only inside this branch: the modifier becomes c3.o_2.b and
            // primary becomes false, and these values are the ones captured by the restart below.
            if (modifierDefault != 0) {
                resolvedModifier = c3.o_2.b;
            }
            if (primaryDefault != 0) {
                primary = false;
            }
            Object rememberedValue = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (rememberedValue == empty) {
                // clickedOnce starts as FALSE and is written only by the focus callback below; it
                // picks the border.
                rememberedValue = o2.j_2.u(Boolean.FALSE);
                $composer.m0(rememberedValue);
            }
            o2.z0_2 clickedOnce = (o2.z0_2) rememberedValue;
            float radius = 12;
            s1.e_2 shape = s1.f_2.b(radius);
            // The size calls receive 104 and 300 and then 48 before clipping to the 12-radius
            // shape.
            c3.r_2 sizedModifier = g3.g_2.b(l1.a2_2.h(l1.a2_2.s(resolvedModifier, 104, 300), 48, 0.0F, 2), shape);
            long containerColor;
            // Primary buttons fill with the accent color; the others use textPrimary with 0.08 as
            // the second argument.
            if (primary) {
                containerColor = c.accent;
            } else {
                containerColor = j3.u_2.c(c.textPrimary, 0.08F, 0.0F, 14);
            }
            // The border is 3 wide in textPrimary while clickedOnce is true, and 0 wide otherwise.
            c3.r_2 borderedModifier = f1.p_2.i(f1.p_2.g(sizedModifier, containerColor, j3.b0_2.b),
                    ((Boolean) clickedOnce.getValue()).booleanValue() ? (float) 3 : 0,
                    ((Boolean) clickedOnce.getValue()).booleanValue() ? c.textPrimary : j3.u_2.g, shape);
            Object focusCallback = $composer.P();
            if (focusCallback == empty) {
                focusCallback = new SettingsStateSetter(clickedOnce, 24);
                $composer.m0(focusCallback);
            }
            // Focus tracking wraps the border, clicking wraps the focus tracking, and the padding
            // 20 and 12 go on the outside.
            c3.r_2 buttonModifier = l1.b_2.v(f1.a0_2.c(h3.d_2.i(borderedModifier, (Function1) focusCallback), false, null, new j4.j_2(0), onClick, 11), 20, radius);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            w2.i_2 compositionLocalMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(buttonModifier, $composer);
            b4.i_2 constructor = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(b4.j_2.f, boxPolicy, $composer);
            o2.y2_2.c(b4.j_2.e, compositionLocalMap, $composer);
            o2.y2_2.a($composer, compositeKeyHash, b4.j_2.g);
            o2.y2_2.b($composer, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, $composer);
            long fontSize = u6_2.c(16);
            long lineHeight = u6_2.c(21);
            q4.r_2 semiBoldWeight = q4.r_2.W;
            // Text on a primary button uses the background color, which is also used as the screen
            // fill; other buttons use textPrimary.
            j2.b7_2.b(text, null, primary ? c.background : c.textPrimary, fontSize, semiBoldWeight, null, 0L, new x4.k(3), lineHeight, 0, false, 0, 0, null, $composer,
                    $dirty & 0xe | 0x186000, 48, 258986);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            // The restart keeps resolvedModifier and primary as they were after the defaults were
            // applied, together with the original $changed and $default.
            endRestartGroup.d = new ActionButtonRestart(text, c, resolvedModifier, primary, onClick, $changed, $default);
        }
    }

    /**
     * Draws one page at a time, with the page index held in its own state; header, scrollable text
     * and footer buttons move the index or call onDone.
     */
    public static final void OnboardingPager(List pages, ThemeColors c, Function1 onDone, o2.p_2 composer, int $changed) {
        o2.t_2 $composer = (o2.t_2) composer;
        $composer.e0(1443337301);
        int $dirty;
        // Slots are pages (mask 0x0e), c (0x70) and onDone (0x380); when called from
        // OnboardingScreen, the c and onDone slots arrive filled, so only pages is checked here.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(pages) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(c) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onDone) ? 256 : 128;
        }
        if ($composer.S($dirty & 1, ($dirty & 0x93) != 146)) {
            Object[] inputs = new Object[0];
            Object initialPage = $composer.P();
            o2.g_2 empty = o2.o_2.a;
            if (initialPage == empty) {
                initialPage = new PagerInit(4);
                $composer.m0(initialPage);
            }
            // The page state comes from an empty input array and PagerInit(4), so it depends on no
            // inputs, and its h() gives the current index.
            o2.f1_2 pagerState = (o2.f1_2) z2.j_2.c(inputs, (df.a_2) initialPage, $composer);
            // pages must be non-empty and h() must lie inside its range, or List.get throws
            // IndexOutOfBoundsException.
            OnboardingPage page = (OnboardingPage) pages.get(pagerState.h());
            // isLast is true only at index size - 1, for example 2 for three pages.
            boolean isLast = pagerState.h() == pages.size() - 1;
            Object rememberedRequester = $composer.P();
            if (rememberedRequester == empty) {
                rememberedRequester = new h3.u_2();
                $composer.m0(rememberedRequester);
            }
            h3.u_2 focusRequester = (h3.u_2) rememberedRequester;
            f1.f2_2 scroll = f1.p_2.o($composer);
            Object rememberedScope = $composer.P();
            if (rememberedScope == empty) {
                rememberedScope = o2.j_2.m($composer);
                $composer.m0(rememberedScope);
            }
            CoroutineScope onboardingScope = (CoroutineScope) rememberedScope;
            // The value read through c4.q1_2.h converts 48 into a float that is handed to the key
            // handler.
            float footerHeightPx = ((y4.c_2) $composer.j(c4.q1_2.h)).f0(48);
            Object rememberedFocus = $composer.P();
            if (rememberedFocus == empty) {
                rememberedFocus = o2.j_2.u(Boolean.FALSE);
                $composer.m0(rememberedFocus);
            }
            o2.z0_2 fadedOut = (o2.z0_2) rememberedFocus;
            Object focusJob = $composer.P();
            if (focusJob == empty) {
                // The focus job holds the same focusRequester that is attached to the next button,
                // and it is passed with a fixed second argument.
                focusJob = new RepositoryRefreshJob(focusRequester, null, 1);
                $composer.m0(focusJob);
            }
            o2.j_2.f((df.o_2) focusJob, oe.c0_2.a, $composer);
            Integer currentPage = pagerState.h();
            boolean scrollChanged = $composer.f(scroll);
            Object scrollJob = $composer.P();
            if (scrollChanged || scrollJob == empty) {
                // The scroll job is rebuilt when scroll changes, and it is passed the current
                // index as its second argument.
                scrollJob = new ServerWorkerJob(scroll, null, 0);
                $composer.m0(scrollJob);
            }
            o2.j_2.f((df.o_2) scrollJob, currentPage, $composer);
            // canGoBack is false only on index 0; the back action is rebuilt whenever the page
            // state check reports a change.
            boolean canGoBack = pagerState.h() > 0;
            boolean pageStateChanged = $composer.f(pagerState);
            Object backAction = $composer.P();
            if (pageStateChanged || backAction == empty) {
                backAction = new ResetAction(pagerState, 3);
                $composer.m0(backAction);
            }
            na.w0_2.a(canGoBack, (df.a_2) backAction, $composer, 0, 0);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            long background = c.background;
            long accent = c.accent;
            j3.l0_2 rectangleShape = j3.b0_2.b;
            // Padding 40 and 24 sits outside the filled, sized column, and children are spaced 16
            // apart.
            c3.r_2 modifier = l1.b_2.v(l1.b_2.p(l1.b_2.z(f1.p_2.g(fillMaxSize, background, rectangleShape))), 40, 24);
            float spacing16 = 16;
            l1.f_2 spacedBy16 = l1.h_2.g(spacing16);
            c3.h_2 centerHorizontally = c3.c_2.c0;
            l1.v_2 columnPolicy = l1.u_2.a(spacedBy16, centerHorizontally, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.T);
            w2.i_2 compositionLocalMap = $composer.l();
            c3.r_2 materialized = c3.a_2.c(modifier, $composer);
            b4.i_2 constructor = b4.j_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, columnPolicy, $composer);
            b4.h_2 setCompositionLocals = b4.j_2.e;
            o2.y2_2.c(setCompositionLocals, compositionLocalMap, $composer);
            Integer keyHash = compositeKeyHash;
            b4.h_2 setCompositeKeyHash = b4.j_2.g;
            o2.y2_2.a($composer, keyHash, setCompositeKeyHash);
            b4.e_2 applyOnAttach = b4.j_2.h;
            o2.y2_2.b($composer, applyOnAttach);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, materialized, $composer);
            c3.o_2 modifierCompanion = c3.o_2.b;
            c3.r_2 headerModifier = l1.a2_2.d(modifierCompanion, 1.0F);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 headerPolicy = l1.v1_2.a(l1.h_2.g, centerVertically, $composer, 54);
            int headerKeyHash = Long.hashCode($composer.T);
            w2.i_2 headerLocals = $composer.l();
            c3.r_2 headerMaterialized = c3.a_2.c(headerModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, headerPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, headerLocals, $composer);
            f2.a_2.w(headerKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, headerMaterialized, $composer);
            q4.l_2 fontFamily = TypographyKt.MontserratFamily;
            q4.r_2 boldWeight = q4.r_2.X;
            long logoFontSize = u6_2.c(22);
            j2.b7_2.b("ACME", null, c.textPrimary, logoFontSize, boldWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, $composer, 14180358, 0, 261930);
            String skipText = oa.y2_2.c($composer, R.string.onboarding_skip);
            // onDone's slot here is 0x380, so onDoneBits equals 256 when its check returned true,
            // unlike 32 in OnboardingScreen.
            int onDoneBits = $dirty & 0x380;
            int onDoneChanged = onDoneBits == 256 ? 1 : 0;
            Object skipClick = $composer.P();
            if (onDoneChanged != 0 || skipClick == empty) {
                skipClick = new ValueCallback(onDone, 6);
                $composer.m0(skipClick);
            }
            df.a_2 onSkip = (df.a_2) skipClick;
            int colorsBits = $dirty & 0x70;
            // Passing colorsBits forwards c's slot unchanged, because ActionButton also uses 0x70
            // for its second argument; $default 12 defaults both modifier and primary.
            ActionButton(skipText, c, null, false, onSkip, $composer, colorsBits, 12);
            $composer.p(true);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // The content row takes weight 1.0 and fills the width, putting the icon and the text
            // 32 apart.
            c3.r_2 contentModifier = l1.a2_2.d(new l1.e1_2(1.0F, true), 1.0F);
            float spacing32 = 32;
            l1.w1_2 contentPolicy = l1.v1_2.a(l1.h_2.g(spacing32), centerVertically, $composer, 54);
            int contentKeyHash = Long.hashCode($composer.T);
            w2.i_2 contentLocals = $composer.l();
            c3.r_2 contentMaterialized = c3.a_2.c(contentModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, contentPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, contentLocals, $composer);
            f2.a_2.w(contentKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, contentMaterialized, $composer);
            // This icon box is a fixed 128 with a 32 corner radius and no scale factor, unlike
            // OnboardingPage.
            c3.r_2 iconBoxModifier = f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifierCompanion, 128), s1.f_2.b(spacing32)), j3.u_2.c(accent, 0.12F, 0.0F, 14), rectangleShape);
            z3.s0_2 iconBoxPolicy = l1.o_2.d(c3.c_2.U, false);
            int iconKeyHash = Long.hashCode($composer.T);
            w2.i_2 iconLocals = $composer.l();
            c3.r_2 iconMaterialized = c3.a_2.c(iconBoxModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, iconBoxPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, iconLocals, $composer);
            f2.a_2.w(iconKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, iconMaterialized, $composer);
            p3.g_2 icon = (p3.g_2) page.getIcon();
            long iconTint = c.accent;
            j2.h2.b(icon, null, l1.a2_2.n(modifierCompanion, 56), iconTint, $composer, 432, 0);
            $composer.p(true);
            c3.r_2 textModifier = l1.x1_2.a(1.0F).a(fillMaxSize);
            // The text block shows a 2-wide accent border only while fadedOut is true.
            float borderWidth = ((Boolean) fadedOut.getValue()).booleanValue() ? (float) 2 : 0;
            long borderColor = ((Boolean) fadedOut.getValue()).booleanValue() ? accent : j3.u_2.g;
            float radius12 = 12;
            c3.r_2 borderedText = f1.p_2.i(textModifier, borderWidth, borderColor, s1.f_2.b(radius12));
            Object focusCallback = $composer.P();
            if (focusCallback == empty) {
                focusCallback = new SettingsStateSetter(fadedOut, 23);
                $composer.m0(focusCallback);
            }
            c3.r_2 focusableText = h3.d_2.i(borderedText, (Function1) focusCallback);
            // The key handler is rebuilt if the 48-based value, the scroll state or the scope
            // changes.
            boolean keyHandlerInvalid = $composer.c(footerHeightPx) | $composer.f(scroll) | $composer.h(onboardingScope);
            Object keyHandler = $composer.P();
            if (keyHandlerInvalid || keyHandler == empty) {
                keyHandler = new KeyNavigationHandler(footerHeightPx, scroll, onboardingScope);
                $composer.m0(keyHandler);
            }
            // The text block scrolls vertically and also reacts to key presses
            c3.r_2 scrollableText = l1.b_2.u(f1.p_2.p(f1.p_2.l(u3.c_2.e(focusableText, (Function1) keyHandler), 3), scroll, true), radius12);
            l1.v_2 textPolicy = l1.u_2.a(l1.h_2.e, centerHorizontally, $composer, 6);
            int textKeyHash = Long.hashCode($composer.T);
            w2.i_2 textLocals = $composer.l();
            c3.r_2 textMaterialized = c3.a_2.c(scrollableText, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, textPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, textLocals, $composer);
            f2.a_2.w(textKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, textMaterialized, $composer);
            String title = oa.y2_2.c($composer, page.getTitleRes());
            long titleFontSize = u6_2.c(28);
            long titleLineHeight = u6_2.c(34);
            j2.b7_2.b(title, null, c.textPrimary, titleFontSize, boldWeight, fontFamily, 0L, null, titleLineHeight, 0, false, 0, 0, null, $composer, 14180352, 48, 259882);
            // A 16 spacer separates the title (28 size, 34 line height) from the body (18 size, 27
            // line height).
            l1.b_2.e(l1.a2_2.f(modifierCompanion, spacing16), $composer);
            String body = oa.y2_2.c($composer, page.getBodyRes());
            long bodyFontSize = u6_2.c(18);
            long bodyLineHeight = u6_2.c(27);
            j2.b7_2.b(body, null, c.textSecondary, bodyFontSize, null, null, 0L, null, bodyLineHeight, 0, false, 0, 0, null, $composer, 24576, 48, 260074);
            $composer.p(true);
            $composer.p(true);
            c3.r_2 footerModifier = l1.a2_2.d(modifierCompanion, 1.0F);
            l1.w1_2 footerPolicy = l1.v1_2.a(l1.h_2.g(radius12), centerVertically, $composer, 54);
            int footerKeyHash = Long.hashCode($composer.T);
            w2.i_2 footerLocals = $composer.l();
            c3.r_2 footerMaterialized = c3.a_2.c(footerModifier, $composer);
            $composer.g0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }
            o2.y2_2.c(setMeasurePolicy, footerPolicy, $composer);
            o2.y2_2.c(setCompositionLocals, footerLocals, $composer);
            f2.a_2.w(footerKeyHash, $composer, setCompositeKeyHash, $composer, applyOnAttach);
            o2.y2_2.c(setModifier, footerMaterialized, $composer);
            // The integers are added before concatenation, so index 0 of three pages gives "1 /
            // 3".
            String counter = pagerState.h() + 1 + " / " + pages.size();
            long textSecondary = c.textSecondary;
            long counterFontSize = u6_2.c(16);
            j2.b7_2.b(counter, l1.x1_2.a(1.0F), textSecondary, counterFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0,
                    262120);
            // The back button exists only after the first page; in both branches unchanged ends up
            // false.
            boolean unchanged;
            if (pagerState.h() > 0) {
                $composer.c0(-1694612638);
                String backText = oa.y2_2.c($composer, R.string.common_back);
                boolean stateChanged = $composer.f(pagerState);
                Object backClick = $composer.P();
                if (stateChanged || backClick == empty) {
                    backClick = new ResetAction(pagerState, 4);
                    $composer.m0(backClick);
                }
                ActionButton(backText, c, null, false, (df.a_2) backClick, $composer, colorsBits, 12);
                unchanged = false;
                $composer.p(false);
            } else {
                unchanged = false;
                $composer.c0(-1694404101);
                $composer.p(false);
            }
            // The later button is shown only on the last page, between the back and next buttons.
            if (isLast) {
                $composer.c0(-1694372295);
                String laterText = oa.y2_2.c($composer, R.string.onboarding_later);
                int laterChanged = onDoneBits == 256 ? 1 : 0;
                Object laterClick = $composer.P();
                if (laterChanged != 0 || laterClick == empty) {
                    laterClick = new ValueCallback(onDone, 7);
                    $composer.m0(laterClick);
                }
                ActionButton(laterText, c, null, false, (df.a_2) laterClick, $composer, colorsBits, 12);
                $composer.p(false);
            } else {
                $composer.c0(-1694155109);
                $composer.p(false);
            }
            String nextText = oa.y2_2.c($composer, isLast ? R.string.onboarding_add_subscription : R.string.onboarding_next);
            c3.r_2 nextModifier = h3.d_2.d(modifierCompanion, focusRequester);
            // With unchanged false, the middle term reduces to onDoneBits == 256.
            boolean nextInvalid = $composer.g(isLast) | (onDoneBits == 256 ? true : unchanged) | $composer.f(pagerState);
            Object nextClick = $composer.P();
            if (nextInvalid || nextClick == empty) {
                nextClick = new ActionCallback(3, onDone, pagerState, isLast);
                $composer.m0(nextClick);
            }
            // OR-ing 0xc00 marks primary as supplied by the caller, so ActionButton skips checking
            // it and uses true with $default 0.
            ActionButton(nextText, c, nextModifier, true, (df.a_2) nextClick, $composer, colorsBits | 0xc00, 0);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.V();
        }
        o2.s1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            // ComposeCallAdapter receives the pages, colors, callback, the original $changed and
            // the tag 15.
            endRestartGroup.d = new ComposeCallAdapter(pages, c, onDone, $changed, 15);
        }
    }
}
