// Stand-in, not the vendor's code.
package p4;

public class v0_2 {
}
