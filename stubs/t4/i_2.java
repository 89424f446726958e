// Stand-in, not the vendor's code.
package t4;

public class i_2 {
    public static java.util.concurrent.Executor b;
}
