// Stand-in, not the vendor's code.
package common;

public class SettingsSource {
}
