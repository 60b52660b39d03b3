/*
 * Composable body with two variants chosen by its constructors. Variant 0 builds a column: a
 * header row (tinted icon box, title and hint column, close button) and a warning notice when the
 * captured flag is set. Below come a reorderable premium list when it has items, a weighted
 * reorderable regular list, and a done button whose click hands both lists to the done callback.
 * Variant 1 casts its fields back to a subscription, a view model and two states and runs the same
 * skip check. Both variants share the fields, so each branch casts them to the types its
 * constructor stored.
 */
package app.ui;

import app.actions.ListsCallback;
import app.subscription.ServerListViewModel;
import app.ui.settings.SubscriptionCards;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;

import na.jc_2;
import na.jd_2;
import na.rb_2;

import app.misc.pe_2;

import app.coroutines.u6_2;

public final class SubscriptionScreenContent2 implements df.p_2 {
    public final int variant;
    /**
     * Holds ThemeColors in variant 0 and a Subscription in variant 1.
     */
    public final Object $subscriptionData;
    /**
     * In variant 0 this is the premium item list, and its emptiness decides whether the premium
     * section appears.
     */
    public final List $plans;
    /**
     * In variant 0 this flag turns reordering off: it shows the warning notice, mutes the done
     * button and disables its click.
     */
    public final boolean $isAnnual;
    /**
     * Regular item list in variant 0, ServerListViewModel in variant 1.
     */
    public final Object $eligiblePlans;
    /**
     * Done callback in variant 0, handed to ListsCallback together with both lists; a state object
     * in variant 1.
     */
    public final Object $onAction;
    /**
     * Close action for the header button in variant 0; a second state object in variant 1.
     */
    public final Object $scrollState;
    /**
     * Drag state handed to the regular list's ReorderListContent; the premium list remembers its
     * own instead.
     */
    public final o2.z0_2 $viewState;
    /**
     * Float state paired with the drag state for the regular list.
     */
    public final o2.z0_2 $secondaryState;

