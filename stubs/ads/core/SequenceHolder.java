// Stand-in, not the vendor's code.
package ads.core;

public class SequenceHolder {
    public SequenceHolder(int start) {
    }
}
