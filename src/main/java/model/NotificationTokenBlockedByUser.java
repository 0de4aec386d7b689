package model;

/** A MskWebWs request body that the app never fills: its fields are not in this tree. */
public class NotificationTokenBlockedByUser {
}
