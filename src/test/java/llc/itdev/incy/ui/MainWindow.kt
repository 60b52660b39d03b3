package llc.itdev.incy.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import llc.itdev.incy.MainActivity
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppEntry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.camera.ShadowImageAnalysis
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException

/**
 * The main window as a user meets it: the app's start (AppStartRunner's providers, IncyApp), then
 * MainActivity with [intent]; texts are read from and taps sent to its Compose semantics.
 */
internal class MainWindow(intent: Intent = Intent(Intent.ACTION_MAIN), before: (AppEntry) -> Unit = {}) {
    val entry = AppEntry(RuntimeEnvironment.getApplication()).also(before)

    init {
        val crashLogger = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(System.out); crashLogger?.uncaughtException(t, e) }
    }

    init {
        resumeUiDispatcher()
        stopInfiniteAnimations()
    }

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    init {
        idle(30)
    }

    /** Runs the main looper (frames, main-thread work) while background work gets real time. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // each window draws its frame, as a device's display does
        for (w in windows()) Picture().run { w.draw(beginRecording(w.width, w.height)); endRecording() }
    }

    private fun nodes(): List<SemanticsNode> = windowNodes()

    @Suppress("UNCHECKED_CAST")
    private fun windows() = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>

    private fun label(n: SemanticsNode) = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /** Every text and content description the window shows. */
    fun texts(): List<String> = nodes().flatMap(::label)

    /**
     * Taps the nearest clickable node at or above the one that shows [text] (with [exact], the
     * one whose text is [text] itself).
     */
    @JvmOverloads
    fun tap(text: String, exact: Boolean = false) {
        var n: SemanticsNode? = nodes().firstOrNull { node -> label(node).any { if (exact) it == text else it.contains(text) } }
            ?: error("nothing shows '$text' in ${texts()}")
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Taps the clickable [after] places after the clickable that shows [text] among its siblings (in
     * their order): a row's icon-only buttons next to its text.
     */
    fun tapBeside(text: String, after: Int) {
        var n = nodes().first { node -> label(node).any { it == text } }
        while (!n.config.contains(SemanticsActions.OnClick)) n = n.parent!!
        val siblings = n.parent!!.children.filter { it.config.contains(SemanticsActions.OnClick) }
        siblings[siblings.indexOfFirst { it.id == n.id } + after].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the window's first text field (replacing what it holds). */
    fun enter(text: String) {
        val field = nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } ?: error("no text field in ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Types [value] into the text field that shows [shown] (its placeholder or label), as a keyboard does. */
    fun type(shown: String, value: String) {
        var n: SemanticsNode? = nodes().first { node -> label(node).any { it.contains(shown) } }
        while (n != null && !n.config.contains(SemanticsActions.SetText)) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Scrolls every scrollable node of the windows by [dy] pixels (lazy lists compose what comes in). */
    fun scroll(dy: Float) {
        nodes().filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }
        idle()
    }

    /** Taps away the first commit's battery-optimisation prompt, which the main window opens, where it shows. */
    fun denyBatteryPrompt() {
        val deny = RuntimeEnvironment.getApplication().getString(R.string.battery_opt_deny)
        if (texts().contains(deny)) tap(deny)
    }

    /** On a first start: skips the onboarding, then opens the settings tab. */
    fun openSettingsTab() {
        val app = RuntimeEnvironment.getApplication()
        awaitText(app.getString(R.string.onboarding_skip))
        tap(app.getString(R.string.onboarding_skip))
        tap(app.getString(R.string.tab_settings))
        denyBatteryPrompt()
    }

    /** Waits (up to 10 s) until the window shows [text]. */
    fun awaitText(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (texts().none { it.contains(text) }) {
            check(System.currentTimeMillis() < end) { "'$text' never showed; the window shows ${texts()}" }
            idle(5)
        }
    }

    /** The camera of the QR scanner the window shows sees [picture] (once its analysis runs: up to 10 s). */
    fun camera(picture: Bitmap) {
        val end = System.currentTimeMillis() + 10_000
        while (!ShadowImageAnalysis.frame(picture)) {
            check(System.currentTimeMillis() < end) { "no camera analysis runs; the window shows ${texts()}" }
            idle(5)
        }
        idle()
    }

    fun screenshot(file: File) {
        val b = capture()
        file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The text of the QR code the window shows, read from its drawn pixels with ZXing. */
    fun qrCode(): String {
        val b = capture()
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    /** The pixels the display shows where the node that shows [text] lies (the top window's first). */
    fun pixelsOf(text: String): IntArray {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val decor = activity.window.decorView
        for (w in windows().reversed()) {
            val node = root(w)?.semanticsOwner?.getAllSemanticsNodes(false)
                ?.firstOrNull { n -> label(n).any { it.contains(text) } } ?: continue
            // where capture() draws the window
            val dx = if (w === decor) 0 else (decor.width - w.width) / 2
            val dy = if (w === decor) 0 else (decor.height - w.height) / 2
            val r = node.boundsInWindow
            val b = capture()
            val left = (r.left.toInt() + dx).coerceIn(0, b.width - 1)
            val top = (r.top.toInt() + dy).coerceIn(0, b.height - 1)
            val width = r.width.toInt().coerceIn(1, b.width - left)
            val height = r.height.toInt().coerceIn(1, b.height - top)
            return IntArray(width * height).also { b.getPixels(it, 0, width, left, top, width, height) }
        }
        error("nothing shows '$text' in ${texts()}")
    }

    /** The windows drawn as the display shows them. */
    private fun capture(): Bitmap {
        val v = activity.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        for (w in windows()) {
            // the host lays out no window gravity: a dialog's window is drawn centred
            canvas.save()
            if (w !== v) canvas.translate((v.width - w.width) / 2f, (v.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        return b
    }

    companion object {
        fun viewing(uri: String) = MainWindow(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one per test JVM and posts its work
 * once, then waits for that post to run. When a test ends with such a post queued, Robolectric's reset
 * of the main looper drops it, and the dispatcher waits for good: no later window composes (it shows
 * nothing). Running its callback once runs what waits and lets it post again.
 */
/** The semantics of every window the app shows (the activity's, a dialog's), the top one first. */
internal fun windowNodes(): List<SemanticsNode> {
    fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    @Suppress("UNCHECKED_CAST")
    val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>
    return views.reversed().mapNotNull(::root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
}

/** The contrast ratio (WCAG) of the pixel that stands out most from the most common one (the background). */
internal fun contrast(pixels: IntArray): Double {
    val background = pixels.toList().groupingBy { it }.eachCount().maxBy { it.value }.key
    fun luminance(c: Int) = android.graphics.Color.luminance(c) + 0.05
    return pixels.maxOf { maxOf(luminance(it), luminance(background)) / minOf(luminance(it), luminance(background)) }.toDouble()
}

/** The semantics of the add sheet (the top window: the bottom sheet's dialog). */
@Suppress("UNCHECKED_CAST")
internal fun sheetNodes(): List<SemanticsNode> {
    fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>
    return root(views.last())!!.semanticsOwner.getAllSemanticsNodes(false)
}

/** Taps the [index]th icon button right of the add sheet's text field (0 paste, 1 file, 2 QR). */
internal fun tapInputRowButton(window: MainWindow, index: Int) {
    val nodes = sheetNodes()
    val field = nodes.first { it.config.contains(SemanticsActions.SetText) }.boundsInWindow
    val buttons = nodes.filter {
        it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.left >= field.right &&
            it.boundsInWindow.center.y in field.top..field.bottom
    }.sortedBy { it.boundsInWindow.left }
    buttons[index].config[SemanticsActions.OnClick].action!!.invoke()
    window.idle()
}

private fun resumeUiDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
    (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
}

/**
 * An endless animation (a spinner's InfiniteTransition) asks for a frame on every frame, so the main
 * looper never runs out of work and [MainWindow.idle] never ends. As Compose's own test rule does, the
 * windows' recomposers get an InfiniteAnimationPolicy that ends such animations where they start
 * (they stay at their first value); everything else runs as before.
 */
@OptIn(InternalComposeUiApi::class)
private fun stopInfiniteAnimations() {
    WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations, null) }
}

private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("infinite animations end in the tests' windows")
}
