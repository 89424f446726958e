package com.calvirex.freevpn.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * Builds a client for baseUrl whose OkHttp client buffers every response body before returning
     * it, and registers a converter built on the Gson instance.
     */
    public static Retrofit getClient(String baseUrl) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Reads the whole body into the source buffer.
                getResponseString(response);
                return response;
            }
        });
        OkHttpClient client = okHttpBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        Gson gson = new Gson();
        final GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Checked before assignment so a null client fails here with a clear message instead of
        // later in build().
        Objects.requireNonNull(client, "client == null");
        builder.client(client);

        return builder.build();
    }

    /**
     * Returns the body as text without consuming it: the buffer is cloned, so the body can still
     * be read afterwards.
     */
    public static String getResponseString(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // A failed read is only logged; whatever was buffered so far is decoded.
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // The UTF-8 default is used when the content type names no charset.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        if (charset == null)
            return " ";

        return buffer.clone().readString(charset);
    }
}
