/*
 * Builds the body of a subscription menu as a Compose content lambda, and its captured flags and
 * callbacks decide which rows are added. When isConfigured is true, it may add an announcement row
 * and a support row, each clicking through a UrlActionCallback that runs onDismiss and then tries
 * to open its URL. A j2.t_2.f call with colors.border follows those rows. After that, a first and
 * a second row are always added, an optional row is added when showSection is true, and a second
 * j2.t_2.f call precedes the last row. Each row is a j2.o_2.b call given a title lambda, a click
 * callback and an icon lambda.
 */
package app.ui;

import android.content.Context;

import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import llc.itdev.incy.domain.model.Subscription;

public final class SubscriptionContent implements Function3 {
    public final boolean isConfigured;
    public final Subscription subscription;
    public final ThemeColors colors;
    public final Function0 onFirstItemClick;
    public final Function0 onSecondItemClick;
    public final boolean showSection;
    public final Function0 onOptionalItemClick;
    public final Function0 onLastItemClick;
    public final Function0 onDismiss;
    public final Context context;

    public SubscriptionContent(boolean isConfigured, Subscription subscription, ThemeColors colors, Function0 onFirstItemClick, Function0 onSecondItemClick, boolean showSection, Function0 onOptionalItemClick, Function0 onLastItemClick, Function0 onDismiss, Context context) {
        this.isConfigured = isConfigured;
        this.subscription = subscription;
        this.colors = colors;
        this.onFirstItemClick = onFirstItemClick;
        this.onSecondItemClick = onSecondItemClick;
        this.showSection = showSection;
        this.onOptionalItemClick = onOptionalItemClick;
        this.onLastItemClick = onLastItemClick;
        this.onDismiss = onDismiss;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The composer arrives as the second argument and the changed flags as the third; the
        // first argument is not read.
        o2.p_2 composer = (o2.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        boolean shouldCompose = (changed & 0x11) != 16;
        int force = changed & 1;
        o2.t_2 composerImpl = (o2.t_2) composer;
        // When S returns false, the whole body is replaced by a single V() call, so no rows are
        // built on that pass.
        if (composerImpl.S(force, shouldCompose)) {
            boolean isConfigured = this.isConfigured;
            ThemeColors colors = this.colors;
            if (isConfigured) {
                composerImpl.c0(-507010510);
                Subscription subscription = this.subscription;
                String announceUrl = subscription.getAnnounceUrl();
                String supportUrl = subscription.getSupportUrl();
                // An announce URL that is null, or for which lf.r_2.r returns true, is reset to
                // null. That reset is what makes the announcement row below be skipped.
                if (announceUrl == null || lf.r_2.r(announceUrl)) {
                    announceUrl = null;
                }
                Function0 onDismiss = this.onDismiss;
                Context context = this.context;
                o2.g_2 empty = o2.o_2.a;
                if (announceUrl == null) {
                    composerImpl.c0(-506972412);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-506972411);
                    // The same isTelegram value feeds both ChannelIconLambda instances, kinds 1
                    // and 2, so this row's title and icon are chosen from one test on the URL.
                    boolean isTelegram = lf.r_2.e(announceUrl, "t.me", true);
                    w2.d_2 title = w2.e_2.d(1596930088, new ChannelIconLambda(isTelegram, colors, 1), composerImpl);
                    boolean changedInputs = composerImpl.f(onDismiss) | composerImpl.h(context) | composerImpl.f(announceUrl);
                    Object rememberedValue = composerImpl.P();
                    // A new UrlActionCallback is built only when one of the three checks on
                    // onDismiss, context and the URL is true, or when P() returns the o2.o_2.a
                    // object. Otherwise the object from P() is reused as the click callback.
                    if (changedInputs || rememberedValue == empty) {
                        rememberedValue = new UrlActionCallback(onDismiss, context, announceUrl, 0);
                        composerImpl.m0(rememberedValue);
                    }
                    j2.o_2.b(title, (Function0) rememberedValue, null, w2.e_2.d(-2094311317, new ChannelIconLambda(isTelegram, colors, 2), composerImpl), null, false, null, null, composerImpl, 3078, 500);
                    composerImpl.p(false);
                }
                String validSupportUrl;
                // The support URL gets the same null-or-r test as the announce URL. It leads to a
                // kind 1 UrlActionCallback, which behaves like kind 0: run onDismiss, then try to
                // open the URL.
                if (supportUrl != null && !lf.r_2.r(supportUrl)) {
                    validSupportUrl = supportUrl;
                } else {
                    validSupportUrl = null;
                }
                if (validSupportUrl == null) {
                    composerImpl.c0(-506022789);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-506022788);
                    w2.d_2 title = w2.e_2.d(1375322705, new SettingsScreenContent2(colors, 7), composerImpl);
                    boolean changedInputs = composerImpl.f(onDismiss) | composerImpl.h(context) | composerImpl.f(validSupportUrl);
                    Object rememberedValue = composerImpl.P();
                    if (changedInputs || rememberedValue == empty) {
                        rememberedValue = new UrlActionCallback(onDismiss, context, validSupportUrl, 1);
                        composerImpl.m0(rememberedValue);
                    }
                    j2.o_2.b(title, (Function0) rememberedValue, null, w2.e_2.d(1735318996, new SettingsScreenContent2(colors, 8), composerImpl), null, false, null, null, composerImpl, 3078, 500);
                    composerImpl.p(false);
                }
                // The announce URL is read again from the subscription rather than taken from the
                // local copy, which may already be null; the test is the same. When getAnnounceUrl
                // returns the same value both times, the j2.t_2.f call runs only if at least one
                // row above was added. For example, a null announce URL plus a support URL for
                // which r returns false gives only the support row and still reaches that call.
                String currentAnnounceUrl = subscription.getAnnounceUrl();
                if ((currentAnnounceUrl != null && !lf.r_2.r(currentAnnounceUrl)) || (supportUrl != null && !lf.r_2.r(supportUrl))) {
                    composerImpl.c0(-505341563);
                    j2.t_2.f(null, 0.0F, colors.border, composerImpl, 0, 3);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(-505272371);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else {
                // When isConfigured is false, no link rows and no j2.t_2.f call are added here,
                // but the rows that follow are still added.
                composerImpl.c0(-505262451);
                composerImpl.p(false);
            }
            // These two rows are added on every executed pass regardless of isConfigured. Their
            // click callbacks, onFirstItemClick and onSecondItemClick, are passed straight through
            // rather than built through P().
            w2.d_2 firstTitle = w2.e_2.d(-252655611, new SettingsScreenContent2(colors, 9), composerImpl);
            w2.d_2 firstIcon = w2.e_2.d(-532146142, new SettingsScreenContent2(colors, 10), composerImpl);
            j2.o_2.b(firstTitle, this.onFirstItemClick, null, firstIcon, null, false, null, null, composerImpl, 3078, 500);
            w2.d_2 secondTitle = w2.e_2.d(-362274578, new SettingsScreenContent2(colors, 11), composerImpl);
            w2.d_2 secondIcon = w2.e_2.d(1630264779, new SettingsScreenContent2(colors, 12), composerImpl);
            j2.o_2.b(secondTitle, this.onSecondItemClick, null, secondIcon, null, false, null, null, composerImpl, 3078, 500);
            // Only showSection gates the optional row, and its click callback is
            // onOptionalItemClick as given.
            if (this.showSection) {
                composerImpl.c0(-504329165);
                w2.d_2 optionalTitle = w2.e_2.d(-887275533, new SettingsScreenContent2(colors, 3), composerImpl);
                w2.d_2 optionalIcon = w2.e_2.d(1725189264, new SettingsScreenContent2(colors, 4), composerImpl);
                j2.o_2.b(optionalTitle, this.onOptionalItemClick, null, optionalIcon, null, false, null, null, composerImpl, 3078, 500);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-503996659);
                composerImpl.p(false);
            }
            // This j2.t_2.f call with colors.border is not gated by any flag and always comes
            // right before the last row on an executed pass.
            j2.t_2.f(null, 0.0F, colors.border, composerImpl, 0, 3);
            w2.d_2 lastTitle = w2.e_2.d(-1330235507, new SettingsScreenContent2(colors, 5), composerImpl);
            w2.d_2 lastIcon = w2.e_2.d(662303850, new SettingsScreenContent2(colors, 6), composerImpl);
            j2.o_2.b(lastTitle, this.onLastItemClick, null, lastIcon, null, false, null, null, composerImpl, 3078, 500);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
