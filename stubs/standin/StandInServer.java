/*
 * Serves every request from one synchronized handler, so the account map, the token map and the
 * serial counter change one request at a time. handle decodes the form body and routes by path
 * segments. Under /h5/ it returns an HTML page titled by the remaining segments. /usdk goes to
 * usdk, and a two-segment btgame or lehihi path goes to platform. Any other path gives a 404, and
 * any exception gives a 400 with a failure JSON. platform checks pf and an MD5 of data plus the
 * sign key, DES-decrypts data and requires appid 10001. login creates the account on first use and
 * issues a random token, which order and buoy then require.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the Quavizo platform server (POST /btgame|lehihi/init|login|order|buoy, pages under
 * /h5/) and the USDK server (POST /usdk, cmd 2101), on loopback. It decrypts and checks the signed
 * requests, registers accounts on their first login and issues and checks its own tokens.
 */
public final class StandInServer {
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    private static final String[] MENU = {"payment", "gift", "service", "message", "bindMobile",
            "modifyPassword", "consumptionRecords", "aboutUs"};
    private static final Pattern FIELD = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\":(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}]+)");

    private final HttpServer http;
    /** account -> {password, uid, ptb balance, mobile} */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** platform token -> account */
    private final Map<String, String> tokens = new HashMap<>();
    private int serial = 100000;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8790).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String body;
        int status = 200;
        try {
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.length > 2 && path[1].equals("h5")) {
                String title = String.join(" ", Arrays.copyOfRange(path, 2, path.length));
                body = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
            } else if (path.length == 2 && path[1].equals("usdk")) {
                body = usdk(form);
            } else if (path.length == 3 && path[1].matches("btgame|lehihi")) {
                body = platform(path[1], path[2], form);
            } else {
                status = 404;
                body = fail("not found");
            }
        } catch (Exception e) {
            status = 400;
            body = fail("bad request: " + e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String platform(String channel, String endpoint, Map<String, String> form) throws Exception {
        String data = form.getOrDefault("data", "");
        if (!(channel + "_android").equals(form.get("pf"))) {
            return fail("unknown pf for " + channel);
        }
        if (!md5(data + SIGN_KEY).equals(form.get("sign"))) {
            return fail("bad sign");
        }
        Map<String, String> in = json(decrypt(data));
        String name = in.getOrDefault("account", "");
        String password = in.getOrDefault("password", "");
        String account = tokens.get(in.get("token"));
        if (!"10001".equals(in.get("appid"))) {
            return fail("unknown app");
        } else if (endpoint.equals("init")) {
            return "zq_demo_app_key".equals(in.get("appkey")) ? ok("{}") : fail("wrong app key");
        } else if (endpoint.equals("login")) {
            if (name.isEmpty() || password.isEmpty()) {
                return fail("account and password required");
            }
            String[] user = accounts.computeIfAbsent(name, n -> new String[] {password, "" + serial++, "0.00", ""});
            if (!user[0].equals(password)) {
                return fail("wrong password");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, name);
            return ok(obj("uid", user[1], "username", name, "token", token));
        } else if (account == null) {
            return fail("invalid token");
        } else if (endpoint.equals("order")) {
            double amount = Double.parseDouble(in.getOrDefault("amount", "0"));
            return !(amount > 0) ? fail("invalid amount") : ok(obj("orderInfo", "out_trade_no=" + channel + serial++
                    + "&total_fee=" + String.format(Locale.ROOT, "%.2f", amount)
                    + "&subject=recharge&server_id=" + in.getOrDefault("serverid", "").replaceAll("\\W", "")));
        } else if (endpoint.equals("buoy") && accounts.get(account)[1].equals(in.get("uid"))) {
            String[] info = accounts.get(account);
            String[] kv = Arrays.copyOf(new String[] {"account", account, "ptb", info[2], "mobile", info[3]}, 6 + 2 * MENU.length);
            for (int i = 0; i < MENU.length; i++) {
                kv[6 + 2 * i] = MENU[i] + "Url";
                kv[7 + 2 * i] = baseUrl() + "/h5/" + channel + "/" + MENU[i];
            }
            return ok(obj(kv));
        }
        return fail("invalid request");
    }

    /** The USDK token check: a platform-issued token gets a new USDK token for its uniquekey. */
    private String usdk(Map<String, String> form) {
        Map<String, String> info = json(form.getOrDefault("infojson", "{}"));
        String why = !"2101".equals(form.get("cmd")) ? "unknown cmd" : !tokens.containsKey(info.get("token")) ? "invalid token" : null;
        if (why != null) {
            return "[{\"cmd\":2101,\"code\":0,\"message\":" + q(why) + "}]";
        }
        return "[{\"cmd\":2101,\"code\":1,\"message\":\"ok\",\"token\":" + q(UUID.randomUUID())
                + ",\"data\":" + obj("uniquekey", info.get("uniquekey")) + "}]";
    }

    private static String ok(String data) {
        return "{\"state\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"state\":0,\"msg\":" + q(msg) + ",\"data\":{}}";
    }

    private static String obj(String... kv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            out.append(i == 0 ? "{" : ",").append(q(kv[i])).append(':').append(q(kv[i + 1]));
        }
        return out.append('}').toString();
    }

    private static String q(Object value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The fields of a flat JSON object as org.json writes it, as strings. */
    private static Map<String, String> json(String text) {
        Map<String, String> out = new HashMap<>();
        Matcher m = FIELD.matcher(text);
        while (m.find()) {
            out.put(m.group(1), m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(2));
        }
        return out;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                out.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return out;
    }

    private static String decrypt(String data) throws Exception {
        byte[] key = Arrays.copyOf(DES_KEY.getBytes(StandardCharsets.UTF_8), 8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
