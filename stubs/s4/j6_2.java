// Stand-in, not the vendor's code.
package s4;

public class j6_2 {
}
