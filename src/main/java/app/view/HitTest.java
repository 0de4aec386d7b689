/*
 * Decides whether a screen point lands on a particular kind of view by searching a view tree
 * depth-first. isAtTop matches ViewPager, HorizontalScrollView, WebView and RecyclerViews with a
 * horizontal layout manager. hitTestScrollable checks the root view; when the root does not match,
 * hitTestChildren walks its visible descendants and tests each matching view's on-screen bounds
 * with isPointInside.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

public class HitTest {
    /**
     * 判断View是否已经滑到顶部
     *
     * @param v 传入的Viwe(可以是ViewGroup)
     * @return true:已经是顶部
     */
    private static boolean isAtTop(View v) {
        if (v instanceof ViewPager
                || v instanceof HorizontalScrollView
                || v instanceof WebView) {
            return true;
        }

        // Catching NoClassDefFoundError makes the check fall through to false when the
        // RecyclerView classes are absent at run time.
        try {
            if (v instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) v;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Orientation 0 is the HORIZONTAL constant, so vertical managers give false.
                    // Layout managers of other types fall through to the final false.
                    if (layoutManager instanceof LinearLayoutManager) {
                        // 已经是顶部了
                        return ((LinearLayoutManager) layoutManager)
                                .getOrientation() == 0;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 已经是顶部了
                        return ((StaggeredGridLayoutManager) layoutManager)
                                .getOrientation() == 0;
                    }
                }
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断点是否落在满足条件的view或其子view内
     *
     * @param x    x
     * @param y    y
     * @param view View
     * @return 结果
     */
    public static boolean hitTestScrollable(float x, float y, View view) {
        // A matching root decides the result by its bounds alone, and its children are never
        // searched.
        if (isAtTop(view)) {
            return isPointInside(x, y, view);
        } else if (view instanceof ViewGroup) {
            return hitTestChildren(x, y, (ViewGroup) view);
        }
        return false;
    }

    /**
     * 判断点是否在view里面
     *
     * @param x    屏幕x坐标
     * @param y    屏幕y坐标
     * @param view view
     * @return 结果
     */
    public static boolean isPointInside(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Coordinates are screen-based, and the strict comparisons exclude edges: a view at x 100
        // with width 50 matches x 101 through 149.9 but not 100 or 150.
        return x > location[0] && x < (location[0] + view.getWidth()) && y > location[1]
                && y < (location[1] + view.getHeight());
    }

    /**
     * 测试子view
     *
     * @param x    屏幕x坐标
     * @param y    屏幕y坐标
     * @param view viewGroup
     * @return 结果
     */
    private static boolean hitTestChildren(float x, float y, ViewGroup view) {
        int childrenCount = view.getChildCount();
        boolean contains = false;
        for (int i = 0; i < childrenCount; i++) {
            View child = view.getChildAt(i);
            // INVISIBLE and GONE children are skipped together with their whole subtrees.
            if (child.getVisibility() == View.VISIBLE) {
                if (isAtTop(child)) {
                    // A matching child that misses the point ends that branch without descending
                    // into its own children, and the loop moves on to the next sibling.
                    if (isPointInside(x, y, child)) {
                        contains = true;
                        break;
                    }
                } else if (child instanceof ViewGroup) {
                    // Recursion depth follows the tree depth, and the first hit anywhere stops the
                    // whole search.
                    contains = hitTestChildren(x, y, (ViewGroup) child);
                    if (contains) {
                        break;
                    }
                }
            }
        }
        return contains;
    }
}
