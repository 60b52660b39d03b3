/*
 * Builds the composable content for a ProviderMessage: a title, an image when the message has one,
 * scrollable body text, and a group holding an optional link button and a reset button. The large
 * flag picks the title typography and the size values for the image and body. isConnected enables
 * the reset button and is captured in its action, and state feeds the reset button's content.
 * Click actions are stored in the composer and rebuilt only when the inputs they capture change.
 */
package app.animation;

import actions.OnMessageVisibilityChangeTask;

import android.content.Context;

import images.RemoteImageKt;

import app.layout2.b7_2;
import app.layout2.t7_2;
import app.layout2.u7_2;

import l1.a2_2;
import l1.p1_2;

import o2.f1_2;
import o2.w2_2;
import o2.y2_2;

import app.ui.settings.PairingSheetContent;

import app.telrovik.ProviderMessage;

public final class ConfigCardContent implements df.p_2 {
    public final ProviderMessage message;
    public final boolean large;
    public final Context context;
    public final h3.u_2 scope;
    public final boolean isConnected;
    public final f1_2 state;

    public ConfigCardContent(ProviderMessage message, boolean large, Context context, h3.u_2 scope, boolean isConnected,
            f1_2 state) {
        this.message = message;
        this.large = large;
        this.context = context;
        this.scope = scope;
        this.isConnected = isConnected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object columnArg, Object composerArg, Object changedArg) {
        ProviderMessage message = this.message;
        String image = message.image;
        l1.w_2 column = (l1.w_2) columnArg;
        o2.p_2 composerParam = (o2.p_2) composerArg;
        int changed = (Integer) changedArg;
        column.getClass();
        // Worked example: changed = 16 gives 16 & 0x11 = 16, so shouldCompose is false. changed =
        // 17 gives 17 and changed = 0 gives 0, so it is true in both cases.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        o2.t_2 composer = (o2.t_2) composerParam;
        // Skip composition unless inputs changed or recomposition is forced
        if (composer.S(forceFlag, shouldCompose)) {
            c3.h_2 horizontalAlignment = c3.c_2.d0;
            l1.v_2 columnPolicy = l1.u_2.a(l1.h_2.c, horizontalAlignment, composer, 48);
            // The composite key, composer locals and column modifier are gathered before the node
            // is emitted. The same sequence repeats below for the body box and the buttons group,
            // reusing nodeFactory and the four setters fetched here.
            int compositeKey = Long.hashCode(composer.T);
            w2.i_2 locals = composer.l();
            c3.o_2 modifier = c3.o_2.b;
            c3.r_2 columnModifier = c3.a_2.c(modifier, composer);
            b4.k.a.getClass();
            b4.i_2 nodeFactory = b4.j_2.b;
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            b4.h_2 setMeasurePolicy = b4.j_2.f;
            y2_2.c(setMeasurePolicy, columnPolicy, composer);
            b4.h_2 setLocals = b4.j_2.e;
            y2_2.c(setLocals, locals, composer);
            Integer keyValue = compositeKey;
            b4.h_2 setCompositeKey = b4.j_2.g;
            y2_2.a(composer, keyValue, setCompositeKey);
            b4.e_2 applyCompositeKey = b4.j_2.h;
            y2_2.b(composer, applyCompositeKey);
            b4.h_2 setModifier = b4.j_2.d;
            y2_2.c(setModifier, columnModifier, composer);
            // The value 20 is reused for the leading l1.b_2.e element and as the padding argument
            // for the title, image, body and buttons.
            float padding = 20;
            l1.b_2.e(a2_2.f(modifier, padding), composer);

            // Title
            String title = message.title;
            boolean large = this.large;
            m4.n0 titleStyle;
            // A large card copies theme text style e and a normal one copies style h. The copy
            // call is otherwise identical in both branches.
            if (large) {
                composer.c0(659400624);
                titleStyle = m4.n0.a(((t7_2) composer.j(u7_2.a)).e, 0L, 0L, q4.r_2.W, null, 0L, 0L, null, 16777211);
                composer.p(false);
            } else {
                composer.c0(659404112);
                titleStyle = m4.n0.a(((t7_2) composer.j(u7_2.a)).h, 0L, 0L, q4.r_2.W, null, 0L, 0L, null, 16777211);
                composer.p(false);
            }
            b7_2.b(title, l1.b_2.w(modifier, padding, 0.0F, 2), 0L, 0L, null, null, 0L, new x4.k(3), 0L, 0, false, 0, 0,
                    titleStyle, composer, 48, 0, 130044);

            // Optional image
            if (image != null && !lf.r_2.r(image)) {
                composer.c0(-1033017017);
                // The image appears only when image is non-null and lf.r_2.r returns false for it.
                // The bound passed here is 340 for a large card and 220 otherwise, and 12 serves
                // both as the extra padding argument and as the shape size.
                c3.r_2 imageModifier = l1.b_2.w(a2_2.h(a2_2.d(modifier, 1.0F), 0.0F, large ? 340 : 220, 1), padding, 0.0F,
                        2);
                float imagePadding = 12;
                RemoteImageKt.RemoteImage(image,
                        g3.g_2.b(l1.b_2.y(imageModifier, 0.0F, imagePadding, 0.0F, 0.0F, 13), s1.f_2.b(imagePadding)),
                        composer, 1572912);
                composer.p(false);
            } else {
                composer.c0(-1032275528);
                composer.p(false);
            }
            // The body below gets a bound of 420 for a large card and 300 otherwise.
            l1.b_2.e(a2_2.f(modifier, 10), composer);

            // Scrollable body text
            c3.r_2 bodyModifier = l1.b_2.w(f1.p_2.p(a2_2.h(modifier, 0.0F, large ? 420 : 300, 1), f1.p_2.o(composer), true),
                    padding, 0.0F, 2);
            z3.s0_2 boxPolicy = l1.o_2.d(c3.c_2.c, false);
            int boxKey = Long.hashCode(composer.T);
            w2.i_2 boxLocals = composer.l();
            c3.r_2 boxModifier = c3.a_2.c(bodyModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            y2_2.c(setMeasurePolicy, boxPolicy, composer);
            y2_2.c(setLocals, boxLocals, composer);
            f2.a_2.w(boxKey, composer, setCompositeKey, composer, applyCompositeKey);
            y2_2.c(setModifier, boxModifier, composer);
            String body = message.body;
            m4.n0 bodyStyle = ((t7_2) composer.j(u7_2.a)).l;
            w2_2 colorSchemeLocal = j2.t0_2.a;
            b7_2.b(body, null, ((j2.s0_2) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, new x4.k(3), 0L, 0, false,
                    0, 0, bodyStyle, composer, 0, 0, 130042);
            // composer.p(true) closes the body box node opened by the g0 call above, before the
            // next spacer is added.
            composer.p(true);
            float spacing = 8;
            l1.b_2.e(a2_2.f(modifier, spacing), composer);

            // Buttons
            c3.r_2 buttonsPadding = l1.b_2.y(l1.b_2.w(modifier, padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, padding, 7);
            // The buttons are arranged with 8 between them, the same value as the spacer just
            // above.
            l1.v_2 buttonsPolicy = l1.u_2.a(l1.h_2.g(spacing), c3.c_2.c0, composer, 6);
            int buttonsKey = Long.hashCode(composer.T);
            w2.i_2 buttonsLocals = composer.l();
            c3.r_2 buttonsModifier = c3.a_2.c(buttonsPadding, composer);
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            y2_2.c(setMeasurePolicy, buttonsPolicy, composer);
            y2_2.c(setLocals, buttonsLocals, composer);
            f2.a_2.w(buttonsKey, composer, setCompositeKey, composer, applyCompositeKey);
            y2_2.c(setModifier, buttonsModifier, composer);
            String link = message.link;
            o2.g_2 empty = o2.o_2.a;
            // The link button exists only when link is non-null and lf.r_2.r returns false for it.
            if (link != null && !lf.r_2.r(link)) {
                composer.c0(1353427460);
                Context context = this.context;
                // The action is rebuilt when the context or message changes, or when the stored
                // slot equals o2.o_2.a. Otherwise the OnMessageVisibilityChangeTask returned by
                // composer.P() is reused.
                boolean invalid = composer.h(context) | composer.f(message);
                Object linkAction = composer.P();
                if (invalid || linkAction == empty) {
                    linkAction = new OnMessageVisibilityChangeTask(16, context, message);
                    composer.m0(linkAction);
                }
                df.a_2 onLinkClick = (df.a_2) linkAction;
                c3.r_2 linkModifier = a2_2.d(modifier, 1.0F);
                s1.e_2 linkShape = s1.f_2.b(12);
                p1_2 linkDefaults = j2.z_2.a;
                j2.t_2.b(onLinkClick, linkModifier, false, linkShape, j2.z_2.a(j3.u_2.g, 0L, 0L, composer, 14), null, null,
                        l1.b_2.b(3, 0.0F), w2.e_2.d(-2114446455, new PairingSheetContent(large, message, 2), composer),
                        composer, 817889328, 356);
                composer.p(false);
            } else {
                composer.c0(1355159182);
                composer.p(false);
            }
            // The reset button is always shown but is enabled only while isConnected is true.
            // scope is attached to its modifier through h3.d_2.d.
            c3.r_2 resetModifier = h3.d_2.d(a2_2.d(modifier, 1.0F), scope);
            s1.e_2 resetShape = s1.f_2.b(12);
            p1_2 resetDefaults = j2.z_2.a;
            j2.y_2 resetColors = j2.z_2.a(((j2.s0_2) composer.j(colorSchemeLocal)).r, 0L,
                    j3.u_2.c(((j2.s0_2) composer.j(colorSchemeLocal)).r, 0.5F, 0.0F, 14), composer, 10);
            boolean isConnected = this.isConnected;
            // Only a change in isConnected rebuilds the ConditionalResetAction, so the cached
            // action always captures the current connection flag.
            boolean connectedChanged = composer.g(isConnected);
            Object resetAction = composer.P();
            if (connectedChanged || resetAction == empty) {
                resetAction = new ConditionalResetAction(isConnected, 1);
                composer.m0(resetAction);
            }
            j2.t_2.b((df.a_2) resetAction, resetModifier, isConnected, resetShape, resetColors, null, null, null,
                    w2.e_2.d(1258618692, new PairingSheetContent(isConnected, state, 3), composer), composer, 805306368,
                    480);
            // The first close ends the buttons group and the second ends the outer column opened
            // at the top.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return oe.c0_2.a;
    }
}
