/*
 * Exchange operations that ConnectInterceptor drives in order: writing headers, optionally
 * flushing and opening a body sink, finishing the request, then reading length and body of the
 * response.
 */
package net.jalvovia;

import app.fs.RawSource;

import okhttp3.Response;

import transport.ColorContinuation;

import web.HttpRequest;
import web.Range10Continuation;

import app.fs.g0_2;

public interface HttpExchange {
    void writeRequestHeaders(HttpRequest request);
    void finishRequest();
    void flushRequest();
    void cancel();
    Range10Continuation readResponseHeaders(boolean expectContinue);
    long contentLength(Response response);
    RawSource openResponseBody(Response response);
    ColorContinuation connection();
    g0_2 createRequestBody(HttpRequest request, long contentLength);
}
