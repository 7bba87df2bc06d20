/*
 * Receives HttpUtils' raw reply text on success and on failure alike.
 */
package com.example.suoang.community.until.netUntil;

//接收服务器返回的内容
public interface IParseResult {
    void getResult(String result);
}
