/*
 * Holds the saved locals and step label of a suspended importVpnFileFromAssets call, and on
 * resumption stores the incoming result and re-enters that method with itself as the continuation.
 */
package app.subscription

import app.continuations.ContinuationBase
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class JsonSyncContinuation(
    val repository: AddContentViewModel2,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var counter: Ref.IntRef? = null
    var lastChildren: Any? = null
    var lastSibling: Any? = null
    var lastNode: Any? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var result: Any? = null
    var label: Int = 0
    var currentParent: Any? = null
    var parsedJson: JSONArray? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the top bit, so the step number held in the lower bits
        // is kept.
        this.label = this.label or Int.MIN_VALUE
        return repository.importVpnFileFromAssets(null, this)
    }
}
