// Stands in for games.moisoni.google_iab.enums.SupportState of the google-iab billing library, which
// no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.enums;

/**
 * Whether the store can sell subscriptions. A connector that has not connected yet, or has been
 * released, answers DISCONNECTED.
 */
public enum SupportState {
    SUPPORTED,
    DISCONNECTED
}
