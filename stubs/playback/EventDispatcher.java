// Stand-in, not the vendor's code.
package playback;

public class EventDispatcher {
}
