/*
 * Stand-in for the app's back end, which cannot be reached: a small HTTP server on 127.0.0.1 that
 * serves the POST paths of the Retrofit services in base/net/api. Each answer is worked out from
 * the request body, the server's own state and backend-data.json (beside this class), in the
 * ApiResult shape ReactivexCompat reads. Bodies sent as application/encrypt-json are decoded with
 * the AES scheme of AESHelper. A request whose clientKey header names a session the server has
 * ended, or whose sopUserId names a blocked user, gets the error listed for it in the data.
 * Point the app at it with saveHost (all three hosts = baseUrl()).
 * It also serves files registered with putFile, such as an APK for the upgrade download.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taldetor.base.util.ed.AESHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackEndServer {

    private final Gson mGson = new Gson();
    private final JsonObject mData;
    private final HttpServer mServer;
    /** Last IM view time, keyed by sopUserId + "/" + type. */
    private final Map<String, Long> mViewTimes = new ConcurrentHashMap<>();
    /** Every decoded request body, keyed by path (without the leading '/'). */
    private final Map<String, List<JsonObject>> mReceived = new ConcurrentHashMap<>();
    /** The Content-Type of every request, keyed by path as in mReceived. */
    private final Map<String, List<String>> mContentTypes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();

    public BackEndServer() throws IOException {
        try (InputStream in = BackEndServer.class.getResourceAsStream("backend-data.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackEndServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** Such as http://127.0.0.1:12345/ (with the trailing slash the host interceptors need). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Serves content under files/name and returns its full URL. */
    public String putFile(String name, byte[] content) {
        mFiles.put(name, content);
        return baseUrl() + "files/" + name;
    }

    /** The decoded bodies received on path, oldest first. */
    public List<JsonObject> received(String path) {
        List<JsonObject> list = mReceived.get(path);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The Content-Type headers received on path, oldest first. */
    public List<String> contentTypes(String path) {
        List<String> list = mContentTypes.get(path);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
            byte[] bytes = mFiles.get(path.substring("files/".length()));
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "application/octet-stream");
            send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, new byte[0]);
            return;
        }
        JsonObject body;
        try {
            body = readBody(exchange);
        } catch (Exception e) {
            reply(exchange, fail(500, "请求参数错误: " + e.getMessage()));
            return;
        }
        mReceived.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        mContentTypes.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject refused = refuse(exchange.getRequestHeaders().getFirst("clientKey"), text(body, "sopUserId"));
        JsonObject result = refused != null ? refused : answer(path, body);
        if (result == null) {
            send(exchange, 404, new byte[0]);
        } else {
            reply(exchange, result);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "gateway/sopWeb/openApi/commonBusiness/sysParam":
            case "gateway/anjia/app/system/sysParam":
                return ok(paramList(mData.getAsJsonArray("sysParam")));
            case "gateway/sopWeb/openApi/commonBusiness/sysCompParam": {
                JsonObject byComp = mData.getAsJsonObject("sysCompParam");
                String compId = text(body, "sopCompId");
                return ok(paramList(byComp.has(compId) ? byComp.getAsJsonArray(compId) : byComp.getAsJsonArray("default")));
            }
            case "gateway/sopWeb/openApi/commonBusiness/getUserImViewTime":
            case "gateway/sopWeb/openApi/commonBusiness/setUserImViewTime":
                return viewTime(body, path.endsWith("setUserImViewTime"));
            case "gateway/sopWeb/openApi/unionPay/getAreaList":
                return ok(mData.get("areaList"));
            case "gateway/sopWeb/openApi/enterpriseUser/getVoiceConfig":
                return ok(mData.get("voiceConfig"));
            case "gateway/sopWeb/ptc/userManage/getPtcEnterpriseInfo": {
                JsonObject enterprise = mData.getAsJsonObject("enterprise");
                String userId = text(body, "sopUserId");
                return enterprise.has(userId) ? ok(enterprise.get(userId)) : fail(500, "未查询到用户所在企业");
            }
            case "gateway/sopWeb/member/activity/getDeskList": {
                String deptId = text(body, "deptId");
                JsonObject info = new JsonObject();
                info.add("desks", byDept(mData.getAsJsonArray("desks"), deptId));
                info.add("regions", byDept(mData.getAsJsonArray("regions"), deptId));
                return ok(info);
            }
            case "mobileWeb/common/getAppCommonRouteCfg": {
                JsonObject config = new JsonObject();
                config.add("list", mData.get("routeCfg"));
                return ok(config);
            }
            case "mobileWeb/house/shortVideo/getSpeechSynthesisToken": {
                JsonObject cfg = mData.getAsJsonObject("speechToken");
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("appKet", cfg.get("appKet").getAsString());
                token.addProperty("expireTime", System.currentTimeMillis() / 1000 + cfg.get("validSeconds").getAsLong());
                return ok(token);
            }
            case "openApi/tianyiyunBiz/v2/updateVideoFeature": {
                if (text(body, "videoUrl").isEmpty()) {
                    return fail(500, "videoUrl不能为空");
                }
                JsonObject record = new JsonObject();
                record.addProperty("recordId", received(path).size());
                return ok(record);
            }
            case "linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo":
                return upgrade(body);
            default:
                return null;
        }
    }

    /** An ended session (400, "errMsg") or a blocked user (-4002), else null. */
    private JsonObject refuse(String clientKey, String sopUserId) {
        JsonObject ended = mData.getAsJsonObject("endedSessions");
        if (clientKey != null && ended.has(clientKey)) {
            return fail(400, ended.get(clientKey).getAsString());
        }
        JsonObject blocked = mData.getAsJsonObject("blockedUsers");
        return blocked.has(sopUserId) ? fail(-4002, blocked.get(sopUserId).getAsString()) : null;
    }

    /** The set path stores lastImViewTime; both paths answer the stored time (0 before any store). */
    private JsonObject viewTime(JsonObject body, boolean store) {
        String key = text(body, "sopUserId") + "/" + text(body, "type");
        if (store && body.has("lastImViewTime") && !body.get("lastImViewTime").isJsonNull()) {
            mViewTimes.put(key, body.get("lastImViewTime").getAsLong());
        }
        JsonObject info = new JsonObject();
        info.addProperty("lastImViewTime", mViewTimes.getOrDefault(key, 0L));
        return ok(info);
    }

    /** The newest version listed for the request's projectType and deviceType. */
    private JsonObject upgrade(JsonObject body) {
        JsonObject newest = null;
        for (JsonElement element : mData.getAsJsonArray("upgrade")) {
            JsonObject version = element.getAsJsonObject();
            if (text(version, "projectType").equals(text(body, "projectType"))
                    && text(version, "deviceType").equals(text(body, "deviceType"))
                    && (newest == null || version.get("serverVersionCode").getAsInt() > newest.get("serverVersionCode").getAsInt())) {
                newest = version;
            }
        }
        if (newest == null) {
            return fail(500, "未配置该项目的版本信息");
        }
        return ok(JsonParser.parseString(newest.toString().replace("${baseUrl}", baseUrl())));
    }

    private JsonObject readBody(HttpExchange exchange) throws Exception {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/encrypt-json")) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESHelper.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            text = new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        }
        return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonObject paramList(JsonArray params) {
        JsonObject model = new JsonObject();
        model.add("sysParaList", params);
        return model;
    }

    private static JsonArray byDept(JsonArray items, String deptId) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (text(item.getAsJsonObject(), "deptId").equals(deptId)) {
                result.add(item);
            }
        }
        return result;
    }

    /** A value as text, so 32 and "32" match; "" when absent. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject ok(JsonElement data) {
        JsonObject result = envelope(200, "", 1);
        result.add("data", data);
        return result;
    }

    private JsonObject fail(int errCode, String errMsg) {
        return envelope(errCode, errMsg, 0);
    }

    private JsonObject envelope(int errCode, String errMsg, int status) {
        JsonObject result = new JsonObject();
        result.addProperty("errCode", errCode);
        result.addProperty("errMsg", errMsg);
        result.addProperty("STATUS", status);
        result.addProperty("serverTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return result;
    }

    private void reply(HttpExchange exchange, JsonObject result) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, 200, mGson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
