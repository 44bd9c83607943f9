// Stands in for games.moisoni.google_iab.models.BillingResponse of the google-iab billing library,
// which no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

/**
 * A failure reported through BillingEventListener.onBillingError.
 */
public class BillingResponse {

    private final ErrorType errorType;
    private final String debugMessage;

    public BillingResponse(ErrorType errorType, String debugMessage) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType + ": " + debugMessage;
    }
}
