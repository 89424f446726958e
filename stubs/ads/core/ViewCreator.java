// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ViewCreator {
    public Factory factory;
    public interface Factory {
        CreatedView create();
    }
}
