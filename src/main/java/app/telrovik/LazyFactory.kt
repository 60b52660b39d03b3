package app.telrovik

import app.settings2.SettingsRepository
import llc.itdev.incy.service.IncyVpnService
import llc.itdev.incy.service.ProxyOnlyService
import org.koin.android.ext.android.get

// Several lazy initializers share this class; kind selects which one runs
class LazyFactory(
    val owner: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Kinds 0 and 1 fetch SettingsRepository from Koin; any kind above 2 groups entries by key.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as IncyVpnService).get<SettingsRepository>()
        1 -> (owner as ProxyOnlyService).get<SettingsRepository>()
        2 -> {
            val source = (owner as j2.h5_2).i
            val packed = j3.b0_2.r(source.a, source.b, d1.x_2.b.a(0.0f))
            j3.u_2(packed)
        }
        else -> {
            val keyInfos = (owner as o2.n1_2).a
            val map = a1.x0_2<Any, Any>(keyInfos.size)
            for (index in 0 until keyInfos.size) {
                val keyInfo = keyInfos[index] as o2.t0_2
                var value: Any = keyInfo
                val objectKey = keyInfo.b
                // The key joins a and b when b is present, otherwise it is a alone.
                val joinedKey: Any = if (objectKey != null) {
                    o2.s0_2(keyInfo.a, objectKey)
                } else {
                    keyInfo.a
                }
                val slot = map.i(joinedKey)
                // A negative slot means the key is absent, and its bitwise inverse is the
                // insertion index.
                val isNew = slot < 0
                val existing = if (isNew) null else map.c[slot]
                // A repeated key turns its value into a list in insertion order; the first repeat
                // creates a list of two.
                if (existing != null) {
                    if (existing is a1.s0_2<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val list = existing as a1.s0_2<Any>
                        list.g(value)
                        value = list
                    } else {
                        val list = a1.s0_2<Any>(2)
                        list.g(existing)
                        list.g(value)
                        value = list
                    }
                }
                if (isNew) {
                    val insertAt = slot.inv()
                    map.b[insertAt] = joinedKey
                    map.c[insertAt] = value
                } else {
                    map.c[slot] = value
                }
            }
            q2.a_2(map)
        }
    }
}
