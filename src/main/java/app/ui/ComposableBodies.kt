@file:JvmName("ComposableBodies")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The app's lambda classes that the first commit's Java hands to the Compose runtime (restart
// blocks and content lambdas) are plain Function2/Function3 objects taking the composer. A
// composable lambda compiles to exactly that shape, so these helpers give the composer-level
// function of a composable body written in Kotlin.

/** The `(Composer, changed)` function of a `@Composable () -> Unit` body. */
@Suppress("UNCHECKED_CAST")
fun body2(content: @Composable () -> Unit): (Composer, Int) -> Unit =
    content as (Composer, Int) -> Unit

/**
 * The `(scope, Composer, changed)` function of a `@Composable S.() -> Unit` body. A body that
 * captures values is a ComposableLambda, which implements Function2 as well as Function3; Kotlin's
 * cast to a function type checks the first arity such an object implements (2), so it is called
 * through ComposableLambda's own three-argument invoke instead.
 */
@Suppress("UNCHECKED_CAST")
fun <S> body3(content: @Composable S.() -> Unit): (S, Composer, Int) -> Unit {
    val body: Any = content
    if (body !is ComposableLambda) return content as (S, Composer, Int) -> Unit
    return { scope, composer, changed -> body.invoke(scope, composer, changed) }
}

/**
 * The `(scope, index, Composer, changed)` function of a `@Composable S.(Int) -> Unit` item body; a
 * capturing body (a ComposableLambda) is called through its four-argument invoke, as in [body3].
 */
@Suppress("UNCHECKED_CAST")
fun <S> body4(content: @Composable S.(Int) -> Unit): (S, Int, Composer, Int) -> Unit {
    val body: Any = content
    if (body !is ComposableLambda) return content as (S, Int, Composer, Int) -> Unit
    return { scope, index, composer, changed -> body.invoke(scope, index, composer, changed) }
}

/**
 * A composable lambda object (a ComposableLambda) as the composable function type a slot takes:
 * Kotlin's cast to a function type would check the first arity the object implements (2), which
 * is not the slot's.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T

/**
 * Runs [content] in [composer]'s composition: the body of a function that the first commit's code
 * calls with the composer as an argument (its changed bits are not needed: the body always runs).
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
