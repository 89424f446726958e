// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package c1;

public class a_2 {
    public Object s;
}
