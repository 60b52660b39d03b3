package app.dispatch3

import app.compose.LazyListStateHolder
import app.font.FontStyleValue
import app.font.FontSynthesisValue
import app.font.FontWeight2
import app.geometry.ChangeEvent
import app.graphics.ColorUtils
import app.graphics.ShadowSpec
import app.layout2.LayoutOwner
import app.layout2.LayoutSnapshot
import app.misc.ListUtils
import app.motion2.ScrollState
import app.saving.SaveScope
import app.storage.query.AnnotatedText
import app.storage.query.LinkEntry
import app.storage.query.SpanEntry
import app.storage.query.TagEntry
import app.storage.query.TextRange
import app.storage.query.TextSavers
import app.style.AlignSpec
import app.style.CopyAction
import app.style.DecorationSpec
import app.style.DirectionSpec
import app.style.IndentSpec
import app.style.ShiftSpec
import app.style.TransformSpec
import app.telrovik.AlreadySentError
import app.telrovik.BadResponseError
import app.telrovik.CodeNotFoundError
import app.telrovik.CodeTakenError
import app.telrovik.PayloadTooLargeError
import app.widget.IntrinsicSource
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.domain.model.VLESSConfig
import ui.unit.LayoutDirection
import ui.unit.SizeUnit
import ui.unit.SizeUnitType
import java.io.File

/** Two-argument function whose behaviour is selected by [kind]. */
class MappingFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The second argument's type is fixed by kind, and a mismatch throws ClassCastException. In
     * saver branches the SaveScope is cast but only used when nested values go through TextSavers.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                first as SaveScope
                (second as IntSettingAction).current.get()
            }
            // Two configs match on id alone; other fields are not compared.
            1 -> (first as VLESSConfig).id == (second as VLESSConfig).id
            2 -> {
                first as SaveScope
                (second as ScrollState).valueState.readValue()
            }
            3 -> {
                // The String is cast but never read. 200 and 204 succeed. Only 404, 409 and 413
                // map to their own errors, and every other status is BadResponse.
                val code = first as Int
                second as String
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
                when (code) {
                    200, 204 -> Unit
                    // Unlike kind 3, a 409 here means CodeTaken, and 404 and 413 fall through to
                    // BadResponse.
                    409 -> throw CodeTakenError.CODE_TAKEN
                    else -> throw BadResponseError.BAD_RESPONSE
                }
            }
            // Kinds 5 to 8 pass the Int through unchanged to the matching intrinsic query.
            5 -> (first as IntrinsicSource).minWidth(second as Int)
            6 -> (first as IntrinsicSource).maxWidth(second as Int)
            7 -> (first as IntrinsicSource).minHeight(second as Int)
            8 -> (first as IntrinsicSource).maxHeight(second as Int)
            9 -> {
                first as SaveScope
                (second as LayoutOwner).node.layoutState.value as LayoutSnapshot
            }
            10 -> CalreNex.ensurePingGeoLink(first as File, second as File)
            11 -> {
                // With size 10, Ltr gives (1 + -1) * 5 = 0 and any other direction gives (1 + 1) *
                // 5 = 10.
                val size = first as Int
                // Start-aligned offset: bias -1 for left-to-right, mirrored otherwise
                Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            12 -> {
                first as SaveScope
                (second as LazyListStateHolder).state.currentValue() as Float
            }
            13 -> {
                val scope = first as SaveScope
                val text = second as AnnotatedText
                // Saved as [text, spans]. A restorer must read the same positions in the same
                // order.
                ListUtils.listOf(arrayOf(
                    text.text,
                    TextSavers.save(text.spans, TextSavers.spanListSaver, scope),
                ))
            }
            14 -> {
                first as SaveScope
                (second as DecorationSpec).value
            }
            15 -> {
                first as SaveScope
                val transform = second as TransformSpec
                // Saved as [scale, skew] in that order.
                ListUtils.listOf(arrayOf(
                    transform.scale,
                    transform.skew,
                ))
            }
            16 -> {
                val scope = first as SaveScope
                val indent = second as IndentSpec

                // Both indents are wrapped as SizeUnit so the unit saver keeps value and unit
                // together.
                ListUtils.listOf(arrayOf(
                    TextSavers.save(SizeUnit(indent.firstLine), TextSavers.unitSaver, scope),
                    TextSavers.save(SizeUnit(indent.restLine), TextSavers.unitSaver, scope),
                ))
            }
            17 -> {
                first as SaveScope
                (second as FontWeight2).weight
            }
            18 -> {
                val scope = first as SaveScope
                val link = second as LinkEntry

                ListUtils.listOf(arrayOf(
                    link.target,
                    TextSavers.save(link.styles, TextSavers.stylesSaver, scope),
                ))
            }
            19 -> {
                first as SaveScope
                (second as ShiftSpec).value
            }
            20 -> {
                val scope = first as SaveScope
                val list = second as List<*>

                // Spans keep their list order, and an empty list saves as an empty list. A
                // non-SpanEntry element throws.
                list.map { TextSavers.save(it as SpanEntry, TextSavers.spanSaver, scope) }
            }
            21 -> {
                first as SaveScope
                // A packed value of 0x0000000300000007 saves as [3, 7]. A low half at or above
                // 2^31 becomes a negative Int.
                val range = second as TextRange

                // Start and end are packed into the high and low 32 bits
                ListUtils.listOf(arrayOf(
                    (range.packedValue shr 32).toInt(),
                    (range.packedValue and 0xffffffffL).toInt(),
                ))
            }
            22 -> {
                val scope = first as SaveScope
                val shadow = second as ShadowSpec

                // Saved as [color, offset, blur]. Color and offset are wrapped so their own savers
                // handle them.
                ListUtils.listOf(arrayOf(
                    TextSavers.save(ColorUtils(shadow.colorValue), TextSavers.colorSaver, scope),
                    TextSavers.save(ChangeEvent(shadow.offsetValue), TextSavers.offsetSaver, scope),
                    shadow.blurRadius,
                ))
            }
            23 -> {
                first as SaveScope
                (second as CopyAction).value
            }
            24 -> {
                first as SaveScope
                (second as DirectionSpec).value
            }
            25 -> {
                first as SaveScope
                (second as AlignSpec).value
            }
            26 -> {
                first as SaveScope
                (second as FontStyleValue).value
            }
            27 -> {
                first as SaveScope
                (second as FontSynthesisValue).value
            }
            28 -> {
                val scope = first as SaveScope
                val decoration = second as SizeUnit?
                val unspecified = SizeUnit.UNSPECIFIED
                // A non-null unspecified unit is saved as false instead of a list. A specified
                // unit is saved as [number, unit type].
                if (decoration != null && SizeUnit.isSame(decoration.packedValue, unspecified)) {
                    false
                } else {
                    ListUtils.listOf(arrayOf(
                        SizeUnit.floatValue(decoration!!.packedValue),
                        TextSavers.save(SizeUnitType(SizeUnit.typeOf(decoration.packedValue)), TextSavers.unitTypeSaver, scope),
                    ))
                }
            }
            else -> {
                // This branch covers kind 29 and every other value not listed above, including
                // negatives.
                val scope = first as SaveScope
                val tagEntry = second as TagEntry
                ListUtils.listOf(arrayOf(
                    tagEntry.tag,
                    TextSavers.save(tagEntry.styles, TextSavers.stylesSaver, scope),
                ))
            }
        }
    }
}
