// Stand-in, not the vendor's code.
package ads.core;

import java.util.Map;

public abstract class r0_2 {
    public r0_2(int method, String url, u3_2 errorListener) {
    }
    public abstract l5_2 c(vy1 response);
    public abstract void d(Object result);
    public Map<String, String> zzm() {
        return null;
    }
    public byte[] zzn() {
        return null;
    }
}
