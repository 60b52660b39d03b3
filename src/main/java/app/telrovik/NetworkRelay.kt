package app.telrovik

import android.content.Context
import android.graphics.Region
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.sidesheet.SideSheetBehavior
import calrenex.DialerController
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response

class NetworkRelay(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : k9.b_2, DialerController,
    d5.j_2,
    k0.a_2,
    n.c2_2,
    m.x_2,
    m.k {

    constructor(kind: Int) : this(when (kind) {
        6 -> mh.m_2(lh.c_2.h)
        9 -> Region()
        27 -> LinkedHashSet<Any?>()
        else -> q2.b_2(arrayOfNulls<h1.f_2>(16))
    }, kind)

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(view: TextView) : this(kind = 11, target = j6.g_2(view))

    constructor(editText: EditText) : this(kind = 10, target = run {
            val holder = c2.p_2()
            holder.s = editText
            val watcher = j6.i_2(editText)
            holder.c = watcher
            editText.addTextChangedListener(watcher)
            if (j6.a_2.b == null) {
                // Double-checked so the shared factory is built once even when several fields are
                // set up at the same time.
                synchronized(j6.a_2.a) {
                    if (j6.a_2.b == null) {
                        val inst = j6.a_2()
                        try {
                            // The class is loaded without being initialized; if the lookup fails,
                            // the factory is still installed.
                            j6.a_2.c = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                j6.a_2::class.java.classLoader
                            )
                        } catch (ignored: Throwable) {
                        }
                        j6.a_2.b = inst
                    }
                }
            }
            editText.setEditableFactory(j6.a_2.b)
            holder
        })

    /**
     * With no core threads and a SynchronousQueue, each task goes straight to an idle thread or a
     * new one; idle threads end after 60 s.
     */
    constructor(factory: jh.b_2) : this(kind = 22, target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            factory
        ))

    constructor(behavior: SideSheetBehavior<*>) : this(kind = 21, target = behavior) {
        a0.c_2(this, 19)
    }

    override fun a(menu: m.m_2, closeAll: Boolean) {
        if (menu is m.e0_2) {
            menu.z.k().c(false)
        }
        (target as n.j_2).U?.a(menu, closeAll)
    }

    override fun apply(input: Any?): rb.a_2 {
        val res = (target as q.a_2).apply_2(input)
        return k0.i_2.c(res)
    }

    override fun b(menu: m.m_2) {
        (target as ActionMenuView).n0?.b(menu)
    }

    override fun c(menu: m.m_2, item: m.o_2) {
        val ms = target as m.g_2
        // Pending posts for all menus are dropped first, so only the latest hover schedules work.
        ms.V.removeCallbacksAndMessages(null)
        val idx = ms.X.indexOfFirst { (it as m.f_2).b === menu }
        if (idx == -1) return
        val next = if (idx + 1 < ms.X.size) ms.X[idx + 1] as m.f_2 else null
        // Posted with the menu as token so e() can drop it by menu. It fires 200 ms after now,
        // e.g. uptime 5000 gives 5200.
        ms.V.postAtTime(m.e_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun d(menu: m.m_2, item: MenuItem): Boolean {
        val popup = (target as ActionMenuView).s0 ?: return false
        @Suppress("UNCHECKED_CAST")
        val providers = (popup as n.r2_2).c.z0.S as CopyOnWriteArrayList<m6.b0_2>
        return providers.any { it.a.p() }
    }

    override fun e(menu: m.m_2, item: MenuItem) {
        (target as m.g_2).V.removeCallbacksAndMessages(menu)
    }

    override fun f(completer: d5.i_2): Any {
        return when (kind) {
            15 -> {
                val fc = target as k0.d_2
                // The completer may be set only once per chain.
                oa.mh_2.e("The result can only set once!", fc.s == null)
                fc.s = completer
                "FutureChain[$fc]"
            }
            else -> {
                val lf = target as k0.m_2
                oa.mh_2.e("The result can only set once!", app.text.V == null)
                app.text.V = completer
                "ListFuture[${this@NetworkRelay}]"
            }
        }
    }

    override fun g(menu: m.m_2): Boolean {
        val state = target as n.j_2
        // The menu held in S is never forwarded to the listener.
        if (menu !== state.S) {
            val entry = menu as m.e0_2
            entry.A
            return state.U?.g(menu) ?: false
        }
        return false
    }

    override fun get(): Any {
        val ctx = (target as k9.c_2).s as Context
        return androidx.lifecycle.x0_2(
            ctx,
            hh.b_2(19),
            hd.e_2(19),
            14
        )
    }

    suspend fun awaitResponse(request: ih.h0_2): Response =
        suspendCancellableCoroutine { continuation ->
            val call = (target as ih.f0_2).b(request)
            // The cancel handler is registered before the call is enqueued, so cancelling early
            // still reaches the call.
            continuation.invokeOnCancellation(CallCancellationHandler(call, 0))
            call.e(ResponseCallback(continuation, 0))
        }

    fun cancelAllRequests(e: CancellationException) {
        val list = target as q2.b_2
        val n = list.S
        // The continuations are copied out before any is resumed; the check below expects
        // cancelling to have emptied the list.
        val continuations = arrayOfNulls<of.j_2>(n)
        for (i in 0 until n) {
            continuations[i] = (list.c[i] as h1.f_2).b
        }
        for (i in 0 until n) {
            continuations[i]!!.k(e)
        }
        if (list.S != 0) k1.a_2.c("uncancelled requests present")
    }

    fun setRoundedBounds(x: Float, y: Float, width: Float, height: Float, radius: Int) {
        (target as androidx.lifecycle.x0_2).p().m(x, y, width, height, radius)
    }

    // Retries up to three attempts on gateway errors and non-TLS I/O failures, with a growing delay.
    suspend fun sendWithRetry(request: ih.h0_2, retryOn503: Boolean): Response? {
        var attempt = 0
        // At most three attempts (0, 1, 2); waits grow as (attempt + 1) seconds, so 1 s then 2 s,
        // about 3 s in all.
        while (attempt < 3) {
            val response = try {
                awaitResponse(request)
            } catch (e: IOException) {
                // TLS failures, the last attempt, and any failure with retryOn503 off are rethrown
                // rather than retried.
                if (!retryOn503 || attempt == 2 || e is SSLException
                    ) {
                    throw e
                }

                val delayMs = ((attempt + 1) * 1000).toLong()
                delay(delayMs)
                attempt++
                continue
            }
            val code = response.code

            // Only 502, 503 and 504 count as retryable; every other status, errors included, goes
            // back to the caller.
            if (code !in listOf(502, 503, 504)) {
                return response
            }

            // The gateway response is closed before retrying or returning null, because the caller
            // never receives it.
            response.close()

            if (!retryOn503 || attempt == 2) {
                v.j_2.n(
                    "Relay unavailable (HTTP $code)"
                )
                return null
            }

            val delayMs = ((attempt + 1) * 1000).toLong()
            delay(delayMs)
            attempt++
        }

        v.j_2.l("Retry budget exhausted")
        return null
    }

    fun setClipBounds(x: Float, y: Float, width: Float, height: Float) {
        val h = target as androidx.lifecycle.x0_2
        val matrix = h.p()
        // h.w() packs width in the high 32 bits and height in the low 32 bits. A 100 x 50 size
        // with x = 10, width = 20 leaves 70 for the first value.
        val w = java.lang.Float.intBitsToFloat((h.w() shr 32).toInt()) - (width + x)
        val hh = java.lang.Float.intBitsToFloat((h.w() and 0xFFFFFFFFL).toInt()) - (height + y)
        val packed = (java.lang.Float.floatToRawIntBits(w).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(hh).toLong() and 0xFFFFFFFFL)
        if (!(java.lang.Float.intBitsToFloat((packed shr 32).toInt()) >= 0f) ||
            !(java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) >= 0f)
        ) {
            j3.e0_2.a("Width and height must be greater than or equal to zero")
        }
        h.O(packed)
        matrix.n(x, y)
    }

    fun refresh() {
        (target as m6.v_2).T.N()
    }

    fun completeAll() {
        val list = target as q2.b_2
        for (i in 0 until list.S) {
            (list.c[i] as h1.f_2).b.resumeWith(Result.success(Unit))
        }
        list.h()
    }

    fun rotateAround(packedCenter: Long, degrees: Float) {
        val matrix = (target as androidx.lifecycle.x0_2).p()
        val cx = java.lang.Float.intBitsToFloat((packedCenter shr 32).toInt())
        val cy = java.lang.Float.intBitsToFloat((packedCenter and 0xFFFFFFFFL).toInt())
        // Moving to the center, rotating, then moving back makes the rotation pivot on (cx, cy);
        // changing the order moves the pivot.
        matrix.n(cx, cy)
        matrix.c(degrees)
        matrix.n(-cx, -cy)
    }

    fun translateAround(x: Float, y: Float, packedCenter: Long) {
        val matrix = (target as androidx.lifecycle.x0_2).p()
        val cx = java.lang.Float.intBitsToFloat((packedCenter shr 32).toInt())
        val cy = java.lang.Float.intBitsToFloat((packedCenter and 0xFFFFFFFFL).toInt())
        matrix.n(cx, cy)
        matrix.b(x, y)
        matrix.n(-cx, -cy)
    }

    override fun protectFd(fd: Long): Boolean {
        val holder = target as c2.p_2
        val fdInt = fd.toInt()
        val callbackResult = try {
            (holder.s as a2.e_2).invoke(fdInt) as Boolean
        } catch (ignored: Throwable) {
            false
        }
        if (callbackResult) return true
        // Otherwise bind the socket to the first non-VPN network that has internet access.
        return try {
            // A throw from any step, including one bindSocket, ends the search with false.
            val cm = holder.c as ConnectivityManager? ?: return false
            val candidates = LinkedHashSet<Network>()
            cm.activeNetwork?.let(candidates::add)
            candidates.addAll(cm.allNetworks)
            // Candidates are tried in insertion order, so the active network is tried first, and
            // the search stops at the first bind.
            val bound = candidates.distinct().any { network ->
                val caps = cm.getNetworkCapabilities(network) ?: return@any false
                if (!caps.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    ) ||
                    !caps.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                    ) ||
                    caps.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                ) {
                    return@any false
                }
                // fromFd works on a duplicate of the descriptor, so closing it here leaves the
                // caller's fd open and bound.
                ParcelFileDescriptor.fromFd(fdInt).use {
                    network.bindSocket(it.fileDescriptor)
                }
                true
            }
            bound
        } catch (ignored: Throwable) {
            false
        }
    }

    fun setOffset(x: Float, y: Float) {
        (target as androidx.lifecycle.x0_2).p().n(x, y)
    }
}
