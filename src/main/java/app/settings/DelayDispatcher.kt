/*
 * Fills settings and routing lazy lists. Each constructor records a mode k plus six captured
 * values, and invoke, given a LazyListScope, adds a fixed sequence of item and items entries for
 * that mode. Modes 0 and 3 add a fixed number of single items from settings state. Modes 1 and 4
 * add one row per element of a state-held profile list. Mode 2 adds a built-in profile section
 * and, when there are any, a custom one. Each row is a content object wrapped in
 * composableLambdaInstance with its own key.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.routing.ProfileItemContent
import app.routing.ProfileListContent
import app.routing.RoutingComposables
import app.routing.ScopedSectionContent
import app.subscription.RoutingViewModel
import app.subscription.SettingsViewModel
import app.ui.HeaderContent
import app.ui.ListItemLambda
import app.ui.theme.ThemeColors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * LazyListScope builder (k 0 to 4; k 5, a library placement step, is gone). Each constructor stores its arguments
 * in different fields, and invoke reads them back by k. Any change to one constructor's field
 * order must be mirrored in the matching branch.
 */
class DelayDispatcher : Function1<Any?, Any?> {
    /**
     * Set only by the constructor that runs, to a value from 0 to 4.
     */
    val k: Int
    /**
     * The six value fields carry different kinds of object per k. Each constructor decides which
     * argument lands in which field, and the matching invoke branch casts them back.
     */
    val source: Any?
    val model: Any?
    val secondState: Any?
    val state: Any?
    val sharedValue: Any?
    val thirdState: Any?

    constructor(
        source: List<*>,
        list: List<*>,
        viewModel: RoutingViewModel,
        selected: MutableState<*>,
        expanded: MutableState<*>,
        editing: MutableState<*>
    ) {
        // Mode 2: source and model are both lists (built-in and custom), and the view model sits
        // in secondState rather than model.
        k = 2
        this.source = source
        model = list
        secondState = viewModel
        state = selected
        sharedValue = expanded
        thirdState = editing
    }

