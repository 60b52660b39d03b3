/*
 * A single callback class whose invoke method draws one of ten screen fragments, chosen by
 * caseIndex and fed by up to three captured values. A constructor stores the captured objects and
 * the case number, and each call to invoke casts those objects to the types its case expects.
 * Every case follows the same path. It folds bits into the third argument, runs its body only when
 * S on the second argument returns true, and otherwise calls V. Inside the body it opens nested
 * blocks with g0 and closes them in reverse order. Callback objects are built only when P() has no
 * reusable value or an input check reports a change.
 */
package app.ui;

import android.content.Context;

import app.animation.ResourceUtils;
import app.animation.UiComponentsKt;
import app.config.ui.ConfigActionTask;
import app.dispatch2.ActionDispatcher;
import app.keys.ListItem;
import app.settings.BackgroundTask;
import app.settings.ExternalLinkAction;
import app.settings.ProtocolItemKt;
import app.stats.TrafficStats;
import app.subscription.ProtocolType;
import app.subscription.StateViewModel;
import app.ui.connection.ConfigDetailsKt;
import app.ui.settings.DispatchMode;
import app.ui.settings.StatusViewsKt;
import app.ui.theme.AccountInfo;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ServerInfo;
import app.ui.theme.ThemeColors;
import app.vpn2.ConnectionStats;

import app.layout2.b7_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.Subscription;

import na.bf;
import na.fe_2;
import na.lb;
import na.td_2;

import app.misc.pe_2;

import app.coroutines.u6_2;

/**
 * Each instance is bound to one case for its whole life, because caseIndex and the captured fields
 * are final and set only by the constructors. The same class therefore serves as ten distinct
 * callbacks that share one invoke signature.
 */
