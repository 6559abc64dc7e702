/*
 * Keeps two request settings: the method, which defaults to GET, and the URL, null until set.
 * request() ends the chain by putting this builder and the listener into a new DownloadBuilder.
 * That builder holds this same object, so later changes here are still seen through
 * getRequestVersionBuilder.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder;

import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.HttpRequestMethod;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.RequestVersionListener;

/**
 * Where and how the version is asked for; request() adds the listener that reads the answer.
 */
public class RequestVersionBuilder {

    /**
     * GET unless setRequestMethod changes it.
     */
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private String requestUrl;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener requestVersionListener) {
        return new DownloadBuilder(this, requestVersionListener);
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
