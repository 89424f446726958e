// Stand-in for the app's remote APIs (server list, IP, IP location, .ovpn configs, ad settings):
// a loopback HTTP server answering from a small data file (stubs/apistub/api-data.json).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiStubServer {

    public static final String DEFAULT_DATA = "stubs/apistub/api-data.json";

    private final HttpServer server;
    private final String key;
    private final String dataPath;

    private ApiStubServer(String key, String dataPath) throws IOException {
        this.key = key;
        this.dataPath = dataPath;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStubServer start(String key) throws IOException {
        return start(key, DEFAULT_DATA);
    }

    public static ApiStubServer start(String key, String dataPath) throws IOException {
        return new ApiStubServer(key, dataPath);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = null;
        String type = "application/json; charset=utf-8";
        try {
            JsonObject data;
            try (Reader r = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
            }
            if (path.equals("/vpnservers/v2/")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("servers")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.addProperty("Ovpn", baseUrl() + "ovpn/" + s.get("Ovpn").getAsString());
                    s.addProperty("Image", baseUrl() + s.get("Image").getAsString());
                    list.add(s);
                }
                JsonObject out = new JsonObject();
                out.add("Data", list);
                body = encrypt(out.toString());
                type = "text/plain; charset=utf-8";
            } else if (path.equals("/getip/")) {
                JsonObject out = new JsonObject();
                out.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                body = out.toString();
            } else if (path.equals("/ipgeo/")) {
                JsonElement loc = data.getAsJsonObject("ipgeo").get(query(ex, "ip"));
                if (loc != null) {
                    JsonObject out = loc.getAsJsonObject().deepCopy();
                    JsonObject tz = out.getAsJsonObject("time_zone");
                    tz.addProperty("current_time", ZonedDateTime.now(ZoneId.of(tz.get("name").getAsString()))
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSZ")));
                    body = out.toString();
                }
            } else if (path.startsWith("/ovpn/")) {
                JsonElement conf = data.getAsJsonObject("ovpn").get(path.substring(6));
                if (conf != null) {
                    body = conf.getAsString();
                    type = "text/plain; charset=utf-8";
                }
            } else if (path.equals("/adsettings/")) {
                body = data.getAsJsonObject("adsettings").toString();
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
            return;
        }
        if (body == null) {
            send(ex, 404, "text/plain", "not found");
        } else {
            send(ex, 200, type, body);
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    // Base64 of salt(16) | iv(16) | AES/CBC/PKCS5 ciphertext, key = PBKDF2WithHmacSHA256(key, salt, 1000, 256).
    private String encrypt(String plain) throws Exception {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(iv);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(key.toCharArray(), salt, 1000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[32 + enc.length];
        System.arraycopy(salt, 0, all, 0, 16);
        System.arraycopy(iv, 0, all, 16, 16);
        System.arraycopy(enc, 0, all, 32, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
