/*
 * Response body built by ConnectInterceptor from the Content-Type header, the exchange's content
 * length and a buffered source over the response stream. M returns that source, e returns the
 * length as given, and h parses the media type on each call.
 */
package net.jalvovia;

import ih.b0_2;
import ih.n0;

import web.MediaTypes;

import app.fs.c0_2;
import app.fs.l_2;

public final class RealResponseBody extends n0 {
    public final String contentTypeHeader;
    public final long contentLength;
    public final c0_2 source;

    public RealResponseBody(String contentTypeHeader, long contentLength, c0_2 source) {
        this.contentTypeHeader = contentTypeHeader;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override public final l_2 M() {
        return source;
    }

    /**
     * ConnectInterceptor reads this value to reject a 204 or 205 that reports a positive length.
     */
    @Override public final long e() {
        return contentLength;
    }

    // An unparsable content type yields no media type.
    @Override public final b0_2 h() {
        b0_2 mediaType = null;
        String contentTypeHeader = this.contentTypeHeader;
        if (contentTypeHeader != null) {
            try {
                // Parsed again on every call; the result is not stored.
                mediaType = MediaTypes.parse(contentTypeHeader);
            } catch (IllegalArgumentException e) {}
        }
        return mediaType;
    }
}
