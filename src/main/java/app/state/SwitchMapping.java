/*
 * Fills ordinalMap once when the class loads, with one slot per StringFormatter.values(9) entry
 * and cases numbered 1 to 9.
 */
package app.state;

import util.StringFormatter;

public abstract class SwitchMapping {
    public static final int[] ordinalMap;

    static {
        int length;
        // Maps each ordinal to the case number used by switch statements.
        length = StringFormatter.values(9).length;
        // Entries never assigned stay 0; index 8 is written, so at least nine values are required.
        int[] mapping = new int[length];
        ordinalMap = mapping;
        // Each store sits in its own try, so a NoSuchFieldError from one leaves the rest in place.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            // Ordinal 6 is third in case order, which shifts ordinals 2 to 5 to cases 4 to 7.
            ordinalMap[6] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[2] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[3] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[4] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[5] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
    }
}
