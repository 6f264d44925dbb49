package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A small working replacement of this app's server for this machine (the real one is not part of
 * these sources). It listens on the loopback address only and keeps users, login tokens, orders
 * and the newest app version in memory, seeded from stubs/server/seed.json (or the file named by
 * the system property appserver.seed). Payments are never made: it only hands out the order data
 * the app passes to the (stand-in) payment SDKs.
 *
 * The app's URLs name www.app.example and www.app-service.example; the app reaches this server
 * through a setting (http.proxyHost/http.proxyPort, or the ip_service pref), so requests may come
 * with absolute URIs (proxy style); routing uses only the URI's path. HTTPS requests reach it through
 * a second port, a proxy that answers CONNECT for any host by joining the client to an HTTPS
 * listener (https.proxyHost/https.proxyPort); its certificate, stubs/server/tls.p12 (password
 * "appserver", or the file named by appserver.keystore), names www.app.example and
 * www.app-service.example, and the client trusts it through javax.net.ssl.trustStore:
 *   POST /                 userName, password             -> login
 *   POST /                 userName, password, newPassword -> change password
 *   POST /api/getTcdl      token                          -> logout
 *   POST /alipay/pay       orderId                        -> Alipay order string
 *   POST /wxPay/appPay     orderId                        -> WeChat pay parameters
 *   GET|POST /api/getVersion                              -> newest app version
 * Run: java -cp <classes>:<gson> stubserver.AppServer PORT [seed.json]
 */
public class AppServer {
    private final String seedPath;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private HttpsServer httpsServer;
    private ServerSocket tunnel;
    private int port;

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject alipay;
    private JsonObject wxpay;
    private JsonObject version;

    public AppServer() {
        this(System.getProperty("appserver.seed", "stubs/server/seed.json"));
    }

    public AppServer(String seedPath) {
        this.seedPath = seedPath;
    }

    public static void main(String[] args) throws Exception {
        AppServer app = args.length > 1 ? new AppServer(args[1]) : new AppServer();
        app.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("AppServer listening on " + app.server.getAddress() + ", HTTPS through the CONNECT proxy on port " + app.tlsProxyPort());
        Thread.currentThread().join();
    }

