// Stand-in, not the vendor's code.
package measurement;

public class AppInfo {
}
