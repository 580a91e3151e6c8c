/*
 * Declares three constants, ALL, PART2 and NONE, carrying no state.
 */
package app.gl;

public enum ClearMode {
    ALL,
    PART2,
    NONE;

    ClearMode() {
    }
}
