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

import unnamed.MessageHeader;
import unnamed.MessageEntity;
import unnamed.HttpResult;
import unnamed.HttpClient;
import unnamed.PostRequest;
import unnamed.BodyContentType;
import unnamed.MultipartMode;
import unnamed.Charsets;
import unnamed.MultipartBuilder;
import unnamed.FilePart;
import unnamed.HttpClientImpl;

/**
 * Uploads a file together with first name, last name, phone and username as one multipart POST on
 * its own thread, then reports the result to the listener. Start it with start() so the blocking
 * network call stays off the caller's thread.
 */
public class FilePoster extends Thread {

    private final File file;
    private final String phone;
    private final String userName;
    private final String lastName;
    private final String firstName;
    private final String token;

    private final String url;

    /**
     * May be null; run() then skips the upload entirely and reports nothing.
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
     * Builds and sends the request synchronously and returns the trimmed response body; any client
     * or IO failure propagates to run().
     */
    private String postFile() throws Exception {

        HttpClient client = new HttpClientImpl();
        PostRequest httpPost = new PostRequest(url);

        /**
         *  BODY
         */
        MessageEntity yourEntity;

        MultipartBuilder builder = MultipartBuilder.create();

        /* ## BROWSER COMPATIBLE */
        builder.setMode(MultipartMode.BROWSER_COMPATIBLE);

        // ## FILE
        FilePart fileBody = new FilePart(file);
        // The part name "file" and the four text part names below are the keys the server
        // receives.
        builder.addPart("file", fileBody);

        // ## FIRST NAME
        builder.addTextBody("first_name", firstName, BodyContentType
                .create("text/plain"
                        , Charsets.TEXT_CHARSET));

        // ## LAST NAME
        builder.addTextBody("last_name", lastName, BodyContentType
                .create("text/plain"
                        , Charsets.TEXT_CHARSET));

        // ## PHONE
        builder.addTextBody("phone", phone, BodyContentType
                .create("text/plain"
                        , Charsets.TEXT_CHARSET));

        // ## USERNAME
        builder.addTextBody("username", userName, BodyContentType
                .create("text/plain"
                        , Charsets.TEXT_CHARSET));

        // Assign yourEntity only here: the local class below captures it, which Java allows only
        // for effectively final locals.
        yourEntity = builder.build();

        /**
         * Passes the original entity through unchanged.
         */
        class ProgressiveEntity implements MessageEntity {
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
            public MessageHeader getContentEncoding() {
                return yourEntity.getContentEncoding();
            }

            @Override
            public long getContentLength() {
                return yourEntity.getContentLength();
            }

            @Override
            public MessageHeader getContentType() {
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
                // Each override writes to the enclosing out, which is also the wrapped stream, so
                // bytes pass through unchanged.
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

                // Only the ranged write is overridden; it forwards the same range to out.
                class ProgressiveOutputStream extends ProxyOutputStream {

                    public ProgressiveOutputStream(OutputStream proxy) {
                        super(proxy);
                    }

                    public void write(byte[] bts, int st, int end)
                            throws IOException {
                        out.write(bts, st, end);
                    }
                }
                // The inner entity writes the whole multipart body through the wrapper, so the
                // bytes sent match its own content and length.
                yourEntity.writeTo(new ProgressiveOutputStream(out));
            }
        }
        ;

        httpPost.setEntity(new ProgressiveEntity());

        // A null token is concatenated as text, sending the literal "Bearer null".
        httpPost.setHeader("Authorization", "Bearer " + token);
        httpPost.setHeader("Application-Token", "YOUR_APPLICATION_TOKEN");

        // Blocks until the server answers.
        HttpResult response = client.execute(httpPost);
        return getContent(response);
    }

    @Override
    public void run() {
        try {
            if (listener != null) {
                String result = postFile();
                if (result!=null){
                    // Any body containing the text "code" anywhere is treated as an error and
                    // passed to the listener unparsed, as the message.
                    if (!result.contains("code")) {
                        // Malformed JSON throws here and is reported as "failed" by the catch
                        // below.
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
            // Every exception, including parse errors, ends in the same "failed" result.
            e.printStackTrace();
            if (listener != null) {
                listener.onNetworkLoad(false, null, "failed");
            }
        }
    }

    /**
     * Reads the whole body line by line with the platform default charset, joins lines with \n and
     * trims both ends; an empty body gives "".
     */
    private String getContent(HttpResult response) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
        String body = "";
        String content = "";

        while ((body = rd.readLine()) != null) {
            content += body + "\n";
        }

        return content.trim();
    }
}
