/*
 * Copies the holder's source into a new ContentBuffer inside holder.use and returns it.
 */
package app.coroutines

import app.fs.ContentBuffer
import scope.CoroutineScopeHolder

suspend fun useSuspending(holder: CoroutineScopeHolder): ContentBuffer = holder.use {
    val buffer = ContentBuffer()
    holder.source.copyTo(buffer)
    buffer
}
