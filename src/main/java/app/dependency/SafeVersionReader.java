package app.dependency;

import runtime.RuntimeVersion;

public final class SafeVersionReader {

    /**
     * Returns the runtime version, or {@code null} if its class
     * is not on the classpath.
     */
    public static String readVersion() {
        // Only a missing class maps to null; any other failure still reaches the caller.
        try {
            return RuntimeVersion.CURRENT.toString();
        }
        catch (NoClassDefFoundError e) {
            // The class is not on the classpath.
            return null;
        }
    }
}
