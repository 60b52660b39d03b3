/*
 * Runs one of three config actions for a VpnViewModel as a step function that can pause and
 * resume. Each invoke builds a fresh instance through create, stores the input in result and runs
 * the step. Before each suspending call the step saves what it still needs into result, advances
 * label and returns the suspension marker. The next call resumes from that label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.subscription

import java.util.Collections
import kotlin.coroutines.Continuation
import llc.itdev.incy.domain.model.VLESSConfig
import app.misc.sg_2
import app.misc.ug_2
import services.ConfigSaveTracker

/**
 * Suspend lambda shared by three [VpnViewModel] actions; [kind] selects the variant:
 * 0 stores a config entry while it is tracked in [ConfigSaveTracker], 1 hands the config id
 * to the repository, 2 waits for the running connection job and then connects with the config.
 */
class ConfigSaveCoroutine(
    @JvmField val owner: VpnViewModel,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : ue.l_2(2, continuation as Continuation<Any?>?), df.o_2<Any?, Any?, Any?> {

    /**
     * Holds the variant's input. create sets it, and the step writes it back before each
     * suspension so the resumed step can read it again.
     */
    @JvmField var result: Any? = null
    /**
     * Marks where the step resumes. 0 means no work has been done yet, 1 follows the first
     * suspending call, and 2 (kind 2 only) follows the connect call; any other value takes the
     * error path.
     */
    @JvmField var label: Int = 0

    /**
     * Each call makes a new instance with the same owner, so a running step's result and label are
     * never shared. Any kind other than 0 or 1 becomes 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                val coroutine = ConfigSaveCoroutine(owner, completion, 0)
                coroutine.result = value
                coroutine
            }
            1 -> {
                val coroutine = ConfigSaveCoroutine(owner, completion, 1)
                coroutine.result = value
                coroutine
            }
            else -> {
                val coroutine = ConfigSaveCoroutine(owner, completion, 2)
                coroutine.result = value
                coroutine
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (kind) {
            // The input is cast by variant: an entry for kind 0 and a VLESSConfig otherwise. An
            // input of the wrong type throws ClassCastException here.
            0 -> (create(value as oe.l_2, completion as Continuation<*>) as ConfigSaveCoroutine).invokeSuspend(oe.c0_2.a)
            1 -> (create(value as VLESSConfig, completion as Continuation<*>) as ConfigSaveCoroutine).invokeSuspend(oe.c0_2.a)
            else -> (create(value as VLESSConfig, completion as Continuation<*>) as ConfigSaveCoroutine).invokeSuspend(oe.c0_2.a)
        }
    }

    /** Resumes the step with the resumed value; a failure is thrown before the step runs. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow() as Any?)

    @JvmName("step")
    fun invokeSuspend(value: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = oe.c0_2.a
        val suspended = te.a_2.COROUTINE_SUSPENDED
        val owner = owner
        when (kind) {
            0 -> {
                val entry = result as oe.l_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    oe.a_2.e(value)
                } else {
                    oe.a_2.e(value)
                    // The entry is put into the tracker before the save starts, and its key is
                    // removed only once the save returns or resumes.
                    ConfigSaveTracker.putAll(Collections.singletonMap(entry.c, entry.s))
                    val repository = owner.configRepository
                    val entries = sg_2.g(entry)
                    result = entry
                    label = 1
                    if (repository.saveConfigs(entries, this) === suspended) return suspended
                }
                ConfigSaveTracker.removeKeys(ug_2.b(entry.c))
                return outcome
            }
            1 -> {
                val config = result as VLESSConfig?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        oe.a_2.e(value)
                    } else {
                        v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    oe.a_2.e(value)
                    val repository = owner.configRepository
                    val id = config!!.id
                    // Only the id is used after this point, so the config is not kept across the
                    // suspension.
                    result = ue.k.nullOutSpilledVariable(config)
                    label = 1
                    // Unlike kind 0, this step does not return the repository call's result; it
                    // yields the default outcome unless the call suspended.
                    if (repository.selectConfig(id, this) === suspended) outcome = suspended
                }
                return outcome
            }
            else -> {
                val config = result as VLESSConfig?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            oe.a_2.e(value)
                            return value
                        }
                        v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    oe.a_2.e(value)
                } else {
                    oe.a_2.e(value)
                    val job = owner.connectJob
                    // With no running job the step skips label 1 and connects at once: label goes
                    // from 0 to 2 in a single call.
                    if (job != null) {
                        result = config
                        label = 1
                        if (of.a0_2.k(job, this) === suspended) return suspended
                    }
                }
                result = ue.k.nullOutSpilledVariable(config)
                label = 2
                // The step returns whatever sendConnectIntent returns, including the suspension
                // marker. On resume at label 2, the value passed in is returned unchanged.
                val connected = owner.sendConnectIntent(config!!, null, { true }, this)
                return connected
            }
        }
    }
}
