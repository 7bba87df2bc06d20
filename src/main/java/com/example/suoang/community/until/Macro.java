/*
 * Base URLs are read from system properties once, when the class loads. Paths are appended
 * directly, so an overriding value needs its trailing slash.
 */
package com.example.suoang.community.until;

//服务器地址: 系统属性 appServer 和 newsServer, 默认为下面的地址
public class Macro {
    public static final String appServer = System.getProperty("appServer", "http://203.0.113.2:8888/");
    public static final String newsServer = System.getProperty("newsServer", "http://203.0.113.1:9092/");

    public static final String examineInfo = appServer + "user/examineInfo";
    public static final String getCommunityInfo = appServer + "community/getCommunityInfo";
}
