package app.mapphone;

/*
  Payment Gateway type
 */
public enum GatewayType {
    /**
     * Supported payment gateway kinds.
     */
    MASTERPASS,
    CSOBGATEWAY,
    CSOBGATEWAY_ONECLICK;
}
