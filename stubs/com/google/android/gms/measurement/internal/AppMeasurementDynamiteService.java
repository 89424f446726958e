// Stand-in, not the vendor's code.
package com.google.android.gms.measurement.internal;

import s4.n5_2;

public class AppMeasurementDynamiteService {
    public Holder q;
    public static class Holder {
        public n5_2 z() {
            return null;
        }
    }
}
