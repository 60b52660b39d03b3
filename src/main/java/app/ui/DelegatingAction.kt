/*
 * Runs a parameterless action in a way chosen by kind, then returns Unit, true, a checked
 * preferences file or a result clamped to 0..1.
 */
package app.ui

import errors.Checks
import java.io.File

class DelegatingAction(val action: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                vibrateLongAndRun(action)
                return Unit
            }
            1 -> {
                vibrateShortAndRun(action)
                return Unit
            }
            in 2..25 -> {
                action.invoke()
                return Unit
            }
            26 -> {
                // The action must return a File here, or the cast throws.
                val file = action.invoke() as File
                val fileName = file.name
                return if (fileName.substringAfterLast('.', "") == "preferences_pb") {
                    file.absoluteFile
                } else {
                    Checks.fail(
                        "File extension for file: ", file,
                        " does not match required extension for Preferences file: preferences_pb"
                    )
                    null
                }
            }
            27, 28 -> {
                action.invoke()
                return true
            }
            else -> {
                // For example, 1.7 gives 1.0 and -0.2 gives 0.0, while NaN passes through because
                // both comparisons are false.
                val value = (action.invoke() as Number).toFloat()
                val clamped = if (value < 0.0f) 0.0f else value
                return if (clamped > 1.0f) 1.0f else clamped
            }
        }
    }
}
