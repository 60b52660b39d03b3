package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches grouped configs in chunks concurrently and merges non-null results into [resultMap].
 *
 * @param groupNames List of group names to fetch configs for.
 * @param resultMap Map where group name to lines are stored.
 * @param scope CoroutineScope for launching coroutines.
 * @param fetch Resolves one group name to a pair of the name and its lines, if any.
 */
internal suspend fun fetchGroupsInChunks(
    groupNames: List<String>,
    resultMap: MutableMap<String, String>,
    scope: CoroutineScope,
    fetch: suspend (String) -> Pair<String, String?>
) {
    // At most 32 fetches run at once; each batch is awaited before the next starts.
    groupNames.chunked(32).forEach { groupBatch ->
        val deferredBatch = groupBatch.map { groupName ->
            scope.async { fetch(groupName) }
        }

        // If a fetch fails, awaitAll throws. Earlier batches stay merged, but this batch and later
        // ones are not. A duplicate name is fetched again, and its later non-null result
        // overwrites the earlier one.
        deferredBatch.awaitAll().forEach { (name, lines) ->
            lines?.let { resultMap[name] = it }
        }
    }
}
