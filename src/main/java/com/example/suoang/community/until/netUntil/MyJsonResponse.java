/*
 * Maps the library's JSON callbacks onto two simpler hooks. Both hooks are empty by default, so a
 * subclass overrides only the outcomes it needs.
 */
package com.example.suoang.community.until.netUntil;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

//请求结果: 得到 JSON 对象时 onMySuccess; 请求失败 (连不上, 错误状态) 时 onMyFailure
public class MyJsonResponse extends JsonHttpResponseHandler {

    public void onMySuccess(JSONObject response) {
    }

    public void onMyFailure(JSONObject response) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        onMySuccess(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // This failure overload carries a parsed JSON body, which is handed on as is.
        onMyFailure(errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // When the reply cannot be read as a JSON object, this overload runs instead, so
        // onMyFailure gets null.
        onMyFailure(null);
    }
}
