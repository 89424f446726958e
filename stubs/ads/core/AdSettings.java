// Stand-in, not the vendor's code.
package ads.core;

public class AdSettings {
    public Object errorMappings;
    public AdSettings resolve() {
        return this;
    }
}
