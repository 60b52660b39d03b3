/*
 * Runs one call on S chosen by c and ignores the scope: 1 or 3 calls c, 2 or 5 f, 4 or 6 b, and
 * anything else e.
 */
package j2

import kotlinx.coroutines.CoroutineScope

class g3_2(
    @JvmField val S: f5_2,
    @JvmField val c: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (c) {
            0 -> S.e()
            1 -> S.c()
            2 -> S.f()
            3 -> S.c()
            4 -> S.b()
            5 -> S.f()
            6 -> S.b()
            else -> S.e()
        }
    }
}
