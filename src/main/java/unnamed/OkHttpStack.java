/*
 * Each Volley request is carried out as one blocking OkHttp call. The shared client is copied so
 * the request's own timeout can be applied, and the request headers are copied first, followed by
 * Volley's additional headers. Volley's integer method is mapped to a name, and a body is attached
 * for the methods that carry one. The OkHttp response is then converted back into Volley's
 * HttpResponse. The status code, the headers and the whole body, read into memory, are handed back
 * to Volley.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley transport over OkHttp, which, unlike HttpURLConnection on the JVM, can send PATCH. As with
 * Volley's own stack, only POST, PUT and PATCH send the request body.
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Indexed by Volley's Request.Method constants, GET 0 through PATCH 7, so the order of entries
     * must stay as it is.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The timeouts are set on a copy, so the shared client is never changed by one request's
        // settings.
        OkHttpClient call = client.clone();
        call.setConnectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        call.setReadTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // header() replaces any value already set under the same name, so Volley's additional
        // headers override the request's own.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        String method = METHODS[request.getMethod()];
        RequestBody body = null;
        if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH")) {
            byte[] bytes = request.getBody();
            // OkHttp rejects a null body for POST, PUT and PATCH, so a request with no body sends
            // an empty array instead.
            body = RequestBody.create(MediaType.parse(request.getBodyContentType()), bytes == null ? new byte[0] : bytes);
        }
        builder.method(method, body);

        Response response = call.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        Headers responseHeaders = response.headers();
        // Iterating by index keeps repeated header names as separate entries instead of merging
        // them.
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }
        // The whole body is read into memory here; bytes() also closes the response body.
        return new HttpResponse(response.code(), headers, response.body().bytes());
    }
}
