/*
 * Fills TransactionHistoryActivity's injected fields from four providers. injectMembers first sets
 * the base class presenter through BaseActivity_MembersInjector. It then sets the activity's own
 * presenter, adapter and layout manager, calling get() once on each provider per injection.
 * Instances come only from create, which keeps the providers for later calls. The static inject
 * methods assign the package-visible fields directly and can also be called one at a time.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
    /**
     * Two presenter providers exist because the base class and the activity each declare a
     * presenter field. This one feeds the base field, typed with the base presenter and view.
     */
    private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

    private final Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2;

    private final Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    private TransactionHistoryActivity_MembersInjector(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
                                                Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2, Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPresenterProvider2 = mPresenterProvider2;
        this.myPurchaseHistoryAdapterProvider = myPurchaseHistoryAdapterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<TransactionHistoryActivity> create(
            Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider, Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2, Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new TransactionHistoryActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, myPurchaseHistoryAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(TransactionHistoryActivity instance) {
        // Base class members are set first, through that class's own injector.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMPresenter(instance, mPresenterProvider2.get());
        injectMyPurchaseHistoryAdapter(instance, myPurchaseHistoryAdapterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    /**
     * Assigns the activity's own mPresenter, the field that onCreate attaches and that every
     * request in the activity goes through. The base class field is set separately.
     */
    public static void injectMPresenter(TransactionHistoryActivity instance,
                                 TransactionHistoryMvpPresenter<TransactionHistoryMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMyPurchaseHistoryAdapter(TransactionHistoryActivity instance,
                                               TransactionHistoryAdapter myPurchaseHistoryAdapter) {
        instance.myPurchaseHistoryAdapter = myPurchaseHistoryAdapter;
    }

    public static void injectMLayoutManager(TransactionHistoryActivity instance,
                                            LinearLayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }
}
