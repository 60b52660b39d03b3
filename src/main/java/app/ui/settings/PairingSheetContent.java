/*
 * Supplies one of four composable bodies for a pairing sheet, picked by kind each time invoke runs
 * with a scope, a composer and change flags. Kinds 0, 2 and 3 cast arg0 to a row scope and may
 * skip their body when the composer allows it. Every other kind, 1 included, casts arg0 to c1.f0_2
 * and draws the payload as a draggable SwipeItem. The sending flag is shared by all branches but
 * changes something different in each: the send label and icon, the link button's padding and font
 * size, the OK color, or the key of the swipe effect.
 */
package app.ui.settings;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.animation.DragGestureHandler;
import app.animation.ResourceUtils;
import app.animation.SwipeItem;
import app.animation.UiComponentsKt;
import app.telrovik.ProviderMessage;
import app.ui.theme.ThemeColors;

import app.layout2.b7_2;
import app.layout2.i4_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import llc.itdev.incy.R;

import na.da_2;

import app.misc.sg_2;

import app.coroutines.u6_2;

/**
 * Composable content selected by kind: 0 the send button contents, 1 a modifier for the button, 2
 * a provider link button, 3 a level and OK row, and any other value a draggable SwipeItem. payload
 * is cast per kind, so it must be ThemeColors, df.a_2, ProviderMessage, o2.f1_2 or a possibly null
 * SwipeItem to match.
 * Kind 1 (foundation's selection-handle draw modifier, a library body nothing creates) was removed.
 */
public final class PairingSheetContent implements df.p_2 {
    /**
     * Selects the branch in invoke. Only 0, 2 and 3 have their own case, and any other value takes
     * the SwipeItem branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type its kind expects, so a mismatch fails with ClassCastException on
     * the first invoke rather than at construction.
     */
    public final Object payload;
    public final boolean sending;

