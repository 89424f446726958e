// Stand-in, not the vendor's code.
package ads.core;

public class PendingMessage {
    public Object payload;
    public String name;
}
