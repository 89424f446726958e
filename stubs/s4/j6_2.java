// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package s4;

public class j6_2 {
}
