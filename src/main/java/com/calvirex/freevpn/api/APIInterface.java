package com.calvirex.freevpn.api;

import a9.f_2;
import a9.t_2;

import okhttp3.ResponseBody;

import y8.b_2;

/**
 * Each call takes its query parameters from the t_2 annotations.
 */
public interface APIInterface{

    @f_2(" ")
       b_2<IPLocation> getIP();

    /**
     * Both values are sent as query parameters named apiKey and ip.
     */
    @f_2(" ")
       b_2<IPLocation> getIPInfo(@t_2("apiKey") String apikey, @t_2("ip") String ip);

    @f_2(" ")
    b_2<ResponseBody> getEncryptData();

}
