// Stand-in, not the vendor's code.
package ads.core;

public class sr0 {
    public java.util.concurrent.Executor i;
}
