/*
 * Wraps a zero-argument property reference as a FloatProvider that reads the property and returns
 * it as a Float. Equality compares function delegates, and the delegate is the property itself.
 */
package app.layout3

import core.PairHolder
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class FunctionRefWrapper(
    val property: PropertyReference0Impl
) : FloatProvider, FunctionAdapter {

    override fun invoke(): Float {
        // If the property's value is not a Number, this cast throws ClassCastException.
        return (property.invoke() as Number).toFloat()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FloatProvider && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return property.hashCode()
    }

    override fun getFunctionDelegate(): PairHolder {
        return property
    }
}
