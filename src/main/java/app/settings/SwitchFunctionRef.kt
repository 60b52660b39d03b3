/*
 * Wraps a family of small operations behind one function-reference object whose kind picks what
 * invoke does: preview view-model actions (0–3), content capture setup for a view (4), shutting
 * down a storage scope (5), focus resolution and focus-state dispatch (6–7), thread checks (8–10)
 * and a resolver data call (11). The metadata passed to the superclass describes a target, but
 * invoke dispatches only on kind and casts receiver to the type its branch needs. Return values
 * differ by kind: Unit, a nullable wrapper, a focus result or a Boolean.
 */
package app.settings

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import app.capture.ContentCaptureWrapper
import app.checks.Assertions
import app.compat.ShortcutManager
import app.focus.FocusEventNode
import app.focus.FocusInvalidator
import app.focus.FocusQueries
import app.focus.FocusStatus
import app.graphics.compat.CanvasCompat
import app.incy.tasks.ServerResolver
import app.layout.LayoutEntry
import app.layout.NodeTraversal
import app.motion2.MotionNode
import app.nodes.ModifierNode
import app.platform.PlatformDefaults
import app.storage.CoroutineScope2
import app.subscription.AddContentViewModel
import app.subscription.PreviewIdle
import app.subscription.PreviewReady
import app.threads.ThreadChecker
import app.threads.ThreadCheckerHolder
import app.ui.CoroutineTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Bound function reference whose target is selected by [kind]. */
class SwitchFunctionRef : FunctionReferenceImpl, () -> Any? {
    /**
     * Fixed at construction; invoke dispatches on this value alone, not on the name or signature
     * given to the superclass.
     */
    val kind: Int

