/*
 * Stand-in for the cloud object storage the upload code reaches: the Ali OSS STS token service,
 * Ali OSS and the S3-compatible CTYun storage. A small HTTP server on 127.0.0.1 that keeps objects
 * in memory, keyed by path (/<bucket>/<key>, the form both OSS with an IP endpoint and CTYunManager
 * use). It checks no signature and no token.
 */
package stub.storage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageServer {

    /** Path answering STS tokens in the JSON form OSSAuthCredentialsProvider reads. */
    public static final String STS_PATH = "/sts";

    private final HttpServer mServer;
    private final Map<String, byte[]> mObjects = new ConcurrentHashMap<>();

    /** Starts on a free port of 127.0.0.1. */
    public StorageServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext(STS_PATH, this::token);
        mServer.createContext("/", this::object);
        mServer.start();
    }

    /** Base address, such as http://127.0.0.1:12345 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void token(HttpExchange exchange) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String body = "{\"StatusCode\":200"
                + ",\"AccessKeyId\":\"STS." + UUID.randomUUID() + "\""
                + ",\"AccessKeySecret\":\"" + UUID.randomUUID() + "\""
                + ",\"SecurityToken\":\"" + UUID.randomUUID() + "\""
                + ",\"Expiration\":\"" + format.format(new Date(System.currentTimeMillis() + 3600_000L)) + "\"}";
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private void object(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        switch (exchange.getRequestMethod()) {
            case "PUT":
                bytes = exchange.getRequestBody().readAllBytes();
                mObjects.put(path, bytes);
                exchange.getResponseHeaders().set("ETag", etag(bytes));
                send(exchange, 200, new byte[0]);
                break;
            case "GET":
                bytes = mObjects.get(path);
                if (bytes == null) {
                    send(exchange, 404, new byte[0]);
                } else {
                    send(exchange, 200, bytes);
                }
                break;
            default:
                send(exchange, 405, new byte[0]);
        }
    }

    private static String etag(byte[] bytes) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getRequestBody().close();
        // -1: no body; a length of 0 would mean a chunked body.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
