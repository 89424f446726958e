// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package androidx.appcompat.widget;

public class m_2 {
}
