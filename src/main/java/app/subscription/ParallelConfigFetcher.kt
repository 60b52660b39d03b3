package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches multiple configs concurrently and merges non-null results into [result].
 *
 * @param scope The coroutine scope the fetches are started in.
 * @param urls The config identifiers to resolve.
 * @param result Mutable map each non-null fetched config is stored into, keyed by its identifier.
 * @param fetch Resolves one identifier to a pair of the identifier and its config, if any.
 */
internal suspend fun fetchConfigsInParallelIo(
    scope: CoroutineScope,
    urls: Set<String>,
    result: MutableMap<String, String>,
    fetch: suspend (String) -> Pair<String, String?>
) {
    // Every fetch starts at once, with no limit on how many run together.
    val deferredFetches = urls.map { identifier ->
        scope.async { fetch(identifier) }
    }

    // Results are merged only after all fetches finish. If any fetch fails, awaitAll throws and
    // result stays untouched.
    deferredFetches.awaitAll().forEach { (identifier, lines) ->
        lines?.let { result[identifier] = it }
    }
}
