/*
 * OkHttp interceptor that sends two entries to helper.log: one with the request URL, connection,
 * headers and body, and one with the response URL, elapsed time, headers and body. Reading the
 * response body consumes it, so intercept buffers the body into a string and returns a rebuilt
 * response carrying that string, and later readers still get the full body.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import unnamed.NetworkContext;
import okio.Buffer;

/**
 * Logging interceptor for log REQUEST and RESPONSE URL and DATA
 */
public class LoggingInterceptor implements Interceptor {

    private NetworkContext helper;

    @SuppressWarnings("WeakerAccess")
    public LoggingInterceptor(NetworkContext helper) {
        this.helper = helper;
    }

    /**
     * Convert request body to string log
     * @param request request
     * @return log string
     */
    private static String bodyToString(final Request request){

        // Writes the body of a rebuilt copy into an okio Buffer and decodes it as UTF-8; any
        // exception yields the fixed text did not work instead of failing the call.
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        final Request request = chain.request();

        // Timing starts before the request is logged and stops after the body is fully read, so
        // the figure includes logging and download; 12,500,000 ns prints as 12.5ms.
        long startTime = System.nanoTime();

        String requestBody = "";
        // ## FIRST REQUEST BODY
        if (request.body() != null)
             requestBody = String.format("\nREQUEST BODY BEGIN\n%s\nREQUEST BODY END", bodyToString(request));

         helper.log(String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers())
        + requestBody);

        Response response = chain.proceed(request);

        // ## GET RESPONSE SOURCE
        ResponseBody source = response.body();
        // ## READ RAW BODY
        String str = response.body().string();
        // ## CUSTOMIZE SOURCE
        response = response.newBuilder().body(ResponseBody.create(source.contentType(), str)).build();

        long endTime = System.nanoTime();

        helper.log(String.format("Received response for %s in %.1fms%n%s", response.request().url(), (endTime - startTime) / 1e6d, response.headers())
        + String.format("\nRESPONSE BODY BEGIN:\n%s\nRESPONSE BODY END", str));

        return  response;
    }
}
