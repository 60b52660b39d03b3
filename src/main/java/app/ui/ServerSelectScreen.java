/*
 * Provides two composable bodies, chosen by which constructor was used. The first constructor sets
 * variant 0, which forwards its callbacks and three view models to
 * SubscriptionScreenKt.SubscriptionScreen. The second sets variant 1, which draws a
 * server-selection dialog: a full-size box tinted with a computed color, holding a card. The card
 * holds a column with a title row (title text and a close button) followed by a grid of configs.
 * The grid content object is cached on the composer and rebuilt only when its checked inputs
 * change.
 */
package app.ui;

import app.subscription.ServerListViewModel;

import app.subscription.SettingsViewModel;

import app.subscription.VpnViewModel;

import app.ui.ButtonsKt;

import app.ui.list.ConfigGridContent;

import app.ui.theme.ThemeColors;

import app.layout2.b7_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.ub_2;

import app.misc.pe_2;

import app.coroutines.u6_2;

public final class ServerSelectScreen implements df.o_2 {
    public final int variant;
    // Variant 1 reuses these fields for the dialog's theme, grid state, configs, title, subtitle and state.
    public final df.a_2 $actions;
    public final Object $isRefreshing;
    public final Function1 $onBack;
    public final Object $onDelete;
    public final Object $onResume;
    public final Object $subscriptionViewModel;
    public final Object $vpnViewModel;
    public final Object $settingsViewModel;

    /**
     * The $changed argument is not stored; variant 0 passes o2.j_2.C(1) to the screen instead.
     */
    public ServerSelectScreen(df.a_2 $actions, df.a_2 $isRefreshing, df.a_2 $onDelete, Function1 $onBack, Function1 $onResume, ServerListViewModel $subscriptionViewModel, VpnViewModel $vpnViewModel, SettingsViewModel $settingsViewModel, int $changed) {
        this.variant = 0;
        this.$actions = $actions;
        this.$isRefreshing = $isRefreshing;
        this.$onDelete = $onDelete;
        this.$onBack = $onBack;
        this.$onResume = $onResume;
        this.$subscriptionViewModel = $subscriptionViewModel;
        this.$vpnViewModel = $vpnViewModel;
        this.$settingsViewModel = $settingsViewModel;
    }

