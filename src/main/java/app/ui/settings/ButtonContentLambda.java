/*
 * Draws one settings toggle row whose click handler depends on an integer mode fixed at
 * construction. Each invoke call takes the composer and a change mask and passes two values
 * derived from the mask to the composer's S. When S returns false, only V is called. Otherwise it
 * reads the Boolean in enabledState and takes a SettingsToggleHandler from the composer's slot. A
 * new handler is built and stored when h reports true for the scope or the view model, or when the
 * slot holds o2.o_2.a. The state, handler, a modifier and accent-based colors then go to g6_2.a.
 * All fields are final, so an instance always draws the same variant.
 */
package app.ui.settings;

import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;

import app.layout2.g6_2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * The instance carries the scope, view model, theme and state that invoke needs, since invoke
 * itself receives only the composer and the mask. There are twelve branches: one for each mode
 * from 0 through 10, and a default for every other value.
 */
public final class ButtonContentLambda implements df.o_2 {
    /**
     * Modes 0 to 10 build handler variants 3, 5, 4, 14, 0, 9, 6, 24, 8, 2 and 1 in that order. Any
     * other value, including a negative one, reaches the default, which builds variant 21.
     */
    public final int mode;
    /**
     * Handed to every handler built here, and checked with h so that a new handler is built when h
     * flags it.
     */
    public final CoroutineScope scope;
    /**
     * Passed to SettingsToggleHandler together with scope, and also part of the h check that
     * decides whether the stored handler is reused.
     */
    public final SettingsViewModel source;
    /**
     * Only its accent field is read, once for each emitted row.
     */
    public final ThemeColors animation;
    /**
     * Must hold a Boolean, because its value is cast and unboxed on every emitted row; a null
     * there throws.
     */
    public final o2.v2_2 enabledState;

    /**
     * Stores the arguments without checks. Note that mode comes last among the parameters but is
     * the first field assigned.
     */
    public ButtonContentLambda(CoroutineScope scope, SettingsViewModel source, ThemeColors animation, o2.v2_2 enabledState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.source = source;
        this.animation = animation;
        this.enabledState = enabledState;
    }

    /**
     * The first argument must be the composer and the second a Number, or the casts throw. Every
     * path returns oe.c0_2.a, whether or not the row is drawn.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The modes differ only in which toggle handler variant is created
        switch (mode) {
            // Mode 0 builds variant 3. Every branch below repeats these steps exactly.
            case 0:
                o2.p_2 composer = (o2.p_2) composerObj;
                // Only the two lowest bits of this mask matter below.
                int changed = ((Number) changedObj).intValue();
                int original = changed;
                // enabled is false only when the low two bits equal 2. For example, changed = 2 or
                // changed = 6 gives 2 and false, while 0, 1 and 3 give true.
                boolean enabled = (changed & 3) != 2;
                // Keeps only bit 0: changed = 3 gives 1 and changed = 2 gives 0. original always
                // equals changed here.
                int code = original & 1;
                o2.t_2 composerImpl = (o2.t_2) composer;
                // S decides from code and enabled whether the body runs. When it returns false,
                // the else branch calls V and nothing below is built or read.
                if (composerImpl.S(code, enabled)) {
                    // The checked value is read at this call, so a later change to enabledState
                    // shows only when invoke runs again.
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    // The single | makes both h calls run every time, even when the first returns
                    // true. With || the view model check would be skipped.
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    // P returns what is stored at this slot; o2.o_2.a marks a slot that holds
                    // nothing yet.
                    Object nextSlot = composerImpl.P();
                    // A handler is built only on first use or when h flagged one of the two
                    // references. Otherwise the stored handler is reused, so the callback stays
                    // the same object across calls.
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 3);
                        // m0 stores the new handler, so the next P at this position returns it
                        // instead of the sentinel.
                        composerImpl.m0(nextSlot);
                    }
                    // The cast is unchecked, so whatever m0 stored at this position has to be a
                    // Function1.
                    Function1 onToggle = (Function1) nextSlot;
                    // The modifier from f1.p_2.l with 2 is rebuilt on every emitted call and is
                    // not cached like the handler.
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    // The colors argument gets the accent and the result of j3.u_2.c on the accent
                    // with 0.3F; its other color slots are 0L. The fourth argument to g6_2.a is
                    // false in every mode.
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    // V is the only call on this path; enabledState and the handler slot are not
                    // touched.
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 1 builds variant 5.
            case 1:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                // If S returns false here, enabledState is never read, so its value only has to be
                // valid on emitted calls.
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 5 replaces the stored handler only under the same rule as mode
                        // 0.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 5);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 2 builds variant 4; mode numbers and variant numbers do not line up.
            case 2:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 4.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 4);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 3 builds variant 14.
            case 3:
                composer = (o2.p_2) composerObj;
                // A mask above 3 counts only through its low bits: changed = 5 gives 5 & 3 = 1, so
                // enabled is true and code is 1.
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 14.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 14);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 4 builds variant 0.
            case 4:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 0.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 0);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 5 builds variant 9.
            case 5:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 9.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 9);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 6 builds variant 6, one of the two cases where mode and variant match.
            case 6:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 6.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 6);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 7 builds variant 24, the highest variant used here.
            case 7:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 24.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 24);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 8 builds variant 8, the other matching case.
            case 8:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 8.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 8);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 9 builds variant 2.
            case 9:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 2.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 2);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Mode 10 builds variant 1.
            case 10:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 1.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 1);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
            // Reached for any mode outside 0 to 10, for example 11 or -1.
            default:
                composer = (o2.p_2) composerObj;
                changed = ((Number) changedObj).intValue();
                original = changed;
                enabled = (changed & 3) != 2;
                code = original & 1;
                composerImpl = (o2.t_2) composer;
                if (composerImpl.S(code, enabled)) {
                    boolean isEnabled = ((Boolean) enabledState.getValue()).booleanValue();
                    CoroutineScope cs = scope;
                    SettingsViewModel viewModel = source;
                    boolean scopeChanged = composerImpl.h(cs) | composerImpl.h(viewModel);
                    Object nextSlot = composerImpl.P();
                    if (scopeChanged || nextSlot == o2.o_2.a) {
                        // Variant 21.
                        nextSlot = new SettingsToggleHandler(cs, viewModel, 21);
                        composerImpl.m0(nextSlot);
                    }
                    Function1 onToggle = (Function1) nextSlot;
                    c3.r_2 weightMod = f1.p_2.l(c3.o_2.b, 2);
                    long accent = animation.accent;
                    g6_2.a(isEnabled, onToggle, weightMod, false, j2.t_2.r(accent, j3.u_2.c(accent, 0.3F, 0.0F, 14), 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 384, 88);
                }
                else {
                    composerImpl.V();
                }
                return oe.c0_2.a;
        }
    }
}
