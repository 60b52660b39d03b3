/*
 * Robolectric tests that drive TunnelLog and IncyLog against the app's files/logs folder and
 * TunnelLog's in-memory entries. Each test starts with init and clearLogs, so no entries or files
 * carry over from an earlier test. Messages pass TunnelLog's level filter and are then kept in
 * memory and appended to incy.log, one file line per message line. Rotation shifts older files to
 * numbered names, trimExpiredLogs drops them by age or size, and RouteLogParser.readLogTail caps
 * what the logs screen reads.
 */
package app.telrovik

import android.app.Application
import android.content.Context
import app.keys.LogEntry
import app.keys.RouteLogParser
import app.settings2.SettingsRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tunnel log (TunnelLog) over the app's log files (IncyLog). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogFilesTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val logDir: File get() = File(app.filesDir, "logs")

    /**
     * commit writes synchronously, unlike apply, so the preference is on disk before the test's
     * next TunnelLog call, which must honour the new level.
     */
    private fun minLevel(level: String) =
        app.getSharedPreferences("tunnel_logs_prefs", Context.MODE_PRIVATE).edit().putString("log_level", level).commit()

    @Before
    fun start() {
        TunnelLog.init(app, SettingsRepository(app))
        // clearLogs runs after init, so both the entries list and incy.log start empty (the first
        // test shows incy.log is left at length 0).
        TunnelLog.clearLogs()
    }

    @Test
    fun tunnelLogWritesReadsRotatesAndClears() {
        // Debug is below the default level, so this entry is dropped and only the error below
        // counts.
        TunnelLog.debug("dropped at the default level")
        TunnelLog.error("handshake failed\nsecond line", "XRAY")
        assertEquals(1, TunnelLog.getLogLines().size)
        // In memory the two-line message stays one entry with a lower-case "[error]" label.
        assertTrue(TunnelLog.getLogLines().single().endsWith("[error] handshake failed\nsecond line"))
        // In the file the same message becomes two lines, each carrying its own "[ERROR/XRAY]"
        // prefix.
        val written = File(logDir, "incy.log").readLines()
        assertEquals(2, written.size)
        assertTrue(written[0].endsWith(" [ERROR/XRAY] handshake failed"))
        assertTrue(written[1].endsWith(" [ERROR/XRAY] second line"))

        // Rotation moves the current file to incy_1.log and starts a new incy.log that begins with
        // a SESSION line.
        IncyLog.INSTANCE.rotateAndStartSession("new session")
        // readLogFiles yields pairs whose second value is the File, current file first.
        assertEquals(listOf("incy.log", "incy_1.log"), IncyLog.readLogFiles().map { (it as Pair<*, *>).second.let { f -> (f as File).name } })
        assertEquals(written, File(logDir, "incy_1.log").readLines())
        assertTrue(File(logDir, "incy.log").readText().trimEnd().endsWith(" [SESSION] new session"))

        TunnelLog.clearLogs()
        assertTrue(TunnelLog.getLogLines().isEmpty())
        assertEquals(listOf("incy.log"), IncyLog.readLogFiles().map { ((it as Pair<*, *>).second as File).name })
        assertEquals(0L, File(logDir, "incy.log").length())
    }

    @Test
    fun minimumLevelLetsStricterEntriesThroughAndErrorAlways() {
        // At "warning", info is dropped while warn and error pass. At "none", warn is hidden but
        // error still passes. The upper-case "DEBUG" is accepted and lets debug through.
        minLevel("warning")
        TunnelLog.info("info")
        TunnelLog.warn("warn")
        TunnelLog.error("error")
        minLevel("none")
        TunnelLog.warn("warn hidden")
        TunnelLog.error("error shown")
        minLevel("DEBUG")
        TunnelLog.debug("debug")
        assertEquals(listOf("warn", "error", "error shown", "debug"), TunnelLog.entries.value.map { it.message })
        // A 9000-character message is cut to 8192 characters.
        TunnelLog.error("x".repeat(9000))
        assertEquals(8192, TunnelLog.entries.value.last().message.length)
    }

    @Test
    fun rotationKeepsFourOlderFilesNewestFirst() {
        // Each round writes one entry and then rotates, so after round 6 incy_1 holds entry 6 and
        // incy_4 holds entry 3. Entries 1 and 2 have fallen off, so no incy_5 exists.
        for (session in 1..6) {
            TunnelLog.error("entry $session")
            IncyLog.INSTANCE.rotateAndStartSession("session $session")
        }
        assertFalse(File(logDir, "incy_5.log").exists())
        for (n in 1..4) {
            assertTrue(File(logDir, "incy_$n.log").readText().contains("entry ${7 - n}"))
        }
        // Five files: the current one plus the four kept older ones.
        assertEquals(5, IncyLog.readLogFiles().size)
    }

    @Test
    fun expiredAndOversizedLogsAreDropped() {
        val hour = 3_600_000L
        val current = File(logDir, "incy.log")
        // This file is two hours old, past the one-hour limit, and is deleted. incy_1 and the
        // current file are new and are left alone.
        val stale = File(logDir, "incy_2.log").apply { writeText("old\n"); setLastModified(System.currentTimeMillis() - 2 * hour) }
        val fresh = File(logDir, "incy_1.log").apply { writeText("recent\n") }
        current.writeText("kept\n")
        IncyLog.INSTANCE.trimExpiredLogs(hour)
        assertFalse(stale.exists())
        assertTrue(fresh.exists())
        assertEquals("kept\n", current.readText())

        current.setLastModified(System.currentTimeMillis() - 2 * hour)
        IncyLog.INSTANCE.trimExpiredLogs(hour)
        // Once the current file itself is expired, its contents are replaced by this one notice
        // line.
        assertEquals("[INCY] Previous log window expired or reached the 8 MiB limit.\n", current.readText())

        // One byte over 8 MiB, so the next write first resets the file to the notice and then
        // appends the entry under the default TUNNEL tag.
        current.writeBytes(ByteArray(8 * 1024 * 1024 + 1))
        TunnelLog.error("after the limit")
        val lines = current.readLines()
        assertEquals("[INCY] Previous log window expired or reached the 8 MiB limit.", lines[0])
        assertTrue(lines[1].endsWith("[ERROR/TUNNEL] after the limit"))
    }

    /** The logs screen's file reader (RouteLogParser.readLogTail) keeps the newest 5000 lines of a long log. */
    @Test
    fun aLongLogKeepsItsNewestLines() {
        // 5100 lines, and the tail keeps the last 5000, so the first kept line is 5100 − 5000 + 1
        // = 101.
        val log = File(logDir, "tunnel.log").apply { writeText((1..5100).joinToString("\n") { "line $it" }) }
        val entries = RouteLogParser.readLogTail(log).map { (it as LogEntry).text }
        assertEquals(5000, entries.size)
        assertEquals("line 101", entries.first())
        assertEquals("line 5100", entries.last())
    }
}
