/*
 * Immutable tariff profile holding a number, name, time type code and time value. Only the number
 * and name have getters, while toString shows all four, e.g. TariffProfile(no=1, name='A',
 * timeTypeCode='D', timeValue=30).
 */
package app.virtualcard;

import org.jetbrains.annotations.NotNull;

public final class TariffProfile {
    private final int no;
    @NotNull
    private final String name;
    @NotNull
    private final String timeTypeCode;
    private final int timeValue;

    public TariffProfile(int no, @NotNull String name, @NotNull String timeTypeCode, int timeValue) {
        this.no = no;
        this.name = name;
        this.timeTypeCode = timeTypeCode;
        this.timeValue = timeValue;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final int getNo() {
        return no;
    }

    @Override
    @NotNull
    public String toString() {
        return "TariffProfile(no=" + no + ", name='" + name + "', timeTypeCode='" + timeTypeCode
                + "', timeValue=" + timeValue + ")";
    }
}
