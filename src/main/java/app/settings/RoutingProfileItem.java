/*
 * Draws one routing profile row as a three-argument callback whose second and third arguments are
 * a composer and an int mask. When S passes, it builds a padded full-width row containing a
 * 24-sized coloured box, a weighted column and a trailing box. The column holds the name, an
 * optional description and a line of mode label and badges. The trailing box holds two j2
 * components whose callbacks are LongP2Continuation objects over isSelected. Every node opened
 * with g0 is matched by a later p(true), six of each when the default badge is drawn.
 */
package app.settings;

import app.layout2.b7_2;

import llc.itdev.incy.R;
import llc.itdev.incy.domain.model.RoutingProfile;

import na.ff_2;
import na.rb_2;

import app.coroutines.u6_2;

import app.ui.theme.ThemeColors;

import app.ui.ServersScreenLambda;

public final class RoutingProfileItem implements df.p_2 {
    public final o2.z0_2 selected;
    public final df.a_2 onCopy;
    public final df.a_2 onSelect;
    public final df.a_2 onShare;
    public final df.a_2 onEdit;
    public final df.a_2 onDelete;
    public final RoutingProfile profile;
    public final boolean enabled;
    public final ThemeColors store;

    public RoutingProfileItem(boolean enabled, ThemeColors store, RoutingProfile profile,
                        o2.z0_2 isSelected, df.a_2 onEdit, df.a_2 onDelete, df.a_2 onSelect,
                        df.a_2 onShare, df.a_2 onCopy) {
        this.enabled = enabled;
        this.store = store;
        this.profile = profile;
        this.selected = isSelected;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        o2.p_2 composer = (o2.p_2) obj2;
        int intValue = (Integer) obj3;
        c3.j_2 topStart = c3.c_2.c;
        // Mask bits 0 and 4 drive the skip check. A mask of 16 gives z false, while any other
        // mask, such as 17, gives true. Both z and bit 0 go to S.
        boolean z = (intValue & 0x11) != 16;
        int i1 = intValue & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        if (composerImpl.S(i1, z)) {
            c3.o_2 modifier2 = c3.o_2.b;
            c3.r_2 u = l1.a2_2.d(modifier2, 1.0F);
            // The value 16 is reused for the row padding, the spacer width, both 16-sized icons
            // and the card shape.
            float f = 16;
            c3.r_2 padded = l1.b_2.u(u, f);
            c3.i_2 centerVertically = c3.c_2.a0;
            l1.w1_2 policy = l1.v1_2.a(l1.h_2.a, centerVertically, composerImpl, 48);
            // For every node, the hash from T, the map from l() and the modifier are read before
            // g0 opens the node, and all three are applied after it.
            int hashCode = Long.hashCode(composerImpl.T);
            w2.i_2 l3 = composerImpl.l();
            c3.r_2 modifier3 = c3.a_2.c(padded, composerImpl);
            b4.i_2 constructor = b4.j_2.b;
            composerImpl.g0();
            // When the S field is true the node is created with k and the b4.j_2.b constructor;
            // otherwise p0 is called instead.
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            // The four setter references are kept in locals so that each nested node below applies
            // the same ones in the same sequence.
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            o2.y2_2.c(setMeasurePolicy, policy, composerImpl);
            b4.h_2 setLocalMap = b4.j_2.e;
            o2.y2_2.c(setLocalMap, l3, composerImpl);
            Integer hashKey = hashCode;
            b4.h_2 setHash = b4.j_2.g;
            o2.y2_2.a(composerImpl, hashKey, setHash);
            b4.e_2 applyHash = b4.j_2.h;
            o2.y2_2.b(composerImpl, applyHash);
            b4.h_2 setModifier = b4.j_2.d;
            o2.y2_2.c(setModifier, modifier3, composerImpl);

            c3.r_2 boxSize = l1.a2_2.n(modifier2, 24);
            boolean enabled = this.enabled;
            ThemeColors store = this.store;
            long background;
            // The box background is accent when the row is enabled and border when it is not. Only
            // the enabled case also draws the rb_2 icon inside the box.
            if (enabled) {
                background = store.accent;
            } else {
                background = store.border;
            }
            c3.r_2 iconBox = f1.p_2.g(boxSize, background, s1.f_2.a);
            z3.s0_2 policy2 = l1.o_2.d(c3.c_2.U, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            w2.i_2 l32 = composerImpl.l();
            c3.r_2 modifier32 = c3.a_2.c(iconBox, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, policy2, composerImpl);
            o2.y2_2.c(setLocalMap, l32, composerImpl);
            f2.a_2.w(hashCode2, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, modifier32, composerImpl);
            if (enabled) {
                // Every branch, even one that draws nothing, calls c0 with its own constant and
                // then p(false), so both sides of each if make the same two calls.
                composerImpl.c0(102940120);
                p3.g_2 icon = rb_2.a();
                long tint = store.textPrimary;
                j2.h2.b(icon, null, l1.a2_2.n(modifier2, f), tint, composerImpl, 432, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(103179006);
                composerImpl.p(false);
            }
            composerImpl.p(true);

            // An l1.b_2.e element whose modifier is sized with 16 sits between the icon box and
            // the text column.
            l1.b_2.e(l1.a2_2.r(modifier2, f), composerImpl);
            if (!(1.0F > 0.0)) {
                m1.a_2.a("invalid weight; must be greater than zero");
            }
            // The column uses an l1.e1_2 with weight 1.0 and true. The check just above passes for
            // any weight above zero.
            l1.e1_2 weighted = new l1.e1_2(1.0F, true);
            l1.v_2 policy3 = l1.u_2.a(l1.h_2.c, c3.c_2.c0, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            w2.i_2 l33 = composerImpl.l();
            c3.r_2 modifier33 = c3.a_2.c(weighted, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, policy3, composerImpl);
            o2.y2_2.c(setLocalMap, l33, composerImpl);
            f2.a_2.w(hashCode3, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, modifier33, composerImpl);
            RoutingProfile profile = this.profile;
            // The value of isDefault is read once into z1, and it controls both the default badge
            // and whether the active badge may appear.
            String str = profile.name;
            boolean z1 = profile.isDefault;
            long c2 = u6_2.c(16);
            q4.r_2 fontWeight = q4.r_2.V;
            b7_2.b(str, null, store.textPrimary, c2, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 1597440, 24576, 245674);
            // The description line is added only for a non-empty description. An empty string
            // draws nothing but still makes the c0 and p(false) calls.
            if (profile.description.length() > 0) {
                composerImpl.c0(569543162);
                String description = profile.description;
                long descriptionSize = u6_2.c(13);
                long descriptionColor = store.textSecondary;
                b7_2.b(description, l1.b_2.y(modifier2, 0.0F, 2, 0.0F, 0.0F, 13), descriptionColor, descriptionSize, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                        composerImpl, 24624, 24576, 245736);
                composerImpl.p(false);
            } else {
                composerImpl.c0(569826254);
                composerImpl.p(false);
            }
            // The value 8 (f4) is the top offset of the label line and is passed again to
            // j2.o_2.a. The value 6 (f5) is both the gap between label items and the inset of the
            // default badge.
            float f4 = 8;
            c3.r_2 y = l1.b_2.y(modifier2, 0.0F, f4, 0.0F, 0.0F, 13);
            float f5 = 6;
            l1.w1_2 policy4 = l1.v1_2.a(l1.h_2.g(f5), centerVertically, composerImpl, 54);
            int hashCode4 = Long.hashCode(composerImpl.T);
            w2.i_2 l34 = composerImpl.l();
            c3.r_2 modifier34 = c3.a_2.c(y, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, policy4, composerImpl);
            o2.y2_2.c(setLocalMap, l34, composerImpl);
            f2.a_2.w(hashCode4, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, modifier34, composerImpl);
            RoutingModeLabel.modeLabel(profile.type, composerImpl, 0);

            // A default profile gets its own box with the routing_default text at size 10 in
            // textSecondary. That box opens a node, which p(true) closes before p(false) ends the
            // branch.
            if (z1) {
                composerImpl.c0(-380830595);
                c3.r_2 infoBox = l1.b_2.v(
                        f1.p_2.g(modifier2, j3.u_2.c(store.textSecondary, 0.15F, 0.0F, 14), s1.f_2.b(4)),
                        f5, 2);
                z3.s0_2 policy5 = l1.o_2.d(topStart, false);
                int hashCode5 = Long.hashCode(composerImpl.T);
                w2.i_2 l35 = composerImpl.l();
                c3.r_2 modifier35 = c3.a_2.c(infoBox, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.p0();
                }
                o2.y2_2.c(setMeasurePolicy, policy5, composerImpl);
                o2.y2_2.c(setLocalMap, l35, composerImpl);
                f2.a_2.w(hashCode5, composerImpl, setHash, composerImpl, applyHash);
                o2.y2_2.c(setModifier, modifier35, composerImpl);
                String defaultLabel = oa.y2_2.c(composerImpl, R.string.routing_default);
                long labelSize = u6_2.c(10);
                b7_2.b(defaultLabel,
                        null,
                        store.textSecondary,
                        labelSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0, 0,
                        null,
                        composerImpl,
                        24576,
                        0,
                        262122);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-380256878);
                composerImpl.p(false);
            }
            // Custom profiles add the ff_2 icon in accent, sized with 16 like the enabled icon.
            if (profile.isCustom()) {
                composerImpl.c0(-380156066);
                p3.g_2 icon = ff_2.a();
                long tint = store.accent;
                j2.h2.b(icon, null, l1.a2_2.n(modifier2, f), tint, composerImpl, 432, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-379899758);
                composerImpl.p(false);
            }
            // The status badge appears only for an active profile that is not the default, so an
            // active default profile shows the default badge alone.
            if (profile.isActive && !z1) {
                composerImpl.c0(-379824366);
                RoutingModeLabel.statusBadge(composerImpl, 6);
                composerImpl.p(false);
            }
            else {
                composerImpl.c0(-379762862);
                composerImpl.p(false);
            }

            // These calls close the label row and then the column, the reverse of the order in
            // which they were opened.
            composerImpl.p(true);
            composerImpl.p(true);

            z3.s0_2 policy6 = l1.o_2.d(topStart, false);
            int hashCode6 = Long.hashCode(composerImpl.T);
            w2.i_2 l36 = composerImpl.l();
            c3.r_2 modifier36 = c3.a_2.c(modifier2, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            o2.y2_2.c(setMeasurePolicy, policy6, composerImpl);
            o2.y2_2.c(setLocalMap, l36, composerImpl);
            f2.a_2.w(hashCode6, composerImpl, setHash, composerImpl, applyHash);
            o2.y2_2.c(setModifier, modifier36, composerImpl);

            // A new LongP2Continuation over isSelected is created and stored with m0 only when P
            // returns the marker; otherwise the returned object is reused. Modes 8 and 9 give the
            // two components separate callbacks.
            Object or = composerImpl.P();
            o2.z0_2 isSelected = this.selected;
            o2.g_2 empty = o2.o_2.a;
            if (or == empty) {
                or = new LongP2Continuation(isSelected, 8);
                composerImpl.m0(or);
            }
            // The first j2 component receives the mode-8 callback and content that w2.e_2.d builds
            // from a Range10Continuation over the theme.
            j2.t_2.g((df.a_2) or,
                    null,
                    false,
                    null,
                    null,
                    w2.e_2.d(-1981329777, new Range10Continuation(store, 21), composerImpl),
                    composerImpl, 1572870, 62);

            // The checked value is read from isSelected on every pass. The content lambda receives
            // all five callbacks, the profile, isSelected and the theme, and the border stroke of
            // width 1 uses the border colour.
            boolean checked = (Boolean) isSelected.getValue();
            s1.e_2 shape = s1.f_2.b(f);
            long containerColor = store.surface;
            f1.x_2 borderStroke = f1.p_2.a(store.border, 1);
            float elevation = 0;
            Object or2 = composerImpl.P();
            if (or2 == empty) {
                or2 = new LongP2Continuation(isSelected, 9);
                composerImpl.m0(or2);
            }
            j2.o_2.a(checked, (df.a_2) or2, null, 0L, null, null, shape, containerColor, elevation, f4, borderStroke,
                    w2.e_2.d(-1116674904, new ServersScreenLambda(this.onEdit, this.onDelete, this.onSelect, this.onShare, profile, this.onCopy, isSelected, store), composerImpl),
                    composerImpl, 905969712, 60);

            // These last two closes end the trailing box and then the outer row.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // When S returns false, V is called and this row emits nothing.
            composerImpl.V();
        }
        return oe.c0_2.a;
    }
}
