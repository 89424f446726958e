// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class sr0 {
    public java.util.concurrent.Executor i;
}
