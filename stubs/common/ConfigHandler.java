// Stand-in, not the vendor's code.
package common;

public class ConfigHandler {
    public ConfigHandler(int kind) {
    }
}
