/*
 * Acts as one Function1 whose work is picked by kind, with the three constructor values fixed for
 * its lifetime and only read by invoke. Kinds 0, 3, 4 and 5 add entries to the LazyListBuilder
 * passed as the argument. Kind 2 registers an observer and returns a handler holding it. Kind 16
 * runs a guarded SQL update, kind 23 routes a scanned string, kind 24 changes the pager page, and
 * kind 25 writes three state holders. Callers must pair each kind with an argument of the type its
 * branch casts to.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import android.app.ActivityManager

import androidx.lifecycle.u_2

import app.compose.ComposableLambda

import app.vpn2.ConnectionStats

import app.core.Done

import app.dispatch4.CoroutineLauncher

import app.lazylist.LazyListBuilder
import app.lazylist.LazyListDefaults

import app.dispatch.ItemKeyBuilder

import app.misc.SqlUtils

import app.navigation.Navigator

import app.pager.PageScrollLambda
import app.pager.PagerState

import app.pairing.ScannerStatus

import app.settings.CleanupHandler
import app.settings.DispatchingLambda
import app.settings.ItemListContent
import app.settings.NetworkSettingsPage
import app.settings.ResumeEventObserver
import app.settings.ServerListLambdas

import app.content.AddItemType as SourceType

import app.sqlite.SqlConnection

import app.state.MutableState
import app.state.MutableState2

import app.stats.DetailComponents
import app.stats.TrafficStats as StatsScreenState
import app.stats.StatsSectionContent

import app.subscription.AddContentViewModel2
import app.subscription.SettingsViewModel
import app.subscription.TelroVikViewModel

import app.text.StringUtils

import app.ui.theme.ThemeColors

import kotlinx.coroutines.CoroutineScope

/**
 * A single function object whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class TaggedFunction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Stores the values in the order viewModel, state, themeColors with kind 3, which matches the
     * first, second and third casts in the kind 3 branch.
     */
    constructor(viewModel: SettingsViewModel, state: MutableState2, themeColors: ThemeColors) :
        this(viewModel, state, themeColors, 3)

    /**
     * The navigator goes into second and the theme colors into third, the reverse of the parameter
     * order, because the kind 4 branch reads them from those slots.
     */
    constructor(servers: List<*>, themeColors: ThemeColors, navigator: Navigator) :
        this(servers, navigator, themeColors, 4)

    /**
     * Picks the branch by kind and casts first, second, third and p1 to the types that branch
     * expects, so a value of the wrong type throws ClassCastException. Most branches return
     * Done.INSTANCE. Kind 2 returns an object that holds what later disposal needs and kind 16
     * returns an Int row count.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Every kind not listed, including negative values, throws.
        when (this.kind) {
            // The applied section is emitted before the uninstalled section. Each section has a
            // keyed header item followed by one row per element, so the list order follows the
            // input lists.
            0 -> {
                val applied = this.first as List<*>
                val uninstalled = this.second as List<*>
                val themeColors = this.third as ThemeColors
                val listBuilder = p1 as LazyListBuilder
                // An empty list adds neither its header nor its rows. For example, three applied
                // entries and no uninstalled ones give one header and three rows.
                if (applied.isNotEmpty()) {
                    LazyListBuilder.item(listBuilder, "header-installed", ComposableLambda(
                        PerAppProxySectionContent(applied, themeColors, 0),
                        true,
                        1780630980
                    ), 2)
                    listBuilder.items(
                        applied.size,
                        ItemKeyBuilder(2).let { keyIndexBuilder ->
                            ItemKeyBuilder(2, keyIndexBuilder, applied)
                        },
                        ListItemLambda(applied, 0),
                        ComposableLambda(
                            ComposeItemRenderer(applied, themeColors, 0),
                            true,
                            802480018
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                // Uses key builder code 3 and section index 1 where the applied block used 2 and
                // 0, so the two blocks build their keys and rows separately.
                if (uninstalled.isNotEmpty()) {
                    LazyListBuilder.item(listBuilder, "header-uninstalled", ComposableLambda(
                        PerAppProxySectionContent(uninstalled, themeColors, 1),
                        true,
                        522743931
                    ), 2)
                    listBuilder.items(
                        uninstalled.size,
                        ItemKeyBuilder(3).let { keyIndexBuilder2 ->
                            ItemKeyBuilder(3, keyIndexBuilder2, uninstalled)
                        },
                        ListItemLambda(uninstalled, 1),
                        ComposableLambda(
                            ComposeItemRenderer(uninstalled, themeColors, 1),
                            true,
                            802480018
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                // The "empty" item is added only when both lists are empty, so it never appears
                // next to a header.
                if (applied.isEmpty() && uninstalled.isEmpty()) {
                    LazyListBuilder.item(listBuilder, "empty", ComposableLambda(
                        PrepareCoroutine(themeColors, 0),
                        true,
                        1449498684
                    ), 2)
                }
                return Done.INSTANCE
            }
            2 -> {
                val lifecycle = this.first as u_2
                val activityManager = this.second as ActivityManager
                val state = this.third as MutableState2
                val observer = ResumeEventObserver(0, activityManager, state)
                // Passes the observer to the object returned by h() on the first value. Disposal
                // needs this same observer instance, so it is captured in the returned handler.
                lifecycle.h().a(observer)
                // Returns the handler instead of Done.INSTANCE, so the caller keeps hold of the
                // lifecycle and the observer for later cleanup.
                return CleanupHandler(0, lifecycle, observer)
            }
            // Adds exactly two unkeyed items, and always in this order: the NetworkSettingsPage
            // content first, then the PrepareCoroutine content with code 8.
            3 -> {
                val themeColors = this.third as ThemeColors
                val viewModel = this.first as SettingsViewModel
                val state = this.second as MutableState
                val listBuilder = p1 as LazyListBuilder
                LazyListBuilder.item(
                    listBuilder,
                    null,
                    ComposableLambda(
                        NetworkSettingsPage(themeColors, viewModel, state, 2),
                        true,
                        -1605466893
                    ),
                    3
                )
                LazyListBuilder.item(
                    listBuilder,
                    null,
                    ComposableLambda(
                        PrepareCoroutine(themeColors, 8),
                        true,
                        -366500324
                    ),
                    3
                )
                return Done.INSTANCE
            }
            // Builds a header, one row per server and a footer. With an empty server list only the
            // header and footer are added.
            4 -> {
                val servers = this.first as List<*>
                val themeColors = this.third as ThemeColors
                val navigator = this.second as Navigator
                val listBuilder = p1 as LazyListBuilder
                LazyListBuilder.item(
                    listBuilder,
                    null,
                    ComposableLambda(
                        PrepareCoroutine(themeColors, 19),
                        true,
                        -1591214625
                    ),
                    3
                )
                // Rows get no key, so their identity follows position. The shared content lambda
                // receives the row index and looks up the server in the captured list.
                listBuilder.items(
                    servers.size,
                    null,
                    LazyListDefaults.noContentType,
                    ComposableLambda(
                        ItemListContent(servers, themeColors, navigator),
                        true,
                        -911612362
                    ).asComposable<@Composable LazyItemScope.(Int) -> Unit>()
                )
                LazyListBuilder.item(
                    listBuilder,
                    null,
                    ServerListLambdas.footerItem,
                    3
                )
                return Done.INSTANCE
            }
            // The number of items depends on the data. Null stats, no items and no selection still
            // give four items: sections 0 and 1, the ScreenLambda item and the cached detail item.
            5 -> {
                val stats = this.first as ConnectionStats?
                val focusManager = this.second as StatsScreenState
                val themeColors2 = this.third as ThemeColors
                val gVar = p1 as LazyListBuilder
                // Both stats and its details must be non-null, because the detail item is skipped
                // in either case.
                if (stats != null && stats.details != null) {
                    LazyListBuilder.item(gVar, null, ComposableLambda(
                        DispatchingLambda(stats, 2),
                        true,
                        -887523401
                    ), 3)
                }
                LazyListBuilder.item(gVar, null, ComposableLambda(
                    StatsSectionContent(focusManager, 0),
                    true,
                    75115740
                ), 3)
                LazyListBuilder.item(gVar, null, ComposableLambda(
                    StatsSectionContent(focusManager, 1),
                    true,
                    1314528147
                ), 3)
                // Section 2 appears only when there are items, and section 3 only when a selection
                // is set. The two checks are independent.
                if (focusManager.items.isNotEmpty()) {
                    LazyListBuilder.item(gVar, null, ComposableLambda(
                        StatsSectionContent(focusManager, 2),
                        true,
                        -363717714
                    ), 3)
                }
                LazyListBuilder.item(gVar, null, ComposableLambda(
                    ScreenLambda(10, focusManager, themeColors2),
                    true,
                    1392649236
                ), 3)
                if (focusManager.selection != null) {
                    LazyListBuilder.item(gVar, null, ComposableLambda(
                        StatsSectionContent(focusManager, 3),
                        true,
                        -285596625
                    ), 3)
                }
                // Always added last, after all conditional sections.
                LazyListBuilder.item(gVar, null, DetailComponents.cache, 3)
                return Done.INSTANCE
            }
            16 -> {
                val str2 = this.first as String
                val str3 = this.second as String
                val str4 = this.third as String
                val connection = p1 as SqlConnection
                // The update changes the row with id second from url third to url first. It takes
                // effect only if no other row already has url first. The new url and the id are
                // bound twice: once for the SET and WHERE, and once for the NOT EXISTS subquery.
                val t = connection.prepare("UPDATE subscriptions SET url = ? WHERE id = ? AND url = ? AND NOT EXISTS (SELECT 1 FROM subscriptions WHERE url = ? AND id != ?)")
                val changes: Int
                // Suppose id "7" has url "a" and the new url is "b". The result is 1. It drops to
                // 0 if row 7 no longer has "a", if id 7 is missing, or if another row such as id
                // "9" already holds "b".
                try {
                    t.bindText(1, str2)
                    t.bindText(2, str3)
                    t.bindText(3, str4)
                    t.bindText(4, str2)
                    t.bindText(5, str3)
                    t.step()
                    // Reads the change count after step and before close, so it reflects this
                    // statement.
                    changes = SqlUtils.changedRowCount(connection)
                } finally {
                    // Closes the statement even when binding or stepping throws, and that
                    // exception still propagates.
                    t.close()
                }
                return changes
            }
            23 -> {
                val connectionState = this.first as TelroVikViewModel
                val addContentViewModel = this.second as AddContentViewModel2
                val mutableState4 = this.third as MutableState2
                val str5 = p1 as String
                // Status is set to PROCESSING before the string is routed, whichever branch
                // follows.
                mutableState4.value = ScannerStatus.PROCESSING
                // The prefix check ignores case and runs on the trimmed text. Only that trimmed
                // text is passed to onQrScanned.
                if (StringUtils.startsWith(StringUtils.trim(str5).toString(), "incy://tv-pair/", true)) {
                    connectionState.onQrScanned(StringUtils.trim(str5).toString())
                } else {
                    // This branch passes the untrimmed string both to type detection and to
                    // addContent.
                    val detected = SourceType.fromContent(str5)
                    // An UNKNOWN detection falls back to SUBSCRIPTION_URL, so every string that
                    // reaches here is added.
                    addContentViewModel.addContent(str5, if (detected == SourceType.UNKNOWN) SourceType.SUBSCRIPTION_URL else detected)
                }
                return Done.INSTANCE
            }
            24 -> {
                val pagerState = this.first as PagerState
                val coroutineScope4 = this.second as CoroutineScope
                val function1_3 = this.third as Function1<Any?, Any?>
                val page = p1 as Int
                // A scroll is launched only when the requested page differs from the current one,
                // so tapping the current page starts no coroutine.
                if (page != pagerState.currentPage()) {
                    CoroutineLauncher.launch(coroutineScope4, null, null, PageScrollLambda(pagerState, page, null, 2) as Function2<Any?, Any?, Any?>, 3)
                }
                // The callback gets the page whether or not a scroll was launched.
                function1_3.invoke(page)
                return Done.INSTANCE
            }
            // Stores the string in the first state, resets the second to false and clears the
            // third to null. This writes all three holders on every call.
            25 -> {
                val mutableState6 = this.first as MutableState2
                val mutableState7 = this.second as MutableState2
                val mutableState8 = this.third as MutableState2
                val str6 = p1 as String
                mutableState6.value = str6
                mutableState7.value = false
                mutableState8.value = null
                return Done.INSTANCE
            }
            else -> throw IllegalStateException("TaggedFunction kind " + this.kind)
        }
    }
}
