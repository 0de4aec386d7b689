/*
 * Lists the statuses a MapPhone result or exception can carry, grouped by the area that raises
 * them. MapPhoneException keeps one of these constants, puts its name in front of the message in
 * toString and records that name under the crash-logger key mapPhoneLibStatus, so the constant
 * names themselves show up in crash reports.
 */
package cz.solretra.mapphonelib.api;

/**
 * Internal MapPhone statuses assigned to results and exceptions.
 */
public enum MapPhoneStatus {
    OK,
    /**
     * Fallback status: MapPhoneException uses it whenever it is given a null status, and its
     * no-argument constructor always passes null.
     */
    UNKNOWN,
    // Account status
    WRONG_DATA,
    ACCOUNT_ALREADY_EXISTS,
    ACCOUNT_CREATED_EMAIL_NOT_SENT,
    ACCOUNT_DOES_NOT_EXIST,
    ACCOUNT_ALREADY_CONFIRMED,
    INVALID_ACCOUNT_STATUS,
    INVALID_ACTIVATION_CODE,
    INVALID_ACTIVATION_CODE_EMAIL_RESENT,
    INVALID_ACTIVATION_CODE_EMAIL_RESENT_SENDING_FAILED,
    WRONG_PIN,
    // Tandem (product) status
    TANDEM_BOUND,
    TANDEM_CREATED_AND_BOUND,
    DEVICE_UNKNOWN,
    TANDEM_NOT_BOUND,
    PIN_CHANGED_SENDING_FAILED,
    // Identity pack status
    IDENTITY_PACK_LOADING_LIMIT_REACHED,
    INVALID_CRC,
    INVALID_CREDENTIALS,
    NO_SUCH_IDENTITY_PACK,
    INVALID_IDENTITY_PACK_STATUS,
    EMAIL_SENDING_FAILED,
    TANDEM_UNKNOWN,
    TRY_AGAIN_LATER,
    CONFIG_ERROR,

    // PinKey status
    MAX_ACCOUNTS_FOR_EMAIL_REACHED,
    PRODUCT_DOES_NOT_EXIST,
    INVALID_PRODUCT_STATUS,
    PRODUCT_CANCEL_FAILED,
    PRODUCT_ID_ALREADY_USED,
    XML_PARSING_ERROR,
    PRODUCT_TEMPLATE_DOES_NOT_EXIST,
    FILE_NOT_FOUND,
    ACCOUNT_CANNOT_BE_DELETED,

    // POMK
    CARD_UNKNOWN_IN_POMK,

    // DEVICE CERT
    CARD_NOT_PAIRED_IN_AZAK,

    // POMK connectoik
    POMK_CONNECTOIK_INVALIDTYPE,
    POMK_CONNECTOIK_ISSET,
    POMK_CONNECTOIK_ISSUE,
    POMK_CONNECTOIK_STATUS,
    POMK_UNKNOWN_ERROR,

    // Photo / face examination API
    PHOTO_INVALID,
    NO_JOURNEY_CONNECTION,

    // Parking
    PARKING_NOT_AVAILABLE,
    PARKING_ZONE_DOES_NOT_EXIST,
    PARKING_TIME_OVERLAP,
    PARKING_SECURE_INTERVAL,

    // CRWS
    CRWS_ERROR,
    CRWS_CONN_HANDLE_RELEASED,

    // Portal
    CARD_UNKNOWN_IN_PORTAL_TELMAX,
    PORTAL_TELMAX_ERROR,
    PORTAL_TELMAX_EMAIL_NOT_CONFIRMED,
    PORTAL_TELMAX_ACCOUNT_TAKEN,

    // DNCORE
    IDENTIFIER_UNKNOWN_IN_DNCORE,

    // OAuth2
    OAUTH2_TOKENS_INVALID,

    // Identity pack listener
    IDENTITY_PACK_LISTENER_ERROR,

    // Face Engine statuses
    MULTIPLE_FACES,
    NO_FACE,
    FACE_WRONG_POSITION,

    // General
    NETWORK_ERROR,
    TOO_MANY_PRODUCTS_TO_SHOW,
    /**
     * Constant names are what toString returns, so renaming any constant changes the text in
     * exception messages and crash reports; a constant added after this one needs a comma before
     * it.
     */
    SERVER_NOT_RESPONDING
}
