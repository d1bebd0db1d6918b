/*
 * Wraps the rest of the chain: prints the request, times chain.proceed with the monotonic nano
 * clock, then prints the response with the elapsed time and returns it unchanged.
 */
package com.lanvaro.common.util.http;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that logs each request and its response through the printer.
 */
public class LogInterceptor implements Interceptor {

    private final FormatPrinter mPrinter;

    @Inject
    public LogInterceptor(FormatPrinter printer) {
        mPrinter = printer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        mPrinter.printRequest(request);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates, so 1,999,999 ns prints as 1 ms; if proceed throws, the
        // IOException passes through and no response line is printed.
        mPrinter.printResponse(response, (System.nanoTime() - start) / 1_000_000);
        return response;
    }
}
