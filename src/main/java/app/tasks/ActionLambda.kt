package app.tasks

import app.importer.LocaleHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The share link an incy://add/ deep link carries (kind 18): added as a server at once, as
 * LocaleHolder.addShareLinkNow does for a confirmed link.
 */
class ActionLambda(
    private val holder: LocaleHolder,
    private val link: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.addShareLinkNow(link)
    }
}
