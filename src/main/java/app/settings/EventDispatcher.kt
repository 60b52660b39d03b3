/*
 * Handles single-argument callbacks bound to a receiver, with k choosing the body. k 0 and 1
 * handle input and text for a content-adding view model. k 2 reads a tracker's values under its
 * lock. k 3 reacts to focus changes by launching a coroutine for each stored interaction. k 5
 * turns key events into typed text or key commands, and k 7 handles a context-menu request at an
 * offset. For k 4, 6 and any other k, the argument is passed on together with the receiver. The
 * receiver comes from FunctionReferenceImpl, so each instance must be built with a target of the
 * type its k casts to.
 */
package app.settings

import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.input.ContentInput
import app.subscription.AddContentViewModel
import app.subscription.LoadedContent
import app.tasks.ContentTask
import app.ui.KeyCommandAction
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Behaves as a bound function reference: FunctionReferenceImpl keeps the receiver and the
 * reference metadata, and k only selects the body of invoke.
 */
class EventDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {
    val k: Int

    /**
     * Binds target with arity 1 and fixed name and signature strings, and always selects k 7, the
     * context-menu branch.
     */
    constructor(target: Any?) : super(
        1, target, z1.g_2::class.java, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0
    ) {
        k = 7
    }

    /**
     * The reference metadata passes through unchanged, and k comes from the caller.
     */
    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        k: Int
    ) : super(arity, target, owner, name, signature, flags) {
        this.k = k
    }

    override fun invoke(o: Any?): Any? {
        return when (k) {
            // The new input replaces inputState's value, and nothing is launched.
            0 -> {
                val input = o as ContentInput
                val viewModel = this.receiver as AddContentViewModel
                viewModel.inputState.value = input
                Unit
            }
            1 -> {
                val text = o as String
                val viewModel = this.receiver as AddContentViewModel
                val value = viewModel.uiState.value
                // The text is acted on only while uiState holds LoadedContent. In any other state
                // the call does nothing.
                val loaded = if (value is LoadedContent) value else null
                if (loaded != null) {
                    // The task runs in viewModelScope, so it is cancelled together with the view
                    // model.
                    viewModel.viewModelScope.launch(block = ContentTask(viewModel, loaded, text, null, 5))
                }
                Unit
            }
            2 -> {
                o as Set<*>
                val tracker = this.receiver as c7.h_2
                val lock = tracker.d
                // The values of tracker.c are read under the tracker's lock, and finally releases
                // the lock even if that read throws.
                lock.lock()
                val observers = try {
                    pe.s_2.k0(tracker.c.values)
                } finally {
                    lock.unlock()
                }
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as c7.n_2
                    throw NullPointerException()
                }
                Unit
            }
            3 -> {
                val focused = o as Boolean
                val node = this.receiver as f1.h_2
                val interactions = node.t0
                // Gaining and losing focus go to separate node calls, and only losing focus walks
                // the stored interactions.
                if (focused) {
                    node.c1()
                } else {
                    // The launches happen only when node.g0 is set, but the clearing further down
                    // runs on every loss of focus.
                    if (node.g0 != null) {
                        val values = interactions.c
                        val metadata = interactions.a
                        // metadata holds one long per group of 8 one-byte slots. lastGroup is size
                        // minus 2, so with 3 longs, groups 0 and 1 are scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // a group whose slots are all empty or deleted is skipped
                                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for groups before lastGroup and 7 for lastGroup
                                    // itself. With lastGroup 1: at group 0, (0 - 1).inv() is 0 and
                                    // shifts to 0, so 8 - 0 is 8. At group 1, (0).inv() is -1 and
                                    // shifts to 1, so 8 - 1 is 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A low byte under 128 marks an occupied slot. Its value
                                        // sits at group * 8 + slot, and the shift below moves to
                                        // the next slot's byte.
                                        if ((0xffL and slots) < 128L) {
                                            val interaction = values[(group shl 3) + slot] as j1.m_2
                                            node.G0().launch(block = f1.f_2(node, interaction, null, 0))
                                        }
                                        slots = slots shr 8
                                    }
                                    // A group scanned with fewer than 8 slots is the last one, so
                                    // the loop stops there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // The pending interaction gets its own launch with mode 1, separate from
                        // the mode 0 launches for the stored ones.
                        val pending = node.v0
                        if (pending != null) {
                            node.G0().launch(block = f1.f_2(node, pending, null, 1))
                        }
                    }
                    // The clearing comes after the launches, which already hold their
                    // interactions, so emptying the set and v0 here does not lose them.
                    interactions.c()
                    node.v0 = null
                    node.d1()
                }
                Unit
            }
            4 -> {
                val error = o as Throwable
                (this.receiver as of.h1_2).l(error)
                Unit
            }
            5 -> {
                val keyEvent = (o as u3.b_2).a
                val input = this.receiver as t1.a1_2
                val editState = input.f
                val editable = input.d
                val action = keyEvent.action
                var handled = true
                // Text is produced only for action 0 with a non-control character. Anything else
                // falls through to the key-command lookup.
                val command: r4.a_2?
                if (action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = input.i
                    val unicodeChar = keyEvent.unicodeChar
                    // A character with the top bit set is a dead key. Its value without that bit
                    // is kept as pending, and no text is produced. The next character is combined
                    // with it.
                    val codePoint: Int?
                    if ((Int.MIN_VALUE and unicodeChar) != 0) {
                        deadKeys.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeys.a
                        if (pendingDeadChar != null) {
                            deadKeys.a = null
                            // getDeadChar returns 0 when the pending accent cannot combine with
                            // this character. In that case the plain character is used and the
                            // accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        r4.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    if (editable) {
                        // Typed text is applied only when the input is editable. Otherwise the
                        // event is reported as not handled.
                        input.a(oa.sg_2.g(command))
                        editState.a = null
                    } else {
                        handled = false
                    }
                } else if (u3.c_2.c(keyEvent) == 2) {
                    // Key commands are looked up only when that check on the event yields 2. Every
                    // other event is reported as not handled.
                    val keyCommand = input.j.a(keyEvent)
                    // A command whose c flag is set runs only on editable input. Other commands
                    // run either way.
                    if (keyCommand != null && (!keyCommand.c || editable)) {
                        // consumed starts as true, and whatever value it holds after the command
                        // action runs becomes the result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val commandAction = KeyCommandAction(keyCommand, input, consumed, 22)
                        val value = input.c
                        val selection = e2.q1_2(value, input.g, input.a.d(), editState)
                        commandAction.invoke(selection)
                        // onValueChange fires only when selection.f or selection.g differs from
                        // the current value's matching field, so a command that changes neither
                        // sends no update.
                        if (!m4.m0_2.b(selection.f, value.b) || selection.g != value.a) {
                            val onValueChange = input.k
                            val newSelection = selection.f
                            onValueChange.invoke(r4.z_2.a(value, selection.g, newSelection, 4))
                        }
                        val undoState = input.h
                        if (undoState != null) {
                            // Marks undoState after every command that ran, whether or not the
                            // value changed.
                            undoState.e = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                // Unlike the other branches, this one returns a Boolean.
                handled
            }
            6 -> {
                val continuation = o as Continuation<*>
                v8.p_2.b(this.receiver as v8.p_2, continuation)
            }
            7 -> {
                val offset = (o as i3.b_2).a
                val node = this.receiver as z1.g_2
                // When no menu is found, nothing is launched and the request has no effect.
                val menu = b4.p_2.e(node, a2.n_2.a) as a2.l_2?
                if (menu != null) {
                    val menuState = z1.f_2(node, offset)
                    node.G0().launch(block = f1.c_2(node, offset, menu, menuState, null))
                }
                Unit
            }
            else -> {
                // Any k outside 0 to 7 lands here and hands the function argument to the
                // receiver's b.
                val function = o as Function1<*, *>
                (this.receiver as v1.a_2).b.g(function)
                Unit
            }
        }
    }
}