    /**
     * Sets variant to 1, which the switch sends to its default branch.
     */
    public SubscriptionScreenContent2(Subscription subscription, List list, boolean z, ServerListViewModel viewModel, o2.v2_2 mutableState, o2.v2_2 mutableState2, o2.z0_2 mutableState2_0, o2.z0_2 mutableState2_1) {
        this.variant = 1;
        this.$subscriptionData = subscription;
        this.$plans = list;
        this.$isAnnual = z;
        this.$eligiblePlans = viewModel;
        this.$onAction = mutableState;
        this.$scrollState = mutableState2;
        this.$viewState = mutableState2_0;
        this.$secondaryState = mutableState2_1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only variant 0 has its own case; any other value takes the default branch.
        switch (this.variant) {
            case 0: {
                ThemeColors colors = (ThemeColors) this.$subscriptionData;
                // buttonColor and contentColor are reassigned further down when the flag is set,
                // so the done button background, icon and text change together.
                long buttonColor = colors.primary;
                long contentColor = colors.secondaryText;
                a3.z_2 premiumItems = (a3.z_2) this.$plans;
                a3.z_2 regularItems = (a3.z_2) this.$eligiblePlans;
                Function1 onDone = (Function1) this.$onAction;
                df.a_2 onClose = (df.a_2) this.$scrollState;
                o2.e1_2 floatState = (o2.e1_2) this.$secondaryState;
                int intValue = (Integer) obj3;
                // Flags such as 16 (16 & 0x11 = 16) skip emission; flags 0 or 17 emit.
                boolean shouldCompose = (intValue & 0x11) != 16;
                int forceFlag = intValue & 1;
                o2.t_2 composer = (o2.t_2) (o2.p_2) obj2;
                if (composer.S(forceFlag, shouldCompose)) {
                    c3.o_2 modifier = c3.o_2.b;
                    c3.r_2 fillWidth = l1.a2_2.d(modifier, 1.0F);
                    // The value 20 is reused for the horizontal padding, the gap above the lists
                    // and the done icon size.
                    float sectionPadding = 20;
                    // The column fills the width, takes 20 as the first padding argument of w and
                    // 40 as the fourth argument of y.
                    c3.r_2 paddedColumn = l1.b_2.y(l1.b_2.w(fillWidth, sectionPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, 40, 7);
                    l1.c_2 verticalArrangement = l1.h_2.c;
                    c3.h_2 startAlignment = c3.c_2.c0;
                    l1.v_2 columnPolicy = l1.u_2.a(verticalArrangement, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.T);
                    w2.i_2 columnLocals = composer.l();
                    c3.r_2 columnModifier = c3.a_2.c(paddedColumn, composer);
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // Each nested layout below repeats this sequence: g0, then k with nodeFactory
                    // when S is set or p0 otherwise, then policy, locals, key hash and modifier.
                    // Every open is matched by a later p(true), so dropping one would unbalance
                    // every layout after it.
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    b4.h_2 setMeasurePolicy = b4.j_2.f;
                    o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                    b4.h_2 setLocals = b4.j_2.e;
                    o2.y2_2.c(setLocals, columnLocals, composer);
                    Integer columnKey = columnKeyHash;
                    b4.h_2 setKeyHash = b4.j_2.g;
                    o2.y2_2.a(composer, columnKey, setKeyHash);
                    b4.e_2 applyNode = b4.j_2.h;
                    o2.y2_2.b(composer, applyNode);
                    b4.h_2 setModifier = b4.j_2.d;
                    o2.y2_2.c(setModifier, columnModifier, composer);

                    // Header row: icon, title with hint and close button
                    c3.r_2 headerWidth = l1.a2_2.d(modifier, 1.0F);
                    c3.i_2 centerVertically = c3.c_2.a0;
                    l1.n0 startArrangement = l1.h_2.a;
                    l1.w1_2 headerPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.T);
                    w2.i_2 headerLocals = composer.l();
                    c3.r_2 headerModifier = c3.a_2.c(headerWidth, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, headerPolicy, composer);
                    o2.y2_2.c(setLocals, headerLocals, composer);
                    // Takes the place of the separate key-hash and apply calls used for the outer
                    // column, receiving the same setKeyHash and applyNode.
                    f2.a_2.w(headerKeyHash, composer, setKeyHash, composer, applyNode);
                    o2.y2_2.c(setModifier, headerModifier, composer);
                    c3.r_2 iconBoxSize = l1.a2_2.n(modifier, 48);
                    // The 48-size round icon box is filled with primary passed through j3.u_2.c
                    // with 0.15, while the 24-size icon inside uses primary directly.
                    long iconBoxColor = j3.u_2.c(buttonColor, 0.15F, 0.0F, 14);
                    s1.e_2 roundShape = s1.f_2.a;
                    c3.r_2 iconBoxModifier = f1.p_2.g(iconBoxSize, iconBoxColor, roundShape);
                    c3.j_2 centerAlignment = c3.c_2.U;
                    z3.s0_2 boxPolicy = l1.o_2.d(centerAlignment, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    w2.i_2 boxLocals = composer.l();
                    c3.r_2 boxModifier = c3.a_2.c(iconBoxModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, boxPolicy, composer);
                    o2.y2_2.c(setLocals, boxLocals, composer);
                    f2.a_2.w(boxKeyHash, composer, setKeyHash, composer, applyNode);
                    o2.y2_2.c(setModifier, boxModifier, composer);
                    p3.g_2 headerIcon = jc_2.a();
                    long iconTint = colors.primary;
                    float iconSize = 24;
                    j2.h2.b(headerIcon, null, l1.a2_2.n(modifier, iconSize), iconTint, composer, 432, 0);
                    // Closes the icon box before the 12-unit spacer.
                    composer.p(true);
                    float spacing = 12;
                    l1.b_2.e(l1.a2_2.r(modifier, spacing), composer);
                    double weight = 1.0F;
                    // weight is the constant 1.0, so weightSign is 1 and the error path is not
                    // taken. weightSign is reused before the regular list rather than recomputed.
                    int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
                    if (weightSign <= 0) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Fill is true here but false for the regular list.
                    l1.e1_2 weightModifier = new l1.e1_2(1.0F, true);
                    // Title and hint stack in this weighted column, which takes the row width left
                    // by the icon box, the spacer and the close button.
                    l1.v_2 textColumnPolicy = l1.u_2.a(verticalArrangement, startAlignment, composer, 0);
                    int textColumnKeyHash = Long.hashCode(composer.T);
                    w2.i_2 textColumnLocals = composer.l();
                    c3.r_2 textColumnModifier = c3.a_2.c(weightModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, textColumnPolicy, composer);
                    o2.y2_2.c(setLocals, textColumnLocals, composer);
                    f2.a_2.w(textColumnKeyHash, composer, setKeyHash, composer, applyNode);
                    o2.y2_2.c(setModifier, textColumnModifier, composer);
                    String title = oa.y2_2.c(composer, R.string.reorder_subscriptions);
                    long titleSize = u6_2.c(18);
                    q4.r_2 titleWeight = q4.r_2.X;
                    b7_2.b(title, null, colors.text, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                            262058);
                    String hint = oa.y2_2.c(composer, R.string.reorder_hint);
                    long hintSize = u6_2.c(12);
                    b7_2.b(hint, null, colors.secondaryText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.p(true);
                    // The 32-size close button has a round surface background and calls onClose;
                    // its content comes from ThemeContentLambda built with colors and 19.
                    j2.t_2.g(onClose, f1.p_2.g(l1.a2_2.n(modifier, 32), colors.surface, roundShape), false, null, null,
                            w2.e_2.d(-1261222343, new ThemeContentLambda(colors, 19), composer), composer, 1572864, 60);
                    // Closes the header row opened before the icon box.
                    composer.p(true);
                    j3.l0_2 rectangleShape = j3.b0_2.b;
                    boolean disabled = this.$isAnnual;
                    if (disabled) {
                        // Notice shown while reordering is unavailable
                        composer.c0(1641497051);
                        l1.b_2.e(l1.a2_2.f(modifier, spacing), composer);
                        c3.r_2 noticeWidth = l1.a2_2.d(modifier, 1.0F);
                        float noticePadding = 10;
                        // Notice row: full width, clipped to rounded corners of 10, a background
                        // of warning passed through j3.u_2.c with 0.1, and padding of 12 and 10.
                        c3.r_2 noticeModifier = l1.b_2.v(f1.p_2.g(g3.g_2.b(noticeWidth, s1.f_2.b(noticePadding)),
                                j3.u_2.c(colors.warning, 0.1F, 0.0F, 14), rectangleShape), spacing, noticePadding);
                        l1.w1_2 noticePolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                        int noticeKeyHash = Long.hashCode(composer.T);
                        w2.i_2 noticeLocals = composer.l();
                        c3.r_2 noticeRowModifier = c3.a_2.c(noticeModifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, noticePolicy, composer);
                        o2.y2_2.c(setLocals, noticeLocals, composer);
                        f2.a_2.w(noticeKeyHash, composer, setKeyHash, composer, applyNode);
                        o2.y2_2.c(setModifier, noticeRowModifier, composer);
                        p3.g_2 noticeIcon = jd_2.a();
                        long warning = colors.warning;
                        j2.h2.b(noticeIcon, null, l1.a2_2.n(modifier, 16), warning, composer, 432, 0);
                        String notice = md.d_2.i(modifier, 8, composer, R.string.reorder_disabled_vpn, composer);
                        long noticeSize = u6_2.c(13);
                        b7_2.b(notice, null, colors.warning, noticeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                                262122);
                        // The first call closes the notice row, the second closes the group.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.c0(1642465739);
                        composer.p(false);
                    }
                    // The 20-unit gap is placed whether or not the notice appeared.
                    l1.b_2.e(l1.a2_2.f(modifier, sectionPadding), composer);
                    boolean noPremium = premiumItems.isEmpty();
                    o2.g_2 emptySlot = o2.o_2.a;
                    // An empty premium list skips the label, the list and its trailing spacer
                    // entirely.
                    if (!noPremium) {
                        // Premium section with its own reorderable list
                        composer.c0(1642761634);
                        long labelSize = u6_2.c(11);
                        q4.r_2 labelWeight = q4.r_2.V;
                        long labelColor = j3.b0_2.d(4291405902L);
                        // The label text is a literal rather than a string resource.
                        b7_2.b("\u2605 Premium", l1.b_2.y(modifier, 4, 0.0F, 0.0F, 8, 6), labelColor, labelSize, labelWeight, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 1597878, 0, 262056);
                        float itemHeight = 56;
                        // P reads the next slot, and when it holds emptySlot a new value is
                        // created and stored with m0. The premium drag state and offset are
                        // therefore held here, not in the captured fields.
                        Object rememberedState = composer.P();
                        if (rememberedState == emptySlot) {
                            rememberedState = o2.j_2.u(null);
                            composer.m0(rememberedState);
                        }
                        o2.z0_2 dragState = (o2.z0_2) rememberedState;
                        Object rememberedOffset = composer.P();
                        if (rememberedOffset == emptySlot) {
                            rememberedOffset = new o2.e1_2(0.0F);
                            composer.m0(rememberedOffset);
                        }
                        o2.e1_2 dragOffset = (o2.e1_2) rememberedOffset;
                        // Height is size times 62, which is the 56 itemHeight plus the 6 spacing;
                        // 3 items give 186.
                        c3.r_2 premiumListModifier = l1.a2_2.f(l1.a2_2.d(modifier, 1.0F), premiumItems.size() * 62);
                        l1.f_2 itemSpacing = l1.h_2.g(6);
                        // The single | keeps both the f and g calls running even when the first
                        // one already reports a change.
                        boolean premiumChanged = composer.f(premiumItems) | composer.g(disabled);
                        Object cached = composer.P();
                        Object premiumContent;
                        // A new ReorderListContent is built only when the items or the flag
                        // changed or the slot is empty; otherwise the cached one is reused.
                        if (!premiumChanged && cached != emptySlot) {
                            premiumContent = cached;
                        } else {
                            // The last argument 0 marks the premium list; the regular list passes
                            // 1 and the captured drag and float states.
                            premiumContent = new ReorderListContent(premiumItems, disabled, dragState, dragOffset, itemHeight, 0);
                            composer.m0(premiumContent);
                        }
                        // No list state is passed here; only the regular list gets listState.
                        pe_2.a(premiumListModifier, null, null, itemSpacing, null, null, false, null, (Function1) premiumContent, composer, 24576, 494);
                        l1.b_2.e(l1.a2_2.f(modifier, spacing), composer);
                        composer.p(false);
                    } else {
                        composer.c0(1646921803);
                        composer.p(false);
                    }
                    n1.x_2 listState = n1.a0_2.a(0, 3, composer);
                    float itemHeight = 56;
                    c3.r_2 regularWidth = l1.a2_2.d(modifier, 1.0F);
                    if (weightSign <= 0) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weighted with fill false, unlike the text column in the header.
                    c3.r_2 regularListModifier = regularWidth.a(new l1.e1_2(1.0F, false));
                    l1.f_2 regularSpacing = l1.h_2.g(6);
                    // Same cache rule as the premium list: the content is rebuilt when
                    // regularItems or the flag changes.
                    boolean regularChanged = composer.f(regularItems) | composer.g(disabled);
                    Object regularContent = composer.P();
                    if (regularChanged || regularContent == emptySlot) {
                        regularContent = new ReorderListContent(regularItems, disabled, this.$viewState, floatState, itemHeight, 1);
                        composer.m0(regularContent);
                    }
                    pe_2.a(regularListModifier, listState, null, regularSpacing, null, null, false, null, (Function1) regularContent, composer, 24576, 492);

                    // Done button
                    c3.r_2 buttonShape = g3.g_2.b(l1.a2_2.f(md.d_2.e(modifier, iconSize, composer, modifier, 1.0F), itemHeight), s1.f_2.b(16));
                    if (disabled) {
                        // When disabled, the button background becomes secondaryText passed
                        // through j3.u_2.c with 0.3 instead of primary.
                        buttonColor = j3.u_2.c(contentColor, 0.3F, 0.0F, 14);
                    }
                    c3.r_2 buttonBackground = f1.p_2.g(buttonShape, buttonColor, rectangleShape);
                    boolean enabled = !disabled;
                    // The click handler is rebuilt when either list or onDone changes, so it is
                    // built from the current lists.
                    boolean listsChanged = composer.f(premiumItems) | composer.f(regularItems) | composer.f(onDone);
                    Object onClick = composer.P();
                    if (listsChanged || onClick == emptySlot) {
                        onClick = new ListsCallback(premiumItems, regularItems, onDone, 2);
                        composer.m0(onClick);
                    }
                    // enabled is the inverse of the flag and goes to the click modifier together
                    // with the cached onClick.
                    c3.r_2 buttonModifier = f1.a0_2.c(buttonBackground, enabled, null, null, (df.a_2) onClick, 14);
                    z3.s0_2 buttonPolicy = l1.o_2.d(centerAlignment, false);
                    int buttonKeyHash = Long.hashCode(composer.T);
                    w2.i_2 buttonLocals = composer.l();
                    c3.r_2 buttonBoxModifier = c3.a_2.c(buttonModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, buttonPolicy, composer);
                    o2.y2_2.c(setLocals, buttonLocals, composer);
                    f2.a_2.w(buttonKeyHash, composer, setKeyHash, composer, applyNode);
                    o2.y2_2.c(setModifier, buttonBoxModifier, composer);
                    l1.w1_2 buttonRowPolicy = l1.v1_2.a(l1.h_2.e, centerVertically, composer, 54);
                    int buttonRowKeyHash = Long.hashCode(composer.T);
                    w2.i_2 buttonRowLocals = composer.l();
                    c3.r_2 buttonRowModifier = c3.a_2.c(modifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, buttonRowPolicy, composer);
                    o2.y2_2.c(setLocals, buttonRowLocals, composer);
                    f2.a_2.w(buttonRowKeyHash, composer, setKeyHash, composer, applyNode);
                    o2.y2_2.c(setModifier, buttonRowModifier, composer);
                    p3.g_2 doneIcon = rb_2.a();
                    long doneColor;
                    // Enabled: the icon and the text both use j3.u_2.d. Disabled: both use
                    // secondaryText.
                    if (disabled) {
                        doneColor = contentColor;
                    } else {
                        doneColor = j3.u_2.d;
                    }
                    j2.h2.b(doneIcon, null, l1.a2_2.n(modifier, sectionPadding), doneColor, composer, 432, 0);
                    String done = md.d_2.i(modifier, 8, composer, R.string.reorder_done, composer);
                    long doneSize = u6_2.c(17);
                    q4.r_2 doneWeight = q4.r_2.W;
                    if (!disabled) {
                        contentColor = j3.u_2.d;
                    }
                    b7_2.b(done, null, contentColor, doneSize, doneWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // The three true flags match the three layouts still open here: the button
                    // row, the button box and the outer column.
                    a1.t_2.x(composer, true, true, true);
                } else {
                    composer.V();
                }
                break;
            }
            default: {
                Subscription subscription = (Subscription) this.$subscriptionData;
                ServerListViewModel viewModel = (ServerListViewModel) this.$eligiblePlans;
                o2.v2_2 firstState = (o2.v2_2) this.$onAction;
                o2.v2_2 secondState = (o2.v2_2) this.$scrollState;
                int intValue = (Integer) obj3;
                // Same skip check as variant 0, using the third argument's flags.
                boolean shouldCompose = (intValue & 0x11) != 16;
                int forceFlag = intValue & 1;
                o2.t_2 composer = (o2.t_2) (o2.p_2) obj2;
                if (composer.S(forceFlag, shouldCompose)) {
                } else {
                    composer.V();
                }
                break;
            }
        }
        return oe.c0_2.a;
    }

    /**
     * Sets variant to 0 and stores the arguments in fields whose names do not match their use. The
     * flag goes to $isAnnual, the theme colors to $subscriptionData and the close action to
     * $scrollState.
     */
    public SubscriptionScreenContent2(boolean z, ThemeColors themeColors, a3.z_2 actionDispatcher, a3.z_2 actionDispatcher2, Function1 function1, df.a_2 function0, o2.z0_2 mutableState2, o2.e1_2 mutableFloatState2) {
        this.variant = 0;
        this.$isAnnual = z;
        this.$subscriptionData = themeColors;
        this.$plans = actionDispatcher;
        this.$eligiblePlans = actionDispatcher2;
        this.$onAction = function1;
        this.$scrollState = function0;
        this.$viewState = mutableState2;
        this.$secondaryState = mutableFloatState2;
    }
}
