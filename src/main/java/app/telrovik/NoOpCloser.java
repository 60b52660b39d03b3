package app.telrovik;

import common.UnitValue;
import functions.ComposableFunction3;
import okhttp3.Response;

public final class NoOpCloser implements ComposableFunction3 {
    public static final NoOpCloser INSTANCE = new NoOpCloser();

    /**
     * Closes the response passed as the second argument; the other arguments are ignored.
     */
    @Override
    public final Object invoke(Object error, Object responseValue, Object context) {
        Response response = (Response) responseValue;

        response.close();
        return UnitValue.INSTANCE;
    }
}
