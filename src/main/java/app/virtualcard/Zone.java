/*
 * Immutable pair of a zone number and name; toString prints both, with the name quoted.
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

public final class Zone {

    private final int no;

    @NotNull
    private final String name;

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getNo() {
        return this.no;
    }

    @Override
    @NotNull
    public String toString() {
        return "Zone(no=" + this.no + ", name='" + this.name + "')";
    }

    /**
     * Neither argument is checked, so keeping name non-null is left to callers.
     */
    public Zone(int no, @NotNull String name) {
        this.no = no;
        this.name = name;
    }
}
