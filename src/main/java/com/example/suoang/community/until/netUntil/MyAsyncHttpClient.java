/*
 * One static AsyncHttpClient is shared by every caller, so all requests use the same client and
 * its settings. post and get only pass their arguments on, and the handler gets the reply
 * asynchronously.
 */
package com.example.suoang.community.until.netUntil;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class MyAsyncHttpClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(context, url, params, handler);
    }

    public static void get(Context context, String url, ResponseHandlerInterface handler) {
        client.get(context, url, handler);
    }
}
