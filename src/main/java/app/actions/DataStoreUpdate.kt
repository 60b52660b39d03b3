/*
 * Reads a store's current value, runs a transform on a chosen coroutine context and writes back
 * only when the result differs. It also serializes a value into a file and syncs it to disk, and
 * forwards a request to ServerRepository.
 */
package app.actions

import app.actions.h0_2
import app.actions.q0_2
import app.actions.r1_2
import data.sync.ServerRepository
import kotlinx.coroutines.withContext
import na.b0_2
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

public class DataStoreUpdate {
    // Reads the current data, runs the transform on the given context and writes the result back if it changed.
    public suspend fun update(dataStore: h0_2, context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
        val current = h0_2.h(dataStore, true)
        val updated = withContext(context) { transform(current.b) }
        val value = current.b
        // The value's hash, 0 when null, must still equal current.c after the transform; otherwise
        // the call fails with an error before anything is written.
        if ((value?.hashCode() ?: 0) != current.c) {
            error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // Equal results skip the k call, so a transform returning its input unchanged causes no
        // write.
        if (current.b != updated) {
            dataStore.k(updated, true)
        }
        return updated
    }

    suspend fun writeToFile(scope: q0_2, value: Any?) {
        val file = scope.a
        try {
            FileOutputStream(file).use { stream ->
                scope.b.writeTo(value, r1_2(stream))
                // Syncing the descriptor before the stream closes forces the bytes to the storage
                // device, not only the OS buffer.
                stream.fd.sync()
            }
        } catch (ex: Exception) {
            // A missing file is rethrown as the result of b0_2.a built from the parent directory
            // and the cause; other exceptions propagate unchanged.
            throw (if (ex is FileNotFoundException) {
                b0_2.a(file.parent, ex)
            } else {
                ex
            })
        }
    }

    suspend fun callRepository(repository: ServerRepository, name: String, list: List<*>, callback: (Any?) -> Any?): Any? {
        return ServerRepository.request(repository, name, list, callback)
    }
}
