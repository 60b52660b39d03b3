/*
 * Extends ParametersHolder so that a request for o0_2 is answered by r0_2.c with the stored extras
 * owner, while every other type goes to the parent.
 */
package app.viewmodel

import androidx.lifecycle.o0_2
import androidx.lifecycle.r0_2

import app.extras.ViewModelExtras
import app.params.ParametersHolder

import java.util.ArrayList

import kotlin.reflect.KClass

class ComponentViewModelFactory(
    val owner: ViewModelExtras
) : ParametersHolder(ArrayList(), 2) {
    override fun get(kc: KClass<*>): Any? = when (kc) {
        o0_2::class -> r0_2.c(owner)
        else -> super.get(kc)
    }
}
