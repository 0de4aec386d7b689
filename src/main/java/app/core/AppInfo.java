/*
 * Single shared instance; the private constructor prevents any other.
 */
package app.core;

/**
 * The app as a whole, handed to the crash logger to pick its logger.
 */
public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }
}
