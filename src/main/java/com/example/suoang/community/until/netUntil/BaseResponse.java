/*
 * Name-based parsing fills these fields only when they match the server's keys exactly, including
 * the spelling responceString.
 */
package com.example.suoang.community.until.netUntil;

//应用服务器每个返回的外层: responseStatus 为 1 表示成功, responceString 为服务器的消息
public class BaseResponse {
    public int responseStatus;
    public String responceString;

    public int getResponseStatus() {
        return responseStatus;
    }

    public String getResponceString() {
        return responceString;
    }
}
