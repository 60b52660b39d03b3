/*
 * Three-argument callback that closes the Response given as its second argument and ignores the
 * other two.
 */
package app.telrovik;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import okhttp3.Response;

public final class NoOpCloser implements Function3 {
    public static final NoOpCloser INSTANCE = new NoOpCloser();

    @Override
    public final Object invoke(Object error, Object responseValue, Object context) {
        // A value that is not a Response fails here with ClassCastException.
        Response response = (Response) responseValue;

        response.close();
        return Unit.INSTANCE;
    }
}
