/*
 * Holds six captured arguments plus an id. When invoked with a composer as its first argument, it
 * casts them to the types the chosen call needs; the second argument is not used. The
 * nine-argument constructor takes mode from its last int, so it can select mode 0
 * (ConfigListUi.MainContent) or 1 (u4_2.b). The seven-argument constructor always sets mode 2,
 * which calls the captured d_2's a method with the other five slots. A slot holding a type the
 * mode doesn't expect throws ClassCastException at invoke.
 */
package app.ui.settings;

import df.a_2;

import df.o_2;

import app.layout2.u4_2;

import j3.u_2;

import kotlin.jvm.functions.Function1;

import l1.m2_2;

import o2.j_2;

import o2.p_2;

import oe.c0_2;

import oe.e_2;

import w2.d_2;

// Forwards its captured arguments to one of three composable calls, picked by mode; always returns Unit.
public final class ParamsInvoker implements o_2 {
    public final e_2 firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final int id;
    public final int mode;

    public ParamsInvoker(int i, e_2 pairHolder, e_2 pairHolder2, Object obj, Object obj2, Object obj3, Object obj4, int i2, int i3) {
        this.mode = i3;
        this.id = i;
        this.firstArg = pairHolder;
        this.secondArg = pairHolder2;
        this.thirdArg = obj;
        this.fourthArg = obj2;
        this.fifthArg = obj3;
        this.sixthArg = obj4;
    }

    public ParamsInvoker(d_2 composableLambda, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int id) {
        this.mode = 2;
        this.firstArg = composableLambda;
        this.secondArg = obj;
        this.thirdArg = bool;
        this.fourthArg = obj2;
        this.fifthArg = obj3;
        this.sixthArg = obj4;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.secondArg;
        Object obj4 = this.thirdArg;
        Object obj5 = this.fifthArg;
        Object obj6 = this.sixthArg;
        // Mode 0 passes id first plus a fixed j_2.C(433) value, and mode 1 passes id first plus
        // j_2.C(1). The default branch, reached for 2 and any other mode, passes id only through
        // j_2.C(id) | 1.
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.firstArg;
                a_2 function02 = (a_2) obj3;
                String str = (String) obj4;
                String str2 = (String) this.fourthArg;
                String str3 = (String) obj5;
                u_2 colorUtils = (u_2) obj6;
                int iC = j_2.C(433);
                ConfigListUi.MainContent(this.id, function1, function02, str, str2, str3, colorUtils, (p_2) obj, iC);
                return c0_2.a;
            case 1:
                u4_2.b(this.id, (d_2) this.firstArg, (d_2) obj3, (o_2) obj4, (o_2) this.fourthArg, (m2_2) obj5, (o_2) obj6, (p_2) obj, j_2.C(1));
                return c0_2.a;
            default:
                d_2 composableLambda = (d_2) this.firstArg;
                Boolean bool = (Boolean) obj4;
                composableLambda.a(obj3, bool, this.fourthArg, obj5, obj6, (p_2) obj, j_2.C(this.id) | 1);
                return c0_2.a;
        }
    }

}
