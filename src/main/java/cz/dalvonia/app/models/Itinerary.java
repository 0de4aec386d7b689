/*
 * Represents one planned journey as an ordered list of transfer steps plus summary info and
 * reservation deadlines. It is read from JSON and passed between Android components as a
 * Parcelable. Many methods scan transferSteps from the front or the back and use the first step
 * whose mode is a vehicle, returning 0 when there is none. Others go over all steps to sum
 * distances, take the minimum free places or combine reservation types.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Itinerary implements Parcelable {
    @JsonProperty
    ItinearyInfo info;
    @JsonProperty
    List<TransferStep> transferSteps = new ArrayList<>();
    @JsonProperty
    Deadlines deadlines;

    public Itinerary() {
    }

    /**
     * Returns null for a null list or for a position at or past the end. A negative position
     * passes the check and makes get throw.
     */
    public TransferStep getTransferStep(int position) {
        return transferSteps != null && transferSteps.size() > position ? transferSteps.get(position) : null;
    }

    @JsonIgnore
    public boolean reservationAllowed() {
        for (TransferStep transferStep : transferSteps) {
            if (transferStep.reservationAllowed())
                return true;
        }
        return false;
    }

    @JsonIgnore
    public boolean containsTripOnCall() {
        for (TransferStep transferStep : transferSteps) {
            if (transferStep.isTripOnCall())
                return true;
        }
        return false;
    }

    public int getDistance() {
        int distance = 0;
        for (TransferStep transferStep : transferSteps) {
            // Requires every step to have a non-null summary.
            distance += transferStep.summary.distance;
        }
        return distance;
    }

    public int getVehicleTransferCount() {
        // Starts at -1 so the result counts changes between vehicles rather than vehicles. Walk,
        // bus, walk, tram gives -1 + 2 = 1, and no vehicle at all gives -1.
        int count = -1;
        for (TransferStep step : transferSteps) {
            if (step.mode.isVehicle()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Uses the scheduled start from getStartTime, whereas getFirstVehicleStartTime uses
     * getRealStartTime.
     */
    public long getFirstVehicleScheduleStartTime() {
        for (TransferStep step : transferSteps) {
            if (step.getMode().isVehicle()) {
                return step.getStartTime();
            }
        }
        return 0;
    }

    public long getLastVehicleSheduleEndTime() {
        // Scans from the end so the last vehicle step is found, even when walking steps follow it.
        for (int i = transferSteps.size() - 1; i >= 0; --i) {
            TransferStep step = transferSteps.get(i);
            if (step.getMode().isVehicle()) {
                return step.getEndTime();
            }
        }
        return 0;
    }

    public long getLastVehicleEndDelay() {
        for (int i = transferSteps.size() - 1; i >= 0; --i) {
            TransferStep step = transferSteps.get(i);
            if (step.getMode().isVehicle()) {
                return step.getArrivalDelay();
            }
        }
        return 0;
    }

    public long getFirstVehicleDelay() {
        for (TransferStep step : transferSteps) {
            if (step.getMode().isVehicle()) {
                return step.getDepartureDelay();
            }
        }
        return 0;
    }

    public long getLastVehicleEndTime() {
        for (int i = transferSteps.size() - 1; i >= 0; --i) {
            TransferStep step = transferSteps.get(i);
            if (step.getMode().isVehicle()) {
                return step.getRealEndTime();
            }
        }
        return 0;
    }

    public boolean hasVehicleSteps() {
        for (TransferStep step : transferSteps) {
            if (step.mode.isVehicle()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A delay of exactly 0 and the absence of any vehicle step both give false.
     */
    public boolean hasLastVehicleEndDelay() {
        return getLastVehicleEndDelay() != 0;
    }

    public boolean hasFirstVehicleDelay() {
        return getFirstVehicleDelay() != 0;
    }

    public long getFirstVehicleStartTime() {
        for (TransferStep step : transferSteps) {
            if (step.getMode().isVehicle()) {
                return step.getRealStartTime();
            }
        }
        return 0;
    }

    public int getWalkDistance() {
        // Looks only at the first step. Its distance counts only when it is a walk step, and later
        // walk steps add nothing.
        Iterator<TransferStep> transferSteps = this.transferSteps.iterator();
        int count = 0;
        if (transferSteps.hasNext()) {
            TransferStep step = transferSteps.next();
            if (step.mode.isWalk()) {
                count += step.summary.distance;
            }
        }
        return count;
    }

    @JsonIgnore
    public int getFreeSeats() {
        // Takes the smallest freePlaces over the steps that have a reservation. For example, 5 and
        // 3 give 3, and with no reservations at all the result is -1.
        int min = Integer.MAX_VALUE;
        for (TransferStep step : transferSteps) {
            if (step.reservation != null && step.reservation.freePlaces < min) {
                min = step.reservation.freePlaces;
            }
        }
        return min == Integer.MAX_VALUE ? -1 : min;
    }

    @JsonIgnore
    public int getMaxBicycles() {
        // Returns -1 when no step allows bikes. Otherwise it returns the smallest freePlacesB
        // among reserved steps, which stays Integer.MAX_VALUE when no step has a reservation.
        if (bikeAllowed()) {
            int min = Integer.MAX_VALUE;
            for (TransferStep step : transferSteps) {
                if (step.reservation != null && step.reservation.freePlacesB < min) {
                    min = step.reservation.freePlacesB;
                }
            }
            return min;
        }
        return -1;
    }

    @JsonIgnore
    public boolean bikeAllowed() {
        for (TransferStep step : transferSteps) {
            if (step.bikesAllowed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * MANDATORY on any step returns at once; otherwise OPTIONAL on any step wins over NONE. For
     * example, NONE, OPTIONAL, NONE gives OPTIONAL.
     */
    public Reservation.ReservationType getReservationType() {
        Reservation.ReservationType type = Reservation.ReservationType.NONE;
        for (TransferStep step : transferSteps) {
            if (step.getReservationType() == Reservation.ReservationType.MANDATORY) {
                return Reservation.ReservationType.MANDATORY;
            } else if (step.getReservationType() == Reservation.ReservationType.OPTIONAL) {
                type = Reservation.ReservationType.OPTIONAL;
            }
        }
        return type;
    }

    @JsonIgnore
    public long getReservationStartTime() {
        // Multiplies by 1000, so a reservationStart of 60 becomes 60000. Returns 0 when deadlines
        // is missing.
        return deadlines != null ? deadlines.reservationStart * 1000 : 0;
    }

    @JsonIgnore
    public long getReservationEndTime() {
        return deadlines != null ? deadlines.reservationEnd * 1000 : 0;
    }

    @Override
    public String toString() {
        StringBuilder x = new StringBuilder();
        for (TransferStep step : transferSteps) {
            // Joins each step's routeId with a trailing dash, so steps A and B give
            // "Itinerary{A-B-}".
            x.append(step.summary.routeId).append("-");
        }
        return "Itinerary{" + x.toString() + "}";
    }

    public ItinearyInfo getInfo() {
        return info;
    }

    public List<TransferStep> getTransferSteps() {
        return transferSteps;
    }

    public Deadlines getDeadlines() {
        return deadlines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes info, steps and deadlines in that order, and readFromParcel and the Parcel
     * constructor read them in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeTypedList(transferSteps);
        dest.writeParcelable(deadlines, flags);
    }

    /**
     * Overwrites all three fields of an existing instance and replaces the step list with a new
     * ArrayList.
     */
    public void readFromParcel(Parcel source) {
        this.info = source.readParcelable(ItinearyInfo.class.getClassLoader());
        this.transferSteps = source.createTypedArrayList(TransferStep.CREATOR);
        this.deadlines = source.readParcelable(Deadlines.class.getClassLoader());
    }

    protected Itinerary(Parcel in) {
        this.info = in.readParcelable(ItinearyInfo.class.getClassLoader());
        this.transferSteps = in.createTypedArrayList(TransferStep.CREATOR);
        this.deadlines = in.readParcelable(Deadlines.class.getClassLoader());
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel source) {
            return new Itinerary(source);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };
}
