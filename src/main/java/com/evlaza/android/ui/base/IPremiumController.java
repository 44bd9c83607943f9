/*
 * Callback contract for checking premium status and reporting the outcome or an error.
 */
package com.evlaza.android.ui.base;

public interface IPremiumController {


    boolean isPremium();

    void onError(String message);

    void hasPremium();

    void PremiumInitialized();

    void noPremium();


}
