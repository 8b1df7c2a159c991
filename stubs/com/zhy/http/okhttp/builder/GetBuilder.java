// Stand-in for the unserved com.zhy:okhttputils library: GET request builder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class GetBuilder {

    private String url;
    private Map<String, String> headers;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * A null url throws NullPointerException inside OkHttp, where okhttputils throws
     * IllegalArgumentException.
     */
    public RequestCall build() {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers == null ? new Headers.Builder().build() : Headers.of(headers))
                .get()
                .build();
        return new RequestCall(request);
    }
}
