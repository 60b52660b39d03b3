/*
 * Builds four kinds of content for a servers screen, and the int field branch picks which one
 * invoke draws. Each constructor stores its eight arguments in the same nine Object fields, and
 * the meaning of each field depends on the branch. invoke casts those fields back to the types
 * that branch needs. Branch 0 draws a header row: a title, buttons to expand or collapse
 * subscriptions, reorder them, refresh all, run a latency test and add a server, then a line of
 * counts. Branch 2 draws one selectable row per id, branch 3 delegates to renderContent, and the
 * default case (reached by branch 4) draws an import confirmation body. Every branch tests a flag
 * derived from changed first and calls V instead of drawing when that test fails.
 */
package app.ui;

import app.actions.StateAction;
import app.ui.settings.ConfigListUi;
import app.configlist.ThemedText;
import app.dialogs.GroupedStrings;
import app.dialogs.InfoRowKt;
import app.dispatch.DispatchLambda;
import app.helpers.ComposeHelpers;
import app.icons.AddIcon;
import app.icons.CollapseAllIcon;
import app.icons.ConfigBadgeIcon;
import app.icons.ExpandAllIcon;
import app.icons.LatencyTestIcon;
import app.icons.LinkIcon;
import app.icons.LockIcon;
import app.icons.RefreshIcon;
import app.icons.ReorderIcon;
import app.icons.RouteIcon;
import app.icons.ServerIcon;
import app.icons.TypeIcon;
import app.importer.ImportKind;
import app.importing.ImportRequest;
import app.nodes.NodeHelpers;
import app.profiles.ProfileOption;
import app.scan.ScanOutcome;
import app.selection.SelectAction;
import app.servers.ServersViewModel;
import app.support.LayoutHelpers;
import app.theme.AppColors;

import app.layout2.b7_2;
import app.layout2.i4_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.domain.model.Subscription;
import llc.itdev.incy.domain.model.VLESSConfig;

import app.misc.sg_2;

import app.coroutines.u6_2;

/**
 * Composable content lambdas of the servers screen; {@code branch} selects which content is drawn.
 */
public final class ServersScreenLambda implements df.p_2 {
    /**
     * Only the constructors assign this field, to 0, 2, 3 or 4. invoke switches on it, and because
     * there is no case 4, the value 4 goes to the default branch.
     */
    public final int branch;
    /**
     * Branch 0 and branch 3 hold the add action here, branch 2 holds the first option text and
     * branch 4 holds onImport.
     */
    public final Object callback;
    /**
     * Holds the ServersViewModel for branch 0, the onSelect function for branch 2, the ScanOutcome
     * for branch 3 and the ImportRequest for branch 4.
     */
    public final Object data;
    /**
     * Holds the reorder state holder for branch 0, the selected id for branch 2, the onSelect
     * function for branch 3 and the CoroutineScope for branch 4.
     */
    public final Object scope;
    /**
     * Holds the servers holder for branch 0, the second text for branch 2, the subscriptions List
     * for branch 3 and onDismiss for branch 4.
     */
    public final Object onEdit;
    /**
     * Holds the expanded-ids holder for branch 0, the third text for branch 2, onRetry for branch
     * 3 and the first animation value, which is read as a rotation, for branch 4.
     */
    public final Object extra;
    /**
     * Holds the testing flag holder for branch 0, the fourth text for branch 2, the progress
     * object for branch 3 and the second animation value, which is read as a scale, for branch 4.
     */
    public final Object onRefresh;
    /**
     * Holds the subscriptions holder for branch 0, the menu state for branch 2, the servers List
     * for branch 3 and the importing flag holder for branch 4.
     */
    public final Object state;
    /**
     * Branches 0, 3 and 4 hold the AppColors theme here, and branch 2 holds the List of ids.
     */
    public final Object config;

