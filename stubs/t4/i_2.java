// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package t4;

public class i_2 {
    public static java.util.concurrent.Executor b;
}
