// Stand-in, not the vendor's code.
package ads.core;

public class ErrorAction implements ListenerAction {
    public ErrorAction(ErrorInfo error, int kind) {
    }
    public void run(Object listener) {
    }
}
