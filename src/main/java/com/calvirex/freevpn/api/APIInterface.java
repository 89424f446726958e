package com.calvirex.freevpn.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Each call takes its query parameters from the @Query annotations.
 */
public interface APIInterface{

    @GET(" ")
       Call<IPLocation> getIP();

    /**
     * Both values are sent as query parameters named apiKey and ip.
     */
    @GET(" ")
       Call<IPLocation> getIPInfo(@Query("apiKey") String apikey, @Query("ip") String ip);

    @GET(" ")
    Call<ResponseBody> getEncryptData();

}
