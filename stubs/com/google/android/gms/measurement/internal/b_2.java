// Stand-in, not the vendor's code.
package com.google.android.gms.measurement.internal;

public class b_2 {
    public Channel f;
    public Channel i;
    public static class Channel {
        public void a(String message) {
        }
        public void b(String message, Object a) {
        }
        public void c(String message, Object a, Object b) {
        }
        public void d(String message, Object a, Object b, Object c) {
        }
    }
}
