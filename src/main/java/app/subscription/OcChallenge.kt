/*
 * Carries a session's message and fields; its answer completes with a map or null.
 */
package app.subscription

import kotlinx.coroutines.CompletableDeferred

data class OcChallenge(
    val sessionId: String,
    val message: String,
    val fields: ArrayList<OcField>,
    val answer: CompletableDeferred<Map<String, String>?>,
)
