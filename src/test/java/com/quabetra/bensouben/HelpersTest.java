package com.quabetra.bensouben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.Proxy;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void md5IsUpperCaseHexOfUtf8() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MainActivity.MD5("abc"));
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", MainActivity.MD5(""));
        assertEquals("8961e31", MainActivity.MD5("电影999").substring(0, 7).toLowerCase());
    }

    @Test
    public void stripHtmlDropsTagsAndDecodesSpacesAndQuotes() {
        assertEquals("a\r\nb c \"d\"", MainActivity.stripHtml("<b>a</b><br/>b&nbsp;c &ldquo;d&rdquo;"));
    }

    @Test
    public void urlEncodingRoundTripsAndEmptyGivesEmpty() {
        assertEquals("%E7%A3%81%E5%8A%9B+a%26b", MainActivity.toURLEncoded("磁力 a&b"));
        assertEquals("磁力 a&b", MainActivity.toURLDecoded("%E7%A3%81%E5%8A%9B+a%26b"));
        assertEquals("", MainActivity.toURLEncoded(""));
        assertEquals("", MainActivity.toURLEncoded(null));
        assertEquals("", MainActivity.toURLDecoded(""));
    }

    @Test
    public void aesRoundTripsAnyTextAsHex() throws Exception {
        Aeszzz aes = new Aeszzz();
        String secret = aes.encrypt("开源电影 Linux 1080p");
        assertTrue(secret.matches("[0-9a-f]+"));
        assertEquals("开源电影 Linux 1080p", aes.decrypt(secret));
    }

    @Test
    public void dnsSendsTheDecoyHostsToTheAppsServers() throws Exception {
        assertEquals(Collections.singletonList(InetAddress.getByName("203.0.113.10")),
                new HttpDns3().lookup("img.baidu.com"));
        assertEquals(Collections.singletonList(InetAddress.getByName("203.0.113.20")),
                new HttpDns2().lookup("baidu.com"));
        assertEquals(Collections.singletonList(InetAddress.getByName("127.0.0.1")),
                new HttpDns2().lookup("127.0.0.1"));
    }

    @Test
    public void retryInterceptorRetriesUpToItsMaximum() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
            server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
            server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
            Request request = new Request.Builder().url(server.url("/")).build();

            OkHttpClient twice = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .addInterceptor(activity.new RetryInterceptor(2)).build();
            try (Response response = twice.newCall(request).execute()) {
                assertEquals("ok", response.body().string());
            }
            assertEquals(3, server.getRequestCount());

            OkHttpClient once = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .addInterceptor(activity.new RetryInterceptor(1)).build();
            try (Response response = once.newCall(request).execute()) {
                assertEquals(500, response.code());
            }
            assertEquals(5, server.getRequestCount());
        }
    }
}
