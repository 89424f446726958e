// Stand-in, not the vendor's code.
package ads.core;

public class AfmaEvent {
    public long id;
    public String callbackName;
    public int errorCode;
    public AfmaEvent(String type) {
    }
    public static String serialize(AfmaEvent event) {
        return null;
    }
}
