/*
 * Resume frame for ServerListViewModel.loadSession: six object spills and one int spill keep its
 * locals while it is suspended, and label holds its resume point. invokeSuspend saves the result,
 * sets the sign bit of label, and calls loadSession again with this frame.
 */
package app.subscription;

import ue.Continuation2;

public final class SessionResumeState extends Continuation2 {

    public final ServerListViewModel viewModel;

    public Object spill0;

    public Object spill1;

    public Object spill2;

    public Object spill3;

    public Object spill4;

    public Object spill5;

    public int intSpill;

    public Object result;

    public int label;

    public SessionResumeState(ServerListViewModel serverListViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = serverListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ServerListViewModel.loadSession(this.viewModel, null, this);
    }
}
