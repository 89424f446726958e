package com.calvirex.freevpn.api;

import j7.h_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import u8.d_2;
import u8.f_2;

import y8.b0_2;

import z8.a_2;

public class APIClient {

    /**
     * Builds a client for baseUrl whose OkHttp client buffers every response body before returning
     * it, and registers a converter built on the h_2 instance.
     */
    public static b0_2 getClient(String baseUrl) {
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

        b0_2.b_2 builder = new b0_2.b_2();
        builder.a(baseUrl);
        h_2 gson = new h_2();
        final a_2 sent = new a_2(gson);
        builder.d.add(sent);
        // Checked before assignment so a null client fails here with a clear message instead of
        // later in b().
        Objects.requireNonNull(client, "client == null");
        builder.b = client;

        return builder.b();
    }

    /**
     * Returns the body as text without consuming it: the buffer is cloned, so the body can still
     * be read afterwards.
     */
    public static String getResponseString(Response response) {
        ResponseBody body = response.body();
        f_2 source = body.source();
        try {
            source.q(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // A failed read is only logged; whatever was buffered so far is decoded.
            e.printStackTrace();
        }
        d_2 buffer = source.a();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // The UTF-8 default is used when the content type names no charset.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        if (charset == null)
            return " ";

        return buffer.clone().d0(charset);
    }
}
