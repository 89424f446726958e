// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package t4;

public class e_2 extends RuntimeException {
}
