/*
 * Holds constant int arrays, each sorted in ascending order. Values repeat across arrays: 16843173
 * appears in both tintAttrs and gravityAttrs, and every marginAttrs value also appears in
 * sizeAttrs or paddingAttrs.
 */
package app.styles;

public abstract class StyleableIds {
    public static final int[] tintAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969305};
    public static final int[] sizeAttrs = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186};
    public static final int[] paddingAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969177, 2130969187, 2130969188, 2130969189, 2130970058};
    public static final int[] marginAttrs = {2130969185, 2130969186, 2130969188};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] gravityAttrs = {16843173, 16844052};
}
