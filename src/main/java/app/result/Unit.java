/*
 * Shared singleton standing for no value, with a fixed text form.
 */
package app.result;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
