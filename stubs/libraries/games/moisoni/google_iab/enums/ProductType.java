// Stands in for games.moisoni.google_iab.enums.ProductType of the google-iab billing library, which
// no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.enums;

/**
 * The kind of product a list of purchases belongs to.
 */
public enum ProductType {
    INAPP,
    SUBS
}
