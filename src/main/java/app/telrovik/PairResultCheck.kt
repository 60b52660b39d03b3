/*
 * Builds one GET request for a pair code and runs it through ApiClient.executeRequest with a
 * ResponseMapper tied to the caller's scope; mode selects the URL, the idempotency flag and the
 * mapper variant.
 */
package app.telrovik

import okhttp3.Request
import kotlinx.coroutines.CoroutineScope

// mode 0 fetches the pairing result, any other mode the pairing itself
class PairResultCheck(private val mode: Int, private val pairCode: String) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> ApiClient.executeRequest(
                request = Request.Builder().apply {
                    // For pair code "ab12" this requests .../pair/ab12/result; only this branch
                    // passes useIdempotent true and mapper variant 0.
                    url("https://check.pairing-service.example/pair/" + pairCode + "/result")
                    method("GET", null)
                }.build(),
                useIdempotent = true,
                handler = ResponseMapper(scope, 0)
            )

            else -> ApiClient.executeRequest(
                request = Request.Builder().apply {
                    url("https://check.pairing-service.example/pair/" + pairCode)
                    method("GET", null)
                }.build(),
                useIdempotent = false,
                handler = ResponseMapper(scope, 1)
            )
        }
    }
}
