package app.subscription

import app.animation.AppLog
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

internal class PingAllLambda(
  private val caseIndex: Int,
  private val p0: ServerListViewModel,
  private val p1: ArrayList<VLESSConfig>?,
) : suspend () -> Any? {

  override suspend fun invoke(): Any? {
    if (caseIndex == 2) {
      // Пингуем только конфиги с уникальным id
      val distinct = p0.visibleConfigsFlow.value.distinctBy { it.id }
      // An empty list shows no toast at all.
      if (distinct.isEmpty()) return Unit
      val pingMap = p0.pingAll(distinct)
      // Success only when every distinct config got a result.
      if (pingMap.size == distinct.size) {
        AppLog.logSuccess(R.string.toast_ping_updated)
      } else {
        AppLog.logWarning(R.string.toast_ping_incomplete)
      }
      return Unit
    }
    // Other cases ping p1 as passed, without a toast.
    p0.pingAll(p1)
    return Unit
  }
}

/** The ping of all as a coroutine body (the app start's ping on launch, AutoConnectWatcher): case 2. */
internal fun PingAllLambda(p0: ServerListViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?):
  suspend (kotlinx.coroutines.CoroutineScope) -> Unit = { PingAllLambda(2, p0, null).invoke() }
