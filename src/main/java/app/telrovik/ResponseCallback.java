package app.telrovik;

import java.io.IOException;

import network.CancellationHandler;
import okhttp3.Response;

/**
 * One callback serves both modes: mode 0 and any other value differ in how a failure resumes and
 * which handler goes with the response.
 */
public final class ResponseCallback implements ih.j_2, va.f_2 {
    public final int mode;
    public final of.k continuation;

    public ResponseCallback(of.k continuation, int i) {
        this.mode = i;
        this.continuation = continuation;
    }

    @Override
    public void onComplete(va.k task) {
        Exception error = task.e();
        if (error == null) {
            // Reached only when e() returned null; the cast assumes every task passed here is a
            // va.s_2, and a set d flag resumes with null instead of f().
            if (((va.s_2) task).d) {
                this.continuation.k(null);
                return;
            } else {
                this.continuation.resumeWith(task.f());
                return;
            }
        }
        this.continuation.resumeWith(new oe.m_2(error));
    }

    @Override
    public void onFailure(ih.i_2 call, IOException e) {
        switch (this.mode) {
            case 0: {
                of.k continuation = this.continuation;
                continuation.getClass();
                // Only resume while the continuation has not completed yet
                if (of.k.W.get(continuation) instanceof of.t1_2) {
                    continuation.resumeWith(new oe.m_2(e));
                }
                return;
            }
            // Other modes resume on every failure, without the check mode 0 makes.
            default: {
                oe.m_2 failure = new oe.m_2(e);
                this.continuation.resumeWith(failure);
                return;
            }
        }
    }

    @Override
    public void onResponse(ih.i_2 call, Response response) {
        switch (this.mode) {
            // Mode 0 pairs the response with NoOpCloser, other modes with CancellationHandler.
            case 0:
                this.continuation.j(response, NoOpCloser.INSTANCE);
                return;
            default:
                this.continuation.j(response, CancellationHandler.INSTANCE);
                return;
        }
    }
}
