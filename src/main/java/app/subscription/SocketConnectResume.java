/*
 * Resume frame for VpnViewModel.measureTcpLatency: it keeps the socket address, both sockets, and
 * int and long spills between suspensions. invokeSuspend saves the result, sets the sign bit of
 * label, and re-enters measureTcpLatency with null, two zeros and this frame.
 */
package app.subscription;

import java.net.InetSocketAddress;
import java.net.Socket;
import ue.Continuation2;

public final class SocketConnectResume extends Continuation2 {

    public final VpnViewModel viewModel;

    public Object spill0;

    public InetSocketAddress address;

    public Socket socket;

    public Socket openedSocket;

    public int intSpill;

    public long longSpill;

    public Object result;

    public int label;

    public SocketConnectResume(VpnViewModel vpnViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = vpnViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object tcpLatency = VpnViewModel.measureTcpLatency(this.viewModel, null, 0, 0, this);
        return tcpLatency;
    }
}
