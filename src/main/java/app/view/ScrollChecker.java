/*
 * Answers scroll-position questions for list-like views and moves them. isAtBottom and isAtFirst
 * compare visible item positions with the adapter's item count for AbsListView and RecyclerView.
 * canScrollDown and canScrollUp ask the view whether it can scroll vertically. flingView and
 * scrollViewBy dispatch to the matching widget's own fling or scroll call. Unsupported view types
 * give false or no action, and the RecyclerView branches swallow NoClassDefFoundError so a runtime
 * without that library still gets the fallback result.
 */
package app.view;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollChecker {
    /**
     * 判断View是否已经滚动到底部
     *
     * @param view 需要判断的View
     * @return true：已经是底部
     */
    public static boolean isAtBottom(View view) {
        if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            int lastViewPosition = absListView.getLastVisiblePosition();
            Adapter adapter = absListView.getAdapter();
            // Needs an adapter and a last visible position above 0. With 10 items and position 9
            // visible it returns true, while a list whose last visible item is position 0 returns
            // false even if it holds only one item.
            return adapter != null && lastViewPosition > 0
                    && lastViewPosition >= (adapter.getCount() - 1);
        }
        try {
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Without a layout manager no positions can be read, so the answer is false.
                if (layoutManager == null) {
                    return false;
                }
                // Stays 0 for layout managers other than the two handled, which makes the final
                // check false.
                int lastViewPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastViewPosition =
                            ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Staggered grids report one last visible position per span, and the largest
                    // one is taken: spans reporting 7, 9 and 8 give 9.
                    int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                    int[] into = new int[spanCount];
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                    lastViewPosition = into[0];
                    for (int i = 0; i < spanCount; i++) {
                        int value = into[i];
                        if (value > lastViewPosition) {
                            lastViewPosition = value;
                        }
                    }
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // 已经是底部了
                return adapter != null && lastViewPosition > 0
                        && lastViewPosition >= (adapter.getItemCount() - 1);
            }
        } catch (NoClassDefFoundError e) {
        }

        return false;
    }

    /**
     * 判断View是否已经滚动到顶端
     *
     * @param view 需要判断的View
     * @return true:已经是顶部
     */
    public static boolean isAtFirst(View view) {
        // At top means an adapter is set and position 0 is the first visible item. No pixel offset
        // is checked, so a partly scrolled first row still counts.
        if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            int lastViewPosition = absListView.getFirstVisiblePosition();
            // 已经是顶部了
            return absListView.getAdapter() != null && lastViewPosition == 0;
        }

        try {
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return false;
                }
                // The -1 default makes any other layout manager report false.
                int lastViewPosition = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    lastViewPosition = ((LinearLayoutManager) layoutManager)
                            .findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                    int[] into = new int[spanCount];
                    ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(into);
                    // A staggered grid counts as at the first item when any span shows position 0,
                    // so spans reporting 4, 0 and 2 give 0. Otherwise the value from into[0]
                    // remains.
                    lastViewPosition = into[0];
                    for (int i = 0; i < spanCount; i++) {
                        int value = into[i];
                        if (value == 0) {
                            lastViewPosition = value;
                            break;
                        }
                    }
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // 已经是顶部了
                return adapter != null && lastViewPosition == 0;
            }
        } catch (NoClassDefFoundError e) {
        }
        return false;
    }

    /**
     * 判断View是否能向下滚动
     *
     * @param view listView/ScrollView/WebView
     * @return true:能向下滚动,false:不能向下滚动
     */
    public static boolean canScrollDown(View view) {
        // Direction 1 asks whether the view can scroll toward content further down.
        if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            if (Build.VERSION.SDK_INT < 26) {
                // A list with no children counts as able to scroll down. Below API 26,
                // ViewCompat.canScrollVertically is used instead of canScrollVertically.
                return absListView.getChildCount() == 0 || ViewCompat.canScrollVertically(view, 1);
            } else {
                return absListView.getChildCount() == 0
                        || view.canScrollVertically(1);
            }
        } else if (view instanceof ScrollView) {
            // Uses the same empty-view rule and version split as the list branch above.
            ScrollView scrollView = (ScrollView) view;
            if (Build.VERSION.SDK_INT < 26) {
                return scrollView.getChildCount() == 0 || ViewCompat.canScrollVertically(view, 1);
            } else {
                return scrollView.getChildCount() == 0
                        || view.canScrollVertically(1);
            }
        }

        // The RecyclerView check sits inside the try so that a missing class falls through to the
        // generic test below.
        try {
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                if (Build.VERSION.SDK_INT < 26) {
                    return recyclerView.getChildCount() == 0 || ViewCompat.canScrollVertically(view, 1);
                } else {
                    return recyclerView.getChildCount() == 0
                            || view.canScrollVertically(1);
                }
            }
        } catch (NoClassDefFoundError e) {
        }

        // Any other view, including WebView, relies only on the view's own vertical-scroll report,
        // with no empty-view special case.
        if (Build.VERSION.SDK_INT < 26) {
            return ViewCompat.canScrollVertically(view, 1);
        } else {
            return view.canScrollVertically(1);
        }
    }

    /**
     * 判断View是否能向上滚动
     *
     * @param view listView/ScrollView/WebView
     * @return true:能向上滚动,false:不能向上滚动
     */
    public static boolean canScrollUp(View view) {
        // Direction -1 asks about scrolling toward the start. Unlike canScrollDown, an empty view
        // gets no special case here.
        if (Build.VERSION.SDK_INT < 26) {
            return ViewCompat.canScrollVertically(view, -1);
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * @see #scrollViewBy(View, float)
     */
    public static void flingView(View view, int velocityY) {
        // Only ScrollView, WebView, RecyclerView, NestedScrollView and AbsListView are flung, and
        // only vertically. Any other view is left untouched.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        }
    }

    /**
     * 让任意View滚动一定的距离
     *
     * @param view      listView/ScrollView/WebView
     * @param distanceY 需要滚动的距离
     * @return 成功or失败
     */
    public static boolean scrollViewBy(View view, float distanceY) {
        // Returns true once a supported view's scroll call runs. A null view, any other type, or
        // any exception gives false.
        try {
            if (view == null) {
                return false;
            }
            // The float distance is truncated toward zero, so 2.7 scrolls 2 pixels and -2.7
            // scrolls -2.
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy((int) distanceY);
                return true;
            } else if (view instanceof WebView
                    || view instanceof ScrollView
                    || view instanceof NestedScrollView) {
                //WebView/ScrollView,向下为正,向上为负,所以不需要转换
                view.scrollBy(0, (int) distanceY);
                return true;
            } else if (view instanceof RecyclerView) {
                // RecyclerView takes the same positive-down scrollBy call as the branch above.
                view.scrollBy(0, (int) distanceY);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
