package com.quabetra.bensouben;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SSLSocketClient {

    //获取这个SSLSocketFactory，证书由 MainActivity.DefaultTrustManager 检查
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new MainActivity.DefaultTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //获取HostnameVerifier，接受所有主机名
    public static HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> true;
    }
}
