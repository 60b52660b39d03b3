/*
 * Wraps a single boolean write to a SettingsViewModel as a two-argument suspend lambda; caseIndex
 * picks which of thirteen setters receives the captured value. invoke builds a fresh instance
 * through create, carrying over controller, value and case, then runs its invokeSuspend with
 * Unit.INSTANCE. The constructed instance therefore only serves as a template, and each call runs
 * on its own copy. invokeSuspend rethrows a failed result, calls the setter and returns
 * Unit.INSTANCE. ToggleCoroutine uses the same case-to-setter table but computes the value from a
 * state read instead of capturing it.
 */
package app.ui.settings;

import app.subscription.SettingsViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// invokes the bound controller setter with the captured flag value once and completes
public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the setter: 0 debug, 1 sniffing, 2 fake DNS, 3 notifications, 4 strict route, 5
     * IPv6, 6 auto start, 7 DNS over TLS, 8 hide icon, 9 allow LAN, 10 debug log, 11 auto update,
     * and 12 or any other value bypass LAN.
     */
    public final int caseIndex;
    /**
     * The view model whose setter is called; every copy made by create shares it.
     */
    public final SettingsViewModel controller;
    /**
     * The flag is fixed at construction, so the setter receives the same value however many times
     * this lambda is invoked.
     */
    public final boolean value;

    public SetFlagCoroutine(SettingsViewModel settingsViewModel, boolean z, Continuation continuation, int i) {
        // Arity 2 matches the Function2 shape of invoke, which takes a scope and a continuation;
        // the continuation is the completion resumed once the body returns.
        super(2, continuation);
        this.caseIndex = i;
        this.controller = settingsViewModel;
        this.value = z;
    }

    /**
     * Each case rebuilds an identical lambda bound to the given continuation; the scope argument
     * is not captured.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                SettingsViewModel tSettingsViewModel = this.controller;
                boolean z = this.value;
                return new SetFlagCoroutine(tSettingsViewModel, z, continuation, 0);
            case 1:
                SettingsViewModel tSettingsViewModel2 = this.controller;
                boolean z2 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel2, z2, continuation, 1);
            case 2:
                SettingsViewModel tSettingsViewModel3 = this.controller;
                boolean z3 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel3, z3, continuation, 2);
            case 3:
                SettingsViewModel tSettingsViewModel4 = this.controller;
                boolean z4 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel4, z4, continuation, 3);
            case 4:
                SettingsViewModel tSettingsViewModel5 = this.controller;
                boolean z5 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel5, z5, continuation, 4);
            case 5:
                SettingsViewModel tSettingsViewModel6 = this.controller;
                boolean z6 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel6, z6, continuation, 5);
            case 6:
                SettingsViewModel tSettingsViewModel7 = this.controller;
                boolean z7 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel7, z7, continuation, 6);
            case 7:
                SettingsViewModel tSettingsViewModel8 = this.controller;
                boolean z8 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel8, z8, continuation, 7);
            case 8:
                SettingsViewModel tSettingsViewModel9 = this.controller;
                boolean z9 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel9, z9, continuation, 8);
            case 9:
                SettingsViewModel tSettingsViewModel10 = this.controller;
                boolean z10 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel10, z10, continuation, 9);
            case 10:
                SettingsViewModel tSettingsViewModel11 = this.controller;
                boolean z11 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel11, z11, continuation, 10);
            case 11:
                SettingsViewModel tSettingsViewModel12 = this.controller;
                boolean z12 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel12, z12, continuation, 11);
            // The default case hard-codes 12, so a copy made from a negative index or one above 12
            // carries index 12. That index selects the same bypass-LAN setter the original would
            // have used.
            default:
                SettingsViewModel tSettingsViewModel13 = this.controller;
                boolean z13 = this.value;
                return new SetFlagCoroutine(tSettingsViewModel13, z13, continuation, 12);
        }
    }

    /**
     * Every case performs the same create-then-run sequence; the switch does not change what
     * happens here.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                // The casts require a CoroutineScope and a Continuation; other argument types
                // throw ClassCastException before any setter runs.
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SetFlagCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * obj is the result this lambda is resumed with, which is Unit.INSTANCE when started from
     * invoke.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Cases differ only in the setter called; the value passed is always the captured flag,
        // not a negation as in ToggleCoroutine.
        switch (this.caseIndex) {
            case 0:
                // throwOnFailure rethrows the exception held by a failed Result, so the setter is
                // skipped in that case.
                ResultKt.throwOnFailure(obj);
                this.controller.setDebug(this.value);
                // Returning Unit.INSTANCE directly means the body finishes in a single step after
                // the one setter call.
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.controller.setSniffing(this.value);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                this.controller.setFakeDns(this.value);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                this.controller.setNotifications(this.value);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                this.controller.setStrictRoute(this.value);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                this.controller.setIpv6(this.value);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                this.controller.setAutoStart(this.value);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                this.controller.setDnsOverTls(this.value);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                this.controller.setHideIcon(this.value);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                this.controller.setAllowLan(this.value);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                this.controller.setDebugLog(this.value);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                this.controller.setAutoUpdate(this.value);
                return Unit.INSTANCE;
            // Reached for index 12 and for any index outside 0 to 11.
            default:
                ResultKt.throwOnFailure(obj);
                this.controller.setBypassLan(this.value);
                return Unit.INSTANCE;
        }
    }

}
