// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package p4;

public class v0_2 {
}
