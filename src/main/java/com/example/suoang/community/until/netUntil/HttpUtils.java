/*
 * Sends a form POST to the app server. setParamMap supplies the fields and
 * setParseResultLinstenser the receiver; post then appends the path to Macro.appServer and sends
 * the request through the shared MyAsyncHttpClient. The reply text reaches the receiver later,
 * from the client's callback.
 */
package com.example.suoang.community.until.netUntil;

import android.content.Context;

import com.example.suoang.community.until.Macro;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

//把参数以表单提交到应用服务器, 返回的内容稍后交给 IParseResult
public class HttpUtils {
    private IParseResult parseResult;
    private HashMap<String, String> paramMap;

    public void setParseResultLinstenser(IParseResult parseResult) {
        this.parseResult = parseResult;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public void post(Context context, String path) {
        MyAsyncHttpClient.post(context, Macro.appServer + path, new RequestParams(paramMap), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Success and failure both pass the body text through the same call, so the
                // receiver can tell them apart only by that text.
                parseResult.getResult(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                parseResult.getResult(responseString);
            }
        });
    }
}
