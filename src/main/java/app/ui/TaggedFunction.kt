package app.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Build

import androidx.lifecycle.u_2

import app.alignment.OffsetProvider

import app.animation.AnimationFrame

import app.channels.BufferedQueue
import app.channels.ReceiveResult

import app.compose.ComposableLambda

import app.vpn2.ConnectionStats
import app.connection.MenuItemLabel

import app.contextmenu.MenuComponent
import app.contextmenu.MenuData
import app.contextmenu.MenuItem
import app.contextmenu.MenuKeys
import app.contextmenu.MenuSeparator
import app.contextmenu.MenuSession
import app.contextmenu.ProcessTextItem

import app.core.Done

import app.dispatch4.CancellableJob
import app.dispatch4.CoroutineLauncher
import app.dispatch4.DispatchLambda

import app.drawing.ContentDrawer

import app.drawscope.FillStyle
import app.drawscope.ModifierNode

import app.editing.EditApplier
import app.editing.EditorState
import app.editing.HitTester
import app.editing.InputSession
import app.editing.PasswordTransformation
import app.editing.TextCommit

import app.effects.DisposableEffectResult

import app.errors.FailureCallback

import app.functions.Producer

import app.geometry.PackedSize

import app.gestures.FlingTarget
import app.tasks.Orientation
import app.gestures.ScrollScope
import app.gestures.ScrollScopeHolder
import app.gestures.ScrollTarget
import app.gestures.ScrollingNode

import app.graphics.ColorUtils
import app.graphics.DrawCanvas
import app.graphics.TextShadow

import app.input.Item

import app.lambdas.CallbackLambda

import app.layout.ComposeShape

import app.layoutnodes.LookaheadAware
import app.layoutnodes.NodeMeasureScope
import app.layoutnodes.PlaceableNode
import app.layoutnodes.PlacementContext

import app.lazylist.LazyListBuilder
import app.lazylist.LazyListDefaults
import app.lazylist.PlaceableItem

import app.dispatch.ItemKeyBuilder
import app.lists.ItemKeyFunction

import app.material.EventObserver
import app.layout3.OrientedModifierNode
import app.material.SizeProvider

import app.math.MathUtils

import app.menu.SettingsBinder

import app.misc.ListUtils
import app.misc.PackedRectUtil
import app.misc.SqlUtils

import app.motion.AnimateValueLambda

import app.navigation.Navigator

import app.observers.EffectObserver
import app.observers.ObserverConfig

import app.pager.PageScrollLambda
import app.pager.PagerState

import app.pairing.ScannerStatus

import app.popup.PopupEntries
import app.popup.PopupMenuScope

import app.queue.QueueOwner

import app.saveable.SaveableEntry
import app.saveable.SaveableHolder

import app.semantics.LabeledAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsReceiver

import app.settings.CleanupHandler
import app.settings.DispatchingLambda
import app.settings.ItemListContent
import app.settings.NetworkSettingsPage
import app.settings.ResumeEventObserver
import app.settings.ServerListLambdas

import app.sources.SourceType
import app.sources.SourceTypeDetector

import app.sqlite.SqlConnection

import app.state.MutableState
import app.state.MutableState2

import app.stats.DetailComponents
import app.stats.StatsScreenState
import app.stats.StatsSectionContent

import app.structures.SnapshotNode

import app.subscription.AddContentViewModel2
import app.subscription.SettingsViewModel
import app.subscription.TelroVikViewModel

import app.support.DrawTransforms
import app.support.Preconditions

import app.text.StringUtils

import app.textfield.KeyBinding
import app.textfield.KeyInputHandler
import app.textfield.SelectionState
import app.textfield.TextContextMenuItem

import app.textinput.AnnotatedString2
import app.dispatch3.FlingBehavior
import app.layout2.FlingCompletion
import app.dispatch3.FrameClock
import app.textinput.SelectionAction
import app.dispatch3.TextEditState

import app.textlayout.MultiParagraph
import app.storage.query.TextLayoutCache
import app.storage.query.TextRange
import app.storage.query.TextStyleSpec

import app.textmenu.ProcessTextSupport

import app.textstyle.TextDecoration
import app.textstyle.UnspecifiedForeground

import app.ui.theme.ThemeColors

import app.telrovik.NetworkRelay

import app.ui.settings.ScreenDisposeAction

import app.widgets.AnimatedValueState
import app.widgets.MenuIconContent
import app.widgets.ScreenLock
import app.widgets.SettleCompletion
import app.widgets.WidgetDefaults

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.protobuf.a_2

import kotlinx.coroutines.CoroutineScope

