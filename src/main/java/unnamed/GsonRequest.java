/*
 * Volley request that sends optional headers and a raw body, and turns the UTF-8 JSON reply into
 * an object of a given Type with Gson. Builder-style setters (addHeader, setBody, setCache) are
 * called before send. send tags the request with its URL unless a tag was already set, adds it to
 * one of two static queues shared by every instance, and then calls the listener's onStart. The
 * parse mode chosen in setCache decides how the reply is cached, and the cache key is the URL plus
 * a suffix. Results go to the listener's onResponse and failures to its onError.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class GsonRequest<T> extends Request<T> {
    /**
     * Both queues are created lazily on first use and then shared by all requests; cancel and
     * invalidateCache act on the default queue.
     */
    public static RequestQueue defaultQueue;
    public static RequestQueue sslQueue;

    private Type responseType;
    private Context context;
    private ResponseListener listener;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private String contentType;
    /**
     * Read by the constructor's retry policy. Field initializers run after super() and before the
     * constructor body, so these values are already set when the policy is built.
     */
    private int retryCount = 0;
    private int timeoutMs = 15000;
    /**
     * Certificate text parsed as X.509; when it is non-null, the request goes through sslQueue,
     * whose connections trust this certificate.
     */
    private String certificate;
    /**
     * 0, 1 or 2 as described on setCache; parseNetworkResponse handles any other value like 0.
     */
    private int parseMode = 0;
    /**
     * Appended to the URL in getCacheKey; it is empty by default, so the key is then the plain
     * URL.
     */
    private String urlSuffix = "";
    private long cacheMaxAge = 0;
    private byte[] body;
    private String requestId;
    /**
     * Mirrors the tag given to Volley through setTag, so getOrCreateTag can see whether one was
     * already set.
     */
    private Object tag;

    public GsonRequest(Context context, int method, String url, Type responseType, final ResponseListener listener) {
        // The error listener is built before this object exists, so it captures the listener
        // parameter; instance fields cannot be used inside the super call.
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // onError runs before the log line, so it is still called when the error has
                    // no network response and the log line throws NullPointerException into the
                    // catch.
                    if (listener != null) {
                        listener.onError(error);
                        Log.i("LOG", "Error: " + new String(error.networkResponse.data));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        this.context = context;
        this.responseType = responseType;
        this.listener = listener;

        contentType = "application/json";
        // 15,000 ms timeout, 0 retries and a backoff multiplier of 1, so each request is tried
        // once.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retryCount, 1.0F));
        generateRequestId();
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // A body set by setBody takes precedence; otherwise Volley's default body, built from
        // getParams, is sent.
        return body == null ? super.getBody() : body;
    }

    @Override
    public String getCacheKey() {
        // Example: with suffix "_p2", a request to .../albums is cached as .../albums_p2, so it
        // stays apart from the same URL sent with another suffix.
        return String.format("%s%s", getUrl(), urlSuffix);
    }

    private RequestQueue selectQueue() {
        // A non-null certificate sends the request through sslQueue; otherwise it goes through the
        // default queue, which runs on OkHttpStack.
        if (certificate != null) {

            // HTTP stack whose connections trust the given certificate

            HurlStack hurlStack = new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    return openSecureConnection(url);
                }

                protected HttpsURLConnection openSecureConnection(URL url) throws IOException {
                    // The cast expects an https URL; an http URL makes it throw
                    // ClassCastException.
                    HttpsURLConnection urlConnection = (HttpsURLConnection) super.createConnection(url);
                    try {
                        urlConnection.setSSLSocketFactory(createSslSocketFactory());
                        urlConnection.setHostnameVerifier(createHostnameVerifier());
                        urlConnection.setRequestProperty("Accept-Encoding", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return urlConnection;
                }
            };

            // The stack built above is used only when sslQueue is first created; later calls get
            // that existing queue whatever their certificate. The application context keeps the
            // static queue from holding a shorter-lived context.
            if (sslQueue == null) {
                sslQueue = Volley.newRequestQueue(context.getApplicationContext(), hurlStack);
                return sslQueue;
            }

            return sslQueue;
        } else {
            // Created once and then shared by every request that has no certificate.
            if (defaultQueue == null) {
                defaultQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHttpStack());
                return defaultQueue;
            }
            return defaultQueue;
        }
    }

    private HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Delegates to the platform's default verifier, so host names are checked the same
                // way as on any HTTPS connection.
                HostnameVerifier hv =
                        HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(s, sslSession);
            }
        };
    }

    private SSLSocketFactory createSslSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new ByteArrayInputStream(certificate.getBytes());
        Certificate ca;
        // The stream is closed in finally, so it is released even when parsing throws.
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        // Create a KeyStore containing our trusted CAs
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with null creates an empty keystore, so the certificate added next is its only
        // entry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers this factory produces then accept only chains that lead to that one
        // certificate.
        tmf.init(keyStore);

        TrustManager[] trustManagers = tmf.getTrustManagers();
        trustManagers = wrapTrustManagers(trustManagers);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null random means the default
        // SecureRandom is used.
        sslContext.init(null, trustManagers, null);

        return sslContext.getSocketFactory();
    }

    private TrustManager[] wrapTrustManagers(TrustManager[] trustManagers) {
        // Only the first trust manager is kept. If it is not an X509TrustManager, or the array is
        // empty, this throws, and openSecureConnection catches it.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        // Each method of the wrapper passes straight through to that manager, so trust decisions
        // are unchanged.
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // An empty map falls back to Volley's default.
        if (params != null && params.size() > 0) {
            return params;
        }
        return super.getParams();
    }

    @Override
    public String getBodyContentType() {
        // The constructor sets application/json; a null or empty value would fall back to Volley's
        // form-encoded default.
        if (contentType != null && !contentType.equals("")) {
            return contentType;
        }
        return super.getBodyContentType();
    }

    private Object getOrCreateTag() {
        // A tag set before send is kept. Otherwise the URL becomes the tag, so every request to
        // the same URL shares it, and cancel on one of them cancels them all.
        if (tag == null) {
            getUrl();
            tag = getUrl();
        }

        return tag;
    }


    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {

            // Runs on a Volley network thread, not the main thread; a new Gson is made for each
            // response.
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response.toString()));
            reader.setLenient(true);
            // The body is decoded as UTF-8 whatever charset the headers name; an empty body gives
            // null data, which is delivered as a success.
            T data = gson.fromJson(new String(response.data, "UTF-8"), responseType);

            // Mode 2 replaces the server's cache lifetimes with the fixed ones from
            // CacheHeaderParser.
            if (parseMode == 2) {
                CacheHeaderParser headerParser = new CacheHeaderParser();
                Cache.Entry parsedHeaders = headerParser.parseCacheHeaders(response);
                return Response.success(data, parsedHeaders);
            } else if (parseMode == 1) {
                // Clears the should-cache flag during parsing; Volley's dispatcher checks that
                // flag after parsing, so a mode 1 response is not written to the cache.
                setShouldCache(false);
                return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));

            }

            // Mode 0, and any other value, keeps the lifetimes given by the server's cache
            // headers.
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));

        } catch (JsonSyntaxException e) {
            // Malformed JSON and an unsupported charset both become a ParseError, which reaches
            // the error listener.
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }

    }

    @Override
    protected void deliverResponse(T t) {
        // Volley delivers this on the main thread; with a null listener the result is dropped.
        if (listener != null) {
            listener.onResponse(t);
        }
    }

    public void send() {
        // The tag is set before the request is queued, so a cancel by tag can find it.
        setTag(getOrCreateTag());
        selectQueue().add(this);

        // onStart is called after the request is queued, not before.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void cancel() {
        // Cancels every request on the default queue that has this tag, not only this one. The
        // queue calls cancel on each of them, so one already cancelled stops there.
        if (!isCanceled()) {
            super.cancel();
            if (defaultQueue != null) {
                defaultQueue.cancelAll(getTag());
            }
        }
    }

    @Override
    public Request<?> setTag(Object tag) {
        // Keeps the field in step with Volley's tag, so getOrCreateTag does not replace a tag set
        // by a caller.
        this.tag = tag;
        return super.setTag(tag);
    }

    public GsonRequest addHeader(String name, String value) {
        // A repeated name replaces the earlier value.
        this.headers.put(name, value);
        return this;
    }

    /**
     * Callers hand the Authorization token in here; it goes out as a header.
     */
    public GsonRequest addParam(String name, String value) {
        return addHeader(name, value);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // headers starts as an empty map, so Volley gets that map even when no header was added.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley passes the error to the error listener given in the constructor.
        super.deliverError(error);
    }

    private void generateRequestId() {
        // nextInt(8999) gives 0 to 8998, so the id is a four-digit string from 1000 to 9998.
        this.requestId = "" + (new Random().nextInt(8999) + 1000);
    }

    /**
     * @param parseMode - 0 server cache headers, 1 no caching, 2 fixed soft and hard expiry
     * @param suffix    - appended to the url to form the cache key
     */
    public GsonRequest setCache(int parseMode, String suffix, long maxAge) {
        // These are read when the response is parsed and when the cache key is built, so set them
        // before send.
        this.parseMode = parseMode;
        this.urlSuffix = suffix;
        this.cacheMaxAge = maxAge;
        return this;
    }

    public GsonRequest invalidateCache(boolean remove) {
        if (remove) {
            try {
                // Removes the entry under the key getCacheKey builds, so call this after setCache
                // has set the suffix. Only the default queue's cache is touched; if that queue
                // does not exist yet, the exception is printed and nothing is removed.
                defaultQueue.getCache().remove(getCacheKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public GsonRequest setBody(String body) {
        // Encoded with the platform default charset; a null string throws NullPointerException
        // here.
        this.body = body.getBytes();
        return this;
    }
}
