/*
 * Supplies the per-item body for a lazy list of routing profiles, choosing the layout from
 * variant: 0 draws a RoutingComponents.ProfileDetails card, and any other value draws a
 * ProfileSummary.ProfileRow. Each call gets a scope, an item index, the composer and a
 * changed-bits int. It folds the scope and index into a dirty mask before it reads profiles[index]
 * as a RoutingProfile. Each callback is taken from composer.P and is replaced by a fresh object,
 * handed to composer.m0, when h reports a change in its inputs or P returns the empty marker. A
 * profile counts as selected when its id equals selectedMode's value.
 */
package app.settings

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.subscription.RoutingViewModel
import app.ui.ActionDispatcher
import app.ui.settings.ProfileSelectAction
import app.ui.settings.ProfileSummary
import llc.itdev.incy.domain.model.RoutingProfile

/** Item content for a lazy list of routing profiles: detailed cards (0) or compact rows (other). */
class RoutingProfileItems(
    val profiles: List<*>,
    val viewModel: RoutingViewModel,
    val selectedMode: o2.v2_2,
    val onSelect: o2.z0_2<*>,
    val onToggle: o2.z0_2<*>,
    val variant: Int,
) : df.q_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and are cast in place: o must be an n1.c_2, o1 and o4 Numbers and
     * o3 an o2.t_2, and a wrong type throws ClassCastException. Both branches return oe.c0_2.a.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?, o4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as n1.c_2
                val index = (o1 as Number).toInt()
                val composer = o3 as o2.t_2
                val changed = (o4 as Number).toInt()
                // Adds the changed bits for the scope and the index when the caller did not supply them.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 belong to the index: when the caller left them at zero, 32 or 16 is
                // ORed in, depending on composer.d(index).
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // 0x93 keeps bits 1, 2, 16 and 128, so the second argument is false only when 2,
                // 16 and 128 are set and 1 is clear; with f and d false, changed = 128 gives 146
                // (false) and changed = 0 gives 18 (true).
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    // profiles is untyped, so the element is cast here; an index outside the list
                    // throws, and so does an element that is not a RoutingProfile.
                    val profile = profiles[index] as RoutingProfile
                    composer.c0(-860206244)
                    val context = composer.j(LocalContext) as Context
                    // The cast requires selectedMode to hold a non-null String.
                    val isSelected = profile.id == selectedMode.value as String
                    val empty = o2.o_2.a
                    var onSelectProfile = composer.P()
                    // Booleans combined with infix `or` do not short-circuit, so h is called for
                    // both viewModel and profile on every pass.
                    if ((composer.h(viewModel) or composer.h(profile)) || onSelectProfile === empty) {
                        // The four viewModel-bound actions get codes 0, 1, 2 and 3; the compact
                        // branch builds the same class with 5.
                        onSelectProfile = ProfileAction(viewModel, profile, 0)
                        composer.m0(onSelectProfile)
                    }
                    var onEdit = composer.P()
                    if ((composer.h(viewModel) or composer.h(profile)) || onEdit === empty) {
                        onEdit = ProfileAction(viewModel, profile, 1)
                        composer.m0(onEdit)
                    }
                    var onToggleProfile = composer.P()
                    if ((composer.h(viewModel) or composer.h(profile)) || onToggleProfile === empty) {
                        onToggleProfile = ProfileAction(viewModel, profile, 2)
                        composer.m0(onToggleProfile)
                    }
                    var onDuplicate = composer.P()
                    if ((composer.h(viewModel) or composer.h(profile)) || onDuplicate === empty) {
                        onDuplicate = ProfileAction(viewModel, profile, 3)
                        composer.m0(onDuplicate)
                    }
                    var onDelete = composer.P()
                    // Delete depends on profile and context rather than viewModel, and it is an
                    // ActionDispatcher with code 13.
                    if ((composer.h(profile) or composer.h(context)) || onDelete === empty) {
                        onDelete = ActionDispatcher(13, profile, context)
                        composer.m0(onDelete)
                    }
                    var onActivate = composer.P()
                    // Keyed on profile alone, so onSelect and onToggle are the ones passed in when
                    // this object was built.
                    if (composer.h(profile) || onActivate === empty) {
                        onActivate = ProfileStatesAction(profile, onSelect, onToggle, 0)
                        composer.m0(onActivate)
                    }
                    // Callbacks are passed by position, so swapping two df.a_2 arguments changes
                    // which action each parameter receives.
                    RoutingComponents.ProfileDetails(
                        profile,
                        isSelected,
                        onSelectProfile as df.a_2<*>,
                        onEdit as df.a_2<*>,
                        onToggleProfile as df.a_2<*>,
                        onDuplicate as df.a_2<*>,
                        onDelete as df.a_2<*>,
                        onActivate as df.a_2<*>,
                        composer,
                        0,
                    )
                    composer.p(false)
                } else {
                    // Reached when S returns false: no profile is read and no callback is built.
                    composer.V()
                }
                return oe.c0_2.a
            }
            else -> {
                val scope = o as n1.c_2
                val index = (o1 as Number).toInt()
                val composer = o3 as o2.t_2
                val changed = (o4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val profile = profiles[index] as RoutingProfile
                    // This branch uses its own c0 key and reads no LocalContext, because none of
                    // its callbacks takes a Context.
                    composer.c0(-926566113)
                    val isSelected = profile.id == selectedMode.value as String
                    val empty = o2.o_2.a
                    var onSelectProfile = composer.P()
                    if ((composer.h(viewModel) or composer.h(profile)) || onSelectProfile === empty) {
                        onSelectProfile = ProfileAction(viewModel, profile, 5)
                        composer.m0(onSelectProfile)
                    }
                    var onSelectState = composer.P()
                    if (composer.h(profile) || onSelectState === empty) {
                        // Pairs the profile with one constructor callback, code 1 for onSelect and
                        // 2 for onToggle; like the next one, it is keyed on profile only.
                        onSelectState = ProfileSelectAction(profile, onSelect, 1)
                        composer.m0(onSelectState)
                    }
                    var onToggleState = composer.P()
                    if (composer.h(profile) || onToggleState === empty) {
                        onToggleState = ProfileSelectAction(profile, onToggle, 2)
                        composer.m0(onToggleState)
                    }
                    ProfileSummary.ProfileRow(
                        profile,
                        isSelected,
                        onSelectProfile as df.a_2<*>,
                        onSelectState as df.a_2<*>,
                        onToggleState as df.a_2<*>,
                        composer,
                        0,
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
                return oe.c0_2.a
            }
        }
    }
}
