// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import java.util.List;

public class v2_2 {
    public android.content.Context q;
    public Object u;
    public Info v;
    public Formatter w;
    public Pinger x;
    public static class Info {
        public List<String> urls;
    }
    public static class Formatter {
        public List<String> format(Object a, Info b, boolean c, String d, String url, List<String> urls) {
            return null;
        }
    }
    public static class Pinger {
        public void ping(List<String> urls, int mode) {
        }
    }
}
