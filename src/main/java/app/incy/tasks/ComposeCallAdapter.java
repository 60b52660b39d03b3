/*
 * Wraps one composable call as a two-argument function. invoke takes a composer and an int, picks
 * a target by kind, and passes the three stored objects and the change flags to it. The
 * constructors only store values and every field is final, so one instance always makes the same
 * call. Each branch casts the fields to the types its target expects, so an instance built with
 * the wrong kind or argument types fails with a ClassCastException only when it is invoked.
 */
package app.incy.tasks;

import app.animation.ConfigViewerKt;
import app.animation.UiComponentsKt;

import app.coroutines.OnboardingScreenKt;

import app.settings2.SettingsRepository;

import app.subscription.SettingsViewModel;
import app.subscription.VpnViewModel;

import app.ui.settings.SettingsScreensKt;

import app.ui.theme.ThemeColors;

import c3.r_2;

import df.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;


import o1.a0_2;
import o1.y0_2;

import o2.p_2;

import oe.c0_2;


public final class ComposeCallAdapter implements o_2 {

    /**
     * Selects the branch in invoke. Kinds with no case of their own fall to the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of second, third and first depend on kind. For example, kind 2 holds a
     * SettingsViewModel in second and a SettingsRepository in third.
     */
    public final Object second;
    public final Object third;
    public final Object first;
    /**
     * Change flags from the caller. Most branches set bit 1 and pass the result through o2.j_2.C,
     * so 6 becomes 7 before C.
     */
    public final int changed;

    /**
     * These constructors fix kind to 7, 6, 11 and 16. Every other kind comes only from the
     * general constructor. Parameter order does not follow field names, so check which field each
     * argument lands in.
     */
    public ComposeCallAdapter(g1.c_2 second, r_2 first, w2.d_2 third, int changed) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The fourth int is ignored, and changed is the last parameter here.
     */
    public ComposeCallAdapter(r_2 first, g1.c_2 second, Function1 third, int unused, int changed) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores kind from its last argument without checking it, so any int is accepted. A value with
     * no case runs the default branch.
     */
    public ComposeCallAdapter(Object first,
                              Object second, Object third
            , int changed,
                              int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The final int is ignored. Here changed comes before third, and kind 11 later hands it to
     * o1.n_2.d as a plain argument.
     */
    public ComposeCallAdapter(a0_2 first, Object second, int changed, Object third, int unused) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    public ComposeCallAdapter(w2.d_2 third, Object first, Object second, int changed) {
        this.kind = 16;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch first casts obj to the composer and unboxes obj2, although the int is never
        // used. A non-Number second argument throws ClassCastException, and a null one throws
        // NullPointerException.
        switch (this.kind) {
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                // changed takes different positions in the settings helpers: it comes first here
                // and in advancedSection, and last in appearanceSection and resetSection.
                SettingsScreensKt.settingsSubScreen(o2.j_2.C(this.changed | 1), (df.a_2) this.second, (String) this.first, (Function1) this.third, composer);
                return unit;
            }
            case 2: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                SettingsScreensKt.appearanceSection((df.a_2) this.first, (SettingsViewModel) this.second, (SettingsRepository) this.third, composer, o2.j_2.C(this.changed | 1));
                return unit;
            }
            case 3: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                SettingsScreensKt.advancedSection(o2.j_2.C(this.changed | 1), (df.a_2) this.first, (df.a_2) this.third, (SettingsViewModel) this.second, composer);
                return unit;
            }
            case 4: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                SettingsScreensKt.resetSection((df.a_2) this.first, (SettingsViewModel) this.second, (VpnViewModel) this.third, composer, o2.j_2.C(this.changed | 1));
                return unit;
            }
            case 6: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                // Unlike most branches, C receives a constant 1, and changed is passed unaltered
                // as a separate trailing argument.
                g1.g_2.b((r_2) this.first, (g1.c_2) this.second, (Function1) this.third, composer, o2.j_2.C(1), this.changed);
                return unit;
            }
            case 7: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                g1.g_2.a((g1.c_2) this.second, (r_2) this.first, (w2.d_2) this.third, composer, o2.j_2.C(this.changed | 1));

                return unit;
            }
            case 11: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                // changed travels as the third data argument, and C gets a constant 1.
                o1.n_2.d((a0_2) this.first, this.second, this.changed, this.third,
                        composer, o2.j_2.C(1));
                return unit;
            }
            // Calls a method on the y0_2 held in first rather than a static function. second is
            // passed through untyped.
            case 12: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                c0_2 unit = c0_2.a;
                ((y0_2) this.first).a(this.second, (w2.d_2) this.third, composer, o2.j_2.C(this.changed | 1));
                return unit;
            }
                case 15: {
                    p_2 composer = (p_2) obj;
                    ((Number) obj2).intValue();
                    c0_2 unit = c0_2.a;

                    OnboardingScreenKt.OnboardingPager((List) this.first,
                            (ThemeColors) this.second, (Function1) this.third, composer, o2.j_2.C(this.changed | 1));
                    return unit;
                }
                case 16: {
                    p_2 composer = (p_2) obj;
                    ((Number) obj2).intValue();
                    c0_2 unit = c0_2.a;
                    // Bit 1 is set after C rather than before, so the result always has its low
                    // bit set whatever C returns. For example, changed 6 gives C(6) | 1, where the
                    // other branches give C(7).
                    int changedFlags = o2.j_2.C(this.changed) | 1;

                    ((w2.d_2) this.third).c(this.first, this.second, composer, changedFlags);
                    return unit;
                }
                case 17: {
                    p_2 composer = (p_2) obj;
                    ((Number) obj2).intValue();
                    c0_2 unit = c0_2.a;

                    ConfigViewerKt.renderActionButton((p3.g_2) this.first, (String) this.second, (df.a_2) this.third,
                            composer, o2.j_2.C(this.changed | 1));
                    return unit;
                }
                case 18: {
                    p_2 composer = (p_2) obj;
                    ((Number) obj2).intValue();
                    c0_2 unit = c0_2.a;
                    UiComponentsKt.IconLabel((p3.g_2) this.first, (String) this.second, (String) this.third, composer, o2.j_2.C(this.changed | 1));
                    return unit;
                }
                // Reached by any kind above 19 or below 0.
                default: {
                    // Handles every kind that has no case of its own, including 0, 5, 8, 9, 10,
                    // 13, 14 and 19 as well as out-of-range values. It needs a z2.c_2 in first and
                    // a w2.d_2 in third.
                    p_2 composer = (p_2) obj;
                    ((Number) obj2).intValue();
                    c0_2 unit = c0_2.a;
                    int changedFlags = o2.j_2.C(this.changed | 1);
                    ((z2.c_2) this.first).a(this.second, (w2.d_2) this.third, composer, changedFlags);
                    return unit;
                }
            }
    }
}