    /**
     * Loads the seed and starts listening; port 0 picks any free port. Returns the bound port.
     */
    public synchronized int start(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        httpsServer.createContext("/", this::handle);
        httpsServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client, httpsServer.getAddress().getPort()));
                }
            } catch (IOException closed) {
                // stop() closed the tunnel
            }
        });
        return this.port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            httpsServer.stop(0);
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int port() {
        return port;
    }

    /** The port of the CONNECT proxy in front of the HTTPS listener. */
    public int tlsProxyPort() {
        return tunnel.getLocalPort();
    }

    private static SSLContext tls() throws IOException {
        char[] password = "appserver".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("appserver.keystore", "stubs/server/tls.p12")))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Reads the CONNECT request up to its empty line, answers 200 and copies bytes both ways. */
    private static void connect(Socket client, int httpsPort) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
            InputStream in = c.getInputStream();
            for (int seen = 0, b; seen < 4 && (b = in.read()) >= 0; ) {
                seen = b == "\r\n".charAt(seen % 2) ? seen + 1 : (b == '\r' ? 1 : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            OutputStream toTarget = target.getOutputStream();
            daemon(() -> copy(in, toTarget));
            copy(target.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other copy closed the sockets
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void loadSeed() throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        users.clear();
        tokens.clear();
        orders.clear();
        seed.getAsJsonArray("users").forEach(u -> users.put(str(u.getAsJsonObject(), "userName"), u.getAsJsonObject()));
        seed.getAsJsonArray("orders").forEach(o -> orders.put(str(o.getAsJsonObject(), "orderId"), o.getAsJsonObject()));
        alipay = seed.getAsJsonObject("alipay");
        wxpay = seed.getAsJsonObject("wxpay");
        version = seed.getAsJsonObject("version");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Map<String, String> form = form(ex);
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty() || "/".equals(path)) {
                answer = form.containsKey("newPassword") ? changePassword(form) : login(form);
            } else if ("/api/getTcdl".equals(path)) {
                answer = tokens.remove(form.getOrDefault("token", "")) != null
                        ? result(200, "退出成功") : result(-2, "登录已失效");
            } else if ("/api/getVersion".equals(path)) {
                answer = result(200, "");
                answer.add("data", version.deepCopy());
            } else if ("/alipay/pay".equals(path) || "/wxPay/appPay".equals(path)) {
                JsonObject order = orders.get(form.getOrDefault("orderId", ""));
                if (order == null) {
                    // Alipay's answer carries a code and message like the other answers; WeChat's
                    // carries only the pay parameters, so it is an HTTP 404 there.
                    status = path.startsWith("/alipay") ? 200 : 404;
                    answer = result(404, "订单不存在");
                } else {
                    answer = path.startsWith("/alipay") ? alipayOrder(order) : wxpayOrder(order);
                }
            } else {
                status = 404;
                answer = result(404, "接口不存在");
            }
        } catch (Exception e) {
            status = 500;
            answer = result(500, "服务器错误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = checkedUser(form);
        if (user == null) {
            return result(201, "用户名或密码错误");
        }
        String token = hex(16);
        tokens.put(token, str(user, "userName"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userCode", str(user, "userCode"));
        data.addProperty("role_name", str(user, "role_name"));
        JsonObject answer = result(200, "登录成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject changePassword(Map<String, String> form) {
        JsonObject user = checkedUser(form);
        if (user == null) {
            return result(201, "原密码错误");
        }
        String newPassword = form.get("newPassword");
        if (newPassword.trim().isEmpty()) {
            return result(201, "新密码不能为空");
        }
        user.addProperty("password", newPassword);
        JsonObject data = new JsonObject();
        data.addProperty("userName", str(user, "userName"));
        JsonObject answer = result(200, "修改成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject checkedUser(Map<String, String> form) {
        JsonObject user = users.get(form.getOrDefault("userName", ""));
        return user != null && str(user, "password").equals(form.get("password")) ? user : null;
    }

    private JsonObject alipayOrder(JsonObject order) throws IOException {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(order, "orderId"));
        biz.addProperty("total_amount", str(order, "amount"));
        biz.addProperty("subject", str(order, "subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // This order string has no sign or sign_type field, unlike a real Alipay app-pay order
        // string, which the merchant signs with its private key (RSA2) before the app passes it
        // on.
        String orderString = "app_id=" + enc(str(alipay, "app_id"))
                + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + enc(timestamp) + "&version=1.0";
        JsonObject data = new JsonObject();
        data.addProperty("orderString", orderString);
        JsonObject answer = result(200, "下单成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject wxpayOrder(JsonObject order) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = hex(16);
        // A real prepay_id is issued by WeChat Pay's unified order API for a registered merchant.
        // This one is only random hex, so no WeChat service knows it.
        String prepayId = "wx" + hex(14);
        String mchId = str(wxpay, "mch_id");
        // 与客户端调起支付的参数一起签名（按参数名排序，末尾接商户密钥，MD5 大写）
        String signed = "appid=" + str(wxpay, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay"
                + "&partnerid=" + mchId + "&prepayid=" + prepayId + "&timestamp=" + timestamp
                + "&key=" + str(wxpay, "key");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : md5) {
            sign.append(String.format("%02X", b));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", timestamp);
        answer.addProperty("nonce_str", nonce);
        answer.addProperty("prepay_id", prepayId);
        answer.addProperty("mch_id", mchId);
        answer.addProperty("sign", sign.toString());
        return answer;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * Form fields from the query string and an x-www-form-urlencoded body.
     */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), form);
        return form;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
