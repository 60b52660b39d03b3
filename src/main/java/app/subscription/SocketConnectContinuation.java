/*
 * Saves the state of ServerListViewModel.tcpPing (two sockets, the address, an attempt count and a
 * start time) while it is suspended; invokeSuspend re-enters the static tcpPing with the view
 * model, null, two zeros and this object.
 */
package app.subscription;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ServerListViewModel.tcpPing().
 */
public final class SocketConnectContinuation extends ContinuationImpl {
    public Socket socket;
    public Socket connectedSocket;
    public int attempt;
    public long startTime;
    public Object result;
    public int label;
    public Object value;
    public InetSocketAddress address;
    public final ServerListViewModel viewModel;

    public SocketConnectContinuation(ServerListViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption while leaving the step bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return ServerListViewModel.tcpPing(this.viewModel, null, 0, 0, this);
    }
}
