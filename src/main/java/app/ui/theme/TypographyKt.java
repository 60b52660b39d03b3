package app.ui.theme;

import app.layout2.t7_2;

import java.util.Arrays;
import java.util.Objects;

import llc.itdev.incy.R;

import app.storage.query.n0;

import app.misc.bh_2;

import app.coroutines.u6_2;

import q4.l_2;
import q4.r_2;
import q4.y_2;

public abstract class TypographyKt {
    public static final l_2 MontserratFamily;
    public static final t7_2 AppTypography;

    static {
        // Only these four weights are registered for the family.
        y_2 it = bh_2.a(R.font.montserrat_regular, r_2.U);
        y_2 fontResource = bh_2.a(R.font.montserrat_medium, r_2.V);
        y_2 fontResource2 = bh_2.a(R.font.montserrat_semibold, r_2.W);
        y_2 fontResource3 = bh_2.a(R.font.montserrat_bold, r_2.X);
        MontserratFamily = new l_2(Objects.requireNonNull(Arrays.asList(it, fontResource, fontResource2, fontResource3)));
        // Each line height is 1.5 times its font size: 24→36, 18→27, 14→21, 12→18. Size 11 uses 16
        // rather than 16.5. The twelve styles are positional, so their order must match `t7_2`'s
        // constructor.
        AppTypography = new t7_2(
                new n0(0L, u6_2.c(24), r_2.V, MontserratFamily, 0L, 0, u6_2.c(36), 16646105), 
                new n0(0L, u6_2.c(20), r_2.V, MontserratFamily, 0L, 0, u6_2.c(30), 16646105), 
                new n0(0L, u6_2.c(18), r_2.V, MontserratFamily, 0L, 0, u6_2.c(27), 16646105), 
                new n0(0L, u6_2.c(18), r_2.V, MontserratFamily, 0L, 0, u6_2.c(27), 16646105), 
                new n0(0L, u6_2.c(16), r_2.V, MontserratFamily, 0L, 0, u6_2.c(24), 16646105), 
                new n0(0L, u6_2.c(14), r_2.V, MontserratFamily, 0L, 0, u6_2.c(21), 16646105), 
                new n0(0L, u6_2.c(16), r_2.U, MontserratFamily, 0L, 0, u6_2.c(24), 16646105), 
                new n0(0L, u6_2.c(14), r_2.U, MontserratFamily, 0L, 0, u6_2.c(21), 16646105), 
                new n0(0L, u6_2.c(12), r_2.U, MontserratFamily, 0L, 0, u6_2.c(18), 16646105), 
                new n0(0L, u6_2.c(14), r_2.V, MontserratFamily, 0L, 0, u6_2.c(21), 16646105), 
                new n0(0L, u6_2.c(12), r_2.V, MontserratFamily, 0L, 0, u6_2.c(18), 16646105), 
                new n0(0L, u6_2.c(11), r_2.V, MontserratFamily, 0L, 0, u6_2.c(16), 16646105),
                7
        );
    }
}
