/*
 * Holds optional padding values per side. The private constructor forces use of the factories,
 * each of which sets only the sides it names and leaves the rest null.
 */
package cz.dalvonia.app.models;

public class Padding {

    public static Padding horizontal(Float l, Float r) {
        Padding p = new Padding();
        p.left = l;
        p.right = r;
        return p;
    }

    /**
     * Only left is set; top, right and bottom stay null.
     */
    public static Padding left(Float l) {
        Padding p = new Padding();
        p.left = l;
        return p;
    }

    public static Padding vertical(Float t, Float b) {
        Padding p = new Padding();
        p.top = t;
        p.bottom = b;
        return p;
    }

    private Padding() {
    }

    Float bottom;
    Float left;
    Float right;
    Float top;

    public Float getBottom() {
        return bottom;
    }

    public Float getLeft() {
        return left;
    }

    public Float getRight() {
        return right;
    }

    public Float getTop() {
        return top;
    }
}
