// Stands in for games.moisoni.google_iab.enums.ErrorType of the google-iab billing library, which no
// registry serves. The values are the ones the app's error handling switches on.
package games.moisoni.google_iab.enums;

/**
 * The kind of failure a BillingResponse reports.
 */
public enum ErrorType {
    CLIENT_NOT_READY,
    CLIENT_DISCONNECTED,
    PRODUCT_NOT_EXIST,
    CONSUME_ERROR,
    ACKNOWLEDGE_ERROR,
    ACKNOWLEDGE_WARNING,
    FETCH_PURCHASED_PRODUCTS_ERROR,
    BILLING_ERROR,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    USER_CANCELED
}
