// Stand-in, not the vendor's code.
package androidx.appcompat.widget;

public class m_2 {
}
