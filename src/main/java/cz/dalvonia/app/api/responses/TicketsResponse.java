/*
 * Ticket offer for one transaction: a list of itineraries, each with its own tickets and with
 * transfer steps that carry their own tickets and time bounds. The nested Itinerary, Step and
 * Ticket classes are the ones used here, so List<Itinerary> means TicketsResponse.Itinerary and
 * not the model class with the same simple name. Ticket stores the raw customerProfile number, and
 * CUSTOMER_PROFILE turns it into a constant that supplies an icon and says whether the ticket is
 * for a person.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import cz.dalvonia.app.R;

import app.util.AppLog;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TicketsResponse
{
    @JsonProperty
    List<Itinerary> itineraries;

    @JsonProperty
    String transactionID;

    public List<Itinerary> getItineraries()
    {
        return itineraries;
    }

    public String getTransactionID()
    {
        return transactionID;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ticket
    {
        @JsonProperty
        String ticketID;

        @JsonProperty(defaultValue = "0")
        float price;

        @JsonProperty(defaultValue = "-1")
        int tariffProfile;

        @JsonProperty(defaultValue = "-1")
        int customerProfile;

        /**
         * Maps the stored number through CUSTOMER_PROFILE.get(int), so 0, -1 or any code not
         * listed there gives COMMON.
         */
        public CUSTOMER_PROFILE getCustomerProfile()
        {
            return CUSTOMER_PROFILE.get(customerProfile);
        }

        /**
         * Returns the raw number, which keeps values such as 24 and 26 apart even though both map
         * to GROUP_5_PERSONS.
         */
        public int getCustomerProfileValue()
        {
            return customerProfile;
        }

        public float getPrice()
        {
            return price;
        }

        public int getTariffProfile()
        {
            return tariffProfile;
        }

        public String getTicketID()
        {
            return ticketID;
        }
    }

    /**
     * Passenger categories decoded from numeric profile codes; declaration order does not follow
     * the codes (CHILD has ordinal 1 but code 2), so ordinal() cannot stand in for them.
     */
    public enum CUSTOMER_PROFILE
    {
        COMMON,
        CHILD,
        SENIOR,
        PET,
        BAG,
        STUDENT,
        BIKE,
        SENIOR_DIS,
        GROUP_5_PERSONS,
        SCHOOL_GROUP;

        /**
         * Parses the text and passes it to get(int); a null or non-numeric string is logged and
         * gives COMMON, e.g. "23" gives BIKE and "x" gives COMMON.
         */
        public static CUSTOMER_PROFILE get(String value)
        {
            try
            {
                return get(Integer.parseInt(value));
            }
            catch (Exception ex)
            {
                AppLog.logException(ex);
            }

            return COMMON;
        }

        /**
         * Some codes share a constant: 24 and 26 give GROUP_5_PERSONS, and 50 and 51 give SENIOR;
         * 0 and every unlisted code, negatives included, fall to COMMON.
         */
        public static CUSTOMER_PROFILE get(int value)
        {
            switch(value)
            {
                case 2 : return CHILD;
                case 3 : return STUDENT;
                case 5 : return SENIOR_DIS;
                case 17 : return PET;
                case 18 : return BAG;
                case 23 : return BIKE;
                case 24 :
                case 26 : return GROUP_5_PERSONS;
                case 27 : return SCHOOL_GROUP;
                case 50 :
                case 51 : return SENIOR;

                default :
                case 0 : return COMMON;
            }
        }

        /**
         * Picks a drawable for each constant; every constant has its own case, and GROUP_5_PERSONS
         * and SCHOOL_GROUP share the group icon.
         */
        public int getIconRID()
        {
            switch(this)
            {
                default:
                case CHILD : return R.drawable.icons_age_child;
                case BAG : return R.drawable.icons_age_bag;
                case GROUP_5_PERSONS :
                case SCHOOL_GROUP : return R.drawable.icons_age_group;
                case SENIOR_DIS : return R.drawable.icons_age_senior_dis;
                case SENIOR : return R.drawable.icons_age_senior;
                case PET : return R.drawable.icons_age_dog;
                case COMMON : return R.drawable.icons_age_normal;
                case BIKE : return R.drawable.icons_age_bike;
                case STUDENT : return R.drawable.icons_age_student;
            }
        }

        public boolean isBike()
        {
            return this == BIKE;
        }

        /**
         * PET, BIKE and BAG count as not for a person; every other constant, the group ones
         * included, returns true.
         */
        public boolean isForHuman()
        {
            switch(this)
            {
                case PET:
                case BIKE:
                case BAG:
                    return false;

                default:
                    return true;
            }
        }
    }

    /**
     * One offered journey; the long time fields are copied from JSON unchanged, and tickets and
     * transferSteps stay null when their keys are absent.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class Itinerary
    {
        @JsonProperty
        String desc;

        @JsonProperty
        long endTime;

        @JsonProperty
        String itineraryID;

        @JsonProperty
        long startTime;

        @JsonProperty
        List<Ticket> tickets;

        @JsonProperty
        List<Step> transferSteps;

        @JsonProperty
        long validFrom;

        @JsonProperty
        long validTo;

        /**
         * Scans in list order and returns the first step whose stepID equals the argument, or null
         * if none does; transferSteps must be non-null and every step it reaches must have a
         * stepID.
         */
        @JsonIgnore
        public Step getTransferStep(String stepID)
        {
            for (Step s : transferSteps)
            {
                if (s.stepID.equals(stepID))
                {
                    return s;
                }
            }

            return null;
        }

        public String getDesc()
        {
            return desc;
        }

        public long getEndTime()
        {
            return endTime;
        }

        public String getItineraryID()
        {
            return itineraryID;
        }

        public long getStartTime()
        {
            return startTime;
        }

        public List<Ticket> getTickets()
        {
            return tickets;
        }

        public List<Step> getTransferSteps()
        {
            return transferSteps;
        }

        public long getValidFrom()
        {
            return validFrom;
        }

        public long getValidTo()
        {
            return validTo;
        }
    }

    /**
     * One transfer leg inside an itinerary, looked up by stepID through getTransferStep, with its
     * own ticket list and time bounds.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class Step
    {
        @JsonProperty
        String stepID;

        @JsonProperty
        List<Ticket> tickets;

        @JsonProperty
        long endTime;

        @JsonProperty
        long startTime;

        @JsonProperty
        long validFrom;

        @JsonProperty
        long validTo;

        public long getEndTime()
        {
            return endTime;
        }

        public long getStartTime()
        {
            return startTime;
        }

        public String getStepID()
        {
            return stepID;
        }

        public List<Ticket> getTickets()
        {
            return tickets;
        }

        public long getValidFrom()
        {
            return validFrom;
        }

        public long getValidTo()
        {
            return validTo;
        }
    }
}
