/*
 * Holds a parsed IP lookup reply. Gson fills each field from the JSON key in its SerializedName,
 * and the time_zone object fills the nested TimeZone.
 */
package com.calvirex.freevpn.api;

import com.google.gson.annotations.SerializedName;

public class IPLocation {

    @SerializedName("ip")
    public String ip;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("city")
    public String city;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("time_zone")
    public TimeZone timeZone;
    @SerializedName("calling_code")
    public String callingCode;

    /**
     * Not static, so each instance belongs to an enclosing IPLocation.
     */
    public class TimeZone {
        @SerializedName("name")
        public String name;
        @SerializedName("current_time")
        public String currentTime;
    }
}
