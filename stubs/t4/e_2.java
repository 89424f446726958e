// Stand-in, not the vendor's code.
package t4;

public class e_2 extends RuntimeException {
}
