package app.storage

import com.tencent.mmkv.MMKV

/** The app's MMKV store, or null when MMKV is not initialized in this process. */
object MmkvHolder {
    @JvmStatic
    fun instance(): MMKV? = try {
        MMKV.defaultMMKV()
    } catch (e: IllegalStateException) {
        null
    }
}
