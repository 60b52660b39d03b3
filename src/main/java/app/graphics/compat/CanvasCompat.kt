/*
 * Exposes Canvas, Paint, View, camera and foreground-service calls as @JvmStatic functions on one
 * object so Java code can call them as static methods, and most of them forward straight to the
 * framework method of the same name. A few add logic of their own: an IP-literal check that uses
 * the framework parser or regexes depending on SDK level, a foreground start that logs refusal
 * instead of throwing, an ImageSource to ImageDecoder.Source conversion, and a trace counter that
 * only acts on API 29 and above. The functions share no state and need no call order.
 */
package app.graphics.compat

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Insets
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText
import android.hardware.camera2.CameraManager
import android.net.InetAddresses
import android.os.Build
import android.os.Trace
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.ColorInt
import androidx.work.impl.foreground.SystemForegroundService
import app.fs.FileSystemKind
import app.image.AssetSource
import app.image.BufferSource
import app.image.FileDescriptorSource
import app.image.ImageSource
import app.image.ResourceSource
import app.logging.Logger2
import app.request.ContextHolder
import java.util.concurrent.Callable
import java.util.regex.Pattern

object CanvasCompat {
    /**
     * Each Compat extension here passes its arguments unchanged to the matching framework call and
     * adds no checks of its own.
     */
    @JvmStatic
    fun Canvas.disableZCompat() {
        disableZ()
    }

    @JvmStatic
    fun Canvas.drawColorCompat(@ColorInt color: Int, blendMode: BlendMode) {
        drawColor(color, blendMode)
    }

    @JvmStatic
    fun Canvas.drawColorCompat(color: Long) {
        drawColor(color)
    }

    @JvmStatic
    fun Canvas.drawColorCompat(color: Long, blendMode: BlendMode) {
        drawColor(color, blendMode)
    }

    @JvmStatic
    fun Canvas.drawDoubleRoundRectCompat(
        outer: RectF,
        outerRx: Float,
        outerRy: Float,
        inner: RectF,
        innerRx: Float,
        innerRy: Float,
        paint: Paint,
    ) {
        drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)
    }

    @JvmStatic
    fun Canvas.drawDoubleRoundRectCompat(
        outer: RectF,
        outerRadii: FloatArray,
        inner: RectF,
        innerRadii: FloatArray,
        paint: Paint,
    ) {
        drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)
    }

    @JvmStatic
    fun Canvas.drawRenderNodeCompat(node: RenderNode) {
        drawRenderNode(node)
    }

    @JvmStatic
    fun Canvas.drawTextRunCompat(
        text: MeasuredText,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint,
    ) {
        drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)
    }

    @JvmStatic
    fun Canvas.enableZCompat() {
        enableZ()
    }

    @JvmStatic
    fun View.getContentCaptureSessionCompat(): ContentCaptureSession? {
        return contentCaptureSession
    }

    @JvmStatic
    fun Paint.getTextBoundsCompat(text: CharSequence, start: Int, end: Int, bounds: Rect) {
        getTextBounds(text, start, end, bounds)
    }

    @JvmStatic
    fun isIpAddress(host: String): Boolean {
        // Trims whitespace and strips one leading "[" and one trailing "]", so a bracketed host
        // such as "[::1]" is checked as "::1"; if nothing is left, the method returns false.
        val address = host.trim().removePrefix("[").removeSuffix("]")
        if (address.length != 0) {
            // On API 29 and above the framework parser alone decides, and the regexes below run
            // only on older versions.
            if (Build.VERSION.SDK_INT >= 29) {
                return InetAddresses.isNumericAddress(address)
            }
            // Before API 29, match IPv4 and IPv6 literals by pattern.
            val ipv4Pattern = Pattern.compile("^(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}$")
            val ipv6Pattern = Pattern.compile("^[0-9a-fA-F:]+(%[0-9a-zA-Z]+)?$")
            if (ipv4Pattern.matcher(address).matches() ||
                address.contains(":") && ipv6Pattern.matcher(address).matches()
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun insetsOf(left: Int, top: Int, right: Int, bottom: Int): Insets {
        return Insets.of(left, top, right, bottom)
    }

    @JvmStatic
    fun CameraManager.AvailabilityCallback.onCameraAccessPrioritiesChangedCompat() {
        onCameraAccessPrioritiesChanged()
    }

    @JvmStatic
    fun startForegroundCompat(
        service: SystemForegroundService,
        id: Int,
        notification: Notification,
        foregroundServiceType: Int,
    ) {
        service.startForeground(id, notification, foregroundServiceType)
    }

    /**
     * Makes the same call as startForegroundCompat, but a
     * ForegroundServiceStartNotAllowedException or SecurityException is caught rather than thrown,
     * so the caller returns normally without learning whether the service reached the foreground.
     */
    @JvmStatic
    fun startForegroundSafely(
        service: SystemForegroundService,
        id: Int,
        notification: Notification,
        foregroundServiceType: Int,
    ) {
        try {
            service.startForeground(id, notification, foregroundServiceType)
            return
        } catch (e: ForegroundServiceStartNotAllowedException) {
            val logger = Logger2.get()
            val tag = SystemForegroundService.TAG
            // The warning is written only when the logger's level is 5 or lower, and in either
            // case the exception is dropped.
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e)
            }
        } catch (e: SecurityException) {
            val logger = Logger2.get()
            val tag = SystemForegroundService.TAG
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e)
            }
        }
    }

    /**
     * The cases are tried in order: a file on the system file system, an asset, a file descriptor
     * (API 29+ only), a resource of this app's own package, then a buffer. An unmatched source, a
     * resource from another package, or a failed seek returns null.
     */
    @JvmStatic
    fun toImageDecoderSourceOrNull(source: ImageSource, holder: ContextHolder): ImageDecoder.Source? {
        if (source.fileSystem == FileSystemKind.SYSTEM) {
            val file = source.fileOrNull()
            if (file != null) {
                return ImageDecoder.createSource(file.toFile())
            }
        }
        val metadata = source.metadata()
        if (metadata is AssetSource) {
            return ImageDecoder.createSource(holder.context.assets, metadata.fileName)
        }
        if (metadata is FileDescriptorSource && Build.VERSION.SDK_INT >= 29) {
            try {
                val descriptor = metadata.descriptor
                // Rewind to the asset's start offset before handing the descriptor to the decoder.
                Os.lseek(descriptor.fileDescriptor, descriptor.startOffset, OsConstants.SEEK_SET)
                // The Callable gives back the same descriptor on every call, so the decoder reads
                // from the position the seek just set.
                return ImageDecoder.createSource(Callable { descriptor })
            } catch (e: ErrnoException) {
                return null
            }
        }
        if (metadata is ResourceSource) {
            if (metadata.packageName == holder.context.packageName) {
                return ImageDecoder.createSource(holder.context.resources, metadata.resId)
            }
        }
        if (metadata is BufferSource) {
            return ImageDecoder.createSource(metadata.buffer)
        }
        return null
    }

    @JvmStatic
    fun setTraceCounter(value: Long, counterName: String) {
        // Below API 29 nothing is recorded and the call returns silently.
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(counterName, value)
        }
    }
}
