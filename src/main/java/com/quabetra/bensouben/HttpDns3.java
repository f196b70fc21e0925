package com.quabetra.bensouben;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

//配置请求：img.baidu.com 的请求实际发往配置服务器
public class HttpDns3 implements Dns {

    private final String decoyHost;
    private final String serverIp;

    public HttpDns3() {
        this("img.baidu.com", "203.0.113.10");
    }

    protected HttpDns3(String decoyHost, String serverIp) {
        this.decoyHost = decoyHost;
        this.serverIp = serverIp;
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        if (decoyHost.equals(hostname)) {
            return Collections.singletonList(InetAddress.getByName(serverIp));
        }
        //IP 字面量解析为它自己，其他域名照常解析
        return Dns.SYSTEM.lookup(hostname);
    }
}
