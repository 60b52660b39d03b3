/*
 * Turns an HTTP status code and response body into a decoded relay object, or throws one of the
 * shared error instances. kind 0 decodes TvRelayClient.Reply, and any other kind decodes
 * TvRelayClient.Offer. The status is checked first, and only 200 leads to JSON decoding with
 * ApiClient's shared Json. Any decoding error becomes BadResponseError.BAD_RESPONSE, so callers
 * never see serialization exceptions.
 */
package app.telrovik;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.json.Json;
import llc.itdev.incy.service.TvRelayClient;

public final class ResponseMapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final CoroutineScope scope;

    public ResponseMapper(CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            int i = this.kind;
            // obj must be an Integer status code and obj2 the body String. Any other types cause a
            // ClassCastException, which is rethrown as it is.
            int statusCode = ((Integer) obj).intValue();
            String text = (String) obj2;
            switch (i) {
                case 0: {
                    TvRelayClient.Reply reply;
                    // For kind 0, status 200 returns the decoded Reply and 204 returns null.
                    // Status 404 throws CODE_NOT_FOUND, and any other status, such as 500, throws
                    // BAD_RESPONSE.
                    if (statusCode != 200) {
                        if (statusCode != 204) {
                            if (statusCode != 404) {
                                throw BadResponseError.BAD_RESPONSE;
                            }
                            throw CodeNotFoundError.CODE_NOT_FOUND;
                        }
                        reply = null;
                    } else {
                        Object result;
                        try {
                            Json json = ApiClient.INSTANCE.getJson();
                            json.getClass();
                            result = (TvRelayClient.Reply) json.decodeFromString((KSerializer) TvRelayClient.Reply.Companion.serializer(), text);
                        } catch (Throwable th) {
                            // A decoding error is kept as a failure result here and turned into
                            // BAD_RESPONSE just below.
                            result = kotlin.ResultKt.createFailure(th);
                        }
                        if (result instanceof kotlin.Result.Failure) {
                            throw BadResponseError.BAD_RESPONSE;
                        }
                        reply = (TvRelayClient.Reply) result;
                    }
                    return reply;
                }
                default: {
                    // For other kinds, status 200 returns the decoded Offer, 404 throws
                    // CODE_NOT_FOUND and 429 throws TOO_MANY_ATTEMPTS. Anything else throws
                    // BAD_RESPONSE, including 204, which kind 0 accepts.
                    if (statusCode != 200) {
                        if (statusCode == 404) {
                            throw CodeNotFoundError.CODE_NOT_FOUND;
                        }
                        if (statusCode != 429) {
                            throw BadResponseError.BAD_RESPONSE;
                        }
                        throw TooManyAttemptsException.TOO_MANY_ATTEMPTS;
                    }
                    Object result;
                    try {
                        Json json = ApiClient.INSTANCE.getJson();
                        json.getClass();
                        result = (TvRelayClient.Offer) json.decodeFromString((KSerializer) TvRelayClient.Offer.Companion.serializer(), text);
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    if (result instanceof kotlin.Result.Failure) {
                        throw BadResponseError.BAD_RESPONSE;
                    }
                    return (TvRelayClient.Offer) result;
                }
            }
        } catch (Throwable undeclared) {
            // Function2.invoke cannot declare checked exceptions such as TooManyAttemptsException.
            // Rethrowing through sneakyThrow lets them reach the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