    /**
     * Differs from the mode 4 constructor only in parameter types (scope first versus state
     * first), so the argument types at the call site select the mode.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: SettingsViewModel,
        first: MutableState<*>,
        colors: ThemeColors,
        second: MutableState<*>,
        third: MutableState<*>
    ) {
        // Mode 3: the coroutine scope is kept in sharedValue and the colors in source. The three
        // states are later paired one each with a section.
        k = 3
        sharedValue = scope
        model = viewModel
        state = first
        source = colors
        secondState = second
        thirdState = third
    }

    constructor(
        profiles: MutableState<*>,
        colors: ThemeColors,
        scope: CoroutineScope,
        first: MutableState<*>,
        second: MutableState<*>,
        third: MutableState<*>
    ) {
        // Mode 4: sharedValue holds the profile list state itself, and model holds the coroutine
        // scope.
        k = 4
        sharedValue = profiles
        source = colors
        model = scope
        state = first
        secondState = second
        thirdState = third
    }

    constructor(
        colors: ThemeColors,
        viewModel: SettingsViewModel,
        first: MutableState<*>,
        second: MutableState<*>,
        toggle: MutableState<*>,
        third: MutableState<*>
    ) {
        // Mode 0: sharedValue holds the toggle state, which invoke reads back as a MutableState
        // while the other states are read as plain State.
        k = 0
        source = colors
        model = viewModel
        state = first
        secondState = second
        sharedValue = toggle
        thirdState = third
    }

    constructor(
        colors: ThemeColors,
        profiles: State<*>,
        viewModel: RoutingViewModel,
        selected: State<*>,
        expanded: MutableState<*>,
        editing: MutableState<*>
    ) {
        // Mode 1: profiles is a read-only State whose list decides the row count.
        k = 1
        source = colors
        state = profiles
        model = viewModel
        secondState = selected
        sharedValue = expanded
        thirdState = editing
    }

    /**
     * o must be a LazyListScope. Each mode only adds entries to it and returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        when (k) {
            0 -> {
                val colors = source as ThemeColors
                val viewModel = model as SettingsViewModel
                val first = state as State<*>
                val second = secondState as State<*>
                val toggle = sharedValue as MutableState<*>
                val third = thirdState as State<*>
                // The two settings items differ only in the state they show and their tag, 5 or 6.
                // The footer is a shared content value added last.
                val scope = o as LazyListScope
                val firstItem = SettingsItemContent(colors, viewModel, first, 5)
                scope.item(content = composableLambdaInstance(-527517773, true, firstItem))
                val secondItem = SettingsItemContent(colors, viewModel, second, 6)
                scope.item(content = composableLambdaInstance(-1989406244, true, secondItem))
                val group = SettingsGroupContent(2, colors, toggle, viewModel, third)
                scope.item(content = composableLambdaInstance(925775739, true, group))
                scope.item(content = SettingsComponents.footerContent)
            }
            1 -> {
                val colors = source as ThemeColors
                val profiles = state as State<*>
                val viewModel = model as RoutingViewModel
                val selected = secondState as State<*>
                val expanded = sharedValue as MutableState<*>
                val editing = thirdState as MutableState<*>
                val scope = o as LazyListScope
                val header = HeaderContent(colors, 14)
                scope.item(content = composableLambdaInstance(-1261734271, true, header))
                // The list is read from the state while the builder runs, so its size fixes the
                // row count for this pass.
                val value = profiles.value as List<*>
                val size = value.size
                val contentType = ListItemLambda(value, 5)
                val entry = ListEntryContent(value, viewModel, selected, expanded, editing, 0)
                // A null key makes the list key each row by its position, so rows are matched by
                // index rather than by identity.
                scope.items(size, null, contentType, composableLambdaInstance(802480018, true, entry))
                scope.item(content = SettingsComponents.endContent)
            }
            2 -> {
                val profiles = source as List<*>
                val customProfiles = model as List<*>
                val viewModel = secondState as RoutingViewModel
                val selected = state as State<*>
                val expanded = sharedValue as MutableState<*>
                val editing = thirdState as MutableState<*>
                val scope = o as LazyListScope
                scope.item(content = RoutingComposables.listHeader)
                // Unlike modes 1 and 4, both sections here pass a key function, each built with
                // its own tag (14 and 15), instead of null.
                val keySelector = d1.s1_2(9)
                val size = profiles.size
                val key = a3.b_2(14, keySelector, profiles)
                val contentType = ListItemLambda(profiles, 12)
                val item = ProfileItemContent(profiles, viewModel, selected, expanded)
                scope.items(size, key, contentType, composableLambdaInstance(802480018, true, item))
                // The custom section and its header appear only when customProfiles has entries.
                // With 4 built-in and 2 custom profiles, the list gets a header, 4 rows, a
                // secondary header, 2 rows and a footer. With no custom profiles it gets only the
                // header, 4 rows and the footer.
                if (customProfiles.isNotEmpty()) {
                    scope.item(content = RoutingComposables.secondaryHeader)
                    val customKeySelector = d1.s1_2(10)
                    val customSize = customProfiles.size
                    val customKey = a3.b_2(15, customKeySelector, customProfiles)
                    val customContentType = ListItemLambda(customProfiles, 13)
                    // Uses the same row content class as mode 1, but with tag 1 instead of 0.
                    val entry = ListEntryContent(customProfiles, viewModel, selected, expanded, editing, 1)
                    scope.items(
                        customSize,
                        customKey,
                        customContentType,
                        composableLambdaInstance(802480018, true, entry)
                    )
                }
                scope.item(content = RoutingComposables.listFooter)
            }
            3 -> {
                val coroutineScope = sharedValue as CoroutineScope
                val viewModel = model as SettingsViewModel
                val first = state as State<*>
                val colors = source as ThemeColors
                val second = secondState as State<*>
                val third = thirdState as State<*>
                val scope = o as LazyListScope
                // All three sections share the coroutine scope, view model and colors, and differ
                // only in their state and their tag: 3, 4 or 5.
                val firstSection = ScopedSectionContent(coroutineScope, viewModel, first, colors, 3)
                scope.item(content = composableLambdaInstance(974690350, true, firstSection))
                val secondSection = ScopedSectionContent(coroutineScope, viewModel, second, colors, 4)
                scope.item(content = composableLambdaInstance(-1117100955, true, secondSection))
                val thirdSection = ScopedSectionContent(coroutineScope, viewModel, third, colors, 5)
                scope.item(content = composableLambdaInstance(46480230, true, thirdSection))
            }
            4 -> {
                val profiles = sharedValue as MutableState<*>
                val colors = source as ThemeColors
                val coroutineScope = model as CoroutineScope
                val first = state as MutableState<*>
                val second = secondState as MutableState<*>
                val third = thirdState as MutableState<*>
                val scope = o as LazyListScope
                val value = profiles.value as List<*>
                val size = value.size
                val contentType = ListItemLambda(value, 18)
                // The row content receives both the list read above and the profiles state itself,
                // together with the three other states.
                val list = ProfileListContent(value, colors, coroutineScope, first, profiles, second, third)
                // Rows are keyed by position here as well, since no key is passed.
                scope.items(size, null, contentType, composableLambdaInstance(2039820996, true, list))
            }
            else -> {
                throw IllegalStateException("DelayDispatcher kind $k")
            }
        }
        return Unit
    }
}
