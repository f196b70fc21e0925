package com.quabetra.bensouben;

//搜索请求：baidu.com 的请求实际发往搜索服务器
public class HttpDns2 extends HttpDns3 {

    public HttpDns2() {
        super("baidu.com", "203.0.113.20");
    }
}
