// Stand-in, not the vendor's code.
package ads.core;

public class ContainerModule {
    public ContainerModule(android.view.ViewGroup container) {
    }
}
