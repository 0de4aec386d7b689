/*
 * Names result codes: -1 is error, 0 is success and 1005 is a connection problem. The Companion
 * has no lookup, so turning a code back into a constant needs a scan of values().
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum ResultCode {
    ERROR(-1),
    OK(0),
    CONNECTION_PROBLEM_BETWEEN_SUB_WS(1005);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    private ResultCode(int code) {
        this.code = code;
    }

    @NotNull
    public static final ResultCode.Companion Companion = new ResultCode.Companion();

    public static final class Companion {
        private Companion() {
        }

    }
}
