/*
 * Holds one int count passed to the constructor and returned by getCount.
 */
package app.request;

public class CountHolder {
    int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
