/*
 * Three kinds of customer request; the constants carry no data.
 */
package app.virtualcard;

public enum CustomerRequestType {
    CHANGE_PHOTO,

    CHANGE_PERSONAL_INFORMATION,

    REQUEST_DISCOUNT_CUSTOMER_PROFILE
}
