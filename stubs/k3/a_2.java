// Stand-in, not the vendor's code.
package k3;

public class a_2 {
}
