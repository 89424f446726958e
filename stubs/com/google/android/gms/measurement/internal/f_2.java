// Stand-in, not the vendor's code.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static ArrayList<Bundle> t(List list) {
        return null;
    }
}
