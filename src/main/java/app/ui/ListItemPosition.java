/*
 * Declares four list positions, Top, Middle, Bottom and Sole, with ordinals 0 to 3.
 */
package app.ui;

public enum ListItemPosition {
    Top, Middle, Bottom, Sole;

}
