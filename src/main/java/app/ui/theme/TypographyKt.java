/*
 * Defines the app's text styles: a Montserrat font family built from four bundled weights, and a
 * Material3 Typography whose headline, title, body and label styles all use that family with fixed
 * sizes and line heights. Both are built once in the static initializer, the family first because
 * every style refers to it.
 */
package app.ui.theme;

import androidx.compose.material3.Typography;

import java.util.Arrays;
import java.util.Objects;

import llc.itdev.incy.R;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TypographyKt {
    /**
     * Compose picks the listed font whose declared weight best matches a style's weight, so
     * weights other than Normal, Medium, SemiBold and Bold resolve to the nearest of these four.
     */
    public static final FontListFontFamily MontserratFamily;
    /**
     * Only the headline, title, body and label roles are set; the display roles come from
     * Material3 defaults and so do not use Montserrat.
     */
    public static final Typography AppTypography;

    static {
        // Each Font pairs a font resource with the weight it is declared under; the other
        // arguments are left to the synthetic $default method.
        Font it = FontKt.Font_YpTlLL0$default(R.font.montserrat_regular, FontWeight.Companion.getNormal(), 0, 0, 12, null);
        Font fontResource = FontKt.Font_YpTlLL0$default(R.font.montserrat_medium, FontWeight.Companion.getMedium(), 0, 0, 12, null);
        Font fontResource2 = FontKt.Font_YpTlLL0$default(R.font.montserrat_semibold, FontWeight.Companion.getSemiBold(), 0, 0, 12, null);
        Font fontResource3 = FontKt.Font_YpTlLL0$default(R.font.montserrat_bold, FontWeight.Companion.getBold(), 0, 0, 12, null);
        MontserratFamily = new FontListFontFamily(Objects.requireNonNull(Arrays.asList(it, fontResource, fontResource2, fontResource3)));
        // Positions follow the Typography constructor: three null display slots, then headline,
        // title, body and label roles, large to small. Line height is 1.5 × size (24 sp → 36 sp,
        // 14 sp → 21 sp) except labelSmall, where 11 sp gets 16 sp rather than 16.5; body roles
        // use Normal, all others Medium.
        AppTypography = new Typography(null, null, null,
                new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(30), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(27), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(18), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(27), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(21), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16646105, null), 
                new TextStyle(0L, TextUnitKt.getSp(11), FontWeight.Companion.getMedium(), null, null, MontserratFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null),
                7, null
        );
    }
}
