/*
 * Resumes ContentSource.loadSet on owner: invokeSuspend writes the incoming value to result, ORs
 * Integer.MIN_VALUE into label and calls loadSet with this object as its only argument. The
 * collection-typed fields (set, input, map, list) and the Object slots are public and untouched by
 * this class.
 */
package app.telrovik;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import ue.d_2;

public final class ContinuationOfS2Set extends d_2 {
    public Set set;
    public Object first;
    public Object second;
    public List input;
    public LinkedHashMap map;
    public ArrayList list;
    public final ContentSource owner;

    public ContinuationOfS2Set(ContentSource owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    public Object tmp;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadSet(this);
    }
}
