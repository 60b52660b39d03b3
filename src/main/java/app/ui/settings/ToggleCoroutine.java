/*
 * Runs one settings write as a two-argument coroutine body. On each run it reads the Boolean held
 * by the captured v2_2 state and passes its negation to the SettingsViewModel setter chosen by
 * caseIndex. invoke obtains a fresh copy via create and starts it with c0_2.a, so the constructed
 * instance acts as a template. invokeSuspend first passes the incoming result to a_2.e, then
 * reads, negates and calls the setter, and returns c0_2.a. The case-to-setter table is the one
 * SetFlagCoroutine uses; here, though, the value is computed at run time instead of being
 * captured.
 */
package app.ui.settings;

import app.subscription.SettingsViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import df.o_2;

import o2.v2_2;

import oe.a_2;

import oe.c0_2;

import ue.l_2;

// On invocation, flips the current state value and forwards it to the target setter.
public final class ToggleCoroutine extends l_2 implements o_2 {
    /**
     * Index to setter: 0 debug, 1 sniffing, 2 fake DNS, 3 notifications, 4 strict route, 5 IPv6, 6
     * auto start, 7 DNS over TLS, 8 hide icon, 9 allow LAN, 10 debug log, 11 auto update, and 12
     * or any other value bypass LAN.
     */
    public final int caseIndex;
    /**
     * Receives the negated flag; every copy made by create shares this instance.
     */
    public final SettingsViewModel controller;
    /**
     * The state is only read in this class, never written, and it must hold a Boolean because
     * invokeSuspend unboxes it.
     */
    public final v2_2 flowState;

    public ToggleCoroutine(SettingsViewModel settingsViewModel, v2_2 mutableState, Continuation continuation, int i) {
        // Arity 2 matches invoke, which receives a scope and a continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.controller = settingsViewModel;
        this.flowState = mutableState;
    }

    /**
     * Copies controller, state and case into a new instance bound to the given continuation; obj
     * is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                SettingsViewModel tSettingsViewModel = this.controller;
                v2_2 mutableState = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel, mutableState, continuation, 0);
            case 1:
                SettingsViewModel tSettingsViewModel2 = this.controller;
                v2_2 mutableState2 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel2, mutableState2, continuation, 1);
            case 2:
                SettingsViewModel tSettingsViewModel3 = this.controller;
                v2_2 mutableState3 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel3, mutableState3, continuation, 2);
            case 3:
                SettingsViewModel tSettingsViewModel4 = this.controller;
                v2_2 mutableState4 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel4, mutableState4, continuation, 3);
            case 4:
                SettingsViewModel tSettingsViewModel5 = this.controller;
                v2_2 mutableState5 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel5, mutableState5, continuation, 4);
            case 5:
                SettingsViewModel tSettingsViewModel6 = this.controller;
                v2_2 mutableState6 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel6, mutableState6, continuation, 5);
            case 6:
                SettingsViewModel tSettingsViewModel7 = this.controller;
                v2_2 mutableState7 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel7, mutableState7, continuation, 6);
            case 7:
                SettingsViewModel tSettingsViewModel8 = this.controller;
                v2_2 mutableState8 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel8, mutableState8, continuation, 7);
            case 8:
                SettingsViewModel tSettingsViewModel9 = this.controller;
                v2_2 mutableState9 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel9, mutableState9, continuation, 8);
            case 9:
                SettingsViewModel tSettingsViewModel10 = this.controller;
                v2_2 mutableState10 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel10, mutableState10, continuation, 9);
            case 10:
                SettingsViewModel tSettingsViewModel11 = this.controller;
                v2_2 mutableState11 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel11, mutableState11, continuation, 10);
            case 11:
                SettingsViewModel tSettingsViewModel12 = this.controller;
                v2_2 mutableState12 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel12, mutableState12, continuation, 11);
            // Hard-coding 12 maps any out-of-range index to 12. invokeSuspend treats both the
            // same, because both fall to the bypass-LAN branch.
            default:
                SettingsViewModel tSettingsViewModel13 = this.controller;
                v2_2 mutableState13 = this.flowState;
                return new ToggleCoroutine(tSettingsViewModel13, mutableState13, continuation, 12);
        }
    }

    /**
     * All cases run the same create-then-start sequence, so caseIndex matters only inside
     * invokeSuspend.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                // Passing an argument that is not a CoroutineScope or not a Continuation throws
                // ClassCastException before the state is read.
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 1:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 2:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 3:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 4:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 5:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 6:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 7:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 8:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 9:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 10:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            case 11:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
            default:
                return ((ToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(c0_2.a);
        }
    }

    /**
     * obj is the value this body is resumed with; when started from invoke it is c0_2.a.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Example: if the state holds true and caseIndex is 5, setIpv6(false) is called; if it
        // holds false, setIpv6(true) is called.
        switch (this.caseIndex) {
            case 0:
                // a_2.e runs before the state read and the setter, so if it throws, neither of
                // them runs.
                a_2.e(obj);
                // The value is read when the body runs, not when the coroutine was built, so a
                // change to the state between launch and run is reflected in the negation. A null
                // value would make booleanValue throw NullPointerException.
                boolean zBooleanValue = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setDebug(!zBooleanValue);
                // Each case returns c0_2.a after exactly one setter call, so one run changes at
                // most one setting.
                return c0_2.a;
            case 1:
                a_2.e(obj);
                boolean zBooleanValue2 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setSniffing(!zBooleanValue2);
                return c0_2.a;
            // The remaining cases repeat the same three steps as case 0 (result check, state read,
            // negated setter call); only the setter differs.
            case 2:
                a_2.e(obj);
                boolean zBooleanValue3 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setFakeDns(!zBooleanValue3);
                return c0_2.a;
            case 3:
                a_2.e(obj);
                boolean zBooleanValue4 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setNotifications(!zBooleanValue4);
                return c0_2.a;
            case 4:
                a_2.e(obj);
                boolean zBooleanValue5 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setStrictRoute(!zBooleanValue5);
                return c0_2.a;
            case 5:
                a_2.e(obj);
                boolean zBooleanValue6 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setIpv6(!zBooleanValue6);
                return c0_2.a;
            case 6:
                a_2.e(obj);
                boolean zBooleanValue7 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setAutoStart(!zBooleanValue7);
                return c0_2.a;
            case 7:
                a_2.e(obj);
                boolean zBooleanValue8 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setDnsOverTls(!zBooleanValue8);
                return c0_2.a;
            case 8:
                a_2.e(obj);
                boolean zBooleanValue9 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setHideIcon(!zBooleanValue9);
                return c0_2.a;
            case 9:
                a_2.e(obj);
                boolean zBooleanValue10 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setAllowLan(!zBooleanValue10);
                return c0_2.a;
            case 10:
                a_2.e(obj);
                boolean zBooleanValue11 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setDebugLog(!zBooleanValue11);
                return c0_2.a;
            case 11:
                a_2.e(obj);
                boolean zBooleanValue12 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setAutoUpdate(!zBooleanValue12);
                return c0_2.a;
            // Reached for index 12 and for any value outside 0 to 11.
            default:
                a_2.e(obj);
                boolean zBooleanValue13 = ((Boolean) this.flowState.getValue()).booleanValue();
                this.controller.setBypassLan(!zBooleanValue13);
                return c0_2.a;
        }
    }

}
