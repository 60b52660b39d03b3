package app.subscription

import kotlin.jvm.internal.Ref

// Set a boolean Ref flag then act as a pass-through suspend function
class BooleanFlagSetter constructor(
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke(value: Boolean): Boolean {
        // Always sets true, whatever value is passed in. The value is returned unchanged.
        flag.element = true
        return value
    }
}
