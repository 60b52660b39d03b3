/*
 * HolderBase subclass whose constructor takes a kind, where 1 gives a list capacity of 11 and any
 * other value the default.
 */
package util;

import support.HolderBase;

import java.util.ArrayList;

public final class ListHolder extends HolderBase {
    public ListHolder(int kind) {
        super();
        switch (kind) {
            case 1:
                new ArrayList(11);
                break;
            default:
                new ArrayList();
                break;
        }
        new ArrayList();
    }
}
