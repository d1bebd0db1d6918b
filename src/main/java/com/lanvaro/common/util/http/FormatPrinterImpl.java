/*
 * Writes each request and each response as one debug line under the HTTP tag through Timber.
 */
package com.lanvaro.common.util.http;

import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class FormatPrinterImpl implements FormatPrinter {

    @Override
    public void printRequest(Request request) {
        // Logs the method, URL and all headers; the body is never read here.
        Timber.tag("HTTP").d("--> %s %s %s", request.method(), request.url(), request.headers());
    }

    @Override
    public void printResponse(Response response, long tookMs) {
        // tookMs is printed as given, since this class does not measure time itself.
        Timber.tag("HTTP").d("<-- %d %s (%d ms)", response.code(), response.request().url(), tookMs);
    }
}
