package app.settings;

import app.ui.DelegatingAction;
import app.actions.SettingsListContent;
import app.ui.SwitchDispatchLambda;
import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;
import app.layout2.b7_2;
import app.layout2.q7_2;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import na.de;
import na.ee;
import na.qb_2;
import na.tb_2;
import app.misc.pe_2;
import app.coroutines.d6_2;
import app.coroutines.e6_2;
import app.coroutines.u6_2;

public abstract class AppScreensKt {

    public static final w2.d_2 ButtonSlot;

    public static final w2.d_2 DialogContent;

    public static final w2.d_2 FooterSlot;

    public static final w2.d_2 RowSlot;

    public static final w2.d_2 DividerSlot;

    public static final w2.d_2 TitleSlot;

    public static final w2.d_2 IconSlot;

    public static final w2.d_2 ContentSlot;

    public static final void SelectableRow(TunProxyContinuation server, boolean isSelected, df.a_2 onClick, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1852924580);
        // Each parameter gets its own three-bit group in dirty: server 4/2, isSelected 32/16,
        // onClick 256/128. The higher value of each pair marks the argument as changed since the
        // last pass.
        int dirty = i | (composerImpl.d(server.ordinal()) ? 4 : 2) | (composerImpl.g(isSelected) ? 32 : 16)
                | (composerImpl.h(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 plus the low "unchanged" bit of each group (2, 16, 128). The sum equals
        // 146 only when all three arguments report unchanged and bit 0 is clear. Any "changed"
        // flag clears that group's low bit, so the row is rebuilt.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(companion, 1.0F);
            // This is true only when onClick's group holds 256 (changed). The cached click action
            // is then replaced, and it is also built when the slot is still empty on the first
            // pass.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object clickAction = composerImpl.P();
            if (onClickChanged || clickAction == o2.o_2.a) {
                clickAction = new DelegatingAction(onClick, 9);
                composerImpl.m0(clickAction);
            }
            c3.r_2 clickable = f1.a0_2.c(fillWidth, false, null, null, (df.a_2) clickAction, 15);
            // The same 14 is used for the vertical padding and for the gap between the badge and
            // the text column. Changing it moves both.
            float spacing = 14;
            c3.r_2 padded = l1.b_2.v(clickable, 16, spacing);
            c3.i_2 verticalAlignment = c3.c_2.a0;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 rowModifier = c3.a_2.c(padded, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 measurePolicySetter = b4.j_2.f;
            o2.y2_2.c(measurePolicySetter, rowPolicy, composerImpl);
            b4.h_2 localMapSetter = b4.j_2.e;
            o2.y2_2.c(localMapSetter, localMap, composerImpl);
            Integer integer = hashCode;
            b4.h_2 hashSetter = b4.j_2.g;
            o2.y2_2.a(composerImpl, integer, hashSetter);
            b4.e_2 reuseUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, reuseUpdater);
            b4.h_2 modifierSetter = b4.j_2.d;
            o2.y2_2.c(modifierSetter, rowModifier, composerImpl);
            c3.r_2 badgeSize = l1.a2_2.n(companion, 40);
            long badgeColor;
            if (isSelected) {
                // The selected badge tints the accent at 15% alpha, and an unselected one tints
                // the primary text colour at 5%. This keeps both badges 40 wide on a faint
                // background.
                badgeColor = j3.u_2.c(colors.accent, 0.15F, 0.0F, 14);
            } else {
                badgeColor = j3.u_2.c(colors.textPrimary, 0.05F, 0.0F, 14);
            }
            c3.r_2 badgeBackground = f1.p_2.g(badgeSize, badgeColor, s1.f_2.a);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.U, false);
            int boxHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 boxLocalMap = composerImpl.l();
            c3.r_2 boxModifier = c3.a_2.c(badgeBackground, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, boxPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, boxLocalMap, composerImpl);
            f2.a_2.w(boxHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, boxModifier, composerImpl);
            b7_2.b(server.badge, null, 0L, u6_2.c(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262126);
            composerImpl.p(true);
            l1.b_2.e(l1.a2_2.r(companion, spacing), composerImpl);
            // The weight given to the text column must stay above zero or this guard reports an
            // error. With 1.0 it never does.
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill lets the text column take all width left after the 40-wide
            // badge, the 14 gap and the check icon.
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, columnPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, columnLocalMap, composerImpl);
            f2.a_2.w(columnHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, columnModifier, composerImpl);
            String title = server.title;
            long titleSize = u6_2.c(16);
            q4.r_2 titleWeight = q4.r_2.V;
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            String description = server.description;
            long descriptionSize = u6_2.c(13);
            b7_2.b(description, null, colors.textSecondary, descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            composerImpl.p(true);
            if (isSelected) {
                composerImpl.c0(2102400975);
                p3.g_2 checkIcon = qb_2.a();
                long accent = colors.accent;
                j2.h2.b(checkIcon, "Selected", l1.a2_2.n(companion, 22), accent, composerImpl, 432, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(2102613666);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda receives the caller's original i, not dirty, so a re-run
            // recomputes the change flags itself.
            scope.d = new ContentLambda2(server, isSelected, onClick, i, 0);
        }
    }

    public static final void ViewModelScreen(int i, df.a_2 onAction, SettingsViewModel viewModel, o2.p_2 composer) {
        onAction.getClass();
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-234066082);
        // 0x10 is forced on, so the skip test against mask 0x13 depends only on bits 0 and 1 taken
        // from i. (dirty & 0x13) == 18 only when i carries 2 and not 1.
        int dirty = i | 0x10;
        SettingsViewModel viewModel2;
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            // With bit 1 set in i and the check failing, the viewModel passed in is kept as it is.
            // Otherwise a SettingsViewModel is looked up through the current ViewModelStoreOwner.
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                viewModel2 = viewModel;
            } else {
                androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner = t6.a_2.a(composerImpl);
                // Without an owner there is no store to obtain the SettingsViewModel from. The
                // method reports the message and stops before building any layout.
                if (viewModelStoreOwner == null) {
                    v.j_2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                s6.b_2 extras = d6_2.a(viewModelStoreOwner);
                si.a_2 scope = ei.b_2.a(composerImpl);
                viewModel2 = (SettingsViewModel) e6_2.a(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        viewModelStoreOwner.getViewModelStore(), extras, scope);
            }
            composerImpl.q();
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            o2.z0_2 dnsModeState = o2.j_2.l(viewModel2.dnsMode, composerImpl);
            l1.d0_2 fillMaxSize = l1.a2_2.c;
            c3.r_2 modifier = f1.p_2.f(fillMaxSize, colors.background(), null, 6);
            WeakHashMap weakHashMap = l1.n2_2.w;
            c3.r_2 modifierE = l1.b_2.E(modifier, l1.n0.e(composerImpl).f);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(modifierE, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(b4.j_2.f, columnPolicy, composerImpl);
            o2.y2_2.c(b4.j_2.e, localMap, composerImpl);
            o2.y2_2.a(composerImpl, hashCode, b4.j_2.g);
            o2.y2_2.b(composerImpl, b4.j_2.h);
            o2.y2_2.c(b4.j_2.d, columnModifier, composerImpl);
            w2.d_2 titleLambda = w2.e_2.d(1032220780, new ThemedLambda(colors, 5), composerImpl);
            w2.d_2 navigationLambda = w2.e_2.d(-242702866, new StateContainer(onAction, colors, 4), composerImpl);
            w2.d_2 actionsLambda = w2.e_2.d(-2121414057, new ScreenContentLambda5(onAction, colors, 3), composerImpl);
            float barDefault = q7_2.a;
            j2.s_2.b(titleLambda, null, navigationLambda, actionsLambda, 0.0F, null, q7_2.a(colors.surface, 0L, composerImpl, 62), composerImpl, 3462, 178);
            float padding = 20;
            // This gives 20 of padding on all four sides of the list, applied around the items
            // rather than the column.
            l1.p1_2 contentPadding = new l1.p1_2(padding, padding, padding, padding);
            l1.f_2 arrangement = l1.h_2.g(0);
            // The bitwise | makes all three comparisons run every time, even when the first one
            // already reports a change. The list content is rebuilt when colors, the dnsMode state
            // or the view model differ.
            boolean changed = composerImpl.h(colors) | composerImpl.f(dnsModeState) | composerImpl.h(viewModel2);
            Object listContent = composerImpl.P();
            if (changed || listContent == o2.o_2.a) {
                listContent = new SettingsListContent(viewModel2, dnsModeState, colors);
                composerImpl.m0(listContent);
            }
            pe_2.a(fillMaxSize, null, contentPadding, arrangement, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
            composerImpl.p(true);
        } else {
            composerImpl.V();
            viewModel2 = viewModel;
        }
        o2.s1_2 restartScope = composerImpl.t();
        if (restartScope != null) {
            // The restart lambda is given viewModel2, so a later re-run reuses the view model
            // resolved here instead of looking it up again.
            restartScope.d = new SectionRenderer(onAction, viewModel2, i, 2);
        }
    }

    public static final void RadioOption(int i, df.a_2 onClick, String title, String subtitle, o2.p_2 composer, boolean selected) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-1240063188);
        // The groups are selected 4/2, title 32/16, subtitle 256/128 and onClick 2048/1024. 0x493
        // masks bit 0 with each low bit; 1170 means all four report unchanged.
        int dirty = i | (composerImpl.g(selected) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16)
                | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            c3.r_2 fillWidth = l1.a2_2.d(companion, 1.0F);
            float spacing = 12;
            // A 12 corner radius is used for both the clip and the 1-wide border so their outlines
            // match. The selected card uses a 10% accent fill and an accent border.
            c3.r_2 cardModifier = l1.b_2.u(f1.a0_2.c(f1.p_2.i(f1.p_2.g(g3.g_2.b(fillWidth, s1.f_2.b(spacing)),
                    selected ? j3.u_2.c(colors.accent, 0.1F, 0.0F, 14) : colors.cardBackground, j3.b0_2.b), 1,
                    selected ? colors.accent : colors.border, s1.f_2.b(spacing)), false,
                    null, null, onClick, 15), 14);
            c3.i_2 verticalAlignment = c3.c_2.Z;
            l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 localMap = composerImpl.l();
            c3.r_2 rowModifier = c3.a_2.c(cardModifier, composerImpl);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            b4.h_2 measurePolicySetter = b4.j_2.f;
            o2.y2_2.c(measurePolicySetter, rowPolicy, composerImpl);
            b4.h_2 localMapSetter = b4.j_2.e;
            o2.y2_2.c(localMapSetter, localMap, composerImpl);
            Integer integer = hashCode;
            b4.h_2 hashSetter = b4.j_2.g;
            o2.y2_2.a(composerImpl, integer, hashSetter);
            b4.e_2 reuseUpdater = b4.j_2.h;
            o2.y2_2.b(composerImpl, reuseUpdater);
            b4.h_2 modifierSetter = b4.j_2.d;
            o2.y2_2.c(modifierSetter, rowModifier, composerImpl);
            p3.g_2 radioIcon;
            if (selected) {
                radioIcon = de.a();
            } else {
                // Built once on first use and cached
                radioIcon = ee.a;
                if (radioIcon == null) {
                    // Two concentric circles centred at (12,12) in the 24×24 viewport, with radius
                    // 10 and radius 8, are drawn in opposite directions. The inner disc stays
                    // unfilled, leaving a ring 2 units wide.
                    p3.f_2 iconBuilder = new p3.f_2("Filled.RadioButtonUnchecked", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int vectorDefault = p3.j0_2.a;
                    j3.r0_2 fill = new j3.r0_2(j3.u_2.b);
                    d8.l_2 pathBuilder = f2.a_2.b(12.0F, 2.0F);
                    pathBuilder.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    pathBuilder.s(4.48F, 10.0F, 10.0F, 10.0F);
                    pathBuilder.s(10.0F, -4.48F, 10.0F, -10.0F);
                    pathBuilder.r(17.52F, 2.0F, 12.0F, 2.0F);
                    pathBuilder.f();
                    pathBuilder.q(12.0F, 20.0F);
                    pathBuilder.i(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                    pathBuilder.s(3.58F, -8.0F, 8.0F, -8.0F);
                    pathBuilder.s(8.0F, 3.58F, 8.0F, 8.0F);
                    pathBuilder.s(-3.58F, 8.0F, -8.0F, 8.0F);
                    pathBuilder.f();
                    p3.f_2.a(iconBuilder, pathBuilder.a, 0, fill);
                    radioIcon = ee.a = iconBuilder.b();
                }
            }
            long iconColor = selected ? colors.accent : colors.textSecondary;
            j2.h2.b(radioIcon, null, l1.a2_2.n(companion, 20), iconColor, composerImpl, 432, 0);
            l1.b_2.e(l1.a2_2.r(companion, spacing), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            l1.e1_2 weight = new l1.e1_2(1.0F, true);
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            w2.i_2 columnLocalMap = composerImpl.l();
            c3.r_2 columnModifier = c3.a_2.c(weight, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(measurePolicySetter, columnPolicy, composerImpl);
            o2.y2_2.c(localMapSetter, columnLocalMap, composerImpl);
            f2.a_2.w(columnHashCode, composerImpl, hashSetter, composerImpl, reuseUpdater);
            o2.y2_2.c(modifierSetter, columnModifier, composerImpl);
            long titleSize = u6_2.c(14);
            q4.r_2 titleWeight = q4.r_2.W;
            // dirty >> 3 & 0xe moves title's change flags (32/16) into the first group of the text
            // call, so an unchanged title can be skipped there.
            b7_2.b(title, null, colors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 3 & 0xe | 0x186000, 0,
                    262058);
            l1.b_2.e(l1.a2_2.f(companion, 2), composerImpl);
            long subtitleSize = u6_2.c(12);
            // dirty >> 6 & 0xe moves subtitle's flags (256/128) into that first group in the same
            // way.
            b7_2.b(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty >> 6 & 0xe | 0x6000, 0,
                    262122);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ProviderToggleContent(selected, title, subtitle, onClick, i);
        }
    }

    public static final void OptionalCaption(String text, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(-409018122);
        int dirty;
        // When i already has bits in 6 for text, the caller's flags are used unchanged. Only when
        // both are clear is text compared here.
        if ((i & 6) == 0) {
            dirty = i | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = i;
        }
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            c3.o_2 companion = c3.o_2.b;
            // The caption and its 4-wide spacer appear only for non-null, non-empty text. The icon
            // below is drawn in both cases.
            if (text != null && text.length() > 0) {
                composerImpl.c0(-236523424);
                long textSize = u6_2.c(13);
                // dirty & 0xe forwards text's own change flags to the text call.
                b7_2.b(text, null, colors.textMuted, textSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, dirty & 0xe | 0x6000, 24576,
                        245738);
                l1.b_2.e(l1.a2_2.r(companion, 4), composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-236327380);
                composerImpl.p(false);
            }
            p3.g_2 lockIcon = tb_2.a();
            long mutedColor = colors.textMuted;
            j2.h2.b(lockIcon, null, l1.a2_2.n(companion, 18), mutedColor, composerImpl, 432, 0);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SettingsSectionRenderer(text, i, 1);
        }
    }

    public static final void ExpandableSection(boolean enabled, Function1 onToggle, df.a_2 content, o2.p_2 composer, int i) {
        o2.t_2 composerImpl = (o2.t_2) composer;
        composerImpl.e0(1197501829);
        int dirty = i | (composerImpl.g(enabled) ? 4 : 2) | (composerImpl.h(onToggle) ? 32 : 16)
                | (composerImpl.h(content) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composerImpl.j(ThemeKt.LocalThemeColors);
            Object textSlot = composerImpl.P();
            o2.g_2 empty = o2.o_2.a;
            // Both states are created only when their slot comes back empty. Later passes reuse
            // the same objects, so the text starts as "" and the flag as false only once.
            if (textSlot == empty) {
                textSlot = o2.j_2.u("");
                composerImpl.m0(textSlot);
            }
            o2.z0_2 textState = (o2.z0_2) textSlot;
            Object flagSlot = composerImpl.P();
            if (flagSlot == empty) {
                flagSlot = o2.j_2.u(Boolean.FALSE);
                composerImpl.m0(flagSlot);
            }
            o2.z0_2 flagState = (o2.z0_2) flagSlot;
            // dirty >> 6 & 0xe forwards content's flags (256/128) as the first argument's group,
            // because content is passed first here.
            j2.l3_2.a(content, null, null, 0.0F, false, null, colors.surface, 0L, 0.0F, 0L, null, null, null,
                    w2.e_2.d(1063604707, new FlagBoolContinuation(colors, enabled, textState, flagState, content, onToggle), composerImpl), composerImpl, dirty >> 6 & 0xe, 3072, 8126);
        } else {
            composerImpl.V();
        }
        o2.s1_2 scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda receives enabled, onToggle, content and the original i, not
            // dirty.
            scope.d = new SwitchDispatchLambda(enabled, onToggle, content, i, 1);
        }
    }
}
