/*
 * Holds application configuration that Jackson reads from JSON. It has nested sections for app
 * texts, a default map position, payment gateways, ticket limits, a timetable PDF URL and per-mode
 * route colour strings. Every class here skips unknown JSON keys, and a field with an initializer
 * keeps that value when the JSON omits it. Callers pick a payment gateway either as the one
 * flagged default or by merchant ID. They turn a transfer mode into a colour int through the
 * routeColors map and StringUtils.parseColor.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.util.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Unknown keys in the JSON are skipped instead of raising an error, so only the properties mapped
 * below are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Settings {
    @JsonProperty
    AppTexts appTexts;

    @JsonProperty
    MultiModal multiModal;

    @JsonProperty
    Payment payment;

    @JsonProperty
    Tickets tickets;

    @JsonProperty
    Timetables timetables;

    /**
     * Colour strings keyed by the names getRouteColor looks up: TRAM, TRAIN, BUS, CITY_BUS, BIKE,
     * TROLL and WALK. The map starts empty rather than null, so lookups work even when the JSON
     * has no routeColors object.
     */
    @JsonProperty
    HashMap<String, String> routeColors = new HashMap<>();

    /**
     * Walks the gateway list in order and returns the first one whose default flag is true. If
     * several are flagged, the earliest wins. Returns null when payment or its list is absent, or
     * when no gateway is flagged.
     */
    public PaymentGateway getDefaultPaymentGateway() {
        if (payment != null && payment.getPaymentGateways() != null) {
            for (PaymentGateway pg : payment.getPaymentGateways()) {
                if (pg.isDefault) {
                    return pg;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first gateway, in list order, whose merchantID equals the argument. A null
     * argument, or a missing payment section or list, returns null without scanning. A gateway
     * with a null merchantID never matches, because the comparison runs as merchantId.equals(...).
     */
    public PaymentGateway getPaymentGateway(String merchantId) {
        if (payment != null && payment.getPaymentGateways() != null && merchantId != null) {
            for (PaymentGateway pg : payment.getPaymentGateways()) {
                if (merchantId.equals(pg.getMerchantID())) {
                    return pg;
                }
            }
        }
        return null;
    }

    /**
     * Maps the mode's string value to a routeColors key and converts the chosen string with
     * StringUtils.parseColor. For example, the value BICYCLE_RENT reads the key BIKE, while an
     * unlisted value such as FERRY skips the map and parses "#000000".
     */
    public int getRouteColor(TransferMode transferMode) {
        String defaultColor = "#000000";

        String color;

        switch (transferMode.getValue()) {
            case "TRAM":
                color = routeColors.get("TRAM");
                break;
            case "TRAIN":
                color = routeColors.get("TRAIN");
                break;
            case "BUS":
                color = routeColors.get("BUS");
                break;
            case "CITY_BUS":
                color = routeColors.get("CITY_BUS");
                break;
            // The only case whose map key differs from the mode value.
            case "BICYCLE_RENT":
                color = routeColors.get("BIKE");
                break;
            case "TROLL":
                color = routeColors.get("TROLL");
                break;
            case "WALK":
                color = routeColors.get("WALK");
                break;
            // Only values not matched above get the fixed black string; a listed mode whose key is
            // missing from the map yields whatever get returns for it.
            default:
                color = defaultColor;
                break;
        }

        return StringUtils.parseColor(color);
    }

    public AppTexts getAppTexts() {
        return appTexts;
    }

    public MultiModal getMultiModal() {
        return multiModal;
    }

    public Payment getPayment() {
        return payment;
    }

    public Tickets getTickets() {
        return tickets;
    }

    public Timetables getTimetables() {
        return timetables;
    }

    // INNER CLASS -----------------------------------------------------------------------------------------------------------------------------------------
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AppTexts {
        @JsonProperty
        String appInfoText1;

        @JsonProperty
        String ticketCancelInfoText;

        @JsonProperty
        String ticketDelayInfoText;

        @JsonProperty
        String tripToCallPhone;

        @JsonProperty
        String tripToCallText;

        public String getAppInfoText1() {
            return appInfoText1;
        }

        public String getTicketCancelInfoText() {
            return ticketCancelInfoText;
        }

        public String getTicketDelayInfoText() {
            return ticketDelayInfoText;
        }

        public String getTripToCallPhone() {
            return tripToCallPhone;
        }

        public String getTripToCallText() {
            return tripToCallText;
        }
    }

    // INNER CLASS -----------------------------------------------------------------------------------------------------------------------------------------
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MultiModal {
        @JsonProperty
        GeoPosition defaultPosition;

        public GeoPosition getDefaultPosition() {
            return defaultPosition;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Timetables {
        @JsonProperty
        String pdfUrl;

        public String getPdfUrl() {
            return pdfUrl;
        }
    }

    // INNER CLASS -----------------------------------------------------------------------------------------------------------------------------------------
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payment {
        /**
         * May be null when the JSON has no paymentGateways key, which is why both gateway lookups
         * above check it first.
         */
        @JsonProperty
        List<PaymentGateway> paymentGateways;

        @Deprecated
        @JsonProperty
        String serverUrl;

        /**
         * The initializer supplies 5 when the key is absent, because Jackson builds the object
         * with the no-argument constructor and only sets properties present in the JSON.
         */
        @JsonProperty
        int maxValidTickets = 5;

        public int getMaxValidTickets() {
            return maxValidTickets;
        }

        public List<PaymentGateway> getPaymentGateways() {
            return paymentGateways;
        }

        @Deprecated
        public String getServerUrl() {
            return serverUrl;
        }
    }

    // INNER CLASS -----------------------------------------------------------------------------------------------------------------------------------------
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentGateway {
        @JsonProperty
        String gatewayUrl;

        /**
         * Binds the JSON key "default", which cannot be a Java identifier, to this field.
         */
        @JsonProperty("default")
        boolean isDefault;

        @JsonProperty
        String merchantID;

        public String getGatewayUrl() {
            return gatewayUrl.replace("https://", "");
        }

        public String getMerchantID() {
            return merchantID;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

    // INNER CLASS -----------------------------------------------------------------------------------------------------------------------------------------
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ladesk {
        @JsonProperty
        String apikey = "LADESK_API_KEY_PLACEHOLDER";

        /**
         * Kept as "default" when the JSON omits department.
         */
        @JsonProperty
        String department = "default";

        @JsonProperty
        String email;

        @JsonProperty
        String sourceIdent;

        @JsonProperty
        String urlPath;

        public String getApikey() {
            return apikey;
        }

        public String getDepartment() {
            return department;
        }

        public String getEmail() {
            return email;
        }

        public String getSourceIdent() {
            return sourceIdent;
        }

        /**
         * Server url without the "https://" or "http://" prefix and without any "/".
         */
        public String getUrlPath() {
            return urlPath.replace("https://", "").replace("http://", "").replace("/", "");
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tickets {
        /**
         * The field initializer supplies 6 when the key is absent; the annotation's defaultValue
         * is only metadata and does not fill the field.
         */
        @JsonProperty(defaultValue = "6")
        int historyHours = 6;

        @JsonProperty(defaultValue = "15")
        int minCancelTime;

        public int getHistoryHours() {
            return historyHours;
        }

        public int getMinCancelTime() {
            return minCancelTime;
        }
    }
}
