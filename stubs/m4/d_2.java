// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package m4;

public interface d_2 {
}
