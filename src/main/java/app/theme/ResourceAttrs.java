/*
 * Re-exports four styleable arrays from the generated R class under numbered names. Readers can
 * then index their TypedArrays by the positions noted on each field. The private constructor stops
 * the class from being instantiated.
 */
package app.theme;

import cz.dalvonia.app.R;

/**
 * The custom XML attributes of the app's views (res/values/lists_attrs.xml), in the index order
 * their readers use.
 */
public final class ResourceAttrs {
    /** NavBar: 0 background, 1 title colour, 2 modal, 3 title. */
    public static final int[] attrIds48 = R.styleable.NavBar;
    /** FilterButton: 0 colour, 1 icon, 2 text. */
    public static final int[] attrIds53 = R.styleable.FilterButton;
    /** LargeTitleView: 0 action text colour, 1 action icon, 2 action text, 3 title. */
    public static final int[] attrIds75 = R.styleable.LargeTitleView;
    /** ParallaxRecyclerView: 0 height of the parallax view. */
    public static final int[] attrIds129 = R.styleable.ParallaxRecyclerView;

    private ResourceAttrs() {
    }
}
