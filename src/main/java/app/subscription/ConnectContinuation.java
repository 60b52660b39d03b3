/*
 * Saves the working state of ContentSource.tcpPing, meaning two sockets, the target address, an
 * attempt count and a start time, so a suspended ping can go on; invokeSuspend re-enters the
 * static tcpPing with this object.
 */
package app.subscription;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentSource.tcpPing().
 */
public final class ConnectContinuation extends ContinuationImpl {
    public Socket socket;
    public Socket connectedSocket;
    public int attempt;
    public long startTime;
    public Object result;
    public int label;
    public Object value;
    public InetSocketAddress address;
    public final ContentSource source;

    public ConnectContinuation(ContentSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label this way keeps the step bits and marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return ContentSource.tcpPing(this.source, null, 0, 0, this);
    }
}
