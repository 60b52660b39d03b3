@file:JvmName("ComposerCalls")

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The first commit's settings code calls its composable helpers with the composer as an argument
// (the compiled form), from Java and from Kotlin written in that form. The helpers written for it
// take the composer so and run a composable body through it: a `@Composable () -> Unit` lambda
// compiles to a `(Composer, Int)` function, invoked here with no "unchanged" bits so it runs.

/** Runs [content] in this composer. */
@Suppress("UNCHECKED_CAST")
internal fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/** The `(Composer, changed)` function of a composable body, for the slots that take one. */
@Suppress("UNCHECKED_CAST")
internal fun slot(content: @Composable () -> Unit): (Composer, Int) -> Unit = content as (Composer, Int) -> Unit

/** Runs a `(Composer, changed)` slot object (a ComposableLambda or a restart-style lambda class). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun Slot(content: Any?) {
    if (content != null) (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
}

/** The string [resId] of the composition's context (for the composer-taking helpers). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal fun Composer.string(resId: Int): String =
    consume(androidx.compose.ui.platform.LocalContext).resources.getString(resId)

/**
 * `LazyListScope.item` with a first-commit item body (a ComposableLambda over the item's scope, as the
 * first commit's Kotlin list builders pass it), run in the item. (A cast would not do: Kotlin checks a
 * cast to a function type by the first FunctionN interface an object has, Function2 for a ComposableLambda.)
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.item(
    key: Any? = null, contentType: Any? = null, content: androidx.compose.runtime.internal.ComposableLambda,
) = item(key, contentType) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }

/** `LazyListScope.items` with a first-commit row body (a ComposableLambda over the item's scope and index). */
internal fun androidx.compose.foundation.lazy.LazyListScope.items(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda,
) = items(count, key, contentType) { index -> itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
