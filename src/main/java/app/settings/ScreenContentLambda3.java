/*
 * Holds up to six captured values in untyped slots plus a kind code, and on each invoke with a
 * composer and a changed-flags integer draws one settings block chosen by kind. Kind 0 draws the
 * backup export card with its optional password field, kind 1 the restore summary with mode choice
 * and buttons, kind 4 one text line from RoutingScreensKt.formatDurationWithDefault, and kind 5
 * the performance section header. Any other kind draws a titled frame with a back button around
 * caller content. Each branch casts its slots, asks the composer whether to emit or skip, opens
 * and closes nested layout nodes in strict pairs, and returns the shared unit value.
 */
package app.settings;

import android.content.Context;

import app.animation.ResourceUtils;
import app.animation.SettingsButtonContent;
import app.animation.UiComponentsKt;
import app.incy.tasks.DispatchLambda;
import app.subscription.AddContentViewModel;
import app.subscription.RoutingViewModel;
import app.subscription.ServerListViewModel;
import app.subscription.SettingsViewModel;
import app.telrovik.SubscriptionMode;
import app.ui.TaskDispatcher;
import app.ui.ValueCallback;
import app.ui.ViewModelActionCallback;
import app.ui.theme.AccountInfo;
import app.ui.theme.ConnectionHolder;
import app.ui.theme.ThemeColors;
import app.ui.theme.TypographyKt;

import app.layout2.b7_2;
import app.layout2.x6_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;
import llc.itdev.incy.service.BackupPayload;

import na.ae_2;
import na.af_2;
import na.bf;
import na.ec_2;
import na.fe_2;
import na.ff_2;
import na.id_2;
import na.me;
import na.oa_2;
import na.pc_2;
import na.qb_2;
import na.qc_2;
import na.ue_2;

import app.misc.pe_2;
import app.misc.sg_2;

import app.coroutines.u6_2;

/**
 * One instance serves several UI blocks: the kind field picks the branch at invoke time, so every
 * slot must hold the type that branch casts it to, or invoke throws ClassCastException.
 */
public final class ScreenContentLambda3 implements df.p_2 {
    /**
     * Branch selector read by invoke: 0, 1, 4 and 5 have their own branches and every other value
     * takes the default frame branch.
     */
    public final int kind;
    /**
     * The six slots below have no fixed meaning; each constructor and each branch assigns their
     * roles, and the role of a slot differs between kinds.
     */
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object input;
    public final Object second;
    public final Object third;

