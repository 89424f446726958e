// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package common;

public class SettingsSource {
}
