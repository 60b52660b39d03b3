/*
 * Adapts a one-argument callback: each call wraps the incoming value in an object chosen by mode,
 * passes it to the delegate, and returns Unit. The mode fixes the expected input type, the wrapper
 * class and its integer tag.
 */
package app.animation;

import app.core.Unit;

import app.text.StoreQueryFunction;

import kotlin.jvm.functions.Function1;

public final class ValueWrapper1 implements Function1 {
    /**
     * Chosen once at construction. Modes 0 to 25 each have their own case, and any other value,
     * including a negative one, takes the default.
     */
    public final int mode;
    public final Function1 delegate;

    /**
     * The delegate comes first and the mode second here, which is the reverse of the field order.
     */
    public ValueWrapper1(Function1 function1, int i) {
        this.mode = i;
        this.delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Object intRes;
        switch (this.mode) {
            case 0:
                // Modes 0 and 9 expect an Integer, mode 5 a Boolean, and every other mode a
                // String. A value of the wrong type fails its cast with ClassCastException before
                // the delegate is called. ImportHandler takes its tag before the value, unlike the
                // other wrappers.
                intRes = new ImportHandler(6, (Integer) obj);
                break;
            case 1:
                String str = (String) obj;
                intRes = new StoreQueryFunction(str, 27);
                break;
            case 2:
                String str2 = (String) obj;
                intRes = new StringAction(str2, 1);
                break;
            case 3:
                String str3 = (String) obj;
                // For example, mode 3 with "abc" delivers new StoreQueryFunction("abc", 13) to the
                // delegate.
                intRes = new StoreQueryFunction(str3, 13);
                break;
            case 4:
                String str4 = (String) obj;
                intRes = new StoreQueryFunction(str4, 29);
                break;
            case 5:
                // The Boolean is unboxed here, so a null input throws NullPointerException, while
                // null passes the String and Integer casts unchanged.
                intRes = new HttpResponseException(((Boolean) obj).booleanValue(), 1);
                break;
            case 6:
                String str5 = (String) obj;
                intRes = new StoreQueryFunction(str5, 16);
                break;
            case 7:
                String str6 = (String) obj;
                intRes = new StoreQueryFunction(str6, 15);
                break;
            case 8:
                String str7 = (String) obj;
                intRes = new StringAction(str7, 9);
                break;
            case 9:
                intRes = new ImportHandler(5, (Integer) obj);
                break;
            case 10:
                String str8 = (String) obj;
                intRes = new StringAction(str8, 7);
                break;
            case 11:
                String str9 = (String) obj;
                intRes = new StoreQueryFunction(str9, 12);
                break;
            case 12:
                String str10 = (String) obj;
                intRes = new StringAction(str10, 8);
                break;
            case 13:
                String str11 = (String) obj;
                intRes = new StringAction(str11, 16);
                break;
            case 14:
                String str12 = (String) obj;
                intRes = new StringAction(str12, 19);
                break;
            case 15:
                String str13 = (String) obj;
                intRes = new LongP2Continuation(str13, 19);
                break;
            case 16:
                String str14 = (String) obj;
                intRes = new LongP2Continuation(str14, 9);
                break;
            case 17:
                String str15 = (String) obj;
                intRes = new LongP2Continuation(str15, 11);
                break;
            case 18:
                String str16 = (String) obj;
                intRes = new StringAction(str16, 20);
                break;
            case 19:
                String str17 = (String) obj;
                intRes = new LongP2Continuation(str17, 14);
                break;
            case 20:
                String str18 = (String) obj;
                intRes = new LongP2Continuation(str18, 2);
                break;
            case 21:
                String str19 = (String) obj;
                intRes = new LongP2Continuation(str19, 5);
                break;
            case 22:
                String str20 = (String) obj;
                intRes = new LongP2Continuation(str20, 1);
                break;
            case 23:
                String str21 = (String) obj;
                intRes = new StringAction(str21, 28);
                break;
            case 24:
                String str22 = (String) obj;
                intRes = new StringAction(str22, 25);
                break;
            case 25:
                String str23 = (String) obj;
                intRes = new LongP2Continuation(str23, 0);
                break;
            default:
                // Any mode outside 0 to 25 lands here, so mode 26 with "abc" delivers
                // LongP2Continuation("abc", 6).
                String str24 = (String) obj;
                intRes = new LongP2Continuation(str24, 6);
                break;
        }
        // After a successful cast, the delegate is called once per invoke, after the switch, and
        // its return value is discarded.
        this.delegate.invoke(intRes);
        return Unit.INSTANCE;
    }
}
