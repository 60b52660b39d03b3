/*
 * Loads the category codes listed in the geosite and geoip data files under the app's files
 * directory and publishes them to two state holders. refresh runs on the IO dispatcher and calls
 * readCodes once per file. readCodes walks the protobuf wire format with a random-access reader,
 * skipping unrelated fields.
 */
package app.coroutines

import android.content.Context
import android.util.Log
import app.keys.ContinuationRunner
import app.keys.ProtoWireReader
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * The routing screen's background work (AppUpdateChecker stage 0): reads the category codes of the
 * downloaded geo files (filesDir/geo) into ContinuationRunner.
 */
object CoroutineScopeHolder {
    /**
     * The supervisor job means a failing child launched in this scope does not cancel its
     * siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun refresh(context: Context) = withContext(Dispatchers.IO) {
        val dir = File(context.filesDir, "geo")
        // Each list replaces the previous value wholesale, and geosite is published before geoip
        // is read.
        ContinuationRunner.geositeCategories.value = readCodes(File(dir, "geosite.dat"))
        ContinuationRunner.geoipCategories.value = readCodes(File(dir, "geoip.dat"))
    }

    /**
     * The sorted, upper-cased codes of a geo .dat file: each top-level entry (field 1) holds its
     * code in its own field 1. A missing or unreadable file gives the codes read so far.
     */
    fun readCodes(file: File): List<String> {
        if (!file.exists() || file.length() == 0L) return emptyList()
        // A set is used, so a code repeated across entries appears once in the result.
        val codes = HashSet<String>(2048)
        try {
            RandomAccessFile(file, "r").use { raf ->
                val size = raf.length()
                while (raf.filePointer < size) {
                    val tag = ProtoWireReader.readVarint(raf)
                    // A tag's low three bits are the wire type and the rest is the field number.
                    // Only field 1 with wire type 2, which is length-delimited, counts as an
                    // entry.
                    val wireType = (tag and 7L).toInt()
                    if ((tag ushr 3).toInt() != 1 || wireType != 2) {
                        ProtoWireReader.skipField(raf, wireType)
                        continue
                    }
                    val entryLength = ProtoWireReader.readVarint(raf)
                    val end = raf.filePointer + entryLength
                    // An entry whose length runs past the file's end stops the scan and keeps the
                    // codes already collected.
                    if (end > size) break
                    while (raf.filePointer < end) {
                        val tag2 = ProtoWireReader.readVarint(raf)
                        val wt2 = (tag2 and 7L).toInt()
                        if ((tag2 ushr 3).toInt() != 1 || wt2 != 2) {
                            ProtoWireReader.skipField(raf, wt2)
                            continue
                        }
                        val length = ProtoWireReader.readVarint(raf).toInt()
                        if (raf.filePointer + length <= end) {
                            val bytes = ByteArray(length)
                            raf.readFully(bytes)
                            codes.add(String(bytes, Charsets.UTF_8).uppercase(Locale.ROOT))
                        }
                        // Only the first field 1 of an entry is read, and the seek to end skips
                        // the rest, including a code too long for its entry.
                        break
                    }
                    raf.seek(end)
                }
            }
        } catch (e: Exception) {
            Log.w("GeoCategories", "Failed to read ${file.name}: ${e.message}")
        }
        return codes.sorted()
    }
}
