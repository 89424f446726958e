// Stand-in, not the vendor's code.
package ads.core;

public abstract class bn {
    public abstract void u(hk configUpdate);
}
