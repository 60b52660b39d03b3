package services

import java.util.concurrent.ConcurrentHashMap

/**
 * The config entries being saved (ConfigSaveCoroutine kind 0 tracks each entry's key and value
 * until its save has completed).
 */
object ConfigSaveTracker {
    private val saving = ConcurrentHashMap<Any, Any>()

    @JvmStatic fun putAll(entries: Map<*, *>) {
        for ((key, value) in entries) {
            if (key != null && value != null) saving[key] = value
        }
    }

    @JvmStatic fun removeKeys(keys: Set<*>) {
        for (key in keys) {
            if (key != null) saving.remove(key)
        }
    }
}
