package app.settings

import androidx.compose.runtime.ProduceStateScope
import app.vpn.CalreNexBridge

/** Loads value from a source asynchronously into a mutable value holder. */
class ValueLoader(private val taskId: Int) : suspend (ProduceStateScope<Any?>) -> Unit {

    /** The about screen's loader (AppScreensKt.SettingsScreen makes it as a suspend lambda, its kind 0). */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, taskId: Int) : this(taskId)

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        run(scope)
    }

    /**
     * Both task ids do the same thing. The version is stored unchanged, with no default put in for
     * an unknown value.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? = when (taskId) {
        0 -> {
            val h = input as ProduceStateScope<Any?>
            val core = CalreNexBridge.fetchXrayVersion()
            h.value = core
            Unit
        }
        else -> {
            val h = input as ProduceStateScope<Any?>
            val core = CalreNexBridge.fetchXrayVersion()
            h.value = core
            Unit
        }
    }
}
