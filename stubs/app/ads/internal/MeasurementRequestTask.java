// Stand-in, not the vendor's code.
package app.ads.internal;

import p4.v0_2;
import s4.j6_2;
import s4.n5_2;

public class MeasurementRequestTask implements Runnable {
    public MeasurementRequestTask(n5_2 service, j6_2 appInfo, v0_2 callback) {
    }
    public void run() {
    }
}