public final class ScreenContentLambda implements df.p_2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 pick a named case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Read by each case as its first input. Depending on the case it is a Subscription, a df.a_2,
     * a StateViewModel, a ConnectionHolder, a ConnectionStats, a Long, a Context, a DispatchMode,
     * a Map or a Function1.
     */
    public final Object capturedFirst;
    /**
     * Second captured input, read through the local cgc. Cases 0, 2, 6 and 7 and the default
     * branch cast it to o2.z0_2 or o2.v2_2, and case 5 expects a String here.
     */
    public final Object capturedSecond;
    /**
     * Third captured input, read through the local cyc. It is often a ThemeColors; cases 6 and 7
     * cast it to o2.z0_2, and the default branch passes it on uncast to ItemContentLambda.
     */
    public final Object capturedThird;

    /**
     * The first argument is a per-case scope object, the second is cast to o2.t_2, and the third
     * is an Integer bit field. Every branch returns oe.c0_2.a, so callers get the same object
     * whatever was drawn.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // These locals let every case share one read of each field and constant. Note the crossed
        // naming: cgc holds capturedSecond, cyc holds capturedThird and ab2 holds capturedFirst.
        int cIndex = this.caseIndex;
        c3.o_2 colorWhite = c3.o_2.b;
        // Compared by identity against what P() returns. A match means no value is stored yet, so
        // the case must build its callback and store it with m0.
        o2.g_2 colorEgg = o2.o_2.a;
        oe.c0_2 unit = oe.c0_2.a;
        Object cgc = this.capturedSecond;
        Object cyc = this.capturedThird;
        Object ab2 = this.capturedFirst;
        // A caseIndex outside 0 to 8 is not rejected. It runs the default branch, which casts
        // capturedFirst to Function1 and fails with ClassCastException if that field holds
        // anything else.
        switch (cIndex) {
            // Case 0 shows the subscription's display name only while the string held by
            // capturedSecond is empty.
            case 0: {
                Subscription serenitySub = (Subscription) ab2;
                ThemeColors theme = (ThemeColors) cyc;
                o2.v2_2 mState = (o2.z0_2) cgc;
                // The value starts at 2 and becomes 4 only if h reports the scope argument. The
                // result is merged into flags only when bits 2 and 4 (mask 6) are both clear, so a
                // value the caller already set there is kept.
                int iShl = 2;
                df.o_2 handYar = (df.o_2) scope;
                o2.p_2 composer = (o2.p_2) composerArg;
                int flags = (Integer) changedArg;
                handYar.getClass();
                if ((flags & 6) == 0) {
                    if (((o2.t_2) composer).h(handYar)) {
                        iShl = 4;
                    }
                    flags |= iShl;
                }
                // The body is skipped only in one pattern: bit 16 set, bit 2 set and bit 1 clear.
                // For example, flags 18 gives 18 & 19 = 18, so flag is false; flags 19 gives 19,
                // so flag is true. The low bit is passed to S as well.
                boolean flag = (flags & 19) != 18;
                int i = flags & 1;
                o2.t_2 goodName = (o2.t_2) composer;
                if (goodName.S(i, flag)) {
                    z3.s0_2 policyC3 = l1.o_2.d(c3.c_2.c, false);
                    // The hash of field T is passed through y2_2.a under key j_2.g. The same five
                    // y2_2 calls, in this fixed order, follow each g0 in the file.
                    int hashCode = Long.hashCode(goodName.T);

                    w2.i_2 openCV = goodName.l();
                    c3.r_2 mod = c3.a_2.c(colorWhite, goodName);
                    b4.k.a.getClass();
                    b4.i_2 defaultStyle = b4.j_2.b;
                    // g0 opens a block. The S field then chooses between k with the default style
                    // j_2.b and p0, and the five y2_2 calls that follow attach the values built
                    // above.
                    goodName.g0();
                    if (goodName.S) {
                        goodName.k(defaultStyle);
                    } else {
                        goodName.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, policyC3, goodName);
                    o2.y2_2.c(b4.j_2.e, openCV, goodName);
                    o2.y2_2.a(goodName, hashCode, b4.j_2.g);
                    o2.y2_2.b(goodName, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, mod, goodName);
                    // Both branches call c0 with their own key and then p(false). This keeps each
                    // c0 paired with a p(false) whether or not text is drawn, and the empty branch
                    // draws nothing.
                    if (((String) mState.getValue()).length() == 0) {
                        goodName.c0(-543947830);
                        b7_2.b(serenitySub.getDisplayName(), null, theme.textTertiary, u6_2.c(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, goodName, 24576, 0, 262122);
                        goodName.p(false);
                    } else {
                        goodName.c0(-543692204);
                        goodName.p(false);
                    }
                    // Passes only bits 2, 4 and 8 (flags & 14) along with the scope and true. This
                    // is the last call of the body before the shared return.
                    f2.a_2.t(flags & 14, handYar, goodName, true);
                } else {
                    // When S returns false, V is called instead of the body, and nothing from this
                    // case is rebuilt.
                    goodName.V();
                }
                return unit;
            }
            // Case 1 places one EditMenuRow inside a block whose modifier is built from colorWhite
            // with the value 12 in its second argument.
            case 1: {
                df.a_2 xyz = (df.a_2) ab2;
                df.a_2 bank = (df.a_2) cyc;
                df.a_2 ash = (df.a_2) cgc;
                n1.c_2 foobar = (n1.c_2) scope;
                o2.p_2 compose2 = (o2.p_2) composerArg;
                int vector = (Integer) changedArg;
                foobar.getClass();
                // Here no bits are merged first. The body is skipped only when bit 16 is set and
                // bit 0 is clear, for example 16 & 17 = 16.
                boolean plug = (vector & 17) != 16;
                int isExample = vector & 1;
                o2.t_2 compoz = (o2.t_2) compose2;
                if (compoz.S(isExample, plug)) {
                    c3.r_2 ware = l1.b_2.y(colorWhite, 0.0F, 12, 0.0F, 0.0F, 13);
                    z3.s0_2 pro = l1.o_2.d(c3.c_2.c, false);
                    int guard = Long.hashCode(compoz.T);

                    w2.i_2 hit = compoz.l();
                    c3.r_2 mods = c3.a_2.c(ware, compoz);
                    b4.k.a.getClass();
                    b4.i_2 styleA = b4.j_2.b;
                    compoz.g0();
                    if (compoz.S) {
                        compoz.k(styleA);
                    } else {
                        compoz.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, pro, compoz);
                    o2.y2_2.c(b4.j_2.e, hit, compoz);
                    o2.y2_2.a(compoz, guard, b4.j_2.g);
                    o2.y2_2.b(compoz, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, mods, compoz);
                    // The three callbacks are passed in the order first, third, second, so the
                    // constructor's argument order decides which callback fills each EditMenuRow
                    // slot.
                    ConfigDetailsKt.EditMenuRow(xyz, bank, ash, null, compoz, 0);
                    // p(true) closes the block opened by the g0 above.
                    compoz.p(true);
                } else {
                    compoz.V();
                }
                return unit;
            }
            // Case 2 lays the ProtocolType entries out in a grid of four columns. Each cell draws
            // one entry, and any unused slot in the last row gets a spacer.
            case 2: {
                int fzCounter = 2;
                StateViewModel alpha = (StateViewModel) ab2;
                Context tag = (Context) cyc;
                o2.v2_2 mutState = (o2.z0_2) cgc;
                l1.t_2 wade = (l1.t_2) scope;
                o2.p_2 composer3 = (o2.p_2) composerArg;
                int key = (Integer) changedArg;
                wade.getClass();
                // Uses f rather than h on the scope before merging 4 or 2 into key. Otherwise the
                // bit handling matches case 0.
                if ((key & 6) == 0) {
                    if (((o2.t_2) composer3).f(wade)) {
                        fzCounter = 4;
                    }
                    key |= fzCounter;
                }
                boolean ok = (key & 19) != 18;
                int length = key & 1;
                o2.t_2 glass = (o2.t_2) composer3;
                if (glass.S(length, ok)) {
                    float elem = 10;
                    float bird = 3 * elem;
                    y4.c_2 pCtx = (y4.c_2) glass.j(c4.q1_2.h);
                    long jArm = wade.getConstraints_msEJaDk();
                    // The width is taken from the constraints only when y4.a_2.e accepts them.
                    // Otherwise it is positive infinity, which the cap of 64 below then replaces.
                    float wal = y4.a_2.e(jArm) ? pCtx.N(y4.a_2.i(jArm)) : Float.POSITIVE_INFINITY;
                    // Four cells per row share the width left after three gaps, capped at 64
                    y4.f_2 iceage = new y4.f_2((wal - bird) / 4);
                    // Example: a width of 300 gives (300 - 30) / 4 = 67.5, which is capped to 64.
                    // A width of 200 gives 42.5, which is kept.
                    y4.f_2 run = new y4.f_2(64);
                    if (iceage.compareTo(run) > 0) {
                        iceage = run;
                    }
                    ve.b_2 banyyy = ProtocolType.ENTRIES;
                    // Rounds the row count up. For 9 entries, (9 + 3) / 4 = 3 rows, which is 12
                    // slots, so 3 of them become spacers. With 0 entries there are no rows.
                    int grid = (banyyy.b() + 3) / 4;
                    c3.r_2 famous = l1.a2_2.d(colorWhite, 1.0F);
                    l1.f_2 chime = l1.h_2.g(elem);
                    l1.v_2 pepe = l1.u_2.a(chime, c3.c_2.c0, glass, 6);
                    int inject = Long.hashCode(glass.T);

                    w2.i_2 rocket = glass.l();
                    c3.r_2 lamda = c3.a_2.c(famous, glass);
                    b4.k.a.getClass();
                    b4.i_2 figure8 = b4.j_2.b;
                    glass.g0();
                    if (glass.S) {
                        glass.k(figure8);
                    } else {
                        glass.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, pepe, glass);
                    o2.y2_2.c(b4.j_2.e, rocket, glass);
                    o2.y2_2.a(glass, inject, b4.j_2.g);
                    o2.y2_2.b(glass, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, lamda, glass);
                    glass.c0(-970596183);
                    for (int i = 0; i < grid; i++) {
                        c3.r_2 yes = l1.a2_2.d(colorWhite, 1.0F);

                        l1.w1_2 fizz = l1.v1_2.a(l1.h_2.f, c3.c_2.Z, glass, 6);
                        int a = Long.hashCode(glass.T);
                        w2.i_2 sizeDiff = glass.l();
                        c3.r_2 lp = c3.a_2.c(yes, glass);
                        b4.k.a.getClass();
                        b4.i_2 fob = b4.j_2.b;
                        glass.g0();
                        if (glass.S) {
                            glass.k(fob);
                        } else {
                            glass.p0();
                        }
                        o2.y2_2.c(b4.j_2.f, fizz, glass);
                        o2.y2_2.c(b4.j_2.e, sizeDiff, glass);
                        o2.y2_2.a(glass, a, b4.j_2.g);
                        o2.y2_2.b(glass, b4.j_2.h);
                        o2.y2_2.c(b4.j_2.d, lp, glass);
                        glass.c0(-1938266337);
                        for (int j = 0; j < 4; j++) {
                            // Converts row i and column j into a list index. For example, row 2,
                            // column 1 is 2 * 4 + 1 = 9, the tenth entry.
                            int item = (i * 4) + j;
                            int nine = banyyy.b();
                            float mon = iceage.c;
                            // Slots past the end of ProtocolType.ENTRIES draw a spacer of the same
                            // width, so the last row keeps its four-column alignment.
                            if (item < nine) {
                                glass.c0(43426160);
                                ProtocolType yel = (ProtocolType) banyyy.get(item);
                                // An entry is marked selected when it is the same object as the
                                // ProtocolType in the state. Identity comparison is enough for
                                // enum constants.
                                boolean hr = ((ProtocolType) mutState.getValue()) == banyyy.get(item);
                                // The BackgroundTask is rebuilt when any of the view model,
                                // context, list or index check reports a change. The checks are
                                // joined with non-short-circuit |, so every check runs on each
                                // call.
                                boolean polar = glass.h(alpha) | glass.h(tag) | glass.h(banyyy) | glass.d(item);
                                Object dx = glass.P();
                                if (polar || dx == colorEgg) {
                                    dx = new BackgroundTask(alpha, tag, banyyy, item);
                                    glass.m0(dx);
                                }
                                ProtocolItemKt.renderItem(yel, hr, mon, (df.a_2) dx, glass, 0);
                                glass.p(false);
                            } else {
                                // Each branch uses its own c0 key and is closed by p(false) before
                                // the next cell.
                                glass.c0(43840227);
                                l1.b_2.e(l1.a2_2.n(colorWhite, mon), glass);
                                glass.p(false);
                            }
                        }
                        glass.p(false);
                        glass.p(true);
                    }
                    glass.p(false);
                    glass.p(true);
                } else {
                    glass.V();
                }
                return unit;
            }
            // Case 3 draws a clickable row with a badge and two lines of permission text, sized
            // and padded from the captured ConnectionHolder.
            case 3: {
                ConnectionHolder fog = (ConnectionHolder) ab2;
                ServerInfo simplify = fog.serverInfo;
                Context esP7 = (Context) cgc;
                ThemeColors themeC = (ThemeColors) cyc;
                n1.c_2 iif = (n1.c_2) scope;
                o2.p_2 compositeHook = (o2.p_2) composerArg;
                int compositeAlign = (Integer) changedArg;
                iif.getClass();
                boolean crm = (compositeAlign & 17) != 16;
                int sessions = compositeAlign & 1;
                o2.t_2 breath = (o2.t_2) compositeHook;
                if (breath.S(sessions, crm)) {
                    c3.r_2 knux = l1.a2_2.d(colorWhite, 1.0F);
                    AccountInfo mercury = fog.accountInfo;
                    // The corner size comes from serverInfo.iconSize. The same literal is given to
                    // j3.b0_2.d at alpha 0.1 and at alpha 0.3, with the value 1 between them.
                    c3.r_2 crane = f1.p_2.i(f1.p_2.g(g3.g_2.b(knux, s1.f_2.b(simplify.iconSize)),
                            j3.u_2.c(j3.b0_2.d(4294922834L), 0.1F, 0.0F, 14), j3.b0_2.b), 1,
                            j3.u_2.c(j3.b0_2.d(4294922834L), 0.3F, 0.0F, 14), s1.f_2.b(simplify.iconSize));
                    // The ExternalLinkAction is rebuilt only when h reports a change in the
                    // context. Otherwise the instance stored earlier through m0 is reused as the
                    // click callback.
                    boolean kn = breath.h(esP7);
                    Object cab = breath.P();
                    if (kn || cab == colorEgg) {
                        cab = new ExternalLinkAction(esP7, 6);
                        breath.m0(cab);
                    }
                    c3.r_2 mcFly = f1.a0_2.c(crane, false, null, null, (df.a_2) cab, 15);
                    float multiStep = mercury.horizontalPadding;
                    float fb = mercury.verticalPadding;
                    // Horizontal and vertical padding come from accountInfo. The vertical value fb
                    // is reused as the spacer size after the badge.
                    c3.r_2 stop = l1.b_2.v(mcFly, multiStep, fb);
                    l1.v_2 url = l1.u_2.a(l1.h_2.c, c3.c_2.c0, breath, 0);
                    int echo = Long.hashCode(breath.T);
                    w2.i_2 graph = breath.l();
                    c3.r_2 rocky = c3.a_2.c(stop, breath);
                    b4.k.a.getClass();
                    b4.i_2 readKey = b4.j_2.b;
                    breath.g0();
                    if (breath.S) {
                        breath.k(readKey);
                    } else {
                        breath.p0();
                    }
                    b4.h_2 setM3 = b4.j_2.f;
                    o2.y2_2.c(setM3, url, breath);
                    b4.h_2 setCC = b4.j_2.e;
                    o2.y2_2.c(setCC, graph, breath);
                    Integer va = echo;
                    b4.h_2 setCKH = b4.j_2.g;
                    o2.y2_2.a(breath, va, setCKH);
                    b4.e_2 setD = b4.j_2.h;
                    o2.y2_2.b(breath, setD);
                    b4.h_2 setMod = b4.j_2.d;
                    o2.y2_2.c(setMod, rocky, breath);
                    c3.i_2 align1 = c3.c_2.a0;
                    // Opens the second of three nested blocks. The badge sits inside it, and the
                    // third block, with weight 1, holds the two text lines.
                    l1.w1_2 egg = l1.v1_2.a(l1.h_2.a, align1, breath, 48);
                    int bacon = Long.hashCode(breath.T);

                    w2.i_2 straw = breath.l();
                    c3.r_2 inject = c3.a_2.c(colorWhite, breath);
                    breath.g0();
                    if (breath.S) {
                        breath.k(readKey);
                    } else {
                        breath.p0();
                    }
                    o2.y2_2.c(setM3, egg, breath);
                    o2.y2_2.c(setCC, straw, breath);
                    f2.a_2.w(bacon, breath, setCKH, breath, setD);
                    o2.y2_2.c(setMod, inject, breath);
                    // The badge receives the image from td_2.a() and the same literal used in the
                    // tints above, wrapped in j3.u_2. The values 384 and 2 are its trailing
                    // arguments.
                    p3.g_2 netGirl = td_2.a();
                    long tiger = j3.b0_2.d(4294922834L);
                    UiComponentsKt.GradientBadge(netGirl, null, new j3.u_2(tiger), breath, 384, 2);
                    l1.b_2.e(l1.a2_2.r(colorWhite, fb), breath);
                    if (!(1.0F > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    l1.e1_2 karma = new l1.e1_2(1.0F, true);
                    l1.v_2 arma = l1.u_2.a(l1.h_2.c, c3.c_2.c0, breath, 0);
                    int ok3 = Long.hashCode(breath.T);

                    w2.i_2 glasses = breath.l();
                    c3.r_2 cane = c3.a_2.c(karma, breath);
                    breath.g0();
                    if (breath.S) {
                        breath.k(readKey);
                    } else {
                        breath.p0();
                    }
                    o2.y2_2.c(setM3, arma, breath);
                    o2.y2_2.c(setCC, glasses, breath);
                    f2.a_2.w(ok3, breath, setCKH, breath, setD);
                    o2.y2_2.c(setMod, cane, breath);
                    // The title uses textPrimary at size 15. The description below it uses the
                    // literal-based value at size 12.
                    b7_2.b(oa.y2_2.c(breath, R.string.settings_notification_permission), null, themeC.textPrimary, u6_2.c(15), q4.r_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, breath, 1597440, 0, 262058);
                    b7_2.b(oa.y2_2.c(breath, R.string.settings_notification_permission_desc), l1.b_2.y(colorWhite, 0.0F, 2, 0.0F, 0.0F, 13), j3.b0_2.d(4294922834L), u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, breath, 25008, 0, 262120);
                    // The three true arguments match the three g0 blocks opened in this case.
                    a1.t_2.x(breath, true, true, true);
                } else {
                    breath.V();
                }
                return unit;
            }
            // Case 4 passes a TaggedFunction built from the connection and traffic stats and the
            // theme to pe_2.a, using padding values 14 and 16.
            case 4: {
                ConnectionStats hook5 = (ConnectionStats) ab2;
                TrafficStats noted = (TrafficStats) cgc;
                ThemeColors neutron = (ThemeColors) cyc;
                l1.n1_2 compositingStrategy = (l1.n1_2) scope;
                o2.p_2 composer5 = (o2.p_2) composerArg;
                int tl = (Integer) changedArg;
                compositingStrategy.getClass();
                if ((tl & 6) == 0) {
                    // The same 4 or 2 merge as in case 2, written as a conditional expression.
                    int shl7 = ((o2.t_2) composer5).f(compositingStrategy) ? 4 : 2;
                    tl |= shl7;
                }
                boolean parrot = (tl & 19) != 18;
                int integer = tl & 1;
                o2.t_2 complete = (o2.t_2) composer5;
                if (complete.S(integer, parrot)) {
                    c3.r_2 micro = l1.b_2.t(l1.a2_2.c, compositingStrategy);
                    float instance = 14;
                    float plasma = 16;
                    // The values 14 and 16 appear in the order 14, 16, 14, 16, and 16 is also used
                    // for the spacing in l1.h_2.g.
                    l1.p1_2 engine = new l1.p1_2(instance, plasma, instance, plasma);
                    l1.f_2 metal = l1.h_2.g(plasma);
                    // The stats object is checked with f while the other two are checked with h. A
                    // change in any of them rebuilds the TaggedFunction with tag 5.
                    boolean procedure = complete.f(hook5) | complete.h(noted) | complete.h(neutron);
                    Object vector3 = complete.P();
                    if (procedure || vector3 == colorEgg) {
                        vector3 = new TaggedFunction(hook5, noted, neutron, 5);
                        complete.m0(vector3);
                    }
                    // The stored callback is cast to Function1. It throws ClassCastException if
                    // P() returned some other type of stored value.
                    pe_2.a(micro, null, engine, metal, null, null, false, null, (Function1) vector3, complete, 24960, 490);
                } else {
                    complete.V();
                }
                return unit;
            }
            // Case 5 shows an icon, a last-connection label with the captured string, and, when a
            // timestamp is present, how long ago it was.
            case 5: {
                ThemeColors face = (ThemeColors) cyc;
                Long sprint = (Long) ab2;
                String fuel = (String) cgc;
                l1.w_2 track = (l1.w_2) scope;
                o2.p_2 glassBreak = (o2.p_2) composerArg;
                int mod2 = (Integer) changedArg;
                track.getClass();
                boolean run = (mod2 & 17) != 16;
                int prev = mod2 & 1;
                o2.t_2 strategy = (o2.t_2) glassBreak;
                if (strategy.S(prev, run)) {
                    c3.r_2 sysout = l1.a2_2.d(colorWhite, 1.0F);
                    float gathot = 12;
                    // The value 12 is used both here and as the width of the spacer after the
                    // icon.
                    c3.r_2 hitting = l1.b_2.u(sysout, gathot);
                    c3.i_2 aligner = c3.c_2.a0;
                    l1.w1_2 veloci = l1.v1_2.a(l1.h_2.a, aligner, strategy, 48);
                    int eyeRing = Long.hashCode(strategy.T);

                    w2.i_2 booty = strategy.l();
                    c3.r_2 goodHorse = c3.a_2.c(hitting, strategy);
                    b4.k.a.getClass();
                    b4.i_2 engineCoding = b4.j_2.b;
                    strategy.g0();
                    if (strategy.S) {
                        strategy.k(engineCoding);
                    } else {
                        strategy.p0();
                    }
                    b4.h_2 goodProc = b4.j_2.f;
                    o2.y2_2.c(goodProc, veloci, strategy);
                    b4.h_2 stand = b4.j_2.e;
                    o2.y2_2.c(stand, booty, strategy);
                    Integer quickUpdate = eyeRing;
                    b4.h_2 hitNrun = b4.j_2.g;
                    o2.y2_2.a(strategy, quickUpdate, hitNrun);
                    b4.e_2 figure = b4.j_2.h;
                    o2.y2_2.b(strategy, figure);
                    b4.h_2 genz = b4.j_2.d;
                    o2.y2_2.c(genz, goodHorse, strategy);
                    // Calendar icon, built once and cached
                    p3.g_2 out = lb.a;
                    // lb.a is a static field, so once it is set, every instance and every later
                    // call skips the path building below.
                    if (out == null) {
                        p3.f_2 rod = new p3.f_2("Filled.CalendarToday", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tool = p3.j0_2.a;
                        j3.r0_2 spare = new j3.r0_2(j3.u_2.b);
                        d8.l_2 batman = new d8.l_2(3);
                        batman.q(20.0F, 3.0F);
                        batman.n(-1.0F);
                        batman.o(19.0F, 1.0F);
                        batman.n(-2.0F);
                        batman.y(2.0F);
                        batman.o(7.0F, 3.0F);
                        batman.o(7.0F, 1.0F);
                        batman.o(5.0F, 1.0F);
                        batman.y(2.0F);
                        batman.o(4.0F, 3.0F);
                        batman.i(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        batman.y(16.0F);
                        batman.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        batman.n(16.0F);
                        batman.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        batman.o(22.0F, 5.0F);
                        batman.i(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        batman.f();
                        batman.q(20.0F, 21.0F);
                        batman.o(4.0F, 21.0F);
                        batman.o(4.0F, 8.0F);
                        batman.n(16.0F);
                        batman.y(13.0F);
                        batman.f();
                        // The path is added to rod along with the brush spare, and rod.b()
                        // produces the image stored in lb.a.
                        p3.f_2.a(rod, batman.a, 0, spare);
                        out = rod.b();
                        lb.a = out;
                    }
                    // textSecondary tints the icon, the label and the elapsed-time text.
                    // textPrimary is used only for the captured string.
                    long digital = face.textSecondary;
                    j2.h2.b(out, null, l1.a2_2.n(colorWhite, 20), digital, strategy, 432, 0);
                    l1.b_2.e(l1.a2_2.r(colorWhite, gathot), strategy);
                    if (!(1.0F > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    l1.e1_2 exec = new l1.e1_2(1.0F, true);

                    l1.v_2 string = l1.u_2.a(l1.h_2.c, c3.c_2.c0, strategy, 0);
                    int astic = Long.hashCode(strategy.T);

                    w2.i_2 persona = strategy.l();
                    c3.r_2 available = c3.a_2.c(exec, strategy);
                    strategy.g0();
                    if (strategy.S) {
                        strategy.k(engineCoding);
                    } else {
                        strategy.p0();
                    }
                    o2.y2_2.c(goodProc, string, strategy);
                    o2.y2_2.c(stand, persona, strategy);
                    f2.a_2.w(astic, strategy, hitNrun, strategy, figure);
                    o2.y2_2.c(genz, available, strategy);
                    b7_2.b(oa.y2_2.c(strategy, R.string.stats_last_connection), null, face.textSecondary, u6_2.c(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, strategy, 24576, 0, 262122);
                    b7_2.b(fuel, null, face.textPrimary, u6_2.c(14), q4.r_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, strategy, 1597440, 0, 262058);
                    strategy.p(true);
                    // A null timestamp still opens and closes a keyed group, with a different key.
                    // This keeps c0 and p(false) paired in both branches.
                    if (sprint != null) {
                        strategy.c0(2050775948);
                        long type = sprint;
                        // Elapsed time since the last connection, shown in the largest fitting unit
                        long j9 = System.currentTimeMillis() - type;
                        String gprs;
                        // A timestamp in the future gives a negative difference, which also falls
                        // into the first branch.
                        if (j9 < 60000L) {
                            gprs = ResourceUtils.getLocalized(strategy, 858944572, R.string.stats_just_now, strategy, false);
                        } else if (j9 < 3600000L) {
                            strategy.c0(858946734);
                            // Integer division rounds down. For example, 150000 ms gives 150000 /
                            // 60000 = 2 minutes, and 7199999 ms still falls in this branch as 119
                            // minutes.
                            gprs = oa.y2_2.b(R.string.stats_minutes_ago, new Object[]{j9 / 60000}, strategy);
                            strategy.p(false);
                        } else if (j9 < 86400000L) {
                            strategy.c0(858949486);
                            // For example, 7200000 ms gives 2 hours and 86399999 ms gives 23
                            // hours. At 86400000 ms the days branch applies, giving 1 day.
                            gprs = oa.y2_2.b(R.string.stats_hours_ago, new Object[]{j9 / 3600000}, strategy);
                            strategy.p(false);
                        } else {
                            strategy.c0(858951854);
                            gprs = oa.y2_2.b(R.string.stats_days_ago, new Object[]{j9 / 86400000}, strategy);
                            strategy.p(false);
                        }
                        b7_2.b(gprs, null, face.textSecondary, u6_2.c(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, strategy, 24576, 0, 262122);
                        strategy.p(false);
                    } else {
                        strategy.c0(2050974875);
                        strategy.p(false);
                    }
                    strategy.p(true);
                } else {
                    strategy.V();
                }
                return unit;
            }
            // Case 6 draws a ServerCard with the rate-app strings and an ActionDispatcher built
            // from the context and two state holders.
            case 6: {
                Context code = (Context) ab2;
                o2.z0_2 programming = (o2.z0_2) cgc;
                o2.z0_2 debug = (o2.z0_2) cyc;
                n1.c_2 robot = (n1.c_2) scope;
                o2.p_2 engines = (o2.p_2) composerArg;
                int end = (Integer) changedArg;
                robot.getClass();
                boolean chain = (end & 17) != 16;
                int y = end & 1;
                o2.t_2 lifeT = (o2.t_2) engines;
                if (lifeT.S(y, chain)) {
                    String again = oa.y2_2.c(lifeT, R.string.settings_rate_app);
                    String mastering = oa.y2_2.c(lifeT, R.string.settings_rate_app_desc);
                    p3.g_2 hooked = bf.a();
                    // Only the context is checked. The two o2.z0_2 values captured in the
                    // dispatcher do not cause a rebuild.
                    boolean bugfix = lifeT.h(code);
                    Object rabbit = lifeT.P();
                    if (bugfix || rabbit == colorEgg) {
                        rabbit = new ActionDispatcher(code, programming, debug, 17);
                        lifeT.m0(rabbit);
                    }
                    // The fixed values 0 and 100 close the call. The title, callback, description
                    // and image are the only values this case provides.
                    StatusViewsKt.ServerCard(again, (df.a_2) rabbit, null, mastering, hooked, null, null, lifeT, 0, 100);
                } else {
                    lifeT.V();
                }
                return unit;
            }
            // Case 7 draws one ServerCard for the captured DispatchMode, taking its title and
            // description from the mode's resource ids.
            case 7: {
                DispatchMode prodFlag = (DispatchMode) ab2;
                o2.z0_2 compLevel = (o2.z0_2) cgc;
                o2.z0_2 clipboard = (o2.z0_2) cyc;
                n1.c_2 firmware = (n1.c_2) scope;
                o2.p_2 led = (o2.p_2) composerArg;
                int obj2 = (Integer) changedArg;
                firmware.getClass();
                boolean led1 = (obj2 & 17) != 16;
                int obj3 = obj2 & 1;
                o2.t_2 lifecycle = (o2.t_2) led;
                if (lifecycle.S(obj3, led1)) {
                    String activated = oa.y2_2.c(lifecycle, prodFlag.titleRes);
                    String never = oa.y2_2.c(lifecycle, prodFlag.descriptionRes);
                    // SERVERS and FULL use the image from oa.y1_2.a(), and every other mode uses
                    // fe_2.a().
                    p3.g_2 lastChance = prodFlag != DispatchMode.SERVERS && prodFlag != DispatchMode.FULL ? fe_2.a() : oa.y1_2.a();
                    // The check uses the ordinal rather than the enum object, so the dispatcher
                    // with tag 18 is rebuilt when a different mode is bound.
                    boolean stupid = lifecycle.d(prodFlag.ordinal());
                    Object redLed = lifecycle.P();
                    if (stupid || redLed == colorEgg) {
                        redLed = new ActionDispatcher(prodFlag, compLevel, clipboard, 18);
                        lifecycle.m0(redLed);
                    }
                    StatusViewsKt.ServerCard(activated, (df.a_2) redLed, null, never, lastChance, null, null, lifecycle, 0, 100);
                } else {
                    lifecycle.V();
                }
                return unit;
            }
            // Case 8 draws a single text in the accent color. The text is the value pe.d0_2.b
            // returns for the ListItem and the map, cast to String.
            case 8: {
                Map map = (Map) ab2;
                ListItem disc = (ListItem) cgc;
                ThemeColors blue = (ThemeColors) cyc;
                l1.x1_2 beta = (l1.x1_2) scope;
                o2.p_2 teacher = (o2.p_2) composerArg;
                int simpleItem = (Integer) changedArg;
                beta.getClass();
                boolean badItem = (simpleItem & 17) != 16;
                int if2 = simpleItem & 1;
                o2.t_2 switchStmt = (o2.t_2) teacher;
                if (switchStmt.S(if2, badItem)) {
                    // If the returned value is not a String, the cast throws ClassCastException.
                    String union = (String) pe.d0_2.b(disc, map);
                    long forIf = blue.accent;
                    b7_2.b(union, null, forIf, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, switchStmt, 0, 0, 262138);
                } else {
                    switchStmt.V();
                }
                return unit;
            }
            // The default branch creates one j2.o_2.b entry per ListItem. Each entry pairs content
            // from ItemContentLambda with a ConfigActionTask.
            default: {
                Function1 teleport = (Function1) ab2;
                o2.z0_2 tama = (o2.z0_2) cgc;
                l1.w_2 mini = (l1.w_2) scope;
                o2.p_2 split = (o2.p_2) composerArg;
                int tool = (Integer) changedArg;
                mini.getClass();
                boolean js = (tool & 17) != 16;
                int onChange = tool & 1;
                o2.t_2 warren = (o2.t_2) split;
                if (warren.S(onChange, js)) {
                    // Iterates ListItem.ENTRIES in its declared order, and each entry's ordinal
                    // keys its own stored callback.
                    for (ListItem target : (Iterable<ListItem>) ListItem.ENTRIES) {
                        // The content is wrapped with the fixed key 1685534741 and captures the
                        // uncast third field with the current item, under tag 29.
                        w2.d_2 cargo = w2.e_2.d(1685534741, new ItemContentLambda(29, cyc, target), warren);
                        // A new ConfigActionTask is built when the function or the item's ordinal
                        // changes, so each item gets its own action.
                        boolean jt = warren.f(teleport) | warren.d(target.ordinal());
                        Object warriors = warren.P();
                        if (jt || warriors == colorEgg) {
                            warriors = new ConfigActionTask(teleport, target, tama, 5);
                            warren.m0(warriors);
                        }
                        j2.o_2.b(cargo, (df.a_2) warriors, null, null, null, false, null, null, warren, 6, 508);
                    }
                } else {
                    warren.V();
                }
                return unit;
            }

        }
    }

    /**
     * Note the argument order: the second parameter goes to capturedThird and the third to
     * capturedSecond. Callers must pass them in that order.
     */
    public ScreenContentLambda(Object first, Object third, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedFirst = first;
        this.capturedThird = third;
        this.capturedSecond = second;
    }

    /**
     * Builds the case 5 callback directly. It stores the theme as the third value, the timestamp
     * (which may be null) as the first and the label string as the second, matching the casts in
     * case 5.
     */
    public ScreenContentLambda(ThemeColors anchor, Long key, String debug) {
        this.caseIndex = 5;
        this.capturedThird = anchor;
        this.capturedFirst = key;
        this.capturedSecond = debug;
    }

    /**
     * Stores first, second and third in the same order as their names, unlike the four-argument
     * constructor. The boolean parameter does not affect any field.
     */
    public ScreenContentLambda(int caseIndex, Object first, Object second, Object third, boolean marker) {
        this.caseIndex = caseIndex;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
    }
}
