/*
 * Contract for logging one HTTP exchange: the request before it is sent, then its response with
 * the elapsed milliseconds.
 */
package com.lanvaro.common.util.http;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Prints what LogInterceptor sees of each HTTP exchange.
 */
public interface FormatPrinter {

    void printRequest(Request request);

    void printResponse(Response response, long tookMs);
}