    /** Thread checks: 9 = blocking thread, 10 = not main thread, otherwise background thread. */
    constructor(kind: Int) : super(
        0,
        ThreadCheckerHolder.instance,
        ThreadChecker::class.java,
        when (kind) {
            // Any kind other than 9 or 10 gets the background-thread name, which matches invoke's
            // kind 8 branch.
            9 -> "isBlockingThread"
            10 -> "isNotMainThread"
            else -> "isBackgroundThread"
        },
        when (kind) {
            9 -> "isBlockingThread()Z"
            10 -> "isNotMainThread()Z"
            else -> "isBackgroundThread()Z"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * The caller supplies all of the superclass metadata, and kind is chosen independently of it.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * This form is always kind 11, which reaches invoke's else branch and calls data() on the
     * receiver.
     */
    constructor(receiver: Any?) : super(
        0,
        receiver,
        ServerResolver::class.java,
        "data",
        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
        0,
    ) {
        this.kind = 11
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Launches the task only when the state is PreviewReady with a non-null payload; in
            // any other state nothing happens, and the result is Unit either way.
            val viewModel = receiver as AddContentViewModel
            (viewModel.uiState.value as? PreviewReady)
                ?.let { ready ->
                    ready.payload?.let { p ->
                        viewModel.viewModelScope.launch(
                            block = CoroutineTask(viewModel, p, null, 9),
                        )
                    }
                }
            Unit
        }
        // Kinds 1 and 2 behave the same: both reset the preview state to PreviewIdle.
        1 -> {
            (receiver as AddContentViewModel).uiState.value = PreviewIdle
            Unit
        }
        2 -> {
            (receiver as AddContentViewModel).uiState.value = PreviewIdle
            Unit
        }
        // Clears the result by updating it with null.
        3 -> {
            (receiver as AddContentViewModel).resultState.update(null)
            Unit
        }
        4 -> {
            val view = receiver as View
            @Suppress("UNUSED_VARIABLE")
            val defaults = PlatformDefaults.current
            // On API level 30 and above the view is prepared first; below 29 the branch returns
            // null without reading a capture session.
            if (Build.VERSION.SDK_INT >= 30) ShortcutManager.prepare(view)
            if (Build.VERSION.SDK_INT >= 29) {
                val session = CanvasCompat.getContentCaptureSession(view)
                // A wrapper is returned only when the view has a session; a null session also
                // yields null.
                if (session != null) ContentCaptureWrapper(session, view) else null
            } else null
        }
        5 -> {
            val coroutineScope2 = receiver as CoroutineScope2
            // The scope is cancelled first, then tracker runs, then the pool closes, and the
            // helper closes only if it is present.
            coroutineScope2.coroutineScope.cancel(null)
            coroutineScope2.tracker()
            val dbHolder = coroutineScope2.connectionManager
            dbHolder.pool.close()
            dbHolder.helper?.close()
            Unit
        }
        6 -> FocusQueries.resolve((receiver as MotionNode).focusHandle)
        7 -> {
            val invalidator = receiver as FocusInvalidator
            val targetNodes = invalidator.targetNodes
            val eventNodes = invalidator.eventNodes
            val owner = invalidator.owner
            val activeTarget = owner.activeTarget()
            val inactive = FocusStatus.Inactive
            // Three cases exist: no active target, an attached one, or an unattached one. The
            // unattached case skips both dispatch passes and goes straight to the reset check.
            if (activeTarget == null) {
                // Nothing is focused: every pending event node becomes inactive.
                val elements = eventNodes.elements
                val metadata = eventNodes.metadata
                // Metadata is read in 64-bit words of eight one-byte slots; lastIndex is the last
                // word scanned, and an array shorter than two words is not scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Words that fail this mask test are skipped without visiting their slots.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 while group < lastIndex and 7 when group == lastIndex.
                            // For group 2 and lastIndex 2 the difference is 0, its inverse is -1,
                            // and -1 ushr 31 is 1.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                // A slot byte below 128 marks an occupied slot, whose element
                                // lives at group*8+index; for example, group 1 index 3 is element
                                // 11.
                                if ((word and 0xffL) < 128L) {
                                    (elements[(group shl 3) + index] as FocusEventNode).onStateChanged(inactive)
                                }
                                // Shifts the next slot's byte into the low position.
                                word = word shr 8
                            }
                            // Only the shortened last group has a count of 7, so the scan ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            } else if (activeTarget.isAttached) {
                // A target still pending in targetNodes is refreshed before its state is read.
                if (targetNodes.contains(activeTarget)) {
                    activeTarget.refresh()
                }
                // activeState is read once and reused for every qualifying ancestor.
                val activeState = activeTarget.focusState()
                if (!activeTarget.node.isAttached) {
                    Assertions.fail("visitAncestors called on an unattached node")
                }
                // Walk up the ancestors; only the nearest focus holder gets the active state.
                var node: ModifierNode? = activeTarget.node
                var layoutEntry: LayoutEntry? = NodeTraversal.layoutEntryOf(activeTarget)
                var activeCount = 0
                while (layoutEntry != null) {
                    // Entries whose head aggregate has neither bit of 0x1400 are skipped without
                    // walking their nodes.
                    if ((layoutEntry.chain.head.aggregateKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    // activeCount grows at each node with bit 0x400, and this
                                    // happens before the event-node test on the same node.
                                    activeCount++
                                }
                                if (node is FocusEventNode && eventNodes.contains(node)) {
                                    // An event node met before any 0x400 node (count 0) gets
                                    // activeState. One met after the first such node (count 1)
                                    // still gets activeState. One met after the second gets
                                    // ActiveParent.
                                    if (activeCount <= 1) {
                                        node.onStateChanged(activeState)
                                    } else {
                                        node.onStateChanged(FocusStatus.ActiveParent)
                                    }
                                    // Removing handled nodes keeps the inactive pass below from
                                    // overwriting their state.
                                    eventNodes.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    layoutEntry = layoutEntry.parentEntry()
                    // After the first entry, each walk starts from the parent entry's tail node.
                    node = layoutEntry?.chain?.tail
                }
                // Event nodes not reached above become inactive.
                val elements = eventNodes.elements
                val metadata = eventNodes.metadata
                // The same slot scan as above runs over the nodes left in eventNodes.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    (elements[(group shl 3) + index] as FocusEventNode).onStateChanged(inactive)
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }
            // Focus is reset when nothing is active afterwards or when the root ends up inactive.
            if (owner.activeTarget() == null || owner.rootTarget.focusState() == inactive) {
                owner.resetFocus()
            }
            // Both sets are emptied and the scheduled flag is cleared on every path through this
            // branch.
            targetNodes.clear()
            eventNodes.clear()
            invalidator.scheduled = false
            Unit
        }
        8 -> {
            receiver as ThreadChecker
            // True only when the current thread's name starts with this prefix; the match is
            // case-sensitive.
            Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
        }
        9 -> {
            receiver as ThreadChecker
            Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
        }
        10 -> {
            receiver as ThreadChecker
            // True on any thread other than the main looper's thread.
            Looper.getMainLooper().isCurrentThread.not()
        }
        else -> (receiver as ServerResolver).data()
    }
}
