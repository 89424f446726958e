package app.util;

public final class Interpolation {

    /**
     * Moves from start towards end by fraction and adds the result to base; blendColors passes
     * start as base, so fraction 0 gives start and 1 gives end.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5 and base 2 give 6.
        return (end - start) * fraction + base;
    }
}
