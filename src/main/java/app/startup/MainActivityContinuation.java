/*
 * Holds the locals of MainActivity.autoUpdateSubscriptions across suspensions and re-enters that
 * method with itself when resumed.
 */
package app.startup;

import java.util.Iterator;

import llc.itdev.incy.MainActivity;

public final class MainActivityContinuation extends ue.Continuation2 {

    public MainActivityContinuation(MainActivity mainActivity, ue.Continuation2 continuation2) {
        super(continuation2);
        this.activity = mainActivity;
    }
    public java.lang.Object savedFirst;
    public long savedTime;
    public int stateFlags;
    public java.lang.Object suspendResult;
    public java.lang.Object savedSecond;
    public Iterator iterator;
    public final MainActivity activity;

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.suspendResult = obj;
        // The high bit marks this frame as resumed, so the callee continues from the saved fields
        // instead of starting over.
        this.stateFlags |= 0x80000000;
        return MainActivity.autoUpdateSubscriptions(this.activity, this);
    }
}
