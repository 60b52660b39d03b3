// Stand-in for the TV pairing relay (the server behind the relay URLs in SendPayloadRequest.kt and
// PairResultCheck.kt), for the run and the tests on this machine. It stores and forwards: a TV opens
// a pair with its code, session bytes and public key; a phone fetches that offer and sends its key
// and encrypted payload; the TV polls for that reply. Nothing is decrypted or made up here.
//
// Routes (JSON bodies as the app's TvRelayClient types encode them):
//   POST /pair/init            {code, sid, ya}  -> 200; 409 when the code is already open
//   GET  /pair/{code}          -> 200 {sid, ya}; 404 unknown code
//   POST /pair/{code}/send     {yb, ct}         -> 200; 404 unknown, 409 already sent, 413 too large
//   GET  /pair/{code}/result   -> 200 {yb, ct} (the pair is then closed); 204 when nothing arrived
//                                 within the poll window; 404 unknown code
package standin.relay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class TvRelayServer {
    /** Largest send body accepted (the relay answers 413 above it). */
    public static final int MAX_SEND_BYTES = 64 * 1024;

    private final Map<String, PairEntry> pairs = new HashMap<>();
    private final long pollWindowMillis;

    public TvRelayServer(long pollWindowMillis) {
        this.pollWindowMillis = pollWindowMillis;
    }

    /** Serves the relay under /pair on [server] (plain or TLS); the caller starts and stops it. */
    public void attach(HttpServer server) {
        server.createContext("/pair", this::handle);
    }

    private static final class PairEntry {
        final String sid;
        final String ya;
        String yb;
        String ct;

        PairEntry(String sid, String ya) {
            this.sid = sid;
            this.ya = ya;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String[] parts = path.substring(1).split("/");
            if (parts.length == 2 && parts[1].equals("init") && method.equals("POST")) {
                init(exchange);
            } else if (parts.length == 2 && method.equals("GET")) {
                offer(exchange, parts[1]);
            } else if (parts.length == 3 && parts[2].equals("send") && method.equals("POST")) {
                send(exchange, parts[1]);
            } else if (parts.length == 3 && parts[2].equals("result") && method.equals("GET")) {
                result(exchange, parts[1]);
            } else {
                reply(exchange, 404, null);
            }
        } catch (JSONException e) {
            reply(exchange, 400, null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            reply(exchange, 503, null);
        } finally {
            exchange.close();
        }
    }

    private void init(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(readBody(exchange));
        String code = body.getString("code");
        synchronized (this) {
            if (pairs.containsKey(code)) {
                reply(exchange, 409, null);
                return;
            }
            pairs.put(code, new PairEntry(body.getString("sid"), body.getString("ya")));
        }
        reply(exchange, 200, null);
    }

    private void offer(HttpExchange exchange, String code) throws IOException, JSONException {
        PairEntry entry;
        synchronized (this) {
            entry = pairs.get(code);
        }
        if (entry == null) {
            reply(exchange, 404, null);
            return;
        }
        reply(exchange, 200, new JSONObject().put("sid", entry.sid).put("ya", entry.ya).toString());
    }

    private void send(HttpExchange exchange, String code) throws IOException, JSONException {
        String raw = readBody(exchange);
        synchronized (this) {
            PairEntry entry = pairs.get(code);
            if (entry == null) {
                reply(exchange, 404, null);
                return;
            }
            if (entry.yb != null) {
                reply(exchange, 409, null);
                return;
            }
            if (raw.getBytes(StandardCharsets.UTF_8).length > MAX_SEND_BYTES) {
                reply(exchange, 413, null);
                return;
            }
            JSONObject body = new JSONObject(raw);
            entry.yb = body.getString("yb");
            entry.ct = body.getString("ct");
            notifyAll();
        }
        reply(exchange, 200, null);
    }

    private void result(HttpExchange exchange, String code) throws IOException, InterruptedException, JSONException {
        String answer;
        synchronized (this) {
            PairEntry entry = pairs.get(code);
            if (entry == null) {
                reply(exchange, 404, null);
                return;
            }
            long deadline = System.currentTimeMillis() + pollWindowMillis;
            while (entry.yb == null && System.currentTimeMillis() < deadline) {
                wait(Math.max(1L, deadline - System.currentTimeMillis()));
            }
            if (entry.yb == null) {
                answer = null;
            } else {
                answer = new JSONObject().put("yb", entry.yb).put("ct", entry.ct).toString();
                pairs.remove(code);
            }
        }
        if (answer == null) {
            reply(exchange, 204, null);
        } else {
            reply(exchange, 200, answer);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
