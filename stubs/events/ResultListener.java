// Stand-in, not the vendor's code.
package events;

public interface ResultListener {
}