/**
 * A single function object whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class TaggedFunction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds kind 8 with first as the ScrollingNode, second as the CancellableJob and third as the
     * ScrollScopeHolder, matching the casts in that branch.
     */
    constructor(scrollingNode: ScrollingNode, scrollTarget: ScrollTarget, job: CancellableJob, scopeHolder: ScrollScopeHolder) :
        this(scrollingNode, job, scopeHolder, 8)

    /**
     * Kind 3 reads the view model from first, the state from second and the colors from third.
     */
    constructor(viewModel: SettingsViewModel, state: MutableState2, themeColors: ThemeColors) :
        this(viewModel, state, themeColors, 3)

    /**
     * Stored as (servers, navigator, themeColors), so the navigator lands in second and the colors
     * in third. Kind 4 casts them in that order, so swapping the arguments here would break that
     * branch.
     */
    constructor(servers: List<*>, themeColors: ThemeColors, navigator: Navigator) :
        this(servers, navigator, themeColors, 4)

    /**
     * Kind 9 writes through both FloatRefs: floatRef holds the last animated value seen, and
     * floatRef2 holds the latest velocity. The caller reads them after the animation.
     */
    constructor(floatRef: Ref.FloatRef, scrollScope: ScrollScope, floatRef2: Ref.FloatRef, flingTarget: FlingTarget) :
        this(floatRef, scrollScope, floatRef2, 9)

    /**
     * Kind 15 places everything in placeables first, then everything in extraPlaceables.
     */
    constructor(state: MutableState2, placeables: ArrayList<*>, extraPlaceables: List<*>, flag: Boolean) :
        this(state, placeables, extraPlaceables, 15)

    /**
     * Picks the branch by kind and casts first, second, third and p1 to the types that branch
     * expects, so a value of the wrong type throws ClassCastException. Most branches return
     * Done.INSTANCE. Kinds 2, 12, 17 and the fallback return an object that holds what later
     * disposal needs, kind 16 returns an Int row count, kind 20 returns a TextLayoutCache, and an
     * unmatched key ordinal in kind 22 returns null.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Every kind not listed, including negative values, falls to the else branch and is read
        // as a SaveableHolder registration.
        when (this.kind) {
            0 -> {
                val applied = this.first as List<*>
                val uninstalled = this.second as List<*>
                val themeColors = this.third as ThemeColors
                val listBuilder = p1 as LazyListBuilder
                // Each section header is emitted only when its section has rows, so an empty group
                // shows neither a header nor rows.
                if (applied.isNotEmpty()) {
                    // The fixed keys "header-installed", "header-uninstalled" and "empty" differ
                    // from one another, so the fixed items never collide among themselves.
                    LazyListBuilder.item(listBuilder, "header-installed", ComposableLambda(
                        ListItemLambda(applied, themeColors, 0),
                        true,
                        1780630980
                    ), 2)
                    listBuilder.items(
                        applied.size,
                        ItemKeyBuilder(2).let { keyIndexBuilder ->
                            ItemKeyFunction(2, keyIndexBuilder, applied)
                        },
                        BlockRenderer(applied, 0),
                        ComposableLambda(
                            ComposeItemRenderer(applied, themeColors, 0),
                            true,
                            802480018
                        )
                    )
                }
                if (uninstalled.isNotEmpty()) {
                    LazyListBuilder.item(listBuilder, "header-uninstalled", ComposableLambda(
                        ListItemLambda(uninstalled, themeColors, 1),
                        true,
                        522743931
                    ), 2)
                    listBuilder.items(
                        uninstalled.size,
                        ItemKeyBuilder(3).let { keyIndexBuilder2 ->
                            ItemKeyFunction(3, keyIndexBuilder2, uninstalled)
                        },
                        BlockRenderer(uninstalled, 1),
                        ComposableLambda(
                            ComposeItemRenderer(uninstalled, themeColors, 1),
                            true,
                            802480018
                        )
                    )
                }
                // The empty-state item appears only when both lists are empty. With one row in
                // either list, it is replaced by that section.
                if (applied.isEmpty() && uninstalled.isEmpty()) {
                    LazyListBuilder.item(listBuilder, "empty", ComposableLambda(
                        PrepareCoroutine(themeColors, 0),
                        true,
                        1449498684
                    ), 2)
                }
                return Done.INSTANCE
            }
            1 -> {
                val failureCallback = this.first as FailureCallback
                val queueOwner = this.second as QueueOwner
                val retryContinuation = this.third as RetryContinuation
                // The failure callback runs before the queue is touched, so it sees the cause
                // before any element is re-dispatched.
                val cause = p1 as Throwable
                failureCallback.invoke(cause)
                val queue = queueOwner.queue as BufferedQueue
                // The queue is closed before the drain loop, so the loop works on the closed queue
                // and passes every element it can still receive to the continuation with the same
                // cause.
                queue.close(cause, false)
                while (true) {
                    // The loop ends at the first tryReceive that yields no value.
                    val element = ReceiveResult.valueOrNull(queue.tryReceive()) ?: return Done.INSTANCE
                    retryContinuation.invoke(element, cause)
                }
            }
            2 -> {
                val lifecycle = this.first as u_2
                val activityManager = this.second as ActivityManager
                val state = this.third as MutableState2
                // The returned CleanupHandler holds the same lifecycle and observer that were
                // passed to h().a, so disposal works on that exact pair.
                val observer = ResumeEventObserver(0, activityManager, state)
                lifecycle.h().a(observer)
                return CleanupHandler(0, lifecycle, observer)
            }
            3 -> {
                val themeColors = this.third as ThemeColors
                val viewModel = this.first as SettingsViewModel
                val state = this.second as MutableState
                val listBuilder = p1 as LazyListBuilder
                // Both items use a null key. Their order here (settings page, then the
                // PrepareCoroutine section) is their order on screen.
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
            4 -> {
                val servers = this.first as List<*>
                val themeColors = this.third as ThemeColors
                val navigator = this.second as Navigator
                val listBuilder = p1 as LazyListBuilder
                // Header, then one row per server, then the footer. The rows use a null key, so
                // they are identified by position, and reordering servers moves content between
                // slots.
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
                listBuilder.items(
                    servers.size,
                    null,
                    LazyListDefaults.noContentType,
                    ComposableLambda(
                        ItemListContent(servers, themeColors, navigator),
                        true,
                        -911612362
                    )
                )
                LazyListBuilder.item(
                    listBuilder,
                    null,
                    ServerListLambdas.footerItem,
                    3
                )
                return Done.INSTANCE
            }
            5 -> {
                val stats = this.first as ConnectionStats?
                val focusManager = this.second as StatsScreenState
                val themeColors2 = this.third as ThemeColors
                val gVar = p1 as LazyListBuilder
                // The details item needs both a non-null stats object and non-null details. A null
                // stats skips it without failing.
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
                // The third section appears only when there are items, and the fourth only when a
                // selection is set. The other sections and the footer are always emitted in this
                // order.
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
                LazyListBuilder.item(gVar, null, DetailComponents.footerItem, 3)
                return Done.INSTANCE
            }
            6 -> {
                val behavior = this.first as FlingBehavior
                val completion = this.second as FlingCompletion
                val booleanRef = this.third as Ref.BooleanRef
                val item = p1 as Item
                // The flag is only ever set to true here, never cleared. Across several calls it
                // records whether any item matched.
                if (behavior.matches(item.position, completion)) {
                    item.consume()
                    booleanRef.element = true
                }
                return Done.INSTANCE
            }
            7 -> {
                val state = this.first as FrameClock
                val coroutineScope = this.second as CoroutineScope
                val context = this.third as Context
                val textStateBridge = p1 as SettingsBinder
                // invalidate is called before and after the menu items are added, bracketing the
                // whole rebuild.
                textStateBridge.invalidate()
                val builder = textStateBridge.menuItems

                // Cut needs a non-empty selection, an editable field, no PasswordTransformation
                // and a clipboard. Masked text therefore never offers Cut.
                val cutEnabled = !TextRange.isCollapsed(state.currentValue().selection) && state.isEditable() && state.visualTransformation !is PasswordTransformation && state.clipboard != null
                val onCut = AnnotatedString2(state, null, 1)
                val runnable_onCut = ActionInvoker(coroutineScope, onCut)
                val res_onCut = context.resources
                val action_cut = ScreenDisposeAction(runnable_onCut, null, 2)
                if (cutEnabled) {
                    val cutText = res_onCut.getString(android.R.string.cut)
                    builder.add(MenuItem(MenuKeys.CUT, cutText, android.R.attr.actionModeCutDrawable, action_cut))
                }

                // Copy uses the same rule as Cut minus the editable check, so a read-only field
                // can still copy a visible selection.
                val copyEnabled = !TextRange.isCollapsed(state.currentValue().selection) && state.visualTransformation !is PasswordTransformation && state.clipboard != null
                val onCopy = AnnotatedString2(state, null, 2)
                val runnable_onCopy = ActionInvoker(coroutineScope, onCopy)
                val res_onCopy = context.resources
                val action_copy = ScreenDisposeAction(runnable_onCopy, null, 2)
                if (copyEnabled) {
                    val copyText = res_onCopy.getString(android.R.string.copy)
                    builder.add(MenuItem(MenuKeys.COPY, copyText, android.R.attr.actionModeCopyDrawable, action_copy))
                }

                // Paste ignores the selection. It needs an editable field, clipboard text reported
                // by clipboardHasText, and a clipboard.
                val pasteEnabled = state.isEditable() && state.clipboardHasText.value as Boolean && state.clipboard != null
                val onPaste = AnnotatedString2(state, null, 3)
                val runnable_onPaste = ActionInvoker(coroutineScope, onPaste)
                val res_onPaste = context.resources
                val action_paste = ScreenDisposeAction(runnable_onPaste, null, 2)
                if (pasteEnabled) {
                    val pasteText = res_onPaste.getString(android.R.string.paste)
                    builder.add(MenuItem(MenuKeys.PASTE, pasteText, android.R.attr.actionModePasteDrawable, action_paste))
                }

                // Select All is hidden once everything is selected. For text "abc" with selection
                // 0..3, the length is 3 and equals the text length of 3, so it is hidden; with
                // 0..2 it is shown.
                val selectAllEnabled = TextRange.length(state.currentValue().selection) != state.currentValue().text.text.length
                val onSelectAll = SelectionAction(state, 0)
                val onSelectAll2 = SelectionAction(state, 1)
                val res_onSelectAll = context.resources
                val action_selectAll = ScreenDisposeAction(onSelectAll2, onSelectAll, 2)
                if (selectAllEnabled) {
                    val selectAll = res_onSelectAll.getString(android.R.string.selectAll)
                    builder.add(MenuItem(MenuKeys.SELECT_ALL, selectAll, android.R.attr.actionModeSelectAllDrawable, action_selectAll))
                }

                // Autofill is offered only on API 26 and above, and only for an editable field
                // with a collapsed caret.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = TextContextMenuItem.Autofill
                    val autofillEnabled = state.isEditable() && TextRange.isCollapsed(state.currentValue().selection)
                    val onAutofill = SelectionAction(state, 2)
                    val res_onAutofill = context.resources
                    val action_autofill = ScreenDisposeAction(onAutofill, null, 2)
                    if (autofillEnabled) {
                        builder.add(MenuItem(autofill.key, res_onAutofill.getString(autofill.titleRes), autofill.iconRes, action_autofill))
                    }
                }
                textStateBridge.invalidate()
                return Done.INSTANCE
            }
            8 -> {
                val scrollingNode = this.first as ScrollingNode
                val job = this.second as CancellableJob
                val scopeHolder = this.third as ScrollScopeHolder
                val floatValue = p1 as Float
                // direction is ±1, so multiplying by it on both the way in and the way out
                // restores the caller's sign. With reverseDirection false and floatValue 10, delta
                // is -10; if all of it is consumed, the result is -10 × -1 = 10.
                val direction = if (scrollingNode.reverseDirection) 1.0f else -1.0f
                val delta = direction * floatValue
                val scrollLogic = scrollingNode.scrollLogic
                val offset = scrollLogic.reverseIfNeeded(scrollLogic.floatToOffset(delta))
                val holderLogic = scopeHolder.logic
                val consumed = scrollLogic.offsetToFloat(scrollLogic.reverseIfNeeded(holderLogic.dispatchScroll(holderLogic.scrollScope, offset, 1))) * direction
                // Any shortfall cancels the job. For example, 4 consumed out of 10 requested stops
                // the scroll animation instead of letting it keep pushing against an edge.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    job.cancel(CoroutineLauncher.cancellationException(
                        "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")",
                        null
                    ))
                }
                return Done.INSTANCE
            }
            9 -> {
                val floatRef = this.first as Ref.FloatRef
                val scrollScope = this.second as ScrollScope
                val floatRef2 = this.third as Ref.FloatRef
                val frame = p1 as AnimationFrame
                // f is the step since the previous frame. If the last value was 100 and the frame
                // is at 130, f is 30 and that is passed to scrollBy.
                val f = (frame.valueState.value as Number).toFloat() - floatRef.element
                val consumed = scrollScope.scrollBy(f)
                // The last seen value advances to the frame value even when only part of f was
                // consumed, so the next frame's step is measured from the animation and not from
                // the actual scroll position.
                floatRef.element = (frame.valueState.value as Number).toFloat()
                floatRef2.element = (frame.converter.fromVector.invoke(frame.velocityVector) as Number).toFloat()
                // More than half a pixel left unconsumed stops the animation. A step of 30 with
                // 29.4 consumed leaves 0.6 and cancels; 29.6 consumed leaves 0.4 and continues.
                if (Math.abs(f - consumed) > 0.5f) {
                    frame.cancelAnimation()
                }
                return Done.INSTANCE
            }
            10 -> {
                val coroutineScope2 = this.first as CoroutineScope
                val animatedState = this.second as AnimatedValueState
                val onFinished = this.third as Producer
                val floatValue = p1 as Float
                // The completion handler is attached to the launched animation, so
                // SettleCompletion receives the same animatedState and onFinished whichever way
                // that coroutine ends.
                CoroutineLauncher.launch(coroutineScope2, null, null, AnimateValueLambda(
                    animatedState,
                    floatValue,
                    null
                ), 3).invokeOnCompletion(SettleCompletion(animatedState, onFinished, 1))
                return Done.INSTANCE
            }
            11 -> {
                val sizeProvider: Producer = this.first as SizeProvider
                val shape = this.second as ComposeShape
                val offsetProvider = this.third as OffsetProvider
                val drawer = p1 as ContentDrawer
                val packedSize = (sizeProvider.invoke() as PackedSize).packed
                // The packed size keeps the width's float bits in the high 32 bits and the
                // height's in the low 32 bits.
                val width = Float.fromBits((packedSize shr 32).toInt())
                // A width of zero or less draws the content with no clip at all.
                if (width > 0.0f) {
                    val padding = drawer.toPx(WidgetDefaults.indicatorPadding)
                    val drawParams = drawer.drawParams
                    val startPadding = drawer.toPx(shape.leftPadding(drawer.layoutDirection))
                    val endPadding = drawer.toPx(shape.rightPadding(drawer.layoutDirection))
                    // The offset returned by align is shifted right by startPadding, so it is
                    // measured from the left edge of the whole drawing area.
                    val centerX = offsetProvider.align(
                        MathUtils.roundToInt(width),
                        MathUtils.roundToInt(Float.fromBits((drawParams.size() shr 32).toInt()) - startPadding - endPadding),
                        drawer.layoutDirection
                    ) + startPadding

                    // Adding and then subtracting halfWidth cancels out, so the clip runs from
                    // centerX - padding to centerX + width + padding. With centerX 80, width 40
                    // and padding 4, that is 76 to 124, then clamped to the range 0 to the drawing
                    // width.
                    val halfWidth = width / 2
                    val startPx = centerX + halfWidth
                    val left = startPx - halfWidth - padding
                    val clippedLeft = if (left < 0.0f) 0.0f else left
                    val right = startPx + halfWidth + padding
                    val maxRight = Float.fromBits((drawParams.size() shr 32).toInt())
                    val clippedRight = if (right > maxRight) maxRight else right

                    val height = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // The vertical clip is a band of the given height centred on y = 0, from
                    // -height/2 to +height/2.
                    val top = -height / 2
                    val bottom = height / 2
                    val drawContext = drawParams.drawContext
                    // previousSize is captured before save so that restoreTransform in the finally
                    // block can put it back. The finally block also runs if drawContent throws.
                    val previousSize = drawContext.w()
                    drawContext.p().save()
                    try {
                        (drawContext.s as NetworkRelay).clipRect(clippedLeft, top, clippedRight, bottom, 0)
                        drawer.drawContent()
                    } finally {
                        DrawTransforms.restoreTransform(drawContext, previousSize)
                    }
                } else {
                    drawer.drawContent()
                }
                return Done.INSTANCE
            }
            12 -> {
                val lifecycle2 = this.first as u_2
                val functionLifecycleEffect = this.second as Function1<*, *>
                val onDispose = this.third as Producer
                // The returned DisposableEffectResult holds onDispose together with the same
                // lifecycle and observer that were passed to h().a.
                val observer = EventObserver(functionLifecycleEffect, 0)
                lifecycle2.h().a(observer)
                return DisposableEffectResult(onDispose, lifecycle2, observer, 1)
            }
            13 -> {
                val label = this.first as String?
                val coroutineScope3 = this.second as CoroutineScope
                val screenLock = this.third as ScreenLock
                val semanticsPropertyReceiver = p1 as SemanticsReceiver
                val action = CallbackLambda(4, coroutineScope3, screenLock)
                // The label may be null. The click action always uses the same scope and screen
                // lock captured here.
                semanticsPropertyReceiver.set(SemanticsActions.clickAction, LabeledAction(label, action))
                return Done.INSTANCE
            }
            14 -> {
                val measureScope: LookaheadAware = this.first as NodeMeasureScope
                val orientedModifierNode = this.second as OrientedModifierNode
                val placeable = this.third as PlaceableNode
                val placement = p1 as PlacementContext

                val lookingAhead = measureScope.isLookingAhead()
                val draggableState = orientedModifierNode.draggableState
                // During lookahead the node is placed at the anchor position of currentValue, its
                // settled target. Otherwise it uses the live offset from requireOffset.
                val offset = if (lookingAhead) {
                    draggableState.anchors().positionOf(orientedModifierNode.draggableState.currentValue.value)
                } else {
                    draggableState.requireOffset()
                }

                val orientation = orientedModifierNode.orientation
                // Only the axis named by orientation gets the offset. Horizontal gives (offset, 0)
                // and Vertical gives (0, offset); an offset of 12.6 is placed at 13 after
                // rounding.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset

                // directPlacement is true only for the duration of the place call and is reset
                // right after it.
                placement.directPlacement = true
                placement.place(placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y), 0.0f)
                placement.directPlacement = false
                return Done.INSTANCE
            }
            15 -> {
                val mutableState: MutableState = this.first as MutableState2
                val list = this.second as ArrayList<*>
                val placement = p1 as PlacementContext
                placement.directPlacement = true
                val size = list.size
                // All of placeables are placed before any of extraPlaceables, with directPlacement
                // true for both loops.
                for (n2 in 0 until size) {
                    (list[n2] as PlaceableItem).place(placement)
                }
                val size1 = (this.third as Collection<*>).size
                for (n2 in 0 until size1) {
                    ((this.third as List<*>)[n2] as PlaceableItem).place(placement)
                }
                placement.directPlacement = false
                // The value is read and discarded. The read itself is the only effect of this
                // line.
                mutableState.value
                return Done.INSTANCE
            }
            16 -> {
                val str2 = this.first as String
                val str3 = this.second as String
                val str4 = this.third as String
                val connection = p1 as SqlConnection
                // This updates the url only when the row still has the expected old url and no
                // other row already uses the new one. If the id or old url do not match, or the
                // new url is taken elsewhere, the result is 0.
                val t = connection.prepare("UPDATE subscriptions SET url = ? WHERE id = ? AND url = ? AND NOT EXISTS (SELECT 1 FROM subscriptions WHERE url = ? AND id != ?)")
                val changes: Int
                try {
                    // Binding order: 1 new url, 2 id, 3 expected old url, 4 new url again for the
                    // uniqueness check, 5 id again to exclude the row itself. Because of 5,
                    // setting a row's url to its current value still counts 1.
                    t.bindText(1, str2)
                    t.bindText(2, str3)
                    t.bindText(3, str4)
                    t.bindText(4, str2)
                    t.bindText(5, str3)
                    t.step()
                    // The change count is read before the statement is closed. The finally block
                    // closes the statement even if a bind or step throws.
                    changes = SqlUtils.changedRowCount(connection)
                } finally {
                    t.close()
                }
                return changes
            }
            17 -> {
                val lifecycle3 = this.first as u_2
                val config = this.second as ObserverConfig
                val functionLifecycleEffect2 = this.third as Function1<*, *>
                // The ref starts with a null element. The observer and the returned result share
                // this same ref, so whatever the observer stores is visible at disposal.
                val ref2 = Ref.ObjectRef<Any?>()
                val observer = EffectObserver(config, ref2, functionLifecycleEffect2)
                lifecycle3.h().a(observer)
                return DisposableEffectResult(lifecycle3, observer, ref2, 2)
            }
            18 -> {
                val function1 = this.first as Function1<Any?, Any?>
                val mutableState3 = this.second as MutableState2
                val mutableState5 = this.third as MutableState2
                val newValue = p1 as EditorState
                mutableState3.value = newValue

                // This comparison must happen before mutableState5 is overwritten on the next
                // line. A change that touches only the selection therefore never calls function1.
                val equal2 = (mutableState5.value as String?) == newValue.text.text
                val text = newValue.text
                mutableState5.value = text.text
                if (!equal2) {
                    function1.invoke(text.text)
                }
                return Done.INSTANCE
            }
            19 -> {
                val selectionState = this.first as SelectionState
                val editorState = this.second as EditorState
                val hitTester = this.third as HitTester
                val drawModifierNode = p1 as ModifierNode

                val layoutState = selectionState.layoutState()
                if (layoutState != null) {
                    val drawScope = drawModifierNode.drawContext().p()
                    val start = (selectionState.selectionPreview.value as TextRange).packed
                    val end = (selectionState.deletionPreview.value as TextRange).packed
                    val selectionShapePath = layoutState.layoutResult
                    val multiParagraph = selectionShapePath.multiParagraph
                    val shapeStyle = selectionShapePath.layoutInput
                    val environmentInput = selectionState.highlightPaint
                    val selectionColor = selectionState.selectionBackgroundColor

                    // Only one highlight is drawn, with this priority: selection preview, then
                    // deletion preview, then the editor's own selection. A collapsed range at one
                    // level falls through to the next.
                    if (!TextRange.isCollapsed(start)) {
                        environmentInput.setColor(selectionColor)
                        val from = hitTester.mapOffset(TextRange.min(start))
                        val to = hitTester.mapOffset(TextRange.max(start))
                        // If both mapped offsets land on the same position, there is no span to
                        // fill, so no path is drawn.
                        if (from != to) {
                            drawScope.drawPath(selectionShapePath.pathForRange(from, to), environmentInput)
                        }
                    } else if (!TextRange.isCollapsed(end)) {
                        val styleColor = shapeStyle.style.color()
                        var color: ColorUtils? = ColorUtils(styleColor)
                        // A style color equal to 16L is treated as absent and falls back to
                        // ColorUtils.DEFAULT.
                        if (styleColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.value else ColorUtils.DEFAULT
                        // The deletion preview uses the text color at one fifth of its alpha. An
                        // alpha of 1.0 becomes 0.2, and 0.5 becomes 0.1.
                        environmentInput.setColor(ColorUtils.copy(baseColor, ColorUtils.alpha(baseColor) * 0.2f, 0.0f, 14))
                        val from = hitTester.mapOffset(TextRange.min(end))
                        val to = hitTester.mapOffset(TextRange.max(end))
                        if (from != to) {
                            drawScope.drawPath(selectionShapePath.pathForRange(from, to), environmentInput)
                        }
                    } else if (!TextRange.isCollapsed(editorState.selection)) {
                        environmentInput.setColor(selectionColor)
                        val selection = editorState.selection
                        val from = hitTester.mapOffset(TextRange.min(selection))
                        val to = hitTester.mapOffset(TextRange.max(selection))
                        if (from != to) {
                            drawScope.drawPath(selectionShapePath.pathForRange(from, to), environmentInput)
                        }
                    }

                    // Clip drawing to the layout size while the text overflows it.
                    val shouldApply = selectionShapePath.hasVisualOverflow() && shapeStyle.overflow != 3
                    if (shouldApply) {
                        val layoutSize = selectionShapePath.size
                        // The integer layout width and height are turned into float bits and
                        // repacked the same way (width in the high 32 bits), so a 300×40 layout
                        // clips to the rectangle from (0, 0) to (300, 40).
                        val clipOffset = PackedRectUtil.rectOf(
                            0L,
                            (java.lang.Float.floatToRawIntBits((layoutSize shr 32).toInt().toFloat()).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits((layoutSize and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL)
                        )
                        drawScope.save()
                        DrawCanvas.clipRect(drawScope, clipOffset)
                    }

                    val rectPaint = shapeStyle.style.spanStyle
                    val decoration = rectPaint.textDecoration
                    val foreground = rectPaint.textForeground
                    val textDecoration = decoration ?: TextDecoration.NONE
                    val shadow = rectPaint.shadow ?: TextShadow.NONE
                    val drawStyle = rectPaint.drawStyle ?: FillStyle.DEFAULT

                    // Text is painted after the highlight, so the glyphs sit on top of it.
                    try {
                        val brush = foreground.brush()
                        if (brush != null) {
                            MultiParagraph.paintWithBrush(
                                multiParagraph,
                                drawScope,
                                brush,
                                if (foreground !== UnspecifiedForeground.INSTANCE) foreground.alpha() else 1.0f,
                                shadow,
                                textDecoration,
                                drawStyle
                            )
                        } else {
                            MultiParagraph.paintWithColor(
                                multiParagraph,
                                drawScope,
                                if (foreground !== UnspecifiedForeground.INSTANCE) foreground.color() else ColorUtils.DEFAULT,
                                shadow,
                                textDecoration,
                                drawStyle
                            )
                        }
                    } finally {
                        // restore is guarded by the same flag as save, so the canvas stack stays
                        // balanced whether or not the clip was applied, and also when painting
                        // throws.
                        if (shouldApply) {
                            drawScope.restore()
                        }
                    }
                }
                return Done.INSTANCE
            }
            20 -> {
                val booleanRef2 = this.first as Ref.BooleanRef
                val layoutCache = this.second as TextLayoutCache
                val textStyle = this.third as TextStyleSpec?
                val layoutCache2 = p1 as TextLayoutCache

                // The flag carries over from the previous call. The replacement applies only to
                // the element right after one that equalled layoutCache, and only if that element
                // is a TextStyleSpec over the same start and end.
                val style = if (booleanRef2.element) {
                    val spanStyle = layoutCache2.item
                    val end = layoutCache2.end
                    val start = layoutCache2.start

                    if (spanStyle is TextStyleSpec && start == layoutCache.start && end == layoutCache.end) {
                        // The range is kept and only the style is swapped. A null textStyle
                        // becomes a fresh TextStyleSpec.
                        TextLayoutCache(
                            textStyle ?: TextStyleSpec(),
                            start,
                            end
                        )
                    } else {
                        layoutCache2
                    }
                } else {
                    layoutCache2
                }

                // The flag is updated only after the result is chosen, so the current element's
                // equality affects the next call, not this one.
                booleanRef2.element = layoutCache == layoutCache2
                return style
            }
            21 -> {
                val editApplier = this.first as EditApplier
                val function1_2 = this.second as Function1<Any?, Any?>
                val objectRef = this.third as Ref.ObjectRef<*>
                val commands = p1 as List<*>

                val session = objectRef.element as InputSession?
                val newValue = editApplier.applyEdits(commands)
                // The input session, when present, gets the new value before function1_2 is
                // invoked.
                if (session != null) {
                    session.updateState(null, newValue)
                }
                function1_2.invoke(newValue)
                return Done.INSTANCE
            }
            22 -> {
                val keyBinding = this.first as KeyBinding
                val keyInputHandler = this.second as KeyInputHandler
                val booleanRef3 = this.third as Ref.BooleanRef
                val textEditState = p1 as TextEditState
                // Key actions are dispatched by ordinal, so reordering the KeyBinding entries
                // changes which branch runs.
                when (keyBinding.ordinal) {
                    0 -> {
                        // Horizontal moves clear preferredX. The vertical line and page moves (10,
                        // 11, 13, 14 and 29 to 32) leave it set, so the caret keeps its column
                        // across consecutive up and down presses.
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            // With a selection, left collapses it to the visual left edge (min in
                            // left-to-right text, max in right-to-left text) instead of moving by
                            // one character.
                            if (TextRange.isCollapsed(textEditState.selection)) {
                                textEditState.moveCursorLeft()
                            } else if (textEditState.isLeftToRight()) {
                                val start = TextRange.min(textEditState.selection)
                                textEditState.setSelection(start, start)
                            } else {
                                val end = TextRange.max(textEditState.selection)
                                textEditState.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            if (TextRange.isCollapsed(textEditState.selection)) {
                                textEditState.moveCursorRight()
                            } else if (textEditState.isLeftToRight()) {
                                val end = TextRange.max(textEditState.selection)
                                textEditState.setSelection(end, end)
                            } else {
                                val start = TextRange.min(textEditState.selection)
                                textEditState.setSelection(start, start)
                            }
                        }
                    }
                    2 -> {
                        val q2 = textEditState.caretMemory
                        q2.preferredX = null
                        val textFieldCharSequence = textEditState.text
                        val s = textFieldCharSequence.text
                        val b9 = textFieldCharSequence.text
                        if (s.isNotEmpty()) {
                            // Word moves follow visual direction. Here next word goes with
                            // left-to-right text, and the branch for ordinal 3 mirrors it.
                            if (textEditState.isLeftToRight()) {
                                q2.preferredX = null
                                if (b9.isNotEmpty()) {
                                    val p022 = textEditState.nextWordOffset()
                                    if (p022 != null) {
                                        val offset = p022.toInt()
                                        textEditState.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                q2.preferredX = null
                                if (b9.isNotEmpty()) {
                                    val p023 = textEditState.previousWordOffset()
                                    if (p023 != null) {
                                        val offset2 = p023.toInt()
                                        textEditState.setSelection(offset2, offset2)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val q3 = textEditState.caretMemory
                        q3.preferredX = null
                        val textFieldCharSequence2 = textEditState.text
                        val s2 = textFieldCharSequence2.text
                        val b10 = textFieldCharSequence2.text
                        if (s2.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                q3.preferredX = null
                                if (b10.isNotEmpty()) {
                                    val p024 = textEditState.previousWordOffset()
                                    if (p024 != null) {
                                        val offset3 = p024.toInt()
                                        textEditState.setSelection(offset3, offset3)
                                    }
                                }
                            } else {
                                q3.preferredX = null
                                if (b10.isNotEmpty()) {
                                    val p025 = textEditState.nextWordOffset()
                                    if (p025 != null) {
                                        val offset4 = p025.toInt()
                                        textEditState.setSelection(offset4, offset4)
                                    }
                                }
                            }
                        }
                    }
                    4 -> textEditState.moveToNextParagraph()
                    5 -> textEditState.moveToPreviousParagraph()
                    6 -> textEditState.moveToLineStart()
                    7 -> textEditState.moveToLineEnd()
                    8 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            // Ordinals 8 and 9 map to line start and end by visual side, so they
                            // swap in right-to-left text. Ordinals 6 and 7 always mean line start
                            // and end.
                            if (textEditState.isLeftToRight()) {
                                textEditState.moveToLineStart()
                            } else {
                                textEditState.moveToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                textEditState.moveToLineEnd()
                            } else {
                                textEditState.moveToLineStart()
                            }
                        }
                    }
                    10 -> {
                        // Empty text and a missing layout both leave the caret where it is.
                        if (textEditState.text.text.isNotEmpty()) {
                            val layoutResultCalculator = textEditState.layoutResult
                            if (layoutResultCalculator != null) {
                                val g = textEditState.lineOffsetBy(layoutResultCalculator, -1)
                                textEditState.setSelection(g, g)
                            }
                        }
                    }
                    11 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val layoutResultCalculator2 = textEditState.layoutResult
                            if (layoutResultCalculator2 != null) {
                                val g2 = textEditState.lineOffsetBy(layoutResultCalculator2, 1)
                                textEditState.setSelection(g2, g2)
                            }
                        }
                    }
                    // These ordinals are recognised but do nothing, and they still return
                    // Done.INSTANCE.
                    12, 48 -> {
                    }
                    13 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val textLayoutResultProvider = textEditState.layoutState
                            if (textLayoutResultProvider != null) {
                                val j5 = textEditState.pageOffsetBy(textLayoutResultProvider, -1)
                                textEditState.setSelection(j5, j5)
                            }
                        }
                    }
                    14 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val textLayoutResultProvider2 = textEditState.layoutState
                            if (textLayoutResultProvider2 != null) {
                                val j6 = textEditState.pageOffsetBy(textLayoutResultProvider2, 1)
                                textEditState.setSelection(j6, j6)
                            }
                        }
                    }
                    15 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            textEditState.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        textEditState.caretMemory.preferredX = null
                        val textFieldCharSequence11 = textEditState.text
                        if (textFieldCharSequence11.text.isNotEmpty()) {
                            val length = textFieldCharSequence11.text.length
                            textEditState.setSelection(length, length)
                        }
                    }
                    17 -> keyInputHandler.clipboardActions.copy(false)
                    18 -> keyInputHandler.clipboardActions.paste()
                    19 -> keyInputHandler.clipboardActions.cut()
                    20 -> {
                        // Each deletion variant passes its own DispatchLambda to deletionCommands.
                        // A null result means there is nothing to delete, and no edit is applied.
                        val edits = textEditState.deletionCommands(DispatchLambda(21))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    21 -> {
                        val edits = textEditState.deletionCommands(DispatchLambda(22))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    22 -> {
                        val edits = textEditState.deletionCommands(DispatchLambda(23))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    23 -> {
                        val edits = textEditState.deletionCommands(DispatchLambda(24))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    24 -> {
                        val edits = textEditState.deletionCommands(DispatchLambda(25))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    25 -> {
                        val edits = textEditState.deletionCommands(DispatchLambda(26))
                        if (edits != null) {
                            keyInputHandler.applyEdits(edits)
                        }
                    }
                    26 -> {
                        textEditState.caretMemory.preferredX = null
                        val textFieldCharSequence13 = textEditState.text
                        if (textFieldCharSequence13.text.isNotEmpty()) {
                            textEditState.setSelection(0, textFieldCharSequence13.text.length)
                        }
                    }
                    27 -> {
                        // The selecting variants run the plain move first and then
                        // extendSelection, so the anchor stays and only the moved end changes.
                        textEditState.moveCursorLeft()
                        textEditState.extendSelection()
                    }
                    28 -> {
                        textEditState.moveCursorRight()
                        textEditState.extendSelection()
                    }
                    29 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val layoutResultCalculator3 = textEditState.layoutResult
                            if (layoutResultCalculator3 != null) {
                                val g3 = textEditState.lineOffsetBy(layoutResultCalculator3, -1)
                                textEditState.setSelection(g3, g3)
                            }
                        }
                        textEditState.extendSelection()
                    }
                    30 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val layoutResultCalculator4 = textEditState.layoutResult
                            if (layoutResultCalculator4 != null) {
                                val g4 = textEditState.lineOffsetBy(layoutResultCalculator4, 1)
                                textEditState.setSelection(g4, g4)
                            }
                        }
                        textEditState.extendSelection()
                    }
                    31 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val textLayoutResultProvider3 = textEditState.layoutState
                            if (textLayoutResultProvider3 != null) {
                                val j7 = textEditState.pageOffsetBy(textLayoutResultProvider3, -1)
                                textEditState.setSelection(j7, j7)
                            }
                        }
                        textEditState.extendSelection()
                    }
                    32 -> {
                        if (textEditState.text.text.isNotEmpty()) {
                            val textLayoutResultProvider4 = textEditState.layoutState
                            if (textLayoutResultProvider4 != null) {
                                val j8 = textEditState.pageOffsetBy(textLayoutResultProvider4, 1)
                                textEditState.setSelection(j8, j8)
                            }
                        }
                        textEditState.extendSelection()
                    }
                    33 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            textEditState.setSelection(0, 0)
                        }
                        textEditState.extendSelection()
                    }
                    34 -> {
                        textEditState.caretMemory.preferredX = null
                        val textFieldCharSequence24 = textEditState.text
                        if (textFieldCharSequence24.text.isNotEmpty()) {
                            val length2 = textFieldCharSequence24.text.length
                            textEditState.setSelection(length2, length2)
                        }
                        textEditState.extendSelection()
                    }
                    35 -> {
                        val q4 = textEditState.caretMemory
                        q4.preferredX = null
                        val textFieldCharSequence26 = textEditState.text
                        val s3 = textFieldCharSequence26.text
                        val b11 = textFieldCharSequence26.text
                        if (s3.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                q4.preferredX = null
                                if (b11.isNotEmpty()) {
                                    val d3 = textEditState.previousWordOffset()
                                    if (d3 != null) {
                                        val offset5 = d3.toInt()
                                        textEditState.setSelection(offset5, offset5)
                                    }
                                }
                            } else {
                                q4.preferredX = null
                                if (b11.isNotEmpty()) {
                                    val e7 = textEditState.nextWordOffset()
                                    if (e7 != null) {
                                        val offset6 = e7.toInt()
                                        textEditState.setSelection(offset6, offset6)
                                    }
                                }
                            }
                        }
                        textEditState.extendSelection()
                    }
                    36 -> {
                        val q5 = textEditState.caretMemory
                        q5.preferredX = null
                        val textFieldCharSequence27 = textEditState.text
                        val s4 = textFieldCharSequence27.text
                        val b12 = textFieldCharSequence27.text
                        if (s4.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                q5.preferredX = null
                                if (b12.isNotEmpty()) {
                                    val d4 = textEditState.nextWordOffset()
                                    if (d4 != null) {
                                        val offset8 = d4.toInt()
                                        textEditState.setSelection(offset8, offset8)
                                    }
                                }
                            } else {
                                q5.preferredX = null
                                if (b12.isNotEmpty()) {
                                    val e8 = textEditState.previousWordOffset()
                                    if (e8 != null) {
                                        val offset9 = e8.toInt()
                                        textEditState.setSelection(offset9, offset9)
                                    }
                                }
                            }
                        }
                        textEditState.extendSelection()
                    }
                    37 -> {
                        textEditState.moveToNextParagraph()
                        textEditState.extendSelection()
                    }
                    38 -> {
                        textEditState.moveToPreviousParagraph()
                        textEditState.extendSelection()
                    }
                    39 -> {
                        textEditState.moveToLineStart()
                        textEditState.extendSelection()
                    }
                    40 -> {
                        textEditState.moveToLineEnd()
                        textEditState.extendSelection()
                    }
                    41 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                textEditState.moveToLineStart()
                            } else {
                                textEditState.moveToLineEnd()
                            }
                        }
                        textEditState.extendSelection()
                    }
                    42 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            if (textEditState.isLeftToRight()) {
                                textEditState.moveToLineEnd()
                            } else {
                                textEditState.moveToLineStart()
                            }
                        }
                        textEditState.extendSelection()
                    }
                    43 -> {
                        textEditState.caretMemory.preferredX = null
                        if (textEditState.text.text.isNotEmpty()) {
                            val selection = textEditState.selection
                            // Collapse the selection onto its end offset (low 32 bits).
                            val end = (selection and 0xffffffffL).toInt()
                            textEditState.setSelection(end, end)
                        }
                    }
                    44 -> {
                        // Multi-line fields insert a newline. Single-line fields run the IME
                        // action instead, and its result is stored in booleanRef3 for the caller.
                        if (!keyInputHandler.singleLine) {
                            keyInputHandler.applyEdits(ListUtils.singletonList(TextCommit("\n", 1)))
                        } else {
                            val inputState = keyInputHandler.textField.inputState
                            val imeAction = keyInputHandler.imeAction
                            booleanRef3.element = inputState.session.keyboardActions.runImeAction(imeAction)
                        }
                    }
                    45 -> {
                        // Tab is inserted only in multi-line fields. Single-line fields set
                        // booleanRef3 to false.
                        if (!keyInputHandler.singleLine) {
                            keyInputHandler.applyEdits(ListUtils.singletonList(TextCommit("\t", 1)))
                        } else {
                            booleanRef3.element = false
                        }
                    }
                    46 -> {
                        var restored: EditorState? = null
                        val undoManager = keyInputHandler.undoHistory
                        if (undoManager != null) {
                            // The current state is recorded before popping, so undo first captures
                            // the latest edit and then steps back from it.
                            undoManager.record(EditorState.copy(textEditState.value, textEditState.text, textEditState.selection, 4))
                        }
                        val undoManager2 = keyInputHandler.undoHistory
                        if (undoManager2 != null) {
                            val node = undoManager2.undoStack
                            if (node != null) {
                                val previous = node.next as SnapshotNode?
                                if (previous != null) {
                                    undoManager2.undoStack = previous
                                    // storedChars drops by the text length of the entry moved to
                                    // the redo stack, and redo adds the same length back. A
                                    // 5-character entry goes -5 then +5, so a round trip leaves
                                    // the count unchanged.
                                    undoManager2.storedChars -= (node.value as EditorState).text.text.length
                                    val entry = node.value as EditorState
                                    val redoTop = undoManager2.redoStack
                                    undoManager2.redoStack = SnapshotNode(23, redoTop, entry)
                                    restored = previous.value as EditorState
                                }
                            }
                            if (restored != null) {
                                keyInputHandler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        var restored: EditorState? = null
                        val undoManager3 = keyInputHandler.undoHistory
                        if (undoManager3 != null) {
                            val snapshotNode2 = undoManager3.redoStack
                            if (snapshotNode2 != null) {
                                // Redo moves the top redo entry back onto the undo stack and
                                // restores that same entry.
                                undoManager3.redoStack = snapshotNode2.next as SnapshotNode?
                                val entry = snapshotNode2.value as EditorState
                                val undoTop = undoManager3.undoStack
                                undoManager3.undoStack = SnapshotNode(23, undoTop, entry)
                                val storedChars = undoManager3.storedChars
                                undoManager3.storedChars = entry.text.text.length + storedChars
                                restored = snapshotNode2.value as EditorState
                            }
                            if (restored != null) {
                                keyInputHandler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Ordinals with no branch return null instead of Done.INSTANCE.
                        a_2.q()
                        return null
                    }
                }
                return Done.INSTANCE
            }
            23 -> {
                val connectionState = this.first as TelroVikViewModel
                val addContentViewModel = this.second as AddContentViewModel2
                val mutableState4 = this.third as MutableState2
                val str5 = p1 as String
                // The status switches to PROCESSING before either path starts, so it is already
                // set if pair or addContent fails.
                mutableState4.value = ScannerStatus.PROCESSING
                // Only the pairing path receives the trimmed text. The content path gets the
                // string exactly as scanned.
                if (StringUtils.startsWith(StringUtils.trim(str5).toString(), "incy://tv-pair/", true)) {
                    connectionState.pair(StringUtils.trim(str5).toString())
                } else {
                    val detected = SourceTypeDetector.fromUrl(str5)
                    // An UNKNOWN detection is added as a SUBSCRIPTION and is never rejected.
                    addContentViewModel.addContent(str5, if (detected == SourceType.UNKNOWN) SourceType.SUBSCRIPTION else detected)
                }
                return Done.INSTANCE
            }
            24 -> {
                val pagerState = this.first as PagerState
                val coroutineScope4 = this.second as CoroutineScope
                val function1_3 = this.third as Function1<Any?, Any?>
                val page = p1 as Int
                // Scrolling is launched only for a different page. The callback runs on every
                // call, including a tap on the current page.
                if (page != pagerState.currentPage()) {
                    CoroutineLauncher.launch(coroutineScope4, null, null, PageScrollLambda(pagerState, page, null, 2), 3)
                }
                function1_3.invoke(page)
                return Done.INSTANCE
            }
            25 -> {
                val mutableState6 = this.first as MutableState2
                val mutableState7 = this.second as MutableState2
                val mutableState8 = this.third as MutableState2
                val str6 = p1 as String
                // The three states are written together: the new text, false, then null.
                mutableState6.value = str6
                mutableState7.value = false
                mutableState8.value = null
                return Done.INSTANCE
            }
            26 -> {
                val menuData = this.first as MenuData
                val context2 = this.second as Context
                val menuSession = this.third as MenuSession
                val menuScope = p1 as PopupMenuScope
                val components = menuData.components
                val size = (components as Collection<*>).size
                for (index in 0 until size) {
                    val component = (components as List<*>)[index] as MenuComponent
                    if (component is MenuItem) {
                        val label = MenuItemLabel(component, 1)
                        // An iconRes of 0 means the item has no icon slot at all.
                        val icon = if (component.iconRes == 0) {
                            null
                        } else {
                            ComposableLambda(MenuIconContent(component, 2), true, -1930700965)
                        }
                        PopupMenuScope.item(menuScope, label, icon, CallbackLambda(19, component, menuSession), 6)
                    } else if (component is ProcessTextItem) {
                        // Process-text entries are added only on API 28 and above and are silently
                        // skipped below it. Component types other than the three checked here are
                        // ignored.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ProcessTextSupport.addProcessTextItem(menuScope, context2, component)
                        }
                    } else if (component is MenuSeparator) {
                        menuScope.entries.add(PopupEntries.SEPARATOR)
                    }
                }
                return Done.INSTANCE
            }
            else -> {
                val holder = this.first as SaveableHolder
                val entry = this.third as SaveableEntry
                val key = this.second
                val registry = holder.registry
                // A key can be registered only once. The key is removed from pendingKeys before
                // the entry is stored, and a second use goes to Preconditions.fail.
                if (!registry.contains(key)) {
                    holder.pendingKeys.remove(key)
                    registry.set(key, entry)
                    // The returned result holds the holder, key and entry, so disposal can remove
                    // exactly this registration.
                    return DisposableEffectResult(holder, key, entry, 3)
                } else {
                    Preconditions.fail("Key ", key, " was used multiple times ")
                }
                return null
            }
        }
    }
}
