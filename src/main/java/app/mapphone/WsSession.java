/*
 * Immutable snapshot of a web-service session: its id, which may be null, the service key it
 * belongs to, and whether it came from a cache and has expired.
 */
package app.mapphone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WsSession {
    @Nullable  private final String sessionId;
    private final boolean fromCache;
    private final boolean expired;
    @NotNull private final String serviceKey;

    @Nullable
    public final String getSessionId() {
        return this.sessionId;
    }

    @NotNull
    public final String getServiceKey() {
        return this.serviceKey;
    }

    public final boolean isExpired() {
        return this.expired;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public WsSession(@Nullable String sessionId, boolean fromCache, boolean expired, @NotNull String wsServiceKey) {
        super();
        // The key is checked before any field is set, so a null key throws and no session is
        // built.
        Intrinsics.checkNotNullParameter(wsServiceKey, "wsServiceKey");
        this.sessionId = sessionId;
        this.fromCache = fromCache;
        this.expired = expired;
        this.serviceKey = wsServiceKey;
    }
}
