// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package k3;

public class a_2 {
}
