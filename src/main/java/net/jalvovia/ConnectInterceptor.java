/*
 * Sends one HTTP request over the exchange held by the chain's call context and builds the
 * response from it. Headers go first; a body is written only for methods that permit one, unless
 * an Expect: 100-continue request gets an early builder from context.createResponseBuilder(true).
 * Send failures are reported to the context, and when context.failed is true they are held back so
 * the response can still be read. The response then has one informational status skipped, gets a
 * body attached, and is checked for Connection: close and for a bodied 204 or 205.
 */
package net.jalvovia;

import app.fs.RawSource;

import app.misc.HttpMethods;
import app.misc.RequestContent;

import calls.CallContext;

import ih.n0;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Response;

import transport.ColorContinuation;
import transport.HttpCall;
import transport.RequestSink;
import transport.ResponseSource;

import web.FlagWContinuation;
import web.HttpRequest;
import web.Range10Continuation;

import app.fs.b0_2;
import app.fs.c0_2;
import app.fs.g0_2;

// Writes the request to the exchange and reads the response from it.
public final class ConnectInterceptor implements FlagWContinuation {
    /**
     * When true, a 101 response gets the fixed jh.c_2.c body instead of one opened on the
     * exchange.
     */
    public final boolean forWebSocket;

    public ConnectInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(InterceptorChain chain) {
        try {
            CallContext context = chain.callContext;

            HttpCall call = (HttpCall) context.call;
            ColorContinuation connection = (ColorContinuation) context.connection;
            HttpExchange exchange = (HttpExchange) context.exchange;
            HttpRequest request = chain.request;
            RequestContent requestBody = request.body;
            // Taken before any bytes are written, so it is the sent time of the final response and
            // of any skipped informational one.
            long sentRequestMillis = System.currentTimeMillis();

            Range10Continuation responseBuilder = null;
            IOException sendRequestException;
            try {
                try {
                    // Each exchange step reports its failure to the context before rethrowing it
                    // to the outer catch.
                    exchange.writeRequestHeaders(request);
                } catch (IOException e) {
                    context.onFailure(e);
                    throw e;
                }
                if (HttpMethods.permitsRequestBody(request.method) && requestBody != null) {
                    if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                        try {
                            exchange.flushRequest();
                        } catch (IOException e) {
                            context.onFailure(e);
                            throw e;
                        }
                        // Flushing the headers lets the server answer the Expect header; a
                        // non-null builder here means the body is skipped.
                        responseBuilder = context.createResponseBuilder(true);
                    }

                    if (responseBuilder == null) {
                        long contentLength = requestBody.getTimeMillis();
                        g0_2 requestBodySink = exchange.createRequestBody(request, contentLength);
                        RequestSink sink = new RequestSink(context, requestBodySink, contentLength);
                        b0_2 bufferedSink = new b0_2(sink);
                        requestBody.setTarget(bufferedSink);
                        // Closing the buffered sink after setTarget has written into it finishes
                        // the body before finishRequest runs.
                        bufferedSink.close();

                    } else {
                        // With the body skipped, the request side is marked done, and when
                        // connection.route is null the connection takes no new exchanges.
                        call.exchangeMessageDone(context, true, false, null);
                        if (connection.route == null) {
                            exchange.connection().noNewExchanges();
                        }
                    }

                } else {
                    call.exchangeMessageDone(context, true, false, null);
                }

                try {
                    exchange.finishRequest();
                } catch (IOException e) {
                    context.onFailure(e);
                    throw e;
                }
                sendRequestException = null;
            } catch (IOException e) {
                // A ph.a_2 failure, or any failure while context.failed is false, ends the call at
                // once; only otherwise is the exception kept and the response still read.
                if (e instanceof ph.a_2) {
                    throw e;
                }
                if (!context.failed) {
                    throw e;
                }
                sendRequestException = e;
            }

            try {
                if (responseBuilder == null) {
                    responseBuilder = context.createResponseBuilder(false);
                }
                responseBuilder.request = request;
                responseBuilder.protocol = connection.protocol;
                responseBuilder.sentRequestAtMillis = sentRequestMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                Response response = responseBuilder.build();

                int code = response.code;
                // Informational responses are skipped; the real response follows them.
                if (code == 100 || 102 <= code && code < 200) {
                    // Example: a 103 leads to exactly one further read, whose code replaces it;
                    // 101 is not in this range, so an upgrade reaches the next check.
                    Range10Continuation nextBuilder = context.createResponseBuilder(false);
                    nextBuilder.request = request;
                    nextBuilder.protocol = connection.protocol;
                    nextBuilder.sentRequestAtMillis = sentRequestMillis;
                    nextBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                    response = nextBuilder.build();
                    code = response.code;
                }

                Response responseWithBody;
                // Every other response streams its body from the exchange through ResponseSource,
                // with the length from exchange.contentLength.
                if (this.forWebSocket && code == 101) {
                    Range10Continuation range10 = response.newBuilder();
                    range10.body = jh.c_2.c;
                    responseWithBody = range10.build();

                } else {
                    Range10Continuation range10 = response.newBuilder();
                    RealResponseBody body;
                    try {
                        String contentType = Response.h("Content-Type", response);
                        long contentLength = exchange.contentLength(response);
                        RawSource rawResponseSource = exchange.openResponseBody(response);
                        ResponseSource responseSource = new ResponseSource(context, rawResponseSource, contentLength);
                        body = new RealResponseBody(contentType, contentLength, new c0_2(responseSource));
                    } catch (IOException e) {
                        context.onFailure(e);
                        throw e;
                    }
                    range10.body = body;
                    responseWithBody = range10.build();
                }

                HttpRequest req = responseWithBody.request;
                String headerName = "Connection";
                // Connection: close on either the request or the response stops the connection
                // taking new exchanges after this one.
                if ("close".equalsIgnoreCase(req.headers.get(headerName))
                        || "close".equalsIgnoreCase(Response.h(headerName, responseWithBody))) {
                    exchange.connection().noNewExchanges();
                }

                // For example, a 204 whose body reports length 12 throws ProtocolException, while
                // -1 or 0 passes.
                if (code == 204 || code == 205) {
                    n0 responseBody = responseWithBody.body;
                    if ((responseBody != null ? responseBody.e() : -1L) > 0L) {
                        n0 currentBody = responseWithBody.body;
                        throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                                + (currentBody != null ? Long.valueOf(currentBody.e()) : null));
                    }
                }

                return responseWithBody;
            } catch (IOException e) {
                // If sending had already failed, that earlier exception is rethrown after being
                // passed with the read failure to oe.a_2.a; otherwise the read failure propagates.
                if (sendRequestException != null) {
                    oe.a_2.a(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked IOExceptions leave intercept, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