    /**
     * onSelect goes into $onBack and onDismiss into $actions; the close button and the grid
     * content later read them from there.
     */
    public ServerSelectScreen(ThemeColors $theme, n1.x_2 $gridState, qe.b_2 $configs, String $title, String $subtitle, Function1 $onSelect, df.a_2 $onDismiss, o2.z0_2 $flags$delegate) {
        this.variant = 1;
        this.$isRefreshing = $theme;
        this.$onDelete = $gridState;
        this.$onResume = $configs;
        this.$subscriptionViewModel = $title;
        this.$vpnViewModel = $subtitle;
        this.$onBack = $onSelect;
        this.$actions = $onDismiss;
        this.$settingsViewModel = $flags$delegate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        oe.c0_2 unit = oe.c0_2.a;
        switch (variant) {
            case 0:
                {
                    df.a_2 isRefreshing = (df.a_2) this.$isRefreshing;
                    df.a_2 onDelete = (df.a_2) this.$onDelete;
                    Function1 onResume = (Function1) this.$onResume;
                    ServerListViewModel subscriptionViewModel = (ServerListViewModel) this.$subscriptionViewModel;
                    VpnViewModel vpnViewModel = (VpnViewModel) this.$vpnViewModel;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.$settingsViewModel;
                    o2.p_2 $composer = (o2.p_2) p1;
                    int $changed = o2.j_2.C(1);
                    SubscriptionScreenKt.SubscriptionScreen(this.$actions, isRefreshing, onDelete, this.$onBack, onResume, subscriptionViewModel, vpnViewModel, settingsViewModel, $composer, $changed);
                    return unit;
                }
            default:
                {
                    ThemeColors theme = (ThemeColors) this.$isRefreshing;
                    n1.x_2 gridState = (n1.x_2) this.$onDelete;
                    List configs = (List) this.$onResume;
                    String title = (String) this.$subscriptionViewModel;
                    String subtitle = (String) this.$vpnViewModel;
                    o2.z0_2 flags = (o2.z0_2) this.$settingsViewModel;
                    o2.p_2 $composer = (o2.p_2) p1;
                    int $changed = (Integer) p2;
                    // Same skip test as the other composables: a $changed whose low two bits are 2
                    // makes shouldCompose false, and if S then returns false the branch falls to
                    // V().
                    boolean shouldCompose = ($changed & 3) != 2;
                    int forceFlag = $changed & 1;
                    o2.t_2 composer = (o2.t_2) $composer;
                    if (composer.S(forceFlag, shouldCompose)) {
                        l1.d0_2 fillMaxSize = l1.a2_2.c;
                        long scrimColor = j3.u_2.c(j3.u_2.b, 0.75F, 0.0F, 14);
                        j3.l0_2 shape = j3.b0_2.b;
                        // Combines l1.a2_2.c with the computed color and the j3.b0_2.b shape into
                        // the modifier for the outer box.
                        c3.r_2 scrimModifier = f1.p_2.g(fillMaxSize, scrimColor, shape);
                        z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
                        // The box, the column and the row below each follow the same sequence:
                        // read the key hash and local map, call g0, then call k with the node
                        // constructor when composer.S is true or p0 otherwise, then apply measure
                        // policy, local map, key hash and modifier in that order.
                        int boxKeyHash = Long.hashCode(composer.T);
                        w2.i_2 boxLocalMap = composer.l();
                        c3.r_2 boxModifier = c3.a_2.c(scrimModifier, composer);
                        b4.i_2 constructor = b4.j_2.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        b4.h_2 setMeasurePolicy = b4.j_2.f;
                        o2.y2_2.c(setMeasurePolicy, boxPolicy, composer);
                        b4.h_2 setLocalMap = b4.j_2.e;
                        o2.y2_2.c(setLocalMap, boxLocalMap, composer);
                        Integer keyHash = boxKeyHash;
                        b4.h_2 setKeyHash = b4.j_2.g;
                        o2.y2_2.a(composer, keyHash, setKeyHash);
                        b4.e_2 applyKeyHash = b4.j_2.h;
                        o2.y2_2.b(composer, applyKeyHash);
                        b4.h_2 setModifier = b4.j_2.d;
                        o2.y2_2.c(setModifier, boxModifier, composer);
                        c3.o_2 modifier = c3.o_2.b;
                        // Applies 0.9F through both l1.a2_2.d and l1.a2_2.b to the plain modifier
                        // before the card styling is added.
                        c3.r_2 sizedModifier = l1.a2_2.b(l1.a2_2.d(modifier, 0.9F), 0.9F);
                        float cornerRadius = 24;
                        // Wraps the sized modifier in order: g3.g_2.b with a 24 corner shape,
                        // theme.surface with the shape, width 1 in theme.outline with the same 24
                        // corner shape, then l1.b_2.u with 18; reusing one radius keeps the fill
                        // and the outline shapes matched.
                        c3.r_2 cardModifier = l1.b_2.u(f1.p_2.i(f1.p_2.g(g3.g_2.b(sizedModifier, s1.f_2.b(cornerRadius)), theme.surface, shape), 1, theme.outline,
                                s1.f_2.b(cornerRadius)), 18);
                        l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        w2.i_2 columnLocalMap = composer.l();
                        c3.r_2 columnModifier = c3.a_2.c(cardModifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                        o2.y2_2.c(setLocalMap, columnLocalMap, composer);
                        // f2.a_2.w takes the key hash and both of its setters in one call, in
                        // place of the separate key-hash steps used for the box.
                        f2.a_2.w(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        o2.y2_2.c(setModifier, columnModifier, composer);
                        c3.i_2 verticalAlignment = c3.c_2.a0;
                        l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        w2.i_2 rowLocalMap = composer.l();
                        c3.r_2 rowModifier = c3.a_2.c(modifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        o2.y2_2.c(setMeasurePolicy, rowPolicy, composer);
                        o2.y2_2.c(setLocalMap, rowLocalMap, composer);
                        f2.a_2.w(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        o2.y2_2.c(setModifier, rowModifier, composer);
                        String localSelectServer = oa.y2_2.c(composer, R.string.select_server);
                        long titleSize = u6_2.c(20);
                        q4.r_2 titleWeight = q4.r_2.X;
                        long textPrimary = theme.textPrimary;
                        double weight = 1.0F;
                        // weight is fixed at 1.0, so this check always passes and m1.a_2.a is not
                        // reached; the same holds for the second check before the grid.
                        if (!(weight > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The title receives an l1.e1_2 built from the checked 1.0 value, together
                        // with textPrimary, size 20 and titleWeight.
                        b7_2.b(localSelectServer, new l1.e1_2(1.0F, true), textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                1597440, 0, 262056);
                        String localCommonClose = oa.y2_2.c(composer, R.string.common_close);
                        p3.g_2 closeIcon = ub_2.a();
                        long textSecondary = theme.textSecondary;
                        df.a_2 onDismiss = this.$actions;
                        // The close button calls onDismiss, the same callback later given to the
                        // grid content, so both paths lead to one dismissal handler.
                        ButtonsKt.IconTextButton(localCommonClose, onDismiss, null, closeIcon, textSecondary, false, composer, 0, 36);
                        // Ends the row, whose only children are the title and the close button;
                        // the two p(true) calls after the grid end the column and then the box,
                        // reversing the order they were opened.
                        composer.p(true);
                        // Emits l1.b_2.e with the plain modifier sized 12 between the title row
                        // and the grid.
                        l1.b_2.e(l1.a2_2.f(modifier, 12), composer);
                        if (!(weight > 0.0)) {
                            m1.a_2.a("invalid weight; must be greater than zero");
                        }
                        c3.r_2 gridModifier = l1.a2_2.d(new l1.e1_2(1.0F, true), 1.0F);
                        float padding = 4;
                        l1.p1_2 contentPadding = new l1.p1_2(padding, padding, padding, padding);
                        l1.f_2 spacing = l1.h_2.g(6);
                        // The non-short-circuit | makes every check call run on each pass, keeping
                        // the sequence of change checks the same whatever their results.
                        boolean changedInputs = composer.h(configs) | composer.h(theme) | composer.f(title) | composer.f(subtitle);
                        Function1 onSelect = this.$onBack;
                        boolean invalid = changedInputs | composer.f(onSelect) | composer.f(onDismiss);
                        Object rememberedValue = composer.P();
                        // flags is passed into ConfigGridContent but is not part of the check, so
                        // a change to that state object alone keeps the cached content.
                        if (invalid || rememberedValue == o2.o_2.a) {
                            ConfigGridContent gridContent = new ConfigGridContent(configs, theme, title, subtitle, onSelect, onDismiss, flags);
                            composer.m0(gridContent);
                            rememberedValue = gridContent;
                        }
                        // The cached ConfigGridContent is passed as the Function1 argument,
                        // together with gridState, padding of 4 on every side and spacing of 6.
                        pe_2.a(gridModifier, gridState, contentPadding, spacing, null, null, false, null, (Function1) rememberedValue, composer, 24960, 488);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
