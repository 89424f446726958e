// Stand-in, not the vendor's code.
package ads.core;

public class CodeAction implements ListenerAction {
    public CodeAction(int code, int kind) {
    }
    public void run(Object listener) {
    }
}
