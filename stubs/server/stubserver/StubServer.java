// Stand-in for the servers that the app talks to and that can't be reached here: its config and
// survey servers (config.php, cog.php, tjly.php), its search servers (cook2.php, list.php, g1.php)
// and the four search sites that it reads. Two MockWebServers on loopback take every request
// through the JVM's proxy setting, as a phone's proxy setting would: plain http ones as absolute
// URLs, https ones as CONNECT and then TLS with the certificate in stub.p12. The answers come
// from config.json (served as base64) and catalogue.txt ("source|info hash|size|name" a line).
package stubserver;

import com.quabetra.bensouben.Aeszzz;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class StubServer extends Dispatcher {

    private static final String DIR = "stubs/server/";
    private static final String PASSWORD = "stubpass";
    private static final int PAGE = 10;

    // Each source's markup, read by its pattern in MainActivity: %1$s hash, %2$s name, %3$s size.
    private static final String LIST_GROUP =
            "<div class=\"list-group-item\">%2$s\n<br><a href=\"magnet:?xt=urn:btih:%1$s\">磁力链接</a></div>\n";
    private static final Map<String, String> MARKUP = Map.of(
            "baidu", LIST_GROUP, "ng", LIST_GROUP, "list", LIST_GROUP,
            "search-site-a.example", "<div class=\"item\"><h4><a href=\"/hash/%1$s.html\"><span class=\"tag\">[磁力]</span>%2$s</a></h4>"
                    + "<p>文件大小：%3$s 创建时间：2024-06-01</p></div>\n",
            "search-site-b.example", "<h3><a title=\"%2$s\" href=\"/hash/%1$s.html\">%2$s</a></h3><p><b class=\"cpill yellow-pill\">%3$s</b></p>\n",
            "search-site-c.example", "<h5 class=\"item-title\"><a class=\"pb\" href=\"/%1$s.html\" target=\"_blank\">%2$s</a></h5>\n",
            "search-site-d.example", "<a href=\"https://search-site-d.example/detail/hash/%1$s\" title=\"%2$s\">"
                    + "<div class=\"size\">Size:%3$s / Date:2024-06-01</div></a>\n");
    // The four search sites, with where each one's path holds the keyword and the page.
    private static final Map<String, Pattern> SITES = Map.of(
            "search-site-a.example", Pattern.compile("/search/(.+)/page-(\\d+)\\.html"),
            "search-site-b.example", Pattern.compile("/main-search-kw-(.+)-(\\d+)\\.html"),
            "search-site-c.example", Pattern.compile("/search/(.+)_click_(\\d+)\\.html"),
            "search-site-d.example", Pattern.compile("/search/(.+)/page/(\\d+)"));

    private static StubServer started;

    /** What the three config URLs answer: the base64 of config.json, unless a test sets another. */
    public volatile String config;
    /** The survey answers that tjly.php got, in the order they came. */
    public final List<String> surveys = new CopyOnWriteArrayList<>();
    /** Every URL that was asked for (CONNECTs aside), in the order they came. */
    public final List<HttpUrl> requests = new CopyOnWriteArrayList<>();
    /** When the last request came, CONNECTs included. */
    public volatile long lastRequest;

    private final List<String[]> catalogue = new ArrayList<>();

    /**
     * Starts the servers once per class loader, points the JVM's proxy and trust store at them,
     * and clears what the previous run left.
     */
    public static synchronized StubServer start() throws Exception {
        if (started == null) {
            StubServer stub = new StubServer();
            for (String line : Files.readAllLines(Paths.get(DIR + "catalogue.txt"), StandardCharsets.UTF_8)) {
                stub.catalogue.add(line.split("\\|"));
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR + "stub.p12")) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);

            MockWebServer http = new MockWebServer();
            http.setDispatcher(stub);
            http.start(InetAddress.getByName("127.0.0.1"), 0);
            MockWebServer https = new MockWebServer();
            https.setDispatcher(stub);
            https.useHttps(tls.getSocketFactory(), true);
            https.setProtocolNegotiationEnabled(false);
            https.start(InetAddress.getByName("127.0.0.1"), 0);

            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
            System.setProperty("javax.net.ssl.trustStore", Paths.get(DIR + "stub.p12").toAbsolutePath().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            started = stub;
        }
        started.config = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(DIR + "config.json")));
        started.surveys.clear();
        started.requests.clear();
        started.lastRequest = System.currentTimeMillis();
        return started;
    }

    /** Every tunnel is taken, and TLS follows it. */
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        lastRequest = System.currentTimeMillis();
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse();
        }
        // A proxy gets plain http requests with the whole URL, and tunnelled ones with the path.
        String target = request.getRequestLine().split(" ")[1];
        HttpUrl url = HttpUrl.get(target.startsWith("/") ? "https://" + request.getHeader("Host") + target : target);
        requests.add(url);
        String host = url.host();
        String path = url.encodedPath();
        try {
            if (path.equals("/config.php") && host.endsWith(".config-api.example")
                    || path.equals("/cog.php") && host.equals("img.baidu.com")
                    || path.equals("/api/cog.php") && host.equals("203.0.113.10")) {
                return answer(config);
            }
            if (path.equals("/tjly.php") && host.endsWith(".config-api.example")) {
                surveys.add(HttpUrl.get("http://form/?" + request.getBody().readUtf8()).queryParameter("data"));
                return answer("ok");
            }
            if (path.equals("/cook2.php") && host.equals("baidu.com")) {
                return listGroup("baidu", url);
            }
            if (path.equals("/cook2.php") && host.endsWith(".search-ng.example")) {
                return listGroup("ng", url);
            }
            if (path.endsWith("/list.php")) {
                return listGroup("list", url);
            }
            if (path.equals("/g1.php") && host.equals("203.0.113.20")) {
                StringBuilder body = new StringBuilder();
                Aeszzz aes = new Aeszzz();
                for (String[] item : items("g1", aes.decrypt(url.queryParameter("q")), url.queryParameter("p"))) {
                    body.append("//").append(aes.encrypt(item[3])).append('|').append(aes.encrypt(item[1])).append("//");
                }
                return answer(body.toString());
            }
            Pattern site = SITES.get(host);
            Matcher matcher = site == null ? null : site.matcher("/" + String.join("/", url.pathSegments()));
            if (matcher != null && matcher.matches()) {
                return answer(markup(host, matcher.group(1), matcher.group(2)));
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** cook2.php and list.php: they refuse a tk that isn't the start of the MD5 of q + "999". */
    private MockResponse listGroup(String source, HttpUrl url) throws Exception {
        String q = url.queryParameter("q");
        byte[] md5 = MessageDigest.getInstance("MD5").digest((q + "999").getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032x", new BigInteger(1, md5)).substring(0, 7).equals(url.queryParameter("tk"))) {
            return new MockResponse().setResponseCode(403).setBody("tk error");
        }
        return answer(markup(source, q, url.queryParameter("p")));
    }

    private String markup(String source, String keyword, String page) {
        StringBuilder body = new StringBuilder("<html><body>\n");
        for (String[] item : items(source, keyword, page)) {
            body.append(String.format(MARKUP.get(source), item[1], item[3], item[2]));
        }
        return body.append("</body></html>\n").toString();
    }

    /** The source's items whose name holds the keyword, ignoring case, PAGE a page. */
    private List<String[]> items(String source, String keyword, String page) {
        List<String[]> found = new ArrayList<>();
        for (String[] item : catalogue) {
            if (item[0].equals(source) && item[3].toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        int from = Math.min((Integer.parseInt(page) - 1) * PAGE, found.size());
        return found.subList(from, Math.min(from + PAGE, found.size()));
    }

    private static MockResponse answer(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body);
    }
}