    /**
     * Draws the branch 3 content, a column with a header call driven by progress.h(). Below it,
     * phase 0 shows ScanStatus with the server count, phase 1 shows PairingContent with the
     * subscription count, and any other phase draws nothing. lazyItem must be an l1.n1_2 and
     * changed must be an Integer. The method returns the same unit object that invoke returns.
     */
    private final Object renderContent(Object lazyItem, Object composer, Object changed) {
        AppColors theme = (AppColors) config;
        ScanOutcome outcome = (ScanOutcome) data;
        List servers = (List) state;
        Function1 onSelect = (Function1) scope;
        List subscriptions = (List) onEdit;
        df.a_2 onAdd = (df.a_2) this.callback;
        Function1 onRetry = (Function1) extra;
        o2.f1_2 progress = (o2.f1_2) onRefresh;
        l1.n1_2 shape = (l1.n1_2) lazyItem;
        o2.p_2 p = (o2.p_2) composer;
        int intValue = ((Integer) changed).intValue();
        // getClass is called only so that a null receiver throws NullPointerException here, before
        // any drawing starts.
        shape.getClass();
        // f(shape) is consulted only when both bits of mask 6 are clear in the incoming flags, and
        // it then ORs in 4 or 2. For example, with changed 0 and f returning true, intValue
        // becomes 4.
        if ((intValue & 6) == 0) {
            intValue |= ((o2.t_2) p).f(shape) ? 4 : 2;
        }
        // The bits under mask 0x13 decide whether drawing happens. Flags 18 mask to 18, so
        // shouldCompose is false and the V path runs. Flags 20 mask to 16, so shouldCompose is
        // true.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int skipBit = intValue & 1;
        o2.t_2 t = (o2.t_2) p;
        if (t.S(skipBit, shouldCompose)) {
            c3.r_2 modifier = l1.b_2.t(l1.a2_2.c, shape);
            l1.v_2 measurePolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, t, 0);
            // The node sequence starts here. It reads the hash of t.T and the values from l and
            // c3.a_2.c, calls g0, calls k(textStyle) or p0 depending on t.S, then passes those
            // values to y2_2 with keys f, e, g, h and d. Every nested block in this class repeats
            // this sequence and closes it with p(true).
            int hashCode = Long.hashCode(t.T);
            w2.i_2 compositionContext = t.l();
            c3.r_2 materialized = c3.a_2.c(modifier, t);
            b4.k.a.getClass();
            b4.i_2 textStyle = b4.j_2.b;
            t.g0();
            if (t.S) {
                t.k(textStyle);
            } else {
                t.p0();
            }
            o2.y2_2.c(b4.j_2.f, measurePolicy, t);
            o2.y2_2.c(b4.j_2.e, compositionContext, t);
            o2.y2_2.a(t, hashCode, b4.j_2.g);
            o2.y2_2.b(t, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, materialized, t);
            // progress.h() is read here for the header call and read again on the next line to
            // pick the body. Both reads happen in the same pass, so the header and the body use
            // the same phase.
            j2.t_2.l(progress.h(), null, theme.tabBackground, theme.primary, null, null, w2.e_2.d(-567276220, new DispatchLambda(progress, 5), t), t, 1572864);
            int phase = progress.h();
            // Each phase opens its own c0 group with a distinct key and closes it with p(false),
            // so the three alternatives never share a group. Phases other than 0 and 1 open an
            // empty group.
            if (phase != 0) {
                if (phase != 1) {
                    t.c0(-105767352);
                    t.p(false);
                } else {
                    t.c0(135126354);
                    // For phase 1 only the size of the subscriptions list is passed, while the
                    // whole servers list goes along with the outcome.
                    ConfigListUi.PairingContent(outcome, servers, subscriptions.size(), onAdd, onRetry, t, 0);
                    t.p(false);
                }
            } else {
                t.c0(135119635);
                // For phase 0 only the count of servers is passed, together with onSelect. An
                // empty servers list gives a count of 0.
                ConfigListUi.ScanStatus(outcome, servers.size(), onSelect, t, 0);
                t.p(false);
            }
            // This p(true) closes the column node opened at the g0 call above.
            t.p(true);
        } else {
            t.V();
        }
        return oe.c0_2.a;
    }

    @Override
    public final Object invoke(Object arg, Object composer, Object changed) {
        int which = branch;
        oe.c0_2 unit = oe.c0_2.a;
        o2.g_2 emptyMarker = o2.o_2.a;
        Object stateRef = state;
        Object onRefreshRef = onRefresh;
        Object extraRef = extra;
        Object callbackRef = callback;
        Object onEditRef = onEdit;
        Object scopeRef = scope;
        Object configRef = config;
        Object dataRef = data;
        switch (which) {
            // Header branch. It draws a full-width column holding a row with the title and a
            // cluster of 38-sized buttons, then a spacer and a line of server and subscription
            // counts. The button callbacks are cached objects that are rebuilt only when the
            // inputs they capture are reported as changed.
            case 0:
                {
                    oe.c0_2 result = unit;
                    o2.g_2 empty = emptyMarker;
                    AppColors theme = (AppColors) configRef;
                    long primary = theme.primary;
                    long secondary = theme.buttonBackground;
                    ServersViewModel viewModel = (ServersViewModel) dataRef;
                    df.a_2 onAddServer = (df.a_2) callbackRef;
                    o2.v2_2 subscriptions = (o2.z0_2) stateRef;
                    o2.v2_2 expandedIds = (o2.v2_2) extraRef;
                    o2.z0_2 reorderState = (o2.z0_2) scopeRef;
                    o2.v2_2 testing = (o2.v2_2) onRefreshRef;
                    o2.v2_2 servers = (o2.z0_2) onEditRef;
                    n1.c_2 column = (n1.c_2) arg;
                    o2.p_2 p = (o2.p_2) composer;
                    int intValue = ((Integer) changed).intValue();
                    o2.v2_2 servers2 = servers;
                    c3.j_2 centerAlign = c3.c_2.U;
                    // getClass only forces a NullPointerException when arg is null. The column
                    // receiver is not otherwise read in this branch.
                    column.getClass();
                    // Mask 0x11 is compared with 16. For example, changed 16 skips drawing and
                    // calls V, while changed 17 or 0 draws.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    o2.t_2 t = (o2.t_2) p;
                    if (t.S(intValue & 1, shouldCompose)) {
                        c3.o_2 colorCompanion = c3.o_2.b;
                        o2.v2_2 subscriptions2 = subscriptions;
                        c3.r_2 mod = l1.a2_2.d(colorCompanion, 1.0F);
                        l1.c_2 borderStyle = l1.h_2.c;
                        o2.v2_2 testing2 = testing;
                        c3.h_2 alignLine = c3.c_2.c0;
                        o2.v2_2 expanded2 = expandedIds;
                        l1.v_2 measure = l1.u_2.a(borderStyle, alignLine, t, 0);
                        int hashCode = Long.hashCode(t.T);
                        w2.i_2 ctx = t.l();
                        c3.r_2 mod1 = c3.a_2.c(mod, t);
                        b4.k.a.getClass();
                        int hash = hashCode;
                        b4.i_2 textStyle = b4.j_2.b;
                        t.g0();
                        df.a_2 onAdd = onAddServer;
                        if (t.S) {
                            t.k(textStyle);
                        } else {
                            t.p0();
                        }
                        b4.h_2 measureUpd = b4.j_2.f;
                        o2.y2_2.c(measureUpd, measure, t);
                        b4.h_2 ctxUpd = b4.j_2.e;
                        o2.y2_2.c(ctxUpd, ctx, t);
                        Integer hashBox = hash;
                        long primaryColor = primary;
                        b4.h_2 sizeUpd = b4.j_2.g;
                        o2.y2_2.a(t, hashBox, sizeUpd);
                        b4.e_2 setter = b4.j_2.h;
                        o2.y2_2.b(t, setter);
                        b4.h_2 modUpd = b4.j_2.d;
                        o2.y2_2.c(modUpd, mod1, t);
                        c3.r_2 mod2 = l1.a2_2.d(colorCompanion, 1.0F);
                        o2.z0_2 reorderState1 = reorderState;
                        l1.d_2 arrangement = l1.h_2.g;
                        c3.j_2 centerAlign1 = centerAlign;
                        c3.i_2 alignment = c3.c_2.a0;
                        o2.g_2 empty1 = empty;
                        l1.w1_2 boxPolicy = l1.v1_2.a(arrangement, alignment, t, 54);
                        long secondaryColor = secondary;
                        int hashCode1 = Long.hashCode(t.T);
                        w2.i_2 ctx1 = t.l();
                        c3.r_2 mod3 = c3.a_2.c(mod2, t);
                        t.g0();
                        if (t.S) {
                            t.k(textStyle);
                        } else {
                            t.p0();
                        }
                        o2.y2_2.c(measureUpd, boxPolicy, t);
                        o2.y2_2.c(ctxUpd, ctx1, t);
                        ComposeHelpers.updateHashAndSetter(hashCode1, t, sizeUpd, t, setter);
                        o2.y2_2.c(modUpd, mod3, t);
                        String title = oa.y2_2.c(t, R.string.tab_servers);
                        long titleSize = u6_2.c(22);
                        q4.r_2 bold = q4.r_2.X;
                        long titleColor = theme.title;
                        o2.t_2 t1 = t;
                        // The screen title comes from R.string.tab_servers, drawn at size 22 in
                        // bold with theme.title as its color.
                        b7_2.b(title, null, titleColor, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, t1, 1597440, 0, 262058);
                        o2.t_2 t3 = t1;
                        // The inner row passes 8 to l1.h_2.g as spacing for the buttons, so
                        // changing it moves every button in the cluster at once.
                        l1.w1_2 boxPolicy1 = l1.v1_2.a(l1.h_2.g(8), c3.c_2.Z, t3, 6);
                        int hashCode2 = Long.hashCode(t3.T);
                        w2.i_2 ctx2 = t3.l();
                        c3.r_2 mod4 = c3.a_2.c(colorCompanion, t3);
                        t3.g0();
                        if (t3.S) {
                            t3.k(textStyle);
                        } else {
                            t3.p0();
                        }
                        o2.y2_2.c(measureUpd, boxPolicy1, t3);
                        o2.y2_2.c(ctxUpd, ctx2, t3);
                        ComposeHelpers.updateHashAndSetter(hashCode2, t3, sizeUpd, t3, setter);
                        o2.y2_2.c(modUpd, mod4, t3);
                        // The expand/collapse button exists only when the subscriptions list is
                        // non-empty. Otherwise an empty group with key 1819375330 keeps the
                        // structure balanced.
                        boolean noSubscriptions = ((List) subscriptions2.getValue()).isEmpty();
                        j3.l0_2 borderColor = j3.b0_2.b;
                        long alpha;
                        o2.g_2 emptyRef;
                        c3.j_2 centerAlign2;
                        if (!noSubscriptions) {
                            t3.c0(1817909805);
                            Iterable value = (List) subscriptions2.getValue();
                            // A fresh list is built on each pass, holding only subscriptions whose
                            // isKeepExpanded is false. These are the ones the toggle acts on and
                            // the ones checked against the expanded set.
                            ArrayList list = new ArrayList();
                            for (Object item : value) {
                                Object candidate;
                                Object kept = candidate = item;
                                if (!((Subscription) candidate).isKeepExpanded()) {
                                    list.add(kept);
                                }
                            }
                            // true when every listed subscription is already expanded
                            boolean allExpanded;
                            // allExpanded is true only when the filtered list is non-empty and
                            // every subscription id in it is in the expanded set. For example,
                            // with list [A, B] and set {A, B} it is true, with set {A} the loop
                            // stops at B and gives false, and an empty list gives false.
                            resolve: {
                                notAllExpanded: {
                                    if (!list.isEmpty()) {
                                        allChecked: {
                                            if (!list.isEmpty()) {
                                                Iterator iterator = list.iterator();
                                                Subscription subscription;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break allChecked;
                                                    }
                                                    subscription = (Subscription) iterator.next();
                                                } while (((Set) expanded2.getValue()).contains(subscription.getSubscriptionId()));
                                                break notAllExpanded;
                                            }
                                        }
                                        allExpanded = true;
                                        break resolve;
                                    }
                                }
                                allExpanded = false;
                            }
                            // All the buttons share this shape: a 38 box with s1.f_2.b(12) and a
                            // background from j3.u_2.c applied to buttonBackground with 0.6. The
                            // reorder, refresh and test buttons rebuild the same chain.
                            c3.r_2 mod5 = g3.g_2.b(l1.a2_2.n(colorCompanion, 38), s1.f_2.b(12));
                            alpha = secondaryColor;
                            c3.r_2 mod6 = f1.p_2.g(mod5, j3.u_2.c(alpha, 0.6F, 0.0F, 14), borderColor);
                            // The toggle action captures allExpanded, viewModel and list as they
                            // are when it is built. It is rebuilt when any of the three is
                            // reported as changed, or when the value read back by P is the empty
                            // marker. Otherwise the earlier object is reused.
                            boolean changedAny = t3.g(allExpanded) | t3.h(viewModel) | t3.h(list);
                            Object remembered = t3.P();
                            reuse: {
                                if (!changedAny) {
                                    emptyRef = empty1;
                                    if (remembered != emptyRef) {
                                        break reuse;
                                    }
                                } else {
                                    emptyRef = empty1;
                                }
                                remembered = new ToggleExpandAction(0, viewModel, list, allExpanded);
                                t3.m0(remembered);
                            }
                            // The click handler is attached with false and mask 15, the same call
                            // shape the reorder and add buttons use. The refresh and test buttons
                            // instead pass their enabled flag and 14.
                            c3.r_2 mod7 = f1.a0_2.c(mod6, false, null, null, (df.a_2) remembered, 15);
                            centerAlign2 = centerAlign1;
                            z3.s0_2 measure2 = l1.o_2.d(centerAlign2, false);
                            int hashCode3 = Long.hashCode(t3.T);
                            w2.i_2 ctx3 = t3.l();
                            c3.r_2 mod8 = c3.a_2.c(mod7, t3);
                            b4.k.a.getClass();
                            b4.i_2 textStyle2 = b4.j_2.b;
                            t3.g0();
                            if (t3.S) {
                                t3.k(textStyle2);
                            } else {
                                t3.p0();
                            }
                            o2.y2_2.c(b4.j_2.f, measure2, t3);
                            o2.y2_2.c(b4.j_2.e, ctx3, t3);
                            o2.y2_2.a(t3, hashCode3, b4.j_2.g);
                            o2.y2_2.b(t3, b4.j_2.h);
                            o2.y2_2.c(b4.j_2.d, mod8, t3);
                            // The icon follows the state the click will change: CollapseAllIcon
                            // when everything listed is expanded, ExpandAllIcon otherwise. It is
                            // drawn at 20 in mutedForeground.
                            p3.g_2 icon = allExpanded ? CollapseAllIcon.get() : ExpandAllIcon.get();
                            long iconColor = theme.mutedForeground;
                            j2.h2.b(icon, null, l1.a2_2.n(colorCompanion, 20), iconColor, t3, 432, 0);
                            // p(true) closes the button box, and p(false) closes group 1817909805
                            // opened for the non-empty case.
                            t3.p(true);
                            t3.p(false);
                        } else {
                            centerAlign2 = centerAlign1;
                            emptyRef = empty1;
                            alpha = secondaryColor;
                            t3.c0(1819375330);
                            t3.p(false);
                        }
                        // The reorder button appears only with two or more subscriptions. With
                        // exactly one, group 1819528439 is skipped and group 1820400066 is opened
                        // empty.
                        if (((List) subscriptions2.getValue()).size() >= 2) {
                            t3.c0(1819528439);
                            c3.r_2 mod9 = f1.p_2.g(g3.g_2.b(l1.a2_2.n(colorCompanion, 38), s1.f_2.b(12)), j3.u_2.c(alpha, 0.6F, 0.0F, 14), borderColor);
                            Object remembered = t3.P();
                            // This action is built only when the value read back equals the empty
                            // marker. No input is checked, so it keeps whichever reorderState1 it
                            // was first given.
                            if (remembered == emptyRef) {
                                remembered = new StateAction(reorderState1, 29);
                                t3.m0(remembered);
                            }
                            c3.r_2 mod10 = f1.a0_2.c(mod9, false, null, null, (df.a_2) remembered, 15);
                            z3.s0_2 measure3 = l1.o_2.d(centerAlign2, false);
                            int hashCode3 = Long.hashCode(t3.T);
                            w2.i_2 ctx4 = t3.l();
                            c3.r_2 mod11 = c3.a_2.c(mod10, t3);
                            b4.k.a.getClass();
                            b4.i_2 textStyle3 = b4.j_2.b;
                            t3.g0();
                            if (t3.S) {
                                t3.k(textStyle3);
                            } else {
                                t3.p0();
                            }
                            o2.y2_2.c(b4.j_2.f, measure3, t3);
                            o2.y2_2.c(b4.j_2.e, ctx4, t3);
                            o2.y2_2.a(t3, hashCode3, b4.j_2.g);
                            o2.y2_2.b(t3, b4.j_2.h);
                            o2.y2_2.c(b4.j_2.d, mod11, t3);
                            p3.g_2 reorderIcon = ReorderIcon.get();
                            String reorderLabel = oa.y2_2.c(t3, R.string.reorder_subscriptions);
                            long reorderColor = theme.mutedForeground;
                            j2.h2.b(reorderIcon, reorderLabel, l1.a2_2.n(colorCompanion, 18), reorderColor, t3, 384, 0);
                            t3.p(true);
                            t3.p(false);
                        } else {
                            t3.c0(1820400066);
                            t3.p(false);
                        }
                        // refreshingAll from the view model is turned into a holder here. Its
                        // Boolean value drives the spin, the enabled flag and the icon color
                        // below.
                        o2.v2_2 spinning = o2.j_2.l(viewModel.refreshingAll, t3);
                        o2.t_2 t4;
                        float angle;
                        // While refreshing, an animation named refreshAllSpin runs from 0 to 360
                        // with duration 900 and Restart repeat, and its current value becomes the
                        // angle. When not refreshing, the angle is 0.
                        if (((Boolean) spinning.getValue()).booleanValue()) {
                            t3.c0(1820841692);
                            d1.g0_2 spinState = d1.e_2.g("refreshAllSpin", t3, 0);
                            d1.c0_2 spinSpec = d1.e_2.f(d1.e_2.j(900, 2, d1.x_2.c), d1.q0_2.Restart, 4);
                            o2.t_2 t5 = t3;
                            d1.d0_2 spinAnim = d1.e_2.c(spinState, 0.0F, 360.0F, spinSpec, "refreshAllAngle", t5, 29112, 0);
                            t4 = t5;
                            angle = ((Number) spinAnim.S.getValue()).floatValue();
                            t4.p(false);
                        } else {
                            t4 = t3;
                            t4.c0(1821345502);
                            t4.p(false);
                            angle = 0.0F;
                        }
                        float size38 = 38;
                        c3.r_2 mod12 = l1.a2_2.n(colorCompanion, size38);
                        float size12 = 12;
                        c3.r_2 mod13 = g3.g_2.b(mod12, s1.f_2.b(size12));
                        o2.v2_2 spinning2 = spinning;
                        c3.j_2 centerAlign3 = centerAlign2;
                        float size12b = size12;
                        c3.r_2 mod14 = f1.p_2.g(mod13, j3.u_2.c(alpha, 0.6F, 0.0F, 14), borderColor);
                        // The refresh button is disabled while refreshing is true, so the action
                        // cannot run again until the flag clears.
                        boolean enabled = !((Boolean) spinning2.getValue()).booleanValue();
                        boolean changedVm = t4.h(viewModel);
                        Object remembered = t4.P();
                        if (changedVm || remembered == emptyRef) {
                            // ViewModelAction with code 3 is the refresh-all handler. It is
                            // rebuilt when h(viewModel) reports a change or nothing has been
                            // stored yet.
                            remembered = new ViewModelAction(viewModel, 3);
                            t4.m0(remembered);
                        }
                        c3.r_2 mod15 = f1.a0_2.c(mod14, enabled, null, null, (df.a_2) remembered, 14);
                        z3.s0_2 measure4 = l1.o_2.d(centerAlign3, false);
                        int hashCode4 = Long.hashCode(t4.T);
                        w2.i_2 ctx5 = t4.l();
                        c3.r_2 mod16 = c3.a_2.c(mod15, t4);
                        b4.k.a.getClass();
                        b4.i_2 textStyle4 = b4.j_2.b;
                        t4.g0();
                        int hash2 = hashCode4;
                        if (t4.S) {
                            t4.k(textStyle4);
                        } else {
                            t4.p0();
                        }
                        b4.h_2 measureUpd2 = b4.j_2.f;
                        o2.y2_2.c(measureUpd2, measure4, t4);
                        b4.h_2 ctxUpd2 = b4.j_2.e;
                        o2.y2_2.c(ctxUpd2, ctx5, t4);
                        Integer hashBox2 = hash2;
                        b4.h_2 ctxUpd3 = ctxUpd2;
                        b4.h_2 sizeUpd2 = b4.j_2.g;
                        o2.y2_2.a(t4, hashBox2, sizeUpd2);
                        b4.e_2 setter2 = b4.j_2.h;
                        o2.y2_2.b(t4, setter2);
                        b4.h_2 sizeUpd3 = sizeUpd2;
                        b4.h_2 modUpd2 = b4.j_2.d;
                        o2.y2_2.c(modUpd2, mod16, t4);
                        p3.g_2 refreshIcon = RefreshIcon.get();
                        b4.e_2 setterRef;
                        b4.i_2 textStyleRef;
                        long refreshColor;
                        // The refresh icon is drawn in primary while spinning and in
                        // mutedForeground otherwise. Both paths set setterRef and textStyleRef the
                        // same way.
                        if (((Boolean) spinning2.getValue()).booleanValue()) {
                            setterRef = setter2;
                            textStyleRef = textStyle4;
                            refreshColor = primaryColor;
                        } else {
                            setterRef = setter2;
                            textStyleRef = textStyle4;
                            refreshColor = theme.mutedForeground;
                        }
                        float size18 = 18;
                        c3.r_2 mod17 = l1.a2_2.n(colorCompanion, size18);
                        // A new RotationLayer is built whenever c(angle) reports a change. During
                        // a spin that happens for every new angle value, and at rest the angle
                        // stays 0.
                        boolean angleChanged = t4.c(angle);
                        b4.i_2 textStyle5 = textStyleRef;
                        Object rememberedRotation = t4.P();
                        if (angleChanged || rememberedRotation == emptyRef) {
                            rememberedRotation = new RotationLayer(angle);
                            t4.m0(rememberedRotation);
                        }
                        c3.r_2 mod18 = j3.b0_2.n(mod17, (Function1) rememberedRotation);
                        o2.t_2 t5 = t4;
                        j2.h2.b(refreshIcon, null, mod18, refreshColor, t5, 48, 0);
                        o2.t_2 t6 = t5;
                        t6.p(true);
                        // Latency test button. Its background is primary with 0.2 while testing
                        // and buttonBackground with 0.6 otherwise, and it is disabled while
                        // testing.
                        c3.r_2 mod19 = g3.g_2.b(l1.a2_2.n(colorCompanion, size38), s1.f_2.b(size12b));
                        float size38b;
                        AppColors theme1;
                        float size18b;
                        long primary2;
                        long color2;
                        if (((Boolean) testing2.getValue()).booleanValue()) {
                            size38b = size38;
                            theme1 = theme;
                            size18b = size18;
                            primary2 = primaryColor;
                            color2 = j3.u_2.c(primary2, 0.2F, 0.0F, 14);
                        } else {
                            size38b = size38;
                            theme1 = theme;
                            size18b = size18;
                            primary2 = primaryColor;
                            color2 = j3.u_2.c(alpha, 0.6F, 0.0F, 14);
                        }
                        c3.r_2 mod20 = f1.p_2.g(mod19, color2, borderColor);
                        boolean enabled2 = !((Boolean) testing2.getValue()).booleanValue();
                        boolean changedVm2 = t6.h(viewModel);
                        Object rememberedTest = t6.P();
                        if (changedVm2 || rememberedTest == emptyRef) {
                            // ViewModelAction with code 4 is the latency-test handler, cached
                            // under the same rule as the refresh handler.
                            rememberedTest = new ViewModelAction(viewModel, 4);
                            t6.m0(rememberedTest);
                        }
                        c3.r_2 mod21 = f1.a0_2.c(mod20, enabled2, null, null, (df.a_2) rememberedTest, 14);
                        z3.s0_2 measure5 = l1.o_2.d(centerAlign3, false);
                        int hashCode5 = Long.hashCode(t6.T);
                        w2.i_2 ctx6 = t6.l();
                        c3.r_2 mod22 = c3.a_2.c(mod21, t6);
                        t6.g0();
                        b4.i_2 textStyle6;
                        if (t6.S) {
                            textStyle6 = textStyle5;
                            t6.k(textStyle6);
                        } else {
                            textStyle6 = textStyle5;
                            t6.p0();
                        }
                        o2.y2_2.c(measureUpd2, measure5, t6);
                        b4.h_2 ctxUpd4 = ctxUpd3;
                        o2.y2_2.c(ctxUpd4, ctx6, t6);
                        b4.e_2 setter3 = setterRef;
                        b4.h_2 sizeUpd4 = sizeUpd3;
                        ComposeHelpers.updateHashAndSetter(hashCode5, t6, sizeUpd4, t6, setter3);
                        o2.y2_2.c(modUpd2, mod22, t6);
                        b4.h_2 sizeUpd5;
                        AppColors theme2;
                        float size18c;
                        // While testing, i4_2.a is drawn at size 16 in primary in place of the
                        // icon. Otherwise LatencyTestIcon is drawn with its label at 18. The two
                        // cases use distinct group keys.
                        if (((Boolean) testing2.getValue()).booleanValue()) {
                            t6.c0(261055858);
                            c3.r_2 mod23 = l1.a2_2.n(colorCompanion, 16);
                            sizeUpd5 = sizeUpd4;
                            theme2 = theme1;
                            i4_2.a(mod23, theme2.primary, 2, 0L, 0, 0.0F, t6, 390, 56);
                            t6.p(false);
                            size18c = size18b;
                        } else {
                            sizeUpd5 = sizeUpd4;
                            theme2 = theme1;
                            t6.c0(261401384);
                            p3.g_2 testIcon = LatencyTestIcon.get();
                            String testLabel = oa.y2_2.c(t6, R.string.servers_test_latency);
                            long testColor = theme2.mutedForeground;
                            size18c = size18b;
                            j2.h2.b(testIcon, testLabel, l1.a2_2.n(colorCompanion, size18c), testColor, t6, 384, 0);
                            t6.p(false);
                        }
                        t6.p(true);
                        c3.r_2 mod24 = g3.g_2.b(l1.a2_2.n(colorCompanion, size38b), s1.f_2.b(size12b));
                        c3.o_2 colorCompanion1 = colorCompanion;
                        float size18d = size18c;
                        // The add button always uses primary with 0.2 as its background, whatever
                        // the testing or refreshing state.
                        c3.r_2 mod25 = f1.p_2.g(mod24, j3.u_2.c(primary2, 0.2F, 0.0F, 14), borderColor);
                        df.a_2 onAdd2 = onAdd;
                        boolean addChanged = t6.f(onAdd2);
                        Object rememberedAdd = t6.P();
                        // InvokeAction wraps onAdd with code 4. It is rebuilt when f(onAdd2)
                        // reports a change or when nothing has been stored yet.
                        if (addChanged || rememberedAdd == emptyRef) {
                            rememberedAdd = new InvokeAction(onAdd2, 4);
                            t6.m0(rememberedAdd);
                        }
                        c3.r_2 mod26 = f1.a0_2.c(mod25, false, null, null, (df.a_2) rememberedAdd, 15);
                        z3.s0_2 measure6 = l1.o_2.d(centerAlign3, false);
                        int hashCode6 = Long.hashCode(t6.T);
                        w2.i_2 ctx7 = t6.l();
                        c3.r_2 mod27 = c3.a_2.c(mod26, t6);
                        t6.g0();
                        if (t6.S) {
                            t6.k(textStyle6);
                        } else {
                            t6.p0();
                        }
                        o2.y2_2.c(measureUpd2, measure6, t6);
                        o2.y2_2.c(ctxUpd4, ctx7, t6);
                        ComposeHelpers.updateHashAndSetter(hashCode6, t6, sizeUpd5, t6, setter3);
                        o2.y2_2.c(modUpd2, mod27, t6);
                        p3.g_2 addIcon = AddIcon.get();
                        String addLabel = oa.y2_2.c(t6, R.string.add_server);
                        long addColor = theme2.primary;
                        c3.o_2 colorCompanion2 = colorCompanion1;
                        j2.h2.b(addIcon, addLabel, l1.a2_2.n(colorCompanion2, size18d), addColor, t6, 384, 0);
                        // endNodes is called with three true flags after the add icon and before
                        // the spacer of 4 and the counts line, which are drawn in the outer
                        // column.
                        NodeHelpers.endNodes(t6, true, true, true);
                        l1.b_2.e(l1.a2_2.f(colorCompanion2, 4), t6);
                        // The counts line joins the servers_count plural and the
                        // subscriptions_count plural with a middle dot. Each plural uses its list
                        // size both as the quantity and as the format argument, so for 3 servers
                        // and 1 subscription it formats 3 and 1 in turn.
                        String counts = ComposeHelpers.concat(oa.y2_2.a(R.plurals.servers_count, ((List) servers2.getValue()).size(), new Object[]{((List) servers2.getValue()).size()}, t6), " \u00b7 ", oa.y2_2.a(R.plurals.subscriptions_count, ((List) subscriptions2.getValue()).size(), new Object[]{((List) subscriptions2.getValue()).size()}, t6));
                        long countSize = u6_2.c(12);
                        b7_2.b(counts, null, theme2.mutedForeground, countSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, t6, 24576, 0, 262122);
                        // This p(true) closes the full-width column opened at the start of branch
                        // 0.
                        t6.p(true);
                    } else {
                        t.V();
                    }
                    return result;
                }
            // Option list branch. It draws one row per id in items and marks the one equal to
            // selectedId through ProfileOption. An empty list draws nothing, and duplicate ids
            // give duplicate rows.
            case 2:
                {
                    oe.c0_2 result = unit;
                    o2.g_2 empty = emptyMarker;
                    Iterable items = (List) configRef;
                    Function1 onSelect = (Function1) dataRef;
                    String firstText = (String) callbackRef;
                    Long selectedId = (Long) scopeRef;
                    String secondText = (String) onEditRef;
                    String thirdText = (String) extraRef;
                    String fourthText = (String) onRefreshRef;
                    o2.z0_2 state = (o2.z0_2) stateRef;
                    l1.w_2 column = (l1.w_2) arg;
                    o2.p_2 p = (o2.p_2) composer;
                    int intValue = ((Integer) changed).intValue();
                    column.getClass();
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    o2.t_2 t = (o2.t_2) p;
                    if (t.S(intValue & 1, shouldCompose)) {
                        // Each element is assigned to a Long, so an element of any other type
                        // throws ClassCastException at this point.
                        for (Long id : (Iterable<Long>) items) {
                            // ProfileOption gets the id, the selected id and all four texts, so
                            // each row can decide for itself whether it is the selected one.
                            ProfileOption row = new ProfileOption(id, selectedId, firstText, secondText, thirdText, fourthText);
                            Long optionId = id;
                            w2.d_2 content = w2.e_2.d(156903432, row, t);
                            boolean inputsChanged = t.f(onSelect) | t.f(optionId);
                            Object remembered = t.P();
                            // SelectAction captures onSelect, this row's id and the shared state
                            // with code 6. It is rebuilt when onSelect or the id is reported as
                            // changed, or when nothing has been stored yet.
                            if (inputsChanged || remembered == empty) {
                                remembered = new SelectAction(onSelect, optionId, state, 6);
                                t.m0(remembered);
                            }
                            // The row content lambda has the fixed key 156903432 and the cached
                            // action as its click handler.
                            j2.o_2.b(content, (df.a_2) remembered, null, null, null, false, null, null, t, 6, 508);
                        }
                    } else {
                        t.V();
                    }
                    return result;
                }
            case 3:
                return renderContent(arg, composer, changed);
            default:
                {
                    // Import confirmation branch. It reads config from the request first, so a
                    // null request throws NullPointerException before anything is drawn.
                    ImportRequest importRequest = (ImportRequest) dataRef;
                    VLESSConfig config = importRequest.config;
                    AppColors theme = (AppColors) configRef;
                    long primary = theme.primary;
                    CoroutineScope scope = (CoroutineScope) scopeRef;
                    Function1 onDismiss = (Function1) onEditRef;
                    df.a_2 onImport = (df.a_2) callbackRef;
                    o2.v2_2 rotation = (o2.v2_2) extraRef;
                    o2.v2_2 scale = (o2.v2_2) onRefreshRef;
                    o2.z0_2 importing = (o2.z0_2) stateRef;
                    l1.w_2 column = (l1.w_2) arg;
                    o2.p_2 p = (o2.p_2) composer;
                    int intValue = ((Integer) changed).intValue();
                    column.getClass();
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    o2.t_2 t = (o2.t_2) p;
                    oe.c0_2 result;
                    if (t.S(skipBit, shouldCompose)) {
                        c3.o_2 colorCompanion = c3.o_2.b;
                        result = unit;
                        c3.r_2 mod = l1.a2_2.d(colorCompanion, 1.0F);
                        // The outer column gets a scroll state from f1.p_2.o, applied through
                        // f1.p_2.p with true. Padding is applied through l1.b_2.w with 20 and
                        // l1.b_2.y with 16.
                        f1.f2_2 scroll = f1.p_2.o(t);
                        o2.v2_2 scale2 = scale;
                        c3.r_2 mod1 = f1.p_2.p(mod, scroll, true);
                        float size20 = 20;
                        o2.v2_2 rotation2 = rotation;
                        c3.r_2 mod2 = l1.b_2.w(mod1, size20, 0.0F, 2);
                        float size16;
                        float size16b = size16 = 16;
                        c3.r_2 mod3 = l1.b_2.p(l1.b_2.y(mod2, 0.0F, 0.0F, 0.0F, size16, 7));
                        c3.h_2 alignLine = c3.c_2.d0;
                        o2.z0_2 importing1 = importing;
                        l1.c_2 borderStyle = l1.h_2.c;
                        o2.g_2 empty = emptyMarker;
                        l1.v_2 measure = l1.u_2.a(borderStyle, alignLine, t, 48);
                        df.a_2 onImport1 = onImport;
                        int hashCode = Long.hashCode(t.T);
                        w2.i_2 ctx = t.l();
                        c3.r_2 mod4 = c3.a_2.c(mod3, t);
                        b4.k.a.getClass();
                        int hash = hashCode;
                        b4.i_2 textStyle = b4.j_2.b;
                        t.g0();
                        Function1 onDismiss1 = onDismiss;
                        if (t.S) {
                            t.k(textStyle);
                        } else {
                            t.p0();
                        }
                        b4.h_2 measureUpd = b4.j_2.f;
                        o2.y2_2.c(measureUpd, measure, t);
                        b4.h_2 ctxUpd = b4.j_2.e;
                        o2.y2_2.c(ctxUpd, ctx, t);
                        Integer hashBox = hash;
                        CoroutineScope scope1 = scope;
                        b4.h_2 sizeUpd = b4.j_2.g;
                        o2.y2_2.a(t, hashBox, sizeUpd);
                        b4.e_2 setter = b4.j_2.h;
                        o2.y2_2.b(t, setter);
                        float size16c = size16b;
                        b4.h_2 modUpd = b4.j_2.d;
                        o2.y2_2.c(modUpd, mod4, t);
                        c3.j_2 centerAlign = c3.c_2.U;
                        VLESSConfig config1 = config;
                        // A centered 100 box layers three circles: a rotating gradient ring, a
                        // scaled glow and a 72 disc holding the kind icon.
                        float size100 = 100;
                        l1.c_2 borderStyle1 = borderStyle;
                        c3.r_2 mod5 = l1.a2_2.n(colorCompanion, size100);
                        float size20b = size20;
                        ImportRequest request1 = importRequest;
                        z3.s0_2 measure1 = l1.o_2.d(centerAlign, false);
                        long primaryColor = primary;
                        int hashCode1 = Long.hashCode(t.T);
                        w2.i_2 ctx1 = t.l();
                        c3.r_2 mod6 = c3.a_2.c(mod5, t);
                        t.g0();
                        if (t.S) {
                            t.k(textStyle);
                        } else {
                            t.p0();
                        }
                        o2.y2_2.c(measureUpd, measure1, t);
                        o2.y2_2.c(ctxUpd, ctx1, t);
                        ComposeHelpers.updateHashAndSetter(hashCode1, t, sizeUpd, t, setter);
                        o2.y2_2.c(modUpd, mod6, t);
                        // The ring is rotated by the current value of the first animation holder,
                        // read on every pass.
                        c3.r_2 mod7 = g3.g_2.h(l1.a2_2.n(colorCompanion, size100), ((Number) rotation2.getValue()).floatValue());
                        float size2 = 2;
                        long surfaceColor = theme.surface;
                        b4.h_2 measureUpd1 = measureUpd;
                        b4.h_2 sizeUpd1 = sizeUpd;
                        b4.h_2 modUpd1 = modUpd;
                        b4.e_2 setter1 = setter;
                        j3.u_2[] glowColors = new j3.u_2[2];
                        j3.u_2[] ringColors = new j3.u_2[4];
                        long primaryColor2 = primaryColor;
                        c3.j_2 centerAlign1 = centerAlign;
                        // The ring brush has four stops: primary with 0.5, accent with 0.2,
                        // transparent, and primary with 0.5 again. The last stop matches the
                        // first, so the colors meet where the list ends.
                        long ringStart = j3.u_2.c(primaryColor2, 0.5F, 0.0F, 14);
                        ringColors[0] = new j3.u_2(ringStart);
                        long accent = theme.accent;
                        AppColors theme1 = theme;
                        long ringAccent = j3.u_2.c(accent, 0.2F, 0.0F, 14);
                        ringColors[1] = new j3.u_2(ringAccent);
                        long transparent = j3.u_2.g;
                        b4.h_2 ctxUpd1 = ctxUpd;
                        ringColors[2] = new j3.u_2(transparent);
                        long surfaceColor1 = surfaceColor;
                        b4.i_2 textStyle1 = textStyle;
                        long ringEnd = j3.u_2.c(primaryColor2, 0.5F, 0.0F, 14);
                        ringColors[3] = new j3.u_2(ringEnd);
                        List list = sg_2.h(ringColors);
                        j3.s0_2 brush = new j3.s0_2(9205357640488583168L, list);
                        s1.e_2 circle = s1.f_2.a;
                        l1.o_2.a(mod7.a(new f1.w_2(size2, brush, circle)), t, 0);
                        c3.r_2 mod8 = l1.a2_2.n(colorCompanion, 90);
                        // The 90 glow circle is scaled by the second animation value on both axes.
                        // It is filled with primary at 0.2 fading to transparent, with radius
                        // Float.POSITIVE_INFINITY.
                        float floatValue = ((Number) scale2.getValue()).floatValue();
                        c3.r_2 mod9 = g3.g_2.i(mod8, floatValue, floatValue);
                        long glowStart = j3.u_2.c(primaryColor2, 0.2F, 0.0F, 14);
                        glowColors[0] = new j3.u_2(glowStart);
                        glowColors[1] = new j3.u_2(transparent);
                        List list1 = sg_2.h(glowColors);
                        l1.o_2.a(f1.p_2.f(mod9, new j3.k0_2(list1, 9205357640488583168L, Float.POSITIVE_INFINITY), circle, 4), t, 0);
                        c3.r_2 mod10 = l1.a2_2.n(colorCompanion, 72);
                        long surfaceColor2 = surfaceColor1;
                        // The 72 disc is filled with theme.surface and has a 1.5 border of primary
                        // at 0.3.
                        c3.r_2 mod11 = f1.p_2.i(f1.p_2.g(mod10, surfaceColor2, circle), (float) 1.5, j3.u_2.c(primaryColor2, 0.3F, 0.0F, 14), circle);
                        z3.s0_2 measure2 = l1.o_2.d(centerAlign1, false);
                        int hashCode2 = Long.hashCode(t.T);
                        w2.i_2 ctx2 = t.l();
                        c3.r_2 mod12 = c3.a_2.c(mod11, t);
                        t.g0();
                        b4.i_2 textStyle2;
                        if (t.S) {
                            textStyle2 = textStyle1;
                            t.k(textStyle2);
                        } else {
                            textStyle2 = textStyle1;
                            t.p0();
                        }
                        b4.h_2 measureUpd2 = measureUpd1;
                        o2.y2_2.c(measureUpd2, measure2, t);
                        b4.h_2 ctxUpd2 = ctxUpd1;
                        o2.y2_2.c(ctxUpd2, ctx2, t);
                        b4.h_2 sizeUpd2 = sizeUpd1;
                        b4.e_2 setter2 = setter1;
                        ComposeHelpers.updateHashAndSetter(hashCode2, t, sizeUpd2, t, setter2);
                        b4.h_2 modUpd2 = modUpd1;
                        o2.y2_2.c(modUpd2, mod12, t);
                        ImportRequest request2 = request1;
                        ImportKind kind = request2.kind;
                        // The icon depends on the kind's ordinal: 0 gives ServerIcon, 1 LinkIcon,
                        // 2 ServerIcon and 3 RouteIcon. Any other ordinal calls a_2.q() and
                        // returns null from invoke.
                        int ordinal = kind.ordinal();
                        p3.g_2 icon;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                        return null;
                                    }
                                    icon = RouteIcon.get();
                                } else {
                                    icon = ServerIcon.get();
                                }
                            } else {
                                icon = LinkIcon.get();
                            }
                        } else {
                            icon = ServerIcon.get();
                        }
                        AppColors theme3 = theme1;
                        long iconColor = theme3.primary;
                        j2.h2.b(icon, null, l1.a2_2.n(colorCompanion, 32), iconColor, t, 432, 0);
                        // The two p(true) calls close the 72 disc and then the 100 box, in the
                        // reverse order of opening.
                        t.p(true);
                        t.p(true);
                        float size20c = size20b;
                        l1.b_2.e(l1.a2_2.f(colorCompanion, size20c), t);
                        // The title resource also comes from the ordinal: 0 import_new_server, 1
                        // import_new_subscription, 2 import_multiple_servers, 3
                        // import_routing_profile_title. Each one has its own group key for
                        // groupedString.
                        int ordinal1 = kind.ordinal();
                        int titleRes;
                        int titleKey;
                        ImportKind kind1;
                        if (ordinal1 != 0) {
                            if (ordinal1 != 1) {
                                if (ordinal1 != 2) {
                                    if (ordinal1 != 3) {
                                        t.c0(1358115118);
                                        t.p(false);
                                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                        return null;
                                    }
                                    titleKey = 1358126024;
                                    titleRes = R.string.import_routing_profile_title;
                                    kind1 = kind;
                                } else {
                                    kind1 = kind;
                                    titleKey = 1358122723;
                                    titleRes = R.string.import_multiple_servers;
                                }
                            } else {
                                kind1 = kind;
                                titleKey = 1358119651;
                                titleRes = R.string.import_new_subscription;
                            }
                        } else {
                            kind1 = kind;
                            titleKey = 1358116637;
                            titleRes = R.string.import_new_server;
                        }
                        String title = GroupedStrings.groupedString(t, titleKey, titleRes, t, false);
                        long titleSize = u6_2.c(22);
                        q4.r_2 bold = q4.r_2.X;
                        o2.t_2 t1 = t;
                        ImportRequest request3 = request2;
                        // The title is drawn in primary at size 22 in bold, unlike the branch 0
                        // title, which uses theme.title.
                        b7_2.b(title, null, theme3.primary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, t1, 1597440, 0, 262058);
                        q4.r_2 bold1 = bold;
                        o2.t_2 t3 = t1;
                        float size8 = 8;
                        l1.b_2.e(l1.a2_2.f(colorCompanion, size8), t3);
                        // The description follows the same four-way ordinal choice. descWeight is
                        // bold in every case and is later used as the weight of the badge text.
                        int ordinal2 = kind1.ordinal();
                        int descKey;
                        int descRes;
                        q4.r_2 descWeight;
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                if (ordinal2 != 2) {
                                    if (ordinal2 != 3) {
                                        t3.c0(1617019014);
                                        t3.p(false);
                                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                        return null;
                                    }
                                    descKey = 1617029889;
                                    descRes = R.string.import_routing_profile_desc;
                                    descWeight = bold1;
                                } else {
                                    descWeight = bold1;
                                    descKey = 1617026682;
                                    descRes = R.string.import_multiple_desc;
                                }
                            } else {
                                descWeight = bold1;
                                descKey = 1617023582;
                                descRes = R.string.import_subscription_desc;
                            }
                        } else {
                            descWeight = bold1;
                            descKey = 1617020536;
                            descRes = R.string.import_server_desc;
                        }
                        String desc = GroupedStrings.groupedString(t3, descKey, descRes, t3, false);
                        long descSize = u6_2.c(14);
                        o2.t_2 t4 = t3;
                        b7_2.b(desc, null, theme3.description, descSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, t4, 24576, 0, 262122);
                        o2.t_2 t5 = t4;
                        float size24 = 24;
                        // The details card adds a 24 spacer and fills the width through
                        // LayoutHelpers.spacerThenFillWidth. It has a surface background with
                        // shape s1.f_2.b(20), a 1 border in theme.border, and l1.b_2.u with 20.
                        c3.r_2 mod13 = f1.p_2.g(LayoutHelpers.spacerThenFillWidth(colorCompanion, size24, t5, colorCompanion, 1.0F), surfaceColor2, s1.f_2.b(size20c));
                        b4.h_2 modUpd3 = modUpd2;
                        b4.h_2 sizeUpd3 = sizeUpd2;
                        c3.r_2 mod14 = l1.b_2.u(f1.p_2.i(mod13, 1, theme3.border, s1.f_2.b(size20c)), size20c);
                        l1.v_2 measure3 = l1.u_2.a(borderStyle1, c3.c_2.c0, t5, 0);
                        int hashCode3 = Long.hashCode(t5.T);
                        w2.i_2 ctx3 = t5.l();
                        c3.r_2 mod15 = c3.a_2.c(mod14, t5);
                        t5.g0();
                        if (t5.S) {
                            t5.k(textStyle2);
                        } else {
                            t5.p0();
                        }
                        o2.y2_2.c(measureUpd2, measure3, t5);
                        o2.y2_2.c(ctxUpd2, ctx3, t5);
                        b4.h_2 sizeUpd4 = sizeUpd3;
                        ComposeHelpers.updateHashAndSetter(hashCode3, t5, sizeUpd4, t5, setter2);
                        b4.h_2 modUpd4 = modUpd3;
                        o2.y2_2.c(modUpd4, mod15, t5);
                        VLESSConfig config2;
                        // The badge row appears whenever the request has a config, whatever the
                        // kind. Without one, the empty group 241828104 keeps the structure
                        // balanced.
                        if (config1 != null) {
                            t5.c0(240649918);
                            c3.r_2 mod16 = l1.a2_2.d(colorCompanion, 1.0F);
                            l1.w1_2 boxPolicy = l1.v1_2.a(l1.h_2.g, c3.c_2.a0, t5, 54);
                            int hashCode4 = Long.hashCode(t5.T);
                            w2.i_2 ctx4 = t5.l();
                            c3.r_2 mod17 = c3.a_2.c(mod16, t5);
                            t5.g0();
                            if (t5.S) {
                                t5.k(textStyle2);
                            } else {
                                t5.p0();
                            }
                            o2.y2_2.c(measureUpd2, boxPolicy, t5);
                            o2.y2_2.c(ctxUpd2, ctx4, t5);
                            ComposeHelpers.updateHashAndSetter(hashCode4, t5, sizeUpd4, t5, setter2);
                            o2.y2_2.c(modUpd4, mod17, t5);
                            config2 = config1;
                            String name = config2.getName();
                            // The badge shows the config name. When the name is null or empty, for
                            // example "", it shows the name of getProxyProtocol() instead.
                            String subtitle = name == null || name.length() == 0 ? config2.getProxyProtocol().name() : name;
                            long subtitleSize = u6_2.c(11);
                            long badgeColor = theme3.primary;
                            // The badge background is primary at 0.15 with shape 8, padded through
                            // l1.b_2.v with 10 and 5. The text is drawn at size 11 in font
                            // q4.i_2.S.
                            c3.r_2 mod18 = l1.b_2.v(f1.p_2.g(colorCompanion, j3.u_2.c(badgeColor, 0.15F, 0.0F, 14), s1.f_2.b(size8)), 10, 5);
                            q4.t_2 fontFamily = q4.i_2.S;
                            o2.t_2 t7 = t5;
                            b7_2.b(subtitle, mod18, badgeColor, subtitleSize, descWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, t7, 1597440, 0, 261928);
                            p3.g_2 badgeIcon = ConfigBadgeIcon.get();
                            long badgeIconColor = theme3.iconTint;
                            float size16d = size16c;
                            c3.r_2 mod19 = l1.a2_2.n(colorCompanion, size16d);
                            o2.t_2 t8 = t7;
                            j2.h2.b(badgeIcon, null, mod19, badgeIconColor, t8, 432, 0);
                            t5 = t8;
                            t5.p(true);
                            l1.b_2.e(l1.a2_2.f(colorCompanion, size16d), t5);
                            t5.p(false);
                        } else {
                            config2 = config1;
                            t5.c0(241828104);
                            t5.p(false);
                        }
                        // The info rows follow the ordinal: 0 gives server details, 1 the
                        // subscription URL, 2 one row for multiple servers, 3 the routing profile.
                        // Any other ordinal closes an empty group and returns null.
                        int ordinal3 = kind1.ordinal();
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                if (ordinal3 != 2) {
                                    if (ordinal3 != 3) {
                                        t5.c0(-546383493);
                                        t5.p(false);
                                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                                        return null;
                                    }
                                    t5.c0(244484990);
                                    RoutingProfile profile = request3.profile;
                                    // A null profile opens and closes group 244484989. A present
                                    // profile reuses key 244484990, the same key as the outer
                                    // group, and draws two rows.
                                    if (profile == null) {
                                        t5.c0(244484989);
                                        t5.p(false);
                                    } else {
                                        t5.c0(244484990);
                                        InfoRowKt.InfoRow(RouteIcon.get(), oa.y2_2.c(t5, R.string.import_profile_label), profile.getName(), t5, 0);
                                        l1.b_2.e(l1.a2_2.f(colorCompanion, 12), t5);
                                        p3.g_2 typeIcon = TypeIcon.get();
                                        String typeLabel = oa.y2_2.c(t5, R.string.import_type_label);
                                        int typeKey;
                                        int typeRes;
                                        // The type row picks import_global_proxy_type when
                                        // getGlobalProxy() is true and import_split_tunneling_type
                                        // otherwise, each under its own group key.
                                        if (profile.getGlobalProxy()) {
                                            typeKey = 520320472;
                                            typeRes = R.string.import_global_proxy_type;
                                        } else {
                                            typeKey = 520322235;
                                            typeRes = R.string.import_split_tunneling_type;
                                        }
                                        InfoRowKt.InfoRow(typeIcon, typeLabel, GroupedStrings.groupedString(t5, typeKey, typeRes, t5, false), t5, 0);
                                        t5.p(false);
                                    }
                                    t5.p(false);
                                } else {
                                    t5.c0(244044790);
                                    InfoRowKt.InfoRow(ServerIcon.get(), oa.y2_2.c(t5, R.string.import_multiple), oa.y2_2.c(t5, R.string.import_multiple_desc), t5, 0);
                                    t5.p(false);
                                }
                            } else {
                                ImportRequest request4 = request3;
                                t5.c0(242797598);
                                // When hideUrl is set, a LockIcon row shows five bullet characters
                                // in place of the URL, so the URL is never read.
                                if (request4.hideUrl) {
                                    t5.c0(242841959);
                                    InfoRowKt.InfoRow(LockIcon.get(), oa.y2_2.c(t5, R.string.import_url), "\u2022\u2022\u2022\u2022\u2022", t5, 384);
                                    t5.p(false);
                                } else {
                                    t5.c0(243657972);
                                    p3.g_2 urlIcon = LinkIcon.get();
                                    String urlLabel = oa.y2_2.c(t5, R.string.import_url);
                                    String url = request4.url;
                                    // A URL of 46 characters or more is passed to lf.s_2.h0 with
                                    // 42 and gets "..." appended, while one of exactly 45 is shown
                                    // as it is. The URL must be non-null here because its length
                                    // is read.
                                    InfoRowKt.InfoRow(urlIcon, urlLabel, url.length() > 45 ? lf.s_2.h0(42, url).concat("...") : url, t5, 0);
                                    t5.p(false);
                                }
                                t5.p(false);
                            }
                        } else {
                            t5.c0(242027527);
                            // Server details need a config. Without one, only the empty group
                            // 242027526 is drawn.
                            if (config2 == null) {
                                t5.c0(242027526);
                                t5.p(false);
                            } else {
                                t5.c0(242027527);
                                InfoRowKt.InfoRow(ServerIcon.get(), oa.y2_2.c(t5, R.string.import_server), config2.getDisplayName(), t5, 0);
                                l1.b_2.e(l1.a2_2.f(colorCompanion, 12), t5);
                                p3.g_2 addrIcon = LinkIcon.get();
                                String addrLabel = oa.y2_2.c(t5, R.string.import_address);
                                String host = config2.getAddress();
                                // The address row passes the port, the host and ":" to
                                // LayoutHelpers.concat.
                                InfoRowKt.InfoRow(addrIcon, addrLabel, LayoutHelpers.concat(config2.getPort(), host, ":"), t5, 0);
                                t5.p(false);
                            }
                            t5.p(false);
                        }
                        t5.p(true);
                        l1.b_2.e(l1.a2_2.f(colorCompanion, size24), t5);
                        // The first button is disabled while the importing flag is true. It fills
                        // the width, is 52 high, uses primary colors and shape s1.f_2.b(26).
                        boolean enabled = !((Boolean) importing1.getValue()).booleanValue();
                        c3.r_2 mod20 = l1.a2_2.f(l1.a2_2.d(colorCompanion, 1.0F), 52);
                        l1.p1_2 padding = j2.z_2.a;
                        j2.y_2 colors = j2.z_2.a(theme3.primary, 0L, 0L, t5, 14);
                        s1.e_2 buttonShape = s1.f_2.b(26);
                        CoroutineScope scope2 = scope1;
                        boolean scopeChanged = t5.h(scope2);
                        Function1 onDismiss2 = onDismiss1;
                        boolean dismissChanged = scopeChanged | t5.h(onDismiss2);
                        df.a_2 onImport2 = onImport1;
                        // ConfirmImportAction captures the scope, onDismiss, onImport and the
                        // importing holder. It is rebuilt when the scope, onDismiss or onImport is
                        // reported as changed, but the holder itself is not checked.
                        boolean inputsChanged = dismissChanged | t5.f(onImport2);
                        Object remembered = t5.P();
                        o2.z0_2 importing2;
                        if (!inputsChanged && remembered != empty) {
                            importing2 = importing1;
                        } else {
                            remembered = new ConfirmImportAction(scope2, onDismiss2, onImport2, importing2 = importing1);
                            t5.m0(remembered);
                        }
                        // The button content is a StateContent with code 16 over the same
                        // importing holder, so it is drawn from that flag's value.
                        j2.t_2.b((df.a_2) remembered, mod20, enabled, buttonShape, colors, null, null, null, w2.e_2.d(1845828480, new StateContent(importing2, 16), t5), t5, 805306416, 480);
                        boolean enabled2 = !((Boolean) importing2.getValue()).booleanValue();
                        // The second button calls onImport directly rather than the cached confirm
                        // action. It shares the importing-based enabled flag and shows ThemedText
                        // with code 13.
                        j2.t_2.o(onImport2, l1.a2_2.d(colorCompanion, 1.0F), enabled2, null, null, null, w2.e_2.d(-354298029, new ThemedText(theme3, 13), t5), t5, 805306416, 504);
                        // This p(true) closes the scrolling outer column of the import body.
                        t5.p(true);
                    } else {
                        result = unit;
                        t.V();
                    }
                    return result;
                }
        }
    }

    /**
     * Sets up branch 2. ids go to config, onSelect to data, the four texts to callback, onEdit,
     * extra and onRefresh, the selected id to scope and the menu state to state.
     */
    public ServersScreenLambda(List ids, Function1 onSelect, String firstText, Long selectedId, String secondText, String thirdText, String fourthText, o2.z0_2 menuState) {
        branch = 2;
        config = ids;
        data = onSelect;
        callback = firstText;
        scope = selectedId;
        onEdit = secondText;
        extra = thirdText;
        onRefresh = fourthText;
        state = menuState;
    }

    /**
     * Sets up branch 4, which invoke handles in its default case. The two d1.d0_2 values are
     * stored in extra and onRefresh, and they are read there as the ring rotation and the glow
     * scale.
     */
    public ServersScreenLambda(ImportRequest importRequest, AppColors theme, CoroutineScope scope, Function1 onDismiss, df.a_2 onImport, d1.d0_2 anim1, d1.d0_2 anim2, o2.z0_2 importing) {
        branch = 4;
        data = importRequest;
        config = theme;
        this.scope = scope;
        onEdit = onDismiss;
        callback = onImport;
        extra = anim1;
        onRefresh = anim2;
        state = importing;
    }

    /**
     * Sets up branch 0. The four holders and the view model are stored in the fields the header
     * branch casts them back from, so this constructor and case 0 must change together.
     */
    public ServersScreenLambda(AppColors theme, ServersViewModel viewModel, df.a_2 onAdd, o2.z0_2 subscriptions, o2.v2_2 expandedIds, o2.z0_2 reorderState, o2.v2_2 testing, o2.z0_2 servers) {
        branch = 0;
        config = theme;
        data = viewModel;
        callback = onAdd;
        state = subscriptions;
        extra = expandedIds;
        scope = reorderState;
        onRefresh = testing;
        onEdit = servers;
    }

    /**
     * Sets up branch 3, the only branch handled by renderContent. The progress object is stored in
     * onRefresh and supplies the phase read there.
     */
    public ServersScreenLambda(AppColors theme, ScanOutcome outcome, List servers, Function1 onSelect, List subscriptions, df.a_2 onAdd, Function1 onRetry, o2.f1_2 progress) {
        branch = 3;
        config = theme;
        data = outcome;
        state = servers;
        scope = onSelect;
        onEdit = subscriptions;
        callback = onAdd;
        extra = onRetry;
        onRefresh = progress;
    }
}
