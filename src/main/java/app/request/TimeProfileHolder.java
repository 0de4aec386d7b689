/*
 * Holds one TimeProfile reference as passed to the constructor, returned unchanged by
 * getTimeProfile.
 */
package app.request;

import cz.dalvonia.app.models.TimeProfile;

public class TimeProfileHolder {
    TimeProfile timeProfile;

    public TimeProfileHolder(TimeProfile timeProfile) {
        this.timeProfile = timeProfile;
    }

    public TimeProfile getTimeProfile() {
        return timeProfile;
    }
}
