/*
 * Turns a single-argument callback from a form control into an event for onEvent. The tag chosen
 * at construction fixes which wrapper is built around the incoming value and which code it
 * carries, and invoke then forwards that wrapper and returns Unit. ImportHandler wraps Integer
 * values, lf.l_2 and TextFieldUpdate wrap String values, and ToggleUpdate wraps Boolean values. A
 * dispatcher keeps one tag for its whole life.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function1 {
    /**
     * Tags 0 through 28 have their own cases. Any other value, including 29 or a negative number,
     * falls to the default case.
     */
    public final int tag;
    public final Function1 onEvent;

    public EventDispatcher(Function1 onEvent, int tag) {
        this.tag = tag;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts value to the type its wrapper needs, so a value of the wrong type throws
        // ClassCastException before onEvent runs. For example, tag 1 expects a String and tag 0 an
        // Integer.
        switch (this.tag) {
            case 0:
                // Tag 0 with value 5 forwards ImportHandler(8, 5). The Integer cases differ only
                // in this first code: 8, 9, 4, 0 and 1, plus 3 in the default.
                ImportHandler action = new ImportHandler(8, (Integer) value);
                this.onEvent.invoke(action);
                return oe.c0_2.a;
            case 1:
                // The lf.l_2 cases, tags 1, 2, 11, 16, 18, 21, 23, 26 and 27, each pair the text
                // with their own code between 17 and 28.
                lf.l_2 query = new lf.l_2((String) value, 17);
                this.onEvent.invoke(query);
                return oe.c0_2.a;
            case 2:
                lf.l_2 query2 = new lf.l_2((String) value, 18);
                this.onEvent.invoke(query2);
                return oe.c0_2.a;
            case 3:
                // Each TextFieldUpdate case uses a different code: 13 for tag 3, 0 for tag 6, 18
                // for tag 15, and so on.
                TextFieldUpdate action2 = new TextFieldUpdate((String) value, 13);
                this.onEvent.invoke(action2);
                return oe.c0_2.a;
            case 4:
                // The two Boolean cases, tags 4 and 25, build ToggleUpdate with codes 0 and 3.
                ToggleUpdate toggle = new ToggleUpdate((Boolean) value, 0);
                this.onEvent.invoke(toggle);
                return oe.c0_2.a;
            case 5:
                TextFieldUpdate action3 = new TextFieldUpdate((String) value, 14);
                this.onEvent.invoke(action3);
                return oe.c0_2.a;
            case 6:
                TextFieldUpdate action4 = new TextFieldUpdate((String) value, 0);
                this.onEvent.invoke(action4);
                return oe.c0_2.a;
            case 7:
                ImportHandler action5 = new ImportHandler(9, (Integer) value);
                this.onEvent.invoke(action5);
                return oe.c0_2.a;
            case 8:
                TextFieldUpdate action6 = new TextFieldUpdate((String) value, 15);
                this.onEvent.invoke(action6);
                return oe.c0_2.a;
            case 9:
                ImportHandler action7 = new ImportHandler(4, (Integer) value);
                this.onEvent.invoke(action7);
                return oe.c0_2.a;
            case 10:
                TextFieldUpdate action8 = new TextFieldUpdate((String) value, 3);
                this.onEvent.invoke(action8);
                return oe.c0_2.a;
            case 11:
                lf.l_2 query3 = new lf.l_2((String) value, 19);
                this.onEvent.invoke(query3);
                return oe.c0_2.a;
            case 12:
                ImportHandler action9 = new ImportHandler(0, (Integer) value);
                this.onEvent.invoke(action9);
                return oe.c0_2.a;
            case 13:
                TextFieldUpdate action10 = new TextFieldUpdate((String) value, 10);
                this.onEvent.invoke(action10);
                return oe.c0_2.a;
            case 14:
                TextFieldUpdate action11 = new TextFieldUpdate((String) value, 6);
                this.onEvent.invoke(action11);
                return oe.c0_2.a;
            case 15:
                TextFieldUpdate action12 = new TextFieldUpdate((String) value, 18);
                this.onEvent.invoke(action12);
                return oe.c0_2.a;
            case 16:
                lf.l_2 query4 = new lf.l_2((String) value, 28);
                this.onEvent.invoke(query4);
                return oe.c0_2.a;
            case 17:
                TextFieldUpdate action13 = new TextFieldUpdate((String) value, 11);
                this.onEvent.invoke(action13);
                return oe.c0_2.a;
            case 18:
                lf.l_2 query5 = new lf.l_2((String) value, 21);
                this.onEvent.invoke(query5);
                return oe.c0_2.a;
            case 19:
                ImportHandler action14 = new ImportHandler(1, (Integer) value);
                this.onEvent.invoke(action14);
                return oe.c0_2.a;
            case 20:
                TextFieldUpdate action15 = new TextFieldUpdate((String) value, 17);
                this.onEvent.invoke(action15);
                return oe.c0_2.a;
            case 21:
                lf.l_2 query6 = new lf.l_2((String) value, 22);
                this.onEvent.invoke(query6);
                return oe.c0_2.a;
            case 22:
                TextFieldUpdate action16 = new TextFieldUpdate((String) value, 2);
                this.onEvent.invoke(action16);
                return oe.c0_2.a;
            case 23:
                lf.l_2 query7 = new lf.l_2((String) value, 25);
                this.onEvent.invoke(query7);
                return oe.c0_2.a;
            case 24:
                TextFieldUpdate action17 = new TextFieldUpdate((String) value, 4);
                this.onEvent.invoke(action17);
                return oe.c0_2.a;
            case 25:
                ToggleUpdate toggle2 = new ToggleUpdate((Boolean) value, 3);
                this.onEvent.invoke(toggle2);
                return oe.c0_2.a;
            case 26:
                lf.l_2 query8 = new lf.l_2((String) value, 26);
                this.onEvent.invoke(query8);
                return oe.c0_2.a;
            case 27:
                lf.l_2 query9 = new lf.l_2((String) value, 23);
                this.onEvent.invoke(query9);
                return oe.c0_2.a;
            case 28:
                TextFieldUpdate action18 = new TextFieldUpdate((String) value, 5);
                this.onEvent.invoke(action18);
                return oe.c0_2.a;
            default:
                // Tag 29, or any tag not listed, wraps an Integer as ImportHandler(3, value).
                ImportHandler action19 = new ImportHandler(3, (Integer) value);
                this.onEvent.invoke(action19);
                return oe.c0_2.a;
        }
    }
}
