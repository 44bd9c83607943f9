// Stands in for games.moisoni.google_iab.enums.PurchasedResult of the google-iab billing library,
// which no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.enums;

/**
 * The answer to whether a product is owned. Before the connector is ready it is CLIENT_NOT_READY,
 * and before the owned purchases have been fetched it is PURCHASED_PRODUCTS_NOT_FETCHED_YET.
 */
public enum PurchasedResult {
    YES,
    NO,
    CLIENT_NOT_READY,
    PURCHASED_PRODUCTS_NOT_FETCHED_YET
}
