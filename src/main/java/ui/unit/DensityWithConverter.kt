/*
 * Implements Density with font scaling routed through a FontConverter. A dp value is converted by
 * the converter and packed as an sp unit.
 */
package ui.unit

import common.packTextUnit
import fontscaling.FontConverter
import support.Logger2

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontConverter
) : Density {
    override fun toSp(dp: Dp): TextUnit {
        // 4294967296L is the packed Sp unit type
        return packTextUnit(4294967296L, converter.toSp(dp.value))
    }

    /**
     * Only Sp values are converted; any other type logs a failure and yields 0f.
     */
    override fun toPx(sp: TextUnit): Float {
        if (sp.type == TextUnitType.Sp) {
            return converter.toDp(sp.value)
        }
        Logger2.fail("Only Sp can convert to Px")
        return 0f
    }
}
