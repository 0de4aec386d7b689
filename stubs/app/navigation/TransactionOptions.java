/*
 * Stand-in for the tab navigation library's transaction options (the library is not served): the
 * app builds them with no settings, so they carry none.
 */
package app.navigation;

public final class TransactionOptions {
    private TransactionOptions() {
    }

    public static final class Builder {
        public TransactionOptions build() {
            return new TransactionOptions();
        }
    }
}
