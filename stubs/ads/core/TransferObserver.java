// Stand-in, not the vendor's code.
package ads.core;

public interface TransferObserver {
}
