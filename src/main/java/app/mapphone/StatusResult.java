/*
 * Pairs a MapPhone status with an array of messages; both are public, nullable and can be replaced
 * after construction.
 */
package app.mapphone;

import cz.solretra.mapphonelib.api.MapPhoneStatus;

import org.jetbrains.annotations.Nullable;

/**
 * A simple result type
 */
public final class StatusResult {
    @Nullable
    public MapPhoneStatus status;
    @Nullable
    public String[] messages;

    public StatusResult(@Nullable MapPhoneStatus status, @Nullable String[] messages) {
        super();
        this.status = status;
        this.messages = messages;
    }
}
