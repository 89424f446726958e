// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class CodeAction implements ListenerAction {
    public CodeAction(int code, int kind) {
    }
    public void run(Object listener) {
    }
}
