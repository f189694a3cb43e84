/*
 * Uploads a file with name, phone and username fields as a UTF-8 multipart POST on its own thread
 * and reports the outcome to an OnNetworkLoadListener. After construction the caller starts the
 * thread; run calls postFile, which builds the multipart entity, wraps it in a pass-through
 * entity, sends it with bearer authorization and reads the response text through getContent. run
 * then turns that text into a UserInfoModel or a failure message, and calls the listener on this
 * worker thread, not on the caller's.
 */
package com.dorrovik.ritmo_core.retrofit.common;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.Consts;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class FilePoster extends Thread {

    private final File file;
    private final String phone;
    private final String userName;
    private final String lastName;
    private final String firstName;
    private final String token;

    private final String url;

    /**
     * When null, run does nothing at all: no request is sent and nothing is reported.
     */
    private OnNetworkLoadListener<UserInfoModel> listener;


    @SuppressWarnings("WeakerAccess")
    public FilePoster(File file, String userName, String firstName, String lastName, String phone, OnNetworkLoadListener<UserInfoModel> listener, String url, String token) {
        this.file = file;
        this.phone = phone;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;

        this.listener = listener;
        this.url = url;
        this.token = token;
    }


    /**
     * Performs the blocking upload and returns the trimmed response body; any network or I/O error
     * propagates to run, which reports it as a failure.
     */
    private String postFile() throws Exception {

        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);

        /**
         *  BODY
         */
        HttpEntity yourEntity;

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();

        /* ## BROWSER COMPATIBLE */
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        // ## FILE
        FileBody fileBody = new FileBody(file);
        // The file goes under the form name file; each text part after it is sent as text/plain in
        // UTF-8 so non-ASCII names arrive intact.
        builder.addPart("file", fileBody);

        // ## FIRST NAME
        builder.addTextBody("first_name", firstName, ContentType
                .create("text/plain"
                        , Consts.UTF_8));

        // ## LAST NAME
        builder.addTextBody("last_name", lastName, ContentType
                .create("text/plain"
                        , Consts.UTF_8));

        // ## PHONE
        builder.addTextBody("phone", phone, ContentType
                .create("text/plain"
                        , Consts.UTF_8));

        // ## USERNAME
        builder.addTextBody("username", userName, ContentType
                .create("text/plain"
                        , Consts.UTF_8));

        // Built once here; ProgressiveEntity below delegates each HttpEntity method to this
        // entity, so the request sends exactly these parts.
        yourEntity = builder.build();

        /**
         * Passes the original entity through unchanged.
         */
        class ProgressiveEntity implements HttpEntity {
            @Override
            public void consumeContent() throws IOException {
                yourEntity.consumeContent();
            }

            @Override
            public InputStream getContent() throws IOException,
                    IllegalStateException {
                return yourEntity.getContent();
            }

            @Override
            public Header getContentEncoding() {
                return yourEntity.getContentEncoding();
            }

            @Override
            public long getContentLength() {
                return yourEntity.getContentLength();
            }

            @Override
            public Header getContentType() {
                return yourEntity.getContentType();
            }

            @Override
            public boolean isChunked() {
                return yourEntity.isChunked();
            }

            @Override
            public boolean isRepeatable() {
                return yourEntity.isRepeatable();
            }

            @Override
            public boolean isStreaming() {
                return yourEntity.isStreaming();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                // Each write, flush and close goes straight to out, which inside this subclass is
                // the field inherited from FilterOutputStream, set by super(proxy) to the same
                // stream writeTo received.
                class ProxyOutputStream extends FilterOutputStream {
                    public ProxyOutputStream(OutputStream proxy) {
                        super(proxy);
                    }

                    public void write(int idx) throws IOException {
                        out.write(idx);
                    }

                    public void write(byte[] bts) throws IOException {
                        out.write(bts);
                    }

                    /**
                     * Overriding the array form matters because FilterOutputStream's default
                     * writes one byte at a time; this forwards the whole range, passing st and end
                     * on as offset and length.
                     */
                    public void write(byte[] bts, int st, int end)
                            throws IOException {
                        out.write(bts, st, end);
                    }

                    public void flush() throws IOException {
                        out.flush();
                    }

                    public void close() throws IOException {
                        out.close();
                    }
                }

                // Overrides the array write with the same forwarding as its parent, so bytes reach
                // the wrapped stream exactly as the multipart entity writes them.
                class ProgressiveOutputStream extends ProxyOutputStream {

                    public ProgressiveOutputStream(OutputStream proxy) {
                        super(proxy);
                    }

                    public void write(byte[] bts, int st, int end)
                            throws IOException {
                        out.write(bts, st, end);
                    }
                }
                yourEntity.writeTo(new ProgressiveOutputStream(out));
            }
        }
        ;

        httpPost.setEntity(new ProgressiveEntity());

        httpPost.setHeader("Authorization", "Bearer " + token);
        httpPost.setHeader("Application-Token", "YOUR_APPLICATION_TOKEN");

        // The response is read in full inside the try, so the body is consumed before the finally
        // block shuts down the connection manager.
        try {
            HttpResponse response = client.execute(httpPost);
            return getContent(response);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Exceptions from postFile or JSON parsing are printed and reported to the listener as a
     * failure with the message failed.
     */
    @Override
    public void run() {
        try {
            if (listener != null) {
                String result = postFile();
                if (result!=null){
                    // Any body whose text contains code anywhere counts as an error and is passed
                    // raw as the message, so {"code":1020} gives onNetworkLoad(false, null, that
                    // JSON); other bodies are parsed as a UserInfoModel and reported with message
                    // ok.
                    if (!result.contains("code")) {
                        UserInfoModel in = new Gson().fromJson(result, UserInfoModel.class);
                        listener.onNetworkLoad(true, in, "ok");
                    } else
                        listener.onNetworkLoad(false, null, result);
                }
                else {
                    listener.onNetworkLoad(false, null, "failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onNetworkLoad(false, null, "failed");
            }
        }
    }

    /**
     * Reads the entity line by line in the platform default charset, appends a newline after each
     * line, then trims, so two CRLF-ended lines a and b become a, newline, b; closing the reader
     * also closes the entity stream, and an empty body yields an empty string.
     */
    private String getContent(HttpResponse response) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
        String body = "";
        String content = "";

        try {
            while ((body = rd.readLine()) != null) {
                content += body + "\n";
            }
        } finally {
            rd.close();
        }

        return content.trim();
    }
}
