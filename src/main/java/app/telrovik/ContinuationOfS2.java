/*
 * Resumes ContentSource.loadContent on owner: invokeSuspend puts the incoming value in result, ORs
 * Integer.MIN_VALUE into label and calls loadContent with null as its first argument and this
 * object as its second. The other public fields, including iterator, index and done, are only
 * declared here.
 */
package app.telrovik;

import java.util.Iterator;

import ue.d_2;

public final class ContinuationOfS2 extends d_2 {
    public Object first;
    public Object second;
    public Object third;
    public int index;
    public final ContentSource owner;

    public ContinuationOfS2(ContentSource owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object input;
    public Object result;
    public int label;
    public boolean done;

    public Iterator iterator;
    public String key;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadContent(null, this);
    }
}