    public PairingSheetContent(Object payload, boolean sending, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.sending = sending;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * either call order builds an equivalent object.
     */
    public PairingSheetContent(boolean sending, Object payload, int kind) {
        this.kind = kind;
        this.sending = sending;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int kind = this.kind;
        // companion is the base that every modifier chain below starts from, empty is the marker P
        // returns for a slot not yet written, and unit is what every branch returns.
        c3.o_2 companion = c3.o_2.b;
        o2.g_2 empty = o2.o_2.a;
        oe.c0_2 unit = oe.c0_2.a;
        boolean sending = this.sending;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ThemeColors colorVal = (ThemeColors) payload;
                l1.x1_2 scope = (l1.x1_2) arg0;
                o2.p_2 composer = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                scope.getClass();
                // isSkipping is false only when bit 4 is set and bit 0 is clear, for example flags
                // 16; flags 0, 1 or 17 make it true. impl.S gets this together with bit 0, and
                // when it returns false the branch calls impl.V and emits nothing.
                boolean isSkipping = (flags & 0x11) != 16;
                o2.t_2 impl = (o2.t_2) composer;
                if (impl.S(flags & 1, isSkipping)) {
                    // While sending, the icon slot holds the i4_2.a call at size 16 in the theme's
                    // content color; otherwise it holds the send icon.
                    if (sending) {
                        // Each branch opens a group under its own key with c0 and closes it with
                        // p(false) before leaving, so both paths leave the composer at the same
                        // depth.
                        impl.c0(-1513833107);
                        i4_2.a(l1.a2_2.n(companion, 16), colorVal.getContentColor(), 2, 0L, 0, 0.0F, impl, 390, 56);
                        impl.p(false);
                    } else {
                        impl.c0(-1513591834);
                        // The send icon is built once and cached in a static field.
                        p3.g_2 mod24 = da_2.a;
                        if (mod24 == null) {
                            // The path lives in a 24 by 24 viewport and is filled with a solid
                            // brush of j3.u_2.b. It is one move, five segments and a close, and
                            // sized.b() turns the builder into the vector stored in da_2.a.
                            p3.f_2 sized = new p3.f_2("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                            int u = p3.j0_2.a;
                            j3.r0_2 gradient = new j3.r0_2(j3.u_2.b);
                            ArrayList nodes = new ArrayList<>(32);
                            nodes.add(new p3.o_2(2.01F, 21.0F));
                            nodes.add(new p3.n_2(23.0F, 12.0F));
                            nodes.add(new p3.n_2(2.01F, 3.0F));
                            nodes.add(new p3.n_2(2.0F, 10.0F));
                            nodes.add(new p3.v_2(15.0F, 2.0F));
                            nodes.add(new p3.v_2(-15.0F, 2.0F));
                            nodes.add(p3.k.c);
                            p3.f_2.a(sized, nodes, 0, gradient);
                            mod24 = sized.b();
                            da_2.a = mod24;
                        }
                        j2.h2.b(mod24, null, l1.a2_2.n(companion, 16), 0L, impl, 432, 8);
                        impl.p(false);
                    }
                    // An 8-unit gap separates the icon slot from the label in both states.
                    l1.b_2.e(l1.a2_2.r(companion, 8), impl);
                    int groupKey;
                    int labelRes;
                    // The group key and the label change together: sending uses
                    // tv_pairing_sending_action, otherwise tv_pairing_send_action, and both are
                    // read through ResourceUtils inside that group.
                    if (sending) {
                        groupKey = -1018645382;
                        labelRes = R.string.tv_pairing_sending_action;
                    } else {
                        groupKey = -1018643593;
                        labelRes = R.string.tv_pairing_send_action;
                    }
                    String text = ResourceUtils.stringResourceInGroup(impl, groupKey, labelRes, impl, false);
                    // The label is drawn at size 15 with every other text parameter left at the
                    // value passed here.
                    b7_2.b(text, null, 0L, u6_2.c(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262126);
                } else {
                    impl.V();
                }
                return unit;
            }
            // Draws a full-width box with a two-color gradient background, corners rounded by 12
            // and the provider's button text inside.
            case 2: {
                ProviderMessage providerRef = (ProviderMessage) payload;
                l1.x1_2 rowScope = (l1.x1_2) arg0;
                o2.p_2 composer2 = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                rowScope.getClass();
                boolean isSkipping2 = (flags & 0x11) != 16;
                o2.t_2 impl = (o2.t_2) composer2;
                if (impl.S(flags & 1, isSkipping2)) {
                    c3.r_2 baseMod = l1.a2_2.d(companion, 1.0F);
                    j3.u_2[] gradientColors = new j3.u_2[2];
                    long startColor = j3.b0_2.d(4288423856L);
                    gradientColors[0] = new j3.u_2(startColor);
                    long endColor = j3.b0_2.d(4280391411L);
                    gradientColors[1] = new j3.u_2(endColor);
                    // The two fixed colors go through sg_2.h into hd.e_2.j, which yields the Brush
                    // used as the background.
                    androidx.compose.ui.graphics.Brush gradient = hd.e_2.j(sg_2.h(gradientColors));
                    float radius = 12;
                    // The second padding value is 20 while sending and otherwise the same 12 used
                    // for the corner radius.
                    c3.r_2 paddingMod = l1.b_2.w(f1.p_2.f(baseMod, gradient, s1.f_2.b(radius), 4), 0.0F, sending ? 20 : radius, 1);
                    z3.s0_2 columnPolicy = l1.o_2.d(c3.c_2.U, false);
                    int hash = Long.hashCode(impl.T);
                    w2.i_2 ctx = impl.l();
                    c3.r_2 composedMod = c3.a_2.c(paddingMod, impl);
                    b4.k.a.getClass();
                    b4.i_2 nodeFactory = b4.j_2.b;
                    // g0 opens a layout node and p(true) at the end of the branch closes it.
                    // Between them the node comes from nodeFactory when impl.S is set, otherwise
                    // p0 is called. The five y2_2 calls then apply the policy, the context, the
                    // key hash and the modifier, so they must stay between g0 and p(true).
                    impl.g0();
                    if (impl.S) {
                        impl.k(nodeFactory);
                    } else {
                        impl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, columnPolicy, impl);
                    o2.y2_2.c(b4.j_2.e, ctx, impl);
                    o2.y2_2.a(impl, hash, b4.j_2.g);
                    o2.y2_2.b(impl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, composedMod, impl);
                    String btnName = providerRef.urlButtonName;
                    // A null urlButtonName falls back to "Open"; an empty string is kept and shown
                    // as is.
                    String finalText = btnName == null ? "Open" : btnName;
                    q4.r_2 fontWeight = q4.r_2.W;
                    // Text size is 22 while sending and 14 otherwise, drawn in j3.u_2.d with
                    // weight W.
                    long fontSize = sending ? u6_2.c(22) : u6_2.c(14);
                    b7_2.b(finalText, null, j3.u_2.d, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1573248, 0, 262058);
                    impl.p(true);
                } else {
                    impl.V();
                }
                return unit;
            }
            case 3: {
                o2.f1_2 barRef = (o2.f1_2) payload;
                l1.x1_2 rowScope = (l1.x1_2) arg0;
                o2.p_2 composer3 = (o2.p_2) arg1;
                int flags = ((Integer) arg2).intValue();
                rowScope.getClass();
                boolean isSkipping3 = (flags & 0x11) != 16;
                o2.t_2 impl = (o2.t_2) composer3;
                if (impl.S(flags & 1, isSkipping3)) {
                    // Builds a row node with the same open, set and close sequence as kind 2, but
                    // on the plain companion modifier.
                    l1.w1_2 rowPolicy = l1.v1_2.a(l1.h_2.e, c3.c_2.a0, impl, 54);
                    int currentHash = Long.hashCode(impl.T);
                    w2.i_2 ctx = impl.l();
                    c3.r_2 rootMod = c3.a_2.c(companion, impl);
                    b4.k.a.getClass();
                    b4.i_2 nodeFactory = b4.j_2.b;
                    impl.g0();
                    if (impl.S) {
                        impl.k(nodeFactory);
                    } else {
                        impl.p0();
                    }
                    o2.y2_2.c(b4.j_2.f, rowPolicy, impl);
                    o2.y2_2.c(b4.j_2.e, ctx, impl);
                    o2.y2_2.a(impl, currentHash, b4.j_2.g);
                    o2.y2_2.b(impl, b4.j_2.h);
                    o2.y2_2.c(b4.j_2.d, rootMod, impl);
                    // The level number appears only when h() is above 0. For 0 or a negative
                    // value, an empty group under a different key keeps the group structure in
                    // step. Example: h() of 3 shows "3" followed by "OK".
                    if (barRef.h() > 0) {
                        impl.c0(456866163);
                        String levelStr = String.valueOf(barRef.h());
                        q4.r_2 weight = q4.r_2.W;
                        long fontSize = u6_2.c(14);
                        long textColor = ((j2.s0_2) impl.j(j2.t0_2.a)).s;
                        // Only the third padding value, 4, is given, spacing the number from the
                        // OK label.
                        c3.r_2 lvlMod = l1.b_2.y(companion, 0.0F, 0.0F, 4, 0.0F, 11);
                        b7_2.b(levelStr, lvlMod, textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597488, 0, 262056);
                        impl.p(false);
                    } else {
                        impl.c0(457271674);
                        impl.p(false);
                    }
                    q4.r_2 okWeight = q4.r_2.V;
                    long okSize = u6_2.c(14);
                    long okColor;
                    // OK uses theme color q while sending and s otherwise; s is also the level
                    // number's color.
                    if (sending) {
                        impl.c0(984590865);
                        okColor = ((j2.s0_2) impl.j(j2.t0_2.a)).q;
                        impl.p(false);
                    } else {
                        impl.c0(984593432);
                        okColor = ((j2.s0_2) impl.j(j2.t0_2.a)).s;
                        impl.p(false);
                    }
                    c3.r_2 okPadMod = l1.b_2.w(companion, 0.0F, 4, 1);
                    String okTxt = "OK";
                    b7_2.b(okTxt, okPadMod, okColor, okSize, okWeight, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 1597494, 0, 262056);
                    impl.p(true);
                } else {
                    impl.V();
                }
                return unit;
            }
            // Reached for any kind other than 0, 2 or 3. arg2 is only null-checked, so this branch
            // has no skip path and runs its body on every call.
            default: {
                SwipeItem sliderVal = (SwipeItem) payload;
                c1.f0_2 boxVal = (c1.f0_2) arg0;
                o2.p_2 composer4 = (o2.p_2) arg1;
                ((Integer) arg2).getClass();
                boxVal.getClass();
                o2.t_2 imp = (o2.t_2) composer4;
                // A null SwipeItem emits an empty group under its own key, keeping the key
                // sequence stable while nothing is drawn.
                if (sliderVal == null) {
                    imp.c0(-1505681788);
                    imp.p(false);
                } else {
                    imp.c0(-1505681787);
                    // Each P read, followed by m0 when it returns empty, remembers a value in the
                    // next slot: the animator starting at 0, a coroutine scope from o2.j_2.m and a
                    // new x3.e_2. They are created on the first pass and read back on later ones,
                    // so the order of these reads must not change.
                    Object anim1 = imp.P();
                    if (anim1 == empty) {
                        anim1 = d1.e_2.a(0.0F);
                        imp.m0(anim1);
                    }
                    d1.d_2 animator = (d1.d_2) anim1;
                    Object scope = imp.P();
                    if (scope == empty) {
                        scope = o2.j_2.m(imp);
                        imp.m0(scope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    Object dragState = imp.P();
                    if (dragState == empty) {
                        dragState = new x3.e_2();
                        imp.m0(dragState);
                    }
                    x3.e_2 gestureState = (x3.e_2) dragState;
                    // The j2.j3_2 lambda built on the animator is rebuilt only when imp.h reports
                    // the animator changed.
                    boolean actVal = imp.h(animator);
                    Object lambda = imp.P();
                    if (actVal || lambda == empty) {
                        lambda = new j2.j3_2(animator, 1);
                        imp.m0(lambda);
                    }
                    c3.r_2 mod = l1.b_2.q((Function1) lambda);
                    // Using | rather than || makes all three imp.h calls run every time, so each
                    // pass reads the same number of slots.
                    boolean stateChanged = imp.h(gestureState) | imp.h(animator) | imp.h(coroutineScope);
                    Object pointerHandler = imp.P();
                    if (stateChanged || pointerHandler == empty) {
                        pointerHandler = new DragGestureHandler(gestureState, animator, coroutineScope);
                        imp.m0(pointerHandler);
                    }
                    // The pointer input is keyed on sliderVal and driven by the remembered
                    // DragGestureHandler.
                    c3.r_2 pointerMod = w3.j0_2.a(mod, sliderVal, (PointerInputEventHandler) pointerHandler);
                    UiComponentsKt.SwipeItemContent(sliderVal, pointerMod, imp, 0);
                    // The effect object is rebuilt when sending or sliderVal changed, and o2.j_2.f
                    // runs it keyed on sliderVal. The same non-short-circuit | keeps both checks
                    // running.
                    boolean enabled = imp.g(sending);
                    boolean changed = imp.h(sliderVal);
                    Object effect = imp.P();
                    if (enabled | changed || effect == empty) {
                        effect = new e2.u1_2(sending, sliderVal, null);
                        imp.m0(effect);
                    }
                    o2.j_2.f((df.o_2) effect, sliderVal, imp);
                    imp.p(false);
                }
                return unit;
            }
        }
    }
}