    /**
     * Stores every slot exactly as given, so the caller is responsible for matching slot order to
     * kind; for kind 4 that is Long, String, Long, String, String, String in input, first, second,
     * third, fourth, fifth order.
     */
    public ScreenContentLambda3(Object input, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.input = input;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds the frame variant (kind 7); colors go to input and the spacing holder to first, which
     * is the order the default branch reads them back.
     */
    public ScreenContentLambda3(ConnectionHolder dimens, ThemeColors colors, df.a_2 onBack, String title, String subtitle,
            w2.d_2 content) {
        this.kind = 7;
        this.first = dimens;
        this.input = colors;
        this.second = onBack;
        this.third = title;
        this.fourth = subtitle;
        this.fifth = content;
    }

    /**
     * Builds the performance variant (kind 5); the three states are stored out of slot order,
     * primaryState in fifth, secondaryState in third and tertiaryState in fourth, matching what
     * renderPerformanceSection reads.
     */
    public ScreenContentLambda3(ThemeColors colors, df.a_2 onAction, SettingsViewModel viewModel, o2.v2_2 primaryState,
            o2.v2_2 secondaryState, o2.v2_2 tertiaryState) {
        this.kind = 5;
        this.input = colors;
        this.first = onAction;
        this.second = viewModel;
        this.fifth = primaryState;
        this.third = secondaryState;
        this.fourth = tertiaryState;
    }

    /**
     * Builds the export variant (kind 0); passwordState goes to fifth and passwordVisible to
     * fourth, the same crossed order the kind 0 branch casts back.
     */
    public ScreenContentLambda3(ThemeColors colors, AddContentViewModel viewModel, Context context, o2.z0_2 advancedExpanded,
            o2.v2_2 passwordState, o2.z0_2 passwordVisible) {
        this.kind = 0;
        this.input = colors;
        this.first = viewModel;
        this.second = context;
        this.third = advancedExpanded;
        this.fifth = passwordState;
        this.fourth = passwordVisible;
    }

    /**
     * Kind 5 branch: draws a section header whose title is the localized performance string and
     * whose body is a SettingsSectionRenderer (variant 2) capturing all six slot values.
     */
    private final Object renderPerformanceSection(Object receiver, Object composerArg, Object changedArg) {
        ThemeColors colors = (ThemeColors) this.input;
        df.a_2 onAction = (df.a_2) this.first;
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.second;
        o2.v2_2 primaryState = (o2.v2_2) this.fifth;
        o2.v2_2 secondaryState = (o2.v2_2) this.third;
        o2.v2_2 tertiaryState = (o2.v2_2) this.fourth;
        int changed = (Integer) changedArg;
        // Bit 1 and bit 16 of the changed flags decide this: for changed = 16 the mask gives 16,
        // so shouldCompose is false; for changed = 17 or 0 it is true.
        boolean shouldCompose = (changed & 0x11) != 16;
        o2.t_2 composer = (o2.t_2) composerArg;
        // composer.S gets bit 1 and the shouldCompose flag and returns whether the body must run;
        // when it returns false nothing is emitted in this pass.
        if (composer.S(changed & 1, shouldCompose)) {
            // The renderer is wrapped by w2.e_2.d with a fixed integer key so the composer can
            // match the same content lambda across passes.
            UiComponentsKt.SectionHeader(oa.y2_2.c(composer, R.string.settings_section_performance),
                    (kotlin.jvm.functions.Function2) w2.e_2.d(-1700230600, new SettingsSectionRenderer(colors, onAction, settingsViewModel, primaryState,
                            secondaryState, tertiaryState, 2), composer), composer, 384);
        } else {
            // Taken when the composer reports the block can be skipped; no node or text is
            // emitted.
            composer.V();
        }
        // Every branch returns this same unit singleton, so callers get no result beyond the
        // emitted UI.
        return oe.c0_2.a;
    }

    /**
     * Kind 4 branch: unpacks two Long values and four Strings, passes them to
     * RoutingScreensKt.formatDurationWithDefault and draws the returned string as a single text
     * with default styling.
     */
    private final Object renderBackupFields(Object receiver, Object composerArg, Object changedArg) {
        // These casts fail at call time if the general constructor was given other types for kind
        // 4; a null Long or String passes the cast unchanged.
        Long firstValue = (Long) this.input;
        String firstText = (String) this.first;
        Long secondValue = (Long) this.second;
        String secondText = (String) this.third;
        String thirdText = (String) this.fourth;
        String fourthText = (String) this.fifth;
        int changed = (Integer) changedArg;
        boolean shouldCompose = (changed & 0x11) != 16;
        o2.t_2 composer = (o2.t_2) composerArg;
        if (composer.S(changed & 1, shouldCompose)) {
            // The default (input) comes first and the selection (second) after it.
            b7_2.b(RoutingScreensKt.formatDurationWithDefault(firstValue, secondValue, firstText, secondText, thirdText, fourthText), null, 0L,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            // Skipped pass: the formatted text is not recomputed.
            composer.V();
        }
        return oe.c0_2.a;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Compared by identity against composer.P() results to tell an unfilled remembered slot
        // from a cached callback.
        o2.g_2 empty = o2.o_2.a;
        j3.l0_2 defaultShape = j3.b0_2.b;
        c3.o_2 modifier = c3.o_2.b;
        oe.c0_2 unit = oe.c0_2.a;
        // Cases 4 and 5 delegate to private methods; 0 and 1 are inline, and the default handles
        // every remaining kind.
        switch (kind) {
            // Export card: a column containing title, description, an advanced-options toggle row,
            // an optional password field, the export button and a row with show-link and copy-link
            // buttons.
            case 0: {
                ThemeColors colors = (ThemeColors) this.input;
                long border = colors.border;
                long card = colors.card;
                AddContentViewModel addContentViewModel = (AddContentViewModel) this.first;
                Context context = (Context) this.second;
                o2.z0_2 advancedExpanded = (o2.z0_2) this.third;
                o2.v2_2 passwordState = (o2.v2_2) this.fifth;
                o2.z0_2 passwordVisible = (o2.z0_2) this.fourth;
                int changed = (Integer) changedArg;
                // Same skip rule as the other branches: changed = 16 skips, changed = 17 draws.
                boolean shouldCompose = (changed & 0x11) != 16;
                o2.t_2 composer = (o2.t_2) composerArg;
                if (composer.S(changed & 1, shouldCompose)) {
                    // The 16 value is used both for the card's corner shape via s1.f_2.b and for
                    // its inner spacing via l1.b_2.u, and a 1-unit border in colors.border wraps
                    // the card color.
                    c3.r_2 cardWidth = l1.a2_2.d(modifier, 1.0F);
                    float large = 16;
                    c3.r_2 cardBackground = f1.p_2.g(g3.g_2.b(cardWidth, s1.f_2.b(large)), card, defaultShape);
                    float borderWidth = 1;
                    c3.r_2 cardModifier = l1.b_2.u(f1.p_2.i(cardBackground, borderWidth, border, s1.f_2.b(large)), large);
                    // Column policy for the outer card; every child below is stacked in this
                    // column until the final composer.p(true).
                    l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composer, 0);
                    // The composer's current key, reduced to an int, is recorded on the node so
                    // each emitted node is tied to its composition position.
                    int keyHash = Long.hashCode(composer.T);
                    w2.i_2 locals = composer.l();
                    c3.r_2 columnModifier = c3.a_2.c(cardModifier, composer);
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier
                    composer.g0();
                    // When this composer flag is set a fresh node is made from nodeFactory;
                    // otherwise p0() is called instead. The same pair repeats before every node in
                    // this class.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    // These four setter constants are captured once here and reused for every
                    // nested node in this branch, keeping the configure order identical each time.
                    b4.h_2 setMeasurePolicy = b4.j_2.f;
                    o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                    b4.h_2 setLocals = b4.j_2.e;
                    o2.y2_2.c(setLocals, locals, composer);
                    Integer boxedKeyHash = keyHash;
                    b4.h_2 setKeyHash = b4.j_2.g;
                    o2.y2_2.a(composer, boxedKeyHash, setKeyHash);
                    b4.e_2 applyKeyHash = b4.j_2.h;
                    o2.y2_2.b(composer, applyKeyHash);
                    b4.h_2 setModifier = b4.j_2.d;
                    o2.y2_2.c(setModifier, columnModifier, composer);
                    // Title at size 15 with the semiBold weight, which is also reused for the
                    // toggle label, export label and link labels.
                    String title = oa.y2_2.c(composer, R.string.backup_export_title);
                    long titleSize = u6_2.c(15);
                    q4.r_2 semiBold = q4.r_2.W;
                    b7_2.b(title, null, colors.textPrimary, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058);
                    float small = 6;
                    // ResourceUtils.spacedString takes the 6 spacing and the description resource
                    // and returns the text drawn below the title.
                    String description = ResourceUtils.spacedString(modifier, small, composer,
                            R.string.backup_export_description, composer);
                    long descriptionSize = u6_2.c(13);
                    b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 262122);
                    float medium = 14;
                    c3.r_2 toggleWidth = md.d_2.e(modifier, medium, composer, modifier, 1.0F);
                    float corner = 10;
                    c3.r_2 toggleClip = g3.g_2.b(toggleWidth, s1.f_2.b(corner));
                    // This remembered callback has no change check, so the PreferenceToggleAction
                    // (variant 4) built on the first pass with advancedExpanded is reused on every
                    // later pass.
                    Object onToggleAdvanced = composer.P();
                    if (onToggleAdvanced == empty) {
                        onToggleAdvanced = new PreferenceToggleAction(advancedExpanded, 4);
                        composer.m0(onToggleAdvanced);
                    }
                    // The toggle row is clipped to the 10 corner and made clickable with
                    // onToggleAdvanced, then given 6 of spacing on one axis.
                    c3.r_2 toggleClickable = f1.a0_2.c(toggleClip, false, null, null, (df.a_2) onToggleAdvanced, 15);
                    c3.r_2 toggleModifier = l1.b_2.w(toggleClickable, 0.0F, small, 1);
                    c3.i_2 centerVertically = c3.c_2.a0;
                    l1.n0 startArrangement = l1.h_2.a;
                    // Row children start-aligned and centered vertically, used for the toggle row
                    // and both button rows below.
                    l1.w1_2 toggleRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                    int toggleKeyHash = Long.hashCode(composer.T);
                    w2.i_2 toggleLocals = composer.l();
                    c3.r_2 toggleNodeModifier = c3.a_2.c(toggleModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, toggleRowPolicy, composer);
                    o2.y2_2.c(setLocals, toggleLocals, composer);
                    // f2.a_2.w performs the key-hash set and apply steps in one call, standing in
                    // for the o2.y2_2.a and o2.y2_2.b pair used on the outer node.
                    f2.a_2.w(toggleKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, toggleNodeModifier, composer);
                    // Icon depends on the expanded state: true picks pc_2.a(), false picks
                    // qc_2.a(), so it changes each time the toggle flips the value.
                    p3.g_2 toggleIcon = ((Boolean) advancedExpanded.getValue()).booleanValue() ? pc_2.a() : qc_2.a();
                    long secondaryText = colors.textSecondary;
                    j2.h2.b(toggleIcon, null, l1.a2_2.n(modifier, 18), secondaryText, composer, 432, 0);
                    String advancedLabel = md.d_2.i(modifier, small, composer, R.string.backup_advanced_options, composer);
                    long advancedSize = u6_2.c(13);
                    b7_2.b(advancedLabel, null, colors.textSecondary, advancedSize, semiBold, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 1597440, 0, 262058);
                    // Closes the toggle row; each composer.g0() above is matched by one
                    // composer.p(true), and a missing close would nest later children inside the
                    // wrong node.
                    composer.p(true);
                    // Both branches open a group with a different fixed key and close it with
                    // p(false), so the composer sees distinct groups for expanded and collapsed.
                    if ((Boolean) advancedExpanded.getValue()) {
                        composer.c0(-1197424536);
                        l1.b_2.e(l1.a2_2.f(modifier, 8), composer);
                        String password = (String) passwordState.getValue();
                        c3.r_2 fieldModifier = l1.a2_2.d(modifier, 1.0F);
                        // Visible password selects r4.h0_2.c; hidden builds a new r4.t_2 on each
                        // pass.
                        r4.i0_2 transformation = ((Boolean) passwordVisible.getValue()).booleanValue() ? r4.h0_2.c
                                : new r4.t_2();
                        // Keyboard options are fixed values for the password input and do not
                        // depend on any state.
                        t1.o0_2 keyboardOptions = new t1.o0_2(0, 7, 123);
                        j2.t3_2 fieldDefaults = j2.t3_2.a;
                        long accent = colors.accent;
                        long borderColor = colors.border;
                        long primaryText = colors.textPrimary;
                        // Text colors use textPrimary for both focused and unfocused text, accent
                        // for cursor and focus indicators, and the border color for the unfocused
                        // outline.
                        x6_2 fieldColors = j2.t3_2.c(primaryText, primaryText, 0L, 0L, accent, accent, borderColor, 0L, accent,
                                colors.textSecondary, 0L, composer, 2122311420);
                        // The password change callback is rebuilt only when the view model
                        // instance changes or the slot is still empty; otherwise the cached
                        // DispatchLambda (variant 5) is reused.
                        boolean viewModelChanged = composer.h(addContentViewModel);
                        Object onPasswordChange = composer.P();
                        if (viewModelChanged || onPasswordChange == empty) {
                            onPasswordChange = new DispatchLambda(addContentViewModel, 5);
                            composer.m0(onPasswordChange);
                        }
                        // The password field reads its text from passwordState, sends edits to the
                        // view model callback, and passes passwordVisible to the trailing content
                        // so that content can read or change visibility.
                        j2.z3_2.a(password, (Function1) onPasswordChange, fieldModifier, false, false, null,
                                ComposeUtils.passwordLabel,
                                w2.e_2.d(1879253802, new Range10Continuation(colors, 2), composer),
                                w2.e_2.d(-185826261, new Range10Continuation(colors, 3), composer),
                                w2.e_2.d(2044060972, new ResetSectionsContent(passwordVisible, colors, 3), composer), null,
                                false, transformation, keyboardOptions, null, true, 0, 0, null, fieldColors, composer,
                                920125824, 12779520, 4013112);
                        composer.p(false);
                    } else {
                        // Collapsed branch emits no field, only an empty keyed group so group
                        // structure stays balanced.
                        composer.c0(-1195275740);
                        composer.p(false);
                    }
                    c3.r_2 exportWidth = md.d_2.e(modifier, medium, composer, modifier, 1.0F);
                    float buttonCorner = 12;
                    c3.r_2 exportBackground = f1.p_2.g(g3.g_2.b(exportWidth, s1.f_2.b(buttonCorner)), colors.accent,
                            defaultShape);
                    // The non-short-circuit | makes both composer.h calls run on every pass, so
                    // the number of composer calls does not depend on whether the view model
                    // changed.
                    boolean exportChanged = composer.h(addContentViewModel) | composer.h(context);
                    Object onExport = composer.P();
                    if (exportChanged || onExport == empty) {
                        // Export action captures both the view model and the context; a change of
                        // either replaces the cached TaskDispatcher (variant 6).
                        onExport = new TaskDispatcher(6, addContentViewModel, context);
                        composer.m0(onExport);
                    }
                    c3.r_2 exportModifier = l1.b_2.w(f1.a0_2.c(exportBackground, false, null, null, (df.a_2) onExport, 15),
                            0.0F, medium, 1);
                    c3.j_2 center = c3.c_2.U;
                    // Centered box holding the export row; the button background is colors.accent
                    // clipped to the 12 corner.
                    z3.s0_2 exportBoxPolicy = l1.o_2.d(center, false);
                    int exportKeyHash = Long.hashCode(composer.T);
                    w2.i_2 exportLocals = composer.l();
                    c3.r_2 exportNodeModifier = c3.a_2.c(exportModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, exportBoxPolicy, composer);
                    o2.y2_2.c(setLocals, exportLocals, composer);
                    f2.a_2.w(exportKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, exportNodeModifier, composer);
                    // Inner row for the export icon and label, nested inside the box above, so two
                    // closes are needed afterwards.
                    l1.w1_2 exportRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                    int exportRowKeyHash = Long.hashCode(composer.T);
                    w2.i_2 exportRowLocals = composer.l();
                    c3.r_2 exportRowModifier = c3.a_2.c(modifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, exportRowPolicy, composer);
                    o2.y2_2.c(setLocals, exportRowLocals, composer);
                    f2.a_2.w(exportRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, exportRowModifier, composer);
                    p3.g_2 exportIcon = oa_2.a();
                    int unusedColor = j3.u_2.i;
                    long onAccent = j3.u_2.d;
                    // Icon and label use j3.u_2.d as tint instead of a theme color, the same as
                    // the restore button in case 1.
                    j2.h2.b(exportIcon, null, l1.a2_2.n(modifier, large), onAccent, composer, 3504, 0);
                    b7_2.b(md.d_2.i(modifier, 8, composer, R.string.backup_export_button, composer), null, onAccent,
                            u6_2.c(15), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    // The first close ends the export row, the second the export box.
                    composer.p(true);
                    composer.p(true);
                    // Vertical gap of 10 before the link buttons.
                    l1.b_2.e(l1.a2_2.f(modifier, corner), composer);
                    // Row with 10 spacing holding the two link buttons; it stays open until the
                    // closes at the end of this branch.
                    c3.r_2 linksModifier = l1.b_2.m(l1.a2_2.d(modifier, 1.0F));
                    l1.w1_2 linksRowPolicy = l1.v1_2.a(l1.h_2.g(corner), c3.c_2.Z, composer, 6);
                    int linksKeyHash = Long.hashCode(composer.T);
                    w2.i_2 linksLocals = composer.l();
                    c3.r_2 linksNodeModifier = c3.a_2.c(linksModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, linksRowPolicy, composer);
                    o2.y2_2.c(setLocals, linksLocals, composer);
                    f2.a_2.w(linksKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, linksNodeModifier, composer);
                    // Each link button has l1.x1_2.a(1.0F) applied, the card color, the 12 corner
                    // and the 1-unit border, matching the outer card style.
                    c3.r_2 showLinkBorder = f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.b(l1.x1_2.a(1.0F), 1.0F),
                            s1.f_2.b(buttonCorner)), card, defaultShape), borderWidth, border, s1.f_2.b(buttonCorner));
                    boolean showLinkChanged = composer.h(addContentViewModel);
                    Object onShowLink = composer.P();
                    if (showLinkChanged || onShowLink == empty) {
                        // Show-link callback is LaunchInScopeAction variant 0 on the view model,
                        // rebuilt only when the view model changes.
                        onShowLink = new LaunchInScopeAction(addContentViewModel, 0);
                        composer.m0(onShowLink);
                    }
                    c3.r_2 showLinkModifier = l1.b_2.v(f1.a0_2.c(showLinkBorder, false, null, null, (df.a_2) onShowLink, 15),
                            buttonCorner, buttonCorner);
                    z3.s0_2 showLinkBoxPolicy = l1.o_2.d(center, false);
                    int showLinkKeyHash = Long.hashCode(composer.T);
                    w2.i_2 showLinkLocals = composer.l();
                    c3.r_2 showLinkNodeModifier = c3.a_2.c(showLinkModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, showLinkBoxPolicy, composer);
                    o2.y2_2.c(setLocals, showLinkLocals, composer);
                    f2.a_2.w(showLinkKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, showLinkNodeModifier, composer);
                    l1.w1_2 showLinkRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                    int showLinkRowKeyHash = Long.hashCode(composer.T);
                    w2.i_2 showLinkRowLocals = composer.l();
                    c3.r_2 showLinkRowModifier = c3.a_2.c(modifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, showLinkRowPolicy, composer);
                    o2.y2_2.c(setLocals, showLinkRowLocals, composer);
                    f2.a_2.w(showLinkRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, showLinkRowModifier, composer);
                    p3.g_2 showLinkIcon = ae_2.a();
                    long showLinkTint = colors.textPrimary;
                    j2.h2.b(showLinkIcon, null, l1.a2_2.n(modifier, large), showLinkTint, composer, 432, 0);
                    b7_2.b(md.d_2.i(modifier, small, composer, R.string.backup_deep_link_show, composer), null,
                            colors.textPrimary, u6_2.c(14), semiBold, null, 0L, new x4.k(3), 0L, 0, false, 2, 0, null,
                            composer, 1597440, 24576, 244650);
                    // Closes the show-link row and its box, leaving the links row open for the
                    // copy button.
                    composer.p(true);
                    composer.p(true);
                    c3.r_2 copyLinkBorder = f1.p_2.i(f1.p_2.g(g3.g_2.b(l1.a2_2.b(l1.x1_2.a(1.0F), 1.0F),
                            s1.f_2.b(buttonCorner)), card, defaultShape), borderWidth, border, s1.f_2.b(buttonCorner));
                    boolean copyLinkChanged = composer.h(addContentViewModel);
                    Object onCopyLink = composer.P();
                    if (copyLinkChanged || onCopyLink == empty) {
                        // Copy-link uses the same action class with variant 1, so the two buttons
                        // differ only in this variant, the icon and the label.
                        onCopyLink = new LaunchInScopeAction(addContentViewModel, 1);
                        composer.m0(onCopyLink);
                    }
                    c3.r_2 copyLinkModifier = l1.b_2.v(f1.a0_2.c(copyLinkBorder, false, null, null, (df.a_2) onCopyLink, 15),
                            buttonCorner, buttonCorner);
                    z3.s0_2 copyLinkBoxPolicy = l1.o_2.d(center, false);
                    int copyLinkKeyHash = Long.hashCode(composer.T);
                    w2.i_2 copyLinkLocals = composer.l();
                    c3.r_2 copyLinkNodeModifier = c3.a_2.c(copyLinkModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, copyLinkBoxPolicy, composer);
                    o2.y2_2.c(setLocals, copyLinkLocals, composer);
                    f2.a_2.w(copyLinkKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, copyLinkNodeModifier, composer);
                    l1.w1_2 copyLinkRowPolicy = l1.v1_2.a(startArrangement, centerVertically, composer, 48);
                    int copyLinkRowKeyHash = Long.hashCode(composer.T);
                    w2.i_2 copyLinkRowLocals = composer.l();
                    c3.r_2 copyLinkRowModifier = c3.a_2.c(modifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, copyLinkRowPolicy, composer);
                    o2.y2_2.c(setLocals, copyLinkRowLocals, composer);
                    f2.a_2.w(copyLinkRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, copyLinkRowModifier, composer);
                    p3.g_2 copyLinkIcon = id_2.a();
                    long copyLinkTint = colors.textPrimary;
                    j2.h2.b(copyLinkIcon, null, l1.a2_2.n(modifier, large), copyLinkTint, composer, 432, 0);
                    b7_2.b(md.d_2.i(modifier, small, composer, R.string.backup_deep_link_copy, composer), null,
                            colors.textPrimary, u6_2.c(14), semiBold, null, 0L, new x4.k(3), 0L, 0, false, 2, 0, null,
                            composer, 1597440, 24576, 244650);
                    // Four closes in order: copy-link row, copy-link box, links row, outer card
                    // column.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                } else {
                    // Skipped pass for the export card.
                    composer.V();
                }
                return unit;
            }

