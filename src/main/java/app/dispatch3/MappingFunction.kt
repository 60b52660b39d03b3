/*
 * Function object whose single invoke does one of many unrelated jobs, picked by the kind passed
 * at construction. Most kinds are Compose save functions: they take a SaverScope and a text or
 * layout value and return a saveable form, usually a primitive or an ArrayList, with false
 * standing for an absent part. Other kinds map an HTTP status code to a thrown error, compare two
 * VLESSConfig ids, query intrinsic sizes, or call CalreNex.ensurePingGeoLink with two files.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch3

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.saveable.SaverScope as SaveScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasurable as IntrinsicSource
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight as FontWeight2
import androidx.compose.ui.text.style.BaselineShift as ShiftSpec
import androidx.compose.ui.text.style.TextDecoration as DecorationSpec
import androidx.compose.ui.text.style.TextGeometricTransform as TransformSpec
import androidx.compose.ui.text.style.TextIndent as IndentSpec
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit as SizeUnit
import androidx.compose.ui.unit.TextUnitType as SizeUnitType
import app.telrovik.AlreadySentError
import app.telrovik.BadResponseError
import app.telrovik.CodeNotFoundError
import app.telrovik.CodeTakenError
import app.telrovik.PayloadTooLargeError
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.domain.model.VLESSConfig
import java.io.File

/** Two-argument function whose behaviour is selected by [kind]. */
class MappingFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Equal when the ids match, whatever the other fields hold.
            1 -> (first as VLESSConfig).id == (second as VLESSConfig).id
            2 -> {
                first as SaveScope
                (second as ScrollState).value
            }
            3 -> {
                val code = first as Int
                second as String
                // 200 and 204 succeed with Unit, and any other code throws, so a 500 ends in
                // BAD_RESPONSE.
                when (code) {
                    200, 204 -> Unit
                    404 -> throw CodeNotFoundError.CODE_NOT_FOUND
                    409 -> throw AlreadySentError.ALREADY_SENT
                    413 -> throw PayloadTooLargeError.PAYLOAD_TOO_LARGE
                    else -> throw BadResponseError.BAD_RESPONSE
                }
            }
            4 -> {
                val code = first as Int
                second as String
                // Same contract as kind 3, but only 409 has its own error, so 404 or 413 here fall
                // through to BAD_RESPONSE.
                when (code) {
                    200, 204 -> Unit
                    409 -> throw CodeTakenError.CODE_TAKEN
                    else -> throw BadResponseError.BAD_RESPONSE
                }
            }
            // Kinds 5 to 8 pass the second value as the other dimension, so a width query receives
            // a height and a height query receives a width.
            5 -> (first as IntrinsicSource).minIntrinsicWidth(second as Int)
            6 -> (first as IntrinsicSource).maxIntrinsicWidth(second as Int)
            7 -> (first as IntrinsicSource).minIntrinsicHeight(second as Int)
            8 -> (first as IntrinsicSource).maxIntrinsicHeight(second as Int)
            10 -> CalreNex.ensurePingGeoLink(first as File, second as File)
            11 -> {
                val size = first as Int
                // Start-aligned offset: bias -1 for left-to-right, mirrored otherwise
                Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            13 -> {
                val scope = first as SaveScope
                val text = second as AnnotatedText
                // Delegates the whole text to AnnotatedStringSaver within the same scope.
                with(AnnotatedStringSaver) { scope.save(text) }
            }
            14 -> {
                first as SaveScope
                (second as DecorationSpec).mask
            }
            15 -> {
                first as SaveScope
                val transform = second as TransformSpec
                // Only scaleX and skewX are kept, in that order, and a restore must read them by
                // position.
                arrayListOf(
                    transform.scaleX,
                    transform.skewX,
                )
            }
            16 -> {
                val scope = first as SaveScope
                val indent = second as IndentSpec

                // Each TextUnit goes through TextUnit.Saver, first line and then rest line.
                arrayListOf(
                    with(SizeUnit.Saver) { scope.save(indent.firstLine) },
                    with(SizeUnit.Saver) { scope.save(indent.restLine) },
                )
            }
            17 -> {
                first as SaveScope
                (second as FontWeight2).weight
            }
            18 -> {
                val scope = first as SaveScope
                val link = second as LinkAnnotation.Url

                // The url comes first, and styles are saved with TextLinkStylesSaver, or as false
                // when the link has none.
                arrayListOf(
                    link.url,
                    link.styles?.let { with(TextLinkStylesSaver) { scope.save(it) } } ?: false,
                )
            }
            19 -> {
                first as SaveScope
                (second as ShiftSpec).multiplier
            }
            21 -> {
                first as SaveScope
                val range = second as TextRange

                // Start and end are packed into the high and low 32 bits
                arrayListOf(
                    range.start,
                    range.end,
                )
            }
            22 -> {
                val scope = first as SaveScope
                val shadow = second as Shadow

                // Color and offset go through their own savers, while blurRadius is stored as a
                // raw float.
                arrayListOf(
                    with(Color.Saver) { scope.save(shadow.color) },
                    with(Offset.Saver) { scope.save(shadow.offset) },
                    shadow.blurRadius,
                )
            }
            28 -> {
                val scope = first as SaveScope
                val decoration = second as SizeUnit?
                val unspecified = SizeUnit.Unspecified
                // TextUnit.Unspecified is saved as false, and any other unit as a list of value
                // then type.
                if (decoration != null && decoration == unspecified) {
                    false
                } else {
                    arrayListOf(
                        decoration!!.value,
                        decoration.type,
                    )
                }
            }
            else -> {
                // Every kind without its own branch lands here, including 0, 9, 12, 20 and 23 to
                // 27, and must receive a LinkAnnotation.Clickable.
                val scope = first as SaveScope
                val tagEntry = second as LinkAnnotation.Clickable
                arrayListOf(
                    tagEntry.tag,
                    tagEntry.styles?.let { with(TextLinkStylesSaver) { scope.save(it) } } ?: false,
                )
            }
        }
    }
}
