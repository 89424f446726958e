package com.calvirex.freevpn.api;

import k7.b_2;

/**
 * Fields are bound to the JSON keys named in their annotations.
 */
public class IPLocation {

    @b_2("ip")
    public String ip;
    @b_2("latitude")
    public double latitude;
    @b_2("longitude")
    public double longitude;
    @b_2("city")
    public String city;
    @b_2("country_name")
    public String countryName;
    @b_2("time_zone")
    public TimeZone timeZone;
    @b_2("calling_code")
    public String callingCode;

    /**
     * Inner class, not static, so each instance is tied to an enclosing IPLocation.
     */
    public class TimeZone {
        @b_2("name")
        public String name;
        @b_2("current_time")
        public String currentTime;
    }
}
