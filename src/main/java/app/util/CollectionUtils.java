/*
 * Static helpers for lists and collections: filtering, first and last lookups, position tests and
 * size checks. Most of them return false, null or 0 for a null list instead of throwing.
 * containsAny has no null check.
 */
package app.util;

import android.util.Pair;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    public static <T> void removeIf(List<T> list, Selector<T> selector) {
        if (list == null) {
            return;
        }

        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException. removeAll then drops every element
        // equal to a matched one.
        Set<T> set = new HashSet<>();

        for (T t : list) {
            if (selector.matches(t)) {
                set.add(t);
            }
        }

        list.removeAll(set);
    }

    public static <T> T firstOrNull(List<T> list) {
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    public static interface Selector <T> {
        boolean matches(T item);
    }

    public static <T> boolean containsAny(Collection<T> source, Collection<T> contains) {
        // Returns on the first element of source that is found in contains. The cost is the size
        // of source times the lookup cost of contains.
        for (T item : source) {
            if (contains.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T findLast(List<T> list, Matcher2<T> matcher) {
        if (list == null) {
            return null;
        }

        // Scans from the end, so the last match is returned. For example, [1,2,3,4] with an
        // even-number matcher yields 4.
        for (int i = list.size() - 1; i >= 0; i--) {
            T item = list.get(i);
            if (matcher.matches(item)) {
                return item;
            }
        }
        return null;
    }

    public interface Matcher2 <K> {
        boolean matches(K item);
    }

    public static <T> Pair<T, T> firstAndLast(List<T> list) {
        return new Pair<>(firstOrNull(list), lastOrNull(list));
    }

    public static <T> boolean isFirst(T item, List<T> list) {
        if (list == null || item == null) {
            return false;
        }

        // indexOf finds the first equal element, so for [a,b,a] isFirst(a) is true.
        return list.indexOf(item) == 0;
    }

    public static <T> boolean isLast(T item, List<T> list) {
        if (list == null || item == null) {
            return false;
        }

        // indexOf returns the first occurrence, so isLast(a, [a,b,a]) is false. For an empty list
        // indexOf gives -1, which equals size() - 1, so the result is true.
        return list.indexOf(item) == list.size() - 1;
    }

    public static boolean isNotEmpty(Collection collection) {
        if (collection == null) {
            return false;
        }

        return !collection.isEmpty();
    }

    public static <T> T lastOrNull(List<T> list) {
        if (isNotEmpty(list)) {
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    public static int sizeOf(Collection collection) {
        if (collection == null) {
            return 0;
        } else {
            return collection.size();
        }
    }

}
