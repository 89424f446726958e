// Stand-in, not the vendor's code.
package ads.core;

public class ViewCreator {
    public Factory factory;
    public interface Factory {
        CreatedView create();
    }
}
