/*
 * Keeps the state of a suspended ServerListViewModel.loadCache call between resumptions: map and
 * the spill fields hold its locals. invokeSuspend records the result, sets the sign bit of label,
 * and re-enters loadCache with this frame.
 */
package app.subscription;

import java.util.LinkedHashMap;
import ue.Continuation2;

public final class CacheResumeState extends Continuation2 {

    public final ServerListViewModel viewModel;

    public LinkedHashMap map;

    public Object spill0;

    public Object spill1;

    public Object result;

    public int label;

    public CacheResumeState(ServerListViewModel serverListViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = serverListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ServerListViewModel.loadCache(this.viewModel, null, this);
    }
}
