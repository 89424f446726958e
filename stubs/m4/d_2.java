// Stand-in, not the vendor's code.
package m4;

public interface d_2 {
}
