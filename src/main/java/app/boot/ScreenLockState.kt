/*
 * Holds lock-screen state as twelve fields typed Any?: four ObservableList instances, four
 * FloatState values and four IntState values, all set by the no-argument constructor. snapshot
 * casts each field to the type ScreenLockSnapshot expects and assigns those same objects into a
 * new snapshot. runGuarded runs a suspend action, rethrows cancellation and reports other
 * exceptions through retryCount.
 */
package app.boot

import app.common.BaseList
import app.motion2.ErrorReporter
import app.state.FloatSnapshot
import app.state.FloatState
import app.state.IntState
import app.state.ObservableList
import app.state.ScreenLockSnapshot
import java.util.concurrent.CancellationException

class ScreenLockState {
    var screenLocks: Any? = null
    var pendingLocks: Any? = null
    var activeLocks: Any? = null
    var unlockedLocks: Any? = null
    var fadeIn: Any? = null
    var fadeOut: Any? = null
    var scaleX: Any? = null
    var scaleY: Any? = null
    var retryCount: Any? = null
    var attemptCount: Any? = null
    var errorCount: Any? = null
    var frameCount: Any? = null

    constructor() {
        screenLocks = ObservableList()
        pendingLocks = ObservableList()
        activeLocks = ObservableList()
        unlockedLocks = ObservableList()
        fadeIn = FloatState(0f)
        fadeOut = FloatState(0f)
        scaleX = FloatState(0f)
        scaleY = FloatState(0f)
        retryCount = IntState(0)
        attemptCount = IntState(0)
        errorCount = IntState(0)
        frameCount = IntState(0)
    }

    // Leaves every field unset.
    constructor(unused: Int)

    /**
     * A new snapshot is built on every read. Each cast throws if its field is still null, as it is
     * after the Int constructor.
     */
    val snapshot: ScreenLockSnapshot
        get() {
            val result = ScreenLockSnapshot()
            result.screenLocks = screenLocks as BaseList
            result.pendingLocks = pendingLocks as BaseList
            result.activeLocks = activeLocks as BaseList
            result.unlockedLocks = unlockedLocks as BaseList
            result.fadeIn = fadeIn as FloatSnapshot
            result.fadeOut = fadeOut as FloatSnapshot
            result.scaleX = scaleX as FloatSnapshot
            result.scaleY = scaleY as FloatSnapshot
            result.retryCount = retryCount as IntState
            result.attemptCount = attemptCount as IntState
            result.errorCount = errorCount as IntState
            result.frameCount = frameCount as IntState
            return result
        }

    suspend fun runGuarded(action: suspend () -> Unit) {
        try {
            action()
        } catch (ce: CancellationException) {
            // Rethrowing keeps cancellation working; otherwise the Exception catch below would
            // swallow it and the coroutine would carry on.
            throw ce
        } catch (e: Exception) {
            (retryCount as ErrorReporter).invoke("Ошибка обработки блокировки экрана: ${e.javaClass.simpleName}")
        }
    }
}