            // Restore summary: a scrollable column with title, a backup info card, a card listing
            // item counts, two mode options, and a Cancel and Restore button row.
            case 1: {
                ThemeColors colors = (ThemeColors) this.input;
                long card = colors.card;
                SubscriptionMode mode = (SubscriptionMode) this.first;
                Function1 onModeSelected = (Function1) this.second;
                BackupPayload backupPayload = (BackupPayload) this.third;
                df.a_2 onCancel = (df.a_2) this.fourth;
                df.a_2 onRestore = (df.a_2) this.fifth;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 0x11) != 16;
                o2.t_2 composer = (o2.t_2) composerArg;
                if (composer.S(changed & 1, shouldCompose)) {
                    // Full width with scrolling state from f1.p_2.o(composer), then spacing of 20
                    // and 8 on the two axes.
                    c3.r_2 scrollModifier = f1.p_2.p(l1.a2_2.d(modifier, 1.0F), f1.p_2.o(composer), true);
                    float tiny = 8;
                    c3.r_2 contentModifier = l1.b_2.v(scrollModifier, 20, tiny);
                    float large = 16;
                    l1.f_2 contentSpacing = l1.h_2.g(large);
                    c3.h_2 start = c3.c_2.c0;
                    // Children of the restore column are spaced 16 apart.
                    l1.v_2 columnPolicy = l1.u_2.a(contentSpacing, start, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    w2.i_2 locals = composer.l();
                    c3.r_2 columnModifier = c3.a_2.c(contentModifier, composer);
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    b4.h_2 setMeasurePolicy = b4.j_2.f;
                    o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                    b4.h_2 setLocals = b4.j_2.e;
                    o2.y2_2.c(setLocals, locals, composer);
                    Integer boxedKeyHash = keyHash;
                    b4.h_2 setKeyHash = b4.j_2.g;
                    o2.y2_2.a(composer, boxedKeyHash, setKeyHash);
                    b4.e_2 applyKeyHash = b4.j_2.h;
                    o2.y2_2.b(composer, applyKeyHash);
                    b4.h_2 setModifier = b4.j_2.d;
                    o2.y2_2.c(setModifier, columnModifier, composer);
                    // Title is larger than the export card's, size 20 with bold weight.
                    String title = oa.y2_2.c(composer, R.string.backup_restore_title);
                    long titleSize = u6_2.c(20);
                    q4.r_2 bold = q4.r_2.X;
                    b7_2.b(title, null, colors.textPrimary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058);
                    c3.r_2 infoWidth = l1.a2_2.d(modifier, 1.0F);
                    float corner = 12;
                    c3.r_2 infoBackground = f1.p_2.g(g3.g_2.b(infoWidth, s1.f_2.b(corner)), card, defaultShape);
                    float medium = 14;
                    c3.r_2 infoModifier = l1.b_2.u(infoBackground, medium);
                    float small = 6;
                    // Info card: card color, 12 corner, 14 inner spacing and 6 between its two
                    // lines.
                    l1.v_2 infoPolicy = l1.u_2.a(l1.h_2.g(small), start, composer, 6);
                    int infoKeyHash = Long.hashCode(composer.T);
                    w2.i_2 infoLocals = composer.l();
                    c3.r_2 infoNodeModifier = c3.a_2.c(infoModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, infoPolicy, composer);
                    o2.y2_2.c(setLocals, infoLocals, composer);
                    f2.a_2.w(infoKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, infoNodeModifier, composer);
                    // The creation time from the payload is passed through lf.r_2.V with "T" and
                    // the result fills the backup_created_on format argument.
                    String createdOn = oa.y2_2.b(R.string.backup_created_on,
                            new Object[]{lf.r_2.V(backupPayload.getCreatedAt(), "T")}, composer);
                    long infoSize = u6_2.c(12);
                    b7_2.b(createdOn, null, colors.textSecondary, infoSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122);
                    String platform = backupPayload.getPlatform();
                    // Capitalize the first character
                    if (platform.length() > 0) {
                        String firstChar = String.valueOf(platform.charAt(0));
                        String upperFirst = firstChar.toUpperCase(Locale.ROOT);
                        // Example: a platform of "android" becomes "Android"; an empty platform is
                        // left empty rather than failing on charAt(0).
                        platform = upperFirst + platform.substring(1);
                    }
                    // Origin line built from the capitalized platform, a middle-dot separator and
                    // the payload's app version.
                    String origin = f2.a_2.g(platform, " \u00b7 ", backupPayload.getAppVersion());
                    long originSize = u6_2.c(12);
                    b7_2.b(origin, null, colors.textSecondary, originSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122);
                    // Closes the info card before the items card starts.
                    composer.p(true);
                    // Items card uses the 16 inner spacing and 10 between rows, with the same card
                    // color and corner as the info card.
                    c3.r_2 itemsModifier = l1.b_2.u(f1.p_2.g(g3.g_2.b(l1.a2_2.d(modifier, 1.0F), s1.f_2.b(corner)), card,
                            defaultShape), large);
                    l1.v_2 itemsPolicy = l1.u_2.a(l1.h_2.g(10), start, composer, 6);
                    int itemsKeyHash = Long.hashCode(composer.T);
                    w2.i_2 itemsLocals = composer.l();
                    c3.r_2 itemsNodeModifier = c3.a_2.c(itemsModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, itemsPolicy, composer);
                    o2.y2_2.c(setLocals, itemsLocals, composer);
                    f2.a_2.w(itemsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, itemsNodeModifier, composer);
                    String willRestore = oa.y2_2.c(composer, R.string.backup_will_restore);
                    long willRestoreSize = u6_2.c(12);
                    q4.r_2 semiBold = q4.r_2.W;
                    b7_2.b(willRestore, null, colors.textSecondary, willRestoreSize, semiBold, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 1597440, 0, 262058);
                    // Each BackupItemRow gets an icon, a count and a label resource; subscriptions
                    // and manual configs show their list sizes.
                    ComposeUtils.BackupItemRow(ff_2.a(), backupPayload.getSubscriptions().size(), R.string.backup_item_subscriptions,
                            composer, 0);
                    ComposeUtils.BackupItemRow(ec_2.a(), backupPayload.getManualConfigs().size(),
                            R.string.backup_item_manual_servers, composer, 0);
                    // Build and cache the "Filled.Rule" vector icon on first use
                    p3.g_2 ruleIcon = me.a;
                    // The built icon is stored in the static me.a, so it is created once and every
                    // later pass and every instance shares the same object.
                    if (ruleIcon == null) {
                        // Icon is named Filled.Rule with a 24 by 24 size and viewport.
                        p3.f_2 iconBuilder = new p3.f_2("Filled.Rule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = p3.j0_2.a;
                        j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                        // The path consists of four closed subpaths, each ended by path.f(), drawn
                        // in absolute coordinates within the 24 unit viewport.
                        d8.l_2 path = f2.a_2.c(16.54F, 11.0F, 13.0F, 7.46F);
                        path.p(1.41F, -1.41F);
                        path.p(2.12F, 2.12F);
                        path.p(4.24F, -4.24F);
                        path.p(1.41F, 1.41F);
                        path.o(16.54F, 11.0F);
                        path.f();
                        path.q(11.0F, 7.0F);
                        path.m(2.0F);
                        path.y(2.0F);
                        path.n(9.0F);
                        path.x(7.0F);
                        path.f();
                        path.q(21.0F, 13.41F);
                        path.o(19.59F, 12.0F);
                        path.o(17.0F, 14.59F);
                        path.o(14.41F, 12.0F);
                        path.o(13.0F, 13.41F);
                        path.o(15.59F, 16.0F);
                        path.o(13.0F, 18.59F);
                        path.o(14.41F, 20.0F);
                        path.o(17.0F, 17.41F);
                        path.o(19.59F, 20.0F);
                        path.o(21.0F, 18.59F);
                        path.o(18.41F, 16.0F);
                        path.o(21.0F, 13.41F);
                        path.f();
                        path.q(11.0F, 15.0F);
                        path.m(2.0F);
                        path.y(2.0F);
                        path.n(9.0F);
                        path.x(15.0F);
                        path.f();
                        // The finished path is added with the solid fill built above, then b()
                        // produces the icon object.
                        p3.f_2.a(iconBuilder, path.a, 0, fill);
                        ruleIcon = iconBuilder.b();
                        me.a = ruleIcon;
                    }
                    // Count the routing profiles that are not built in
                    List routingProfiles = backupPayload.getRoutingProfiles();
                    int customProfileCount;
                    // An empty list gives 0 directly; otherwise each profile whose isBuiltIn() is
                    // false adds one, so three profiles with one built in give 2.
                    if (routingProfiles != null && routingProfiles.isEmpty()) {
                        customProfileCount = 0;
                    } else {
                        Iterator iterator = routingProfiles.iterator();
                        customProfileCount = 0;
                        while (iterator.hasNext()) {
                            // If the counter ever wrapped past Integer.MAX_VALUE to a negative
                            // value, sg_2.m() runs and throw null raises a NullPointerException,
                            // so a negative count is never shown.
                            if (!((RoutingProfile) iterator.next()).isBuiltIn() && ++customProfileCount < 0) {
                                sg_2.m();
                                throw null;
                            }
                        }
                    }
                    // Routing profiles show the custom-only count, while favorites and settings
                    // below show full list sizes.
                    ComposeUtils.BackupItemRow(ruleIcon, customProfileCount, R.string.backup_item_routing_profiles, composer, 0);
                    ComposeUtils.BackupItemRow(bf.a(), backupPayload.getFavorites().size(), R.string.backup_item_favorites, composer,
                            0);
                    ComposeUtils.BackupItemRow(ue_2.a(), backupPayload.getSettings().size(), R.string.backup_item_settings, composer,
                            0);
                    // Closes the items card.
                    composer.p(true);
                    // Reference comparison against the enum constants: MERGE marks only the first
                    // option selected, REPLACE only the second, and any other value leaves both
                    // unselected.
                    boolean isMerge = mode == SubscriptionMode.MERGE;
                    String mergeLabel = oa.y2_2.c(composer, R.string.backup_mode_merge);
                    String mergeHint = oa.y2_2.c(composer, R.string.backup_mode_merge_hint);
                    // Both mode callbacks are keyed on onModeSelected via composer.f, so a new
                    // callback function replaces both cached ValueCallback instances (variants 2
                    // and 3).
                    boolean mergeChanged = composer.f(onModeSelected);
                    Object onMerge = composer.P();
                    if (mergeChanged || onMerge == empty) {
                        onMerge = new ValueCallback(onModeSelected, 2);
                        composer.m0(onMerge);
                    }
                    // Option receives its click callback, label, hint and whether it is currently
                    // selected.
                    ComposeUtils.BackupModeOption(0, (df.a_2) onMerge, mergeLabel, mergeHint, composer, isMerge);
                    boolean isReplace = mode == SubscriptionMode.REPLACE;
                    String replaceLabel = oa.y2_2.c(composer, R.string.backup_mode_replace);
                    String replaceHint = oa.y2_2.c(composer, R.string.backup_mode_replace_hint);
                    boolean replaceChanged = composer.f(onModeSelected);
                    Object onReplace = composer.P();
                    if (replaceChanged || onReplace == empty) {
                        onReplace = new ValueCallback(onModeSelected, 3);
                        composer.m0(onReplace);
                    }
                    ComposeUtils.BackupModeOption(0, (df.a_2) onReplace, replaceLabel, replaceHint, composer, isReplace);
                    // Button row spaced 10 apart, with 8 and 24 passed as padding values to
                    // l1.b_2.y.
                    c3.r_2 buttonsModifier = l1.b_2.y(l1.a2_2.d(modifier, 1.0F), 0.0F, tiny, 0.0F, 24, 5);
                    l1.w1_2 buttonsPolicy = l1.v1_2.a(l1.h_2.g(corner), c3.c_2.Z, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.T);
                    w2.i_2 buttonsLocals = composer.l();
                    c3.r_2 buttonsNodeModifier = c3.a_2.c(buttonsModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, buttonsPolicy, composer);
                    o2.y2_2.c(setLocals, buttonsLocals, composer);
                    Integer boxedButtonsKeyHash = buttonsKeyHash;
                    o2.y2_2.a(composer, boxedButtonsKeyHash, setKeyHash);
                    o2.y2_2.b(composer, applyKeyHash);
                    o2.y2_2.c(setModifier, buttonsNodeModifier, composer);
                    // Cancel button: card-colored box with l1.x1_2.a(1.0F) applied, clickable with
                    // onCancel, and 14 of spacing on one axis.
                    c3.r_2 cancelModifier = l1.b_2.w(f1.a0_2.c(f1.p_2.g(g3.g_2.b(l1.x1_2.a(1.0F), s1.f_2.b(corner)), card,
                            defaultShape), false, null, null, onCancel, 15), 0.0F, medium, 1);
                    c3.j_2 center = c3.c_2.U;
                    z3.s0_2 cancelBoxPolicy = l1.o_2.d(center, false);
                    int cancelKeyHash = Long.hashCode(composer.T);
                    w2.i_2 cancelLocals = composer.l();
                    c3.r_2 cancelNodeModifier = c3.a_2.c(cancelModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, cancelBoxPolicy, composer);
                    o2.y2_2.c(setLocals, cancelLocals, composer);
                    f2.a_2.w(cancelKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, cancelNodeModifier, composer);
                    String cancelLabel = oa.y2_2.c(composer, R.string.common_cancel);
                    long cancelColor = colors.textPrimary;
                    long buttonTextSize = u6_2.c(15);
                    q4.r_2 buttonWeight = q4.r_2.W;
                    b7_2.b(cancelLabel, null, cancelColor, buttonTextSize, buttonWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 262058);
                    composer.p(true);
                    // Restore button: same shape as Cancel but with the accent background and
                    // onRestore, plus an icon row inside.
                    c3.r_2 restoreModifier = l1.b_2.w(f1.a0_2.c(f1.p_2.g(g3.g_2.b(l1.x1_2.a(1.0F), s1.f_2.b(corner)),
                            colors.accent, defaultShape), false, null, null, onRestore, 15), 0.0F, medium, 1);
                    z3.s0_2 restoreBoxPolicy = l1.o_2.d(center, false);
                    int restoreKeyHash = Long.hashCode(composer.T);
                    w2.i_2 restoreLocals = composer.l();
                    c3.r_2 restoreNodeModifier = c3.a_2.c(restoreModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, restoreBoxPolicy, composer);
                    o2.y2_2.c(setLocals, restoreLocals, composer);
                    f2.a_2.w(restoreKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, restoreNodeModifier, composer);
                    c3.i_2 centerVertically = c3.c_2.a0;
                    l1.w1_2 restoreRowPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
                    int restoreRowKeyHash = Long.hashCode(composer.T);
                    w2.i_2 restoreRowLocals = composer.l();
                    c3.r_2 restoreRowModifier = c3.a_2.c(modifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, restoreRowPolicy, composer);
                    o2.y2_2.c(setLocals, restoreRowLocals, composer);
                    f2.a_2.w(restoreRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, restoreRowModifier, composer);
                    p3.g_2 restoreIcon = qb_2.a();
                    int unusedColor = j3.u_2.i;
                    long onAccent = j3.u_2.d;
                    j2.h2.b(restoreIcon, null, l1.a2_2.n(modifier, large), onAccent, composer, 3504, 0);
                    b7_2.b(md.d_2.i(modifier, small, composer, R.string.backup_restore_button, composer), null, onAccent,
                            u6_2.c(15), buttonWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                            262058);
                    // Closes restore row, restore box, button row and finally the restore column.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }

            // Only reachable through the general constructor, since no typed constructor sets kind
            // 4.
            case 4:
                return renderBackupFields(receiver, composerArg, changedArg);

            // Set by the SettingsViewModel constructor.
            case 5:
                return renderPerformanceSection(receiver, composerArg, changedArg);


            // Reached by kind 7 and by any other kind not listed above, so such instances must
            // hold the same slot types as the kind-7 constructor stores.
            default: {
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                ThemeColors colors = (ThemeColors) this.input;
                df.a_2 onBack = (df.a_2) this.second;
                String title = (String) this.third;
                String subtitle = (String) this.fourth;
                w2.d_2 content = (w2.d_2) this.fifth;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 0x11) != 16;
                o2.t_2 composer = (o2.t_2) composerArg;
                if (composer.S(changed & 1, shouldCompose)) {
                    c3.r_2 screenWidth = l1.a2_2.d(modifier, 1.0F);
                    // Padding values come from the spacing holder rather than fixed numbers, so
                    // the frame follows whatever spacing the holder carries.
                    AccountInfo accountInfo = connectionHolder.spacing;
                    // Horizontal padding from horizontalPadding and extra padding from
                    // bottomPadding via l1.b_2.y.
                    c3.r_2 screenModifier = l1.b_2.y(l1.b_2.w(screenWidth, accountInfo.horizontalPadding, 0.0F, 2), 0.0F,
                            0.0F, 0.0F, accountInfo.bottomPadding, 7);
                    l1.c_2 topArrangement = l1.h_2.c;
                    c3.h_2 start = c3.c_2.c0;
                    l1.v_2 columnPolicy = l1.u_2.a(topArrangement, start, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    w2.i_2 locals = composer.l();
                    c3.r_2 columnModifier = c3.a_2.c(screenModifier, composer);
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    b4.h_2 setMeasurePolicy = b4.j_2.f;
                    o2.y2_2.c(setMeasurePolicy, columnPolicy, composer);
                    b4.h_2 setLocals = b4.j_2.e;
                    o2.y2_2.c(setLocals, locals, composer);
                    Integer boxedKeyHash = keyHash;
                    b4.h_2 setKeyHash = b4.j_2.g;
                    o2.y2_2.a(composer, boxedKeyHash, setKeyHash);
                    b4.e_2 applyKeyHash = b4.j_2.h;
                    o2.y2_2.b(composer, applyKeyHash);
                    b4.h_2 setModifier = b4.j_2.d;
                    o2.y2_2.c(setModifier, columnModifier, composer);
                    // Header row at full width; its l1.b_2.y padding reuses horizontalPadding
                    // rather than bottomPadding.
                    c3.r_2 headerModifier = l1.b_2.y(l1.a2_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F,
                            accountInfo.horizontalPadding, 7);
                    c3.i_2 centerVertically = c3.c_2.a0;
                    l1.w1_2 headerPolicy = l1.v1_2.a(l1.h_2.a, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.T);
                    w2.i_2 headerLocals = composer.l();
                    c3.r_2 headerNodeModifier = c3.a_2.c(headerModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, headerPolicy, composer);
                    o2.y2_2.c(setLocals, headerLocals, composer);
                    f2.a_2.w(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, headerNodeModifier, composer);
                    // Guard against non-positive weights; the literal 1.0 passes it, so m1.a_2.a
                    // is not called here.
                    if (!(1.0F > 0.0)) {
                        m1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 lets the title column take the row space left beside the back
                    // button.
                    l1.e1_2 titleWeight = new l1.e1_2(1.0F, true);
                    l1.v_2 titlePolicy = l1.u_2.a(topArrangement, start, composer, 0);
                    int titleKeyHash = Long.hashCode(composer.T);
                    w2.i_2 titleLocals = composer.l();
                    c3.r_2 titleNodeModifier = c3.a_2.c(titleWeight, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, titlePolicy, composer);
                    o2.y2_2.c(setLocals, titleLocals, composer);
                    f2.a_2.w(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, titleNodeModifier, composer);
                    q4.l_2 fontFamily = TypographyKt.MontserratFamily;
                    long titleSize = u6_2.c(17);
                    q4.r_2 bold = q4.r_2.X;
                    // Title at size 17, bold, in the Montserrat family.
                    b7_2.b(title, null, colors.textPrimary, titleSize, bold, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 14180352, 0, 261930);
                    long subtitleSize = u6_2.c(12);
                    // Subtitle at size 12 in textTertiary, with the 2 and 1 options passed to
                    // b7_2.b as its line settings.
                    b7_2.b(subtitle, null, colors.textTertiary, subtitleSize, null, fontFamily, 0L, null, 0L, 2, false, 1, 0,
                            null, composer, 12607488, 24960, 241514);
                    composer.p(true);
                    // Back button: 32 size, background from textPrimary through j3.u_2.c with
                    // 0.08, clicking calls onBack, and its icon content comes from
                    // SettingsButtonContent variant 2.
                    j2.t_2.g(onBack,
                            f1.p_2.g(g3.g_2.b(l1.a2_2.n(modifier, 32), s1.f_2.a),
                                    j3.u_2.c(colors.textPrimary, 0.08F, 0.0F, 14), defaultShape),
                            false, null, null, w2.e_2.d(-661290119, new SettingsButtonContent(colors, 2), composer), composer,
                            1572864, 60);
                    // Closes the header row; the title column was already closed just above.
                    composer.p(true);
                    // Body background uses colors.contentBackground() with the corner radius from
                    // the holder's shapes.
                    c3.r_2 bodyModifier = f1.p_2.f(g3.g_2.b(l1.a2_2.d(modifier, 1.0F),
                            s1.f_2.b(connectionHolder.shapes.cornerRadius)), colors.contentBackground(), null, 6);
                    l1.v_2 bodyPolicy = l1.u_2.a(topArrangement, start, composer, 0);
                    int bodyKeyHash = Long.hashCode(composer.T);
                    w2.i_2 bodyLocals = composer.l();
                    c3.r_2 bodyNodeModifier = c3.a_2.c(bodyModifier, composer);
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    o2.y2_2.c(setMeasurePolicy, bodyPolicy, composer);
                    o2.y2_2.c(setLocals, bodyLocals, composer);
                    f2.a_2.w(bodyKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    o2.y2_2.c(setModifier, bodyNodeModifier, composer);
                    // Caller content is composed inside the body column with changed flags 0, so
                    // it gets no skip hints from this frame.
                    content.invoke(composer, Integer.valueOf(0));
                    composer.p(true);
                    // Closes the body column and then the outer screen column.
                    composer.p(true);
                } else {
                    composer.V();
                }
                // Same unit value as the other branches, returned after a drawn or skipped pass.
                return unit;
            }
        }
    }
}
