/*
 * Runs the side-menu screen, whose rows open the report, help and settings screens or share the
 * app, and whose close button leaves the screen. Each row has two click targets, a text view and a
 * layout view, and both are wired to the same action. onCreate sets the layout, injects the
 * presenter, binds the views, attaches the presenter and then installs the listeners, and
 * onDestroy detaches the presenter again. The presenter reports premium status back through
 * isPremium, which picks either the subscription success screen or the purchase screen.
 */
package com.evlaza.android.ui.activity.drawer.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.activity.drawer.help.HelpActivity;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ShareAppUtils;

import javax.inject.Inject;

public class DrawerActivity extends BaseActivity implements DrawerMvpView {

    /**
     * Set by the activity component during onCreate, so it is null before that call and must not
     * be used earlier.
     */
    @Inject
    DrawerMvpPresenter<DrawerMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.reportView)
    TextView reportView;

    @BindView(R.id.reportLayout)
    View reportViewNext;

    @BindView(R.id.helpView)
    TextView helpView;

    @BindView(R.id.helpLayout)
    View helpViewNext;

    @BindView(R.id.shareView)
    TextView shareView;

    @BindView(R.id.shareLayout)
    View shareViewNext;

    @BindView(R.id.notificationView)
    TextView notificationView;

    @BindView(R.id.notificationLayout)
    View notificationViewNext;

    /**
     * Builds a plain explicit intent with no extras; the caller starts it and picks any
     * transition.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, DrawerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        // Injection has to come before onAttach below, which dereferences mPresenter.
        getActivityComponent().inject(this);

        // Binding searches the window's decor view, so it must follow setContentView or the
        // required lookups fail; the returned unbinder is passed to setUnBinder.
        setUnBinder(ButterKnife.bind(this));

        setupEdgeToEdge();

        // Attaching before setUp gives the presenter its view before any listener can fire.
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {

        // The close button and onBackPressed use the same right-slide transition, so both ways of
        // leaving look alike.
        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });

        // Report, help and notification each register an identical handler on the text view and on
        // the layout view, so a tap on either opens the screen with a slide-up entry.
        reportView.setOnClickListener(v -> {
            startActivity(ReportActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        reportViewNext.setOnClickListener(v -> {
            startActivity(ReportActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        helpView.setOnClickListener(v -> {
            startActivity(HelpActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        helpViewNext.setOnClickListener(v -> {
            startActivity(HelpActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        // Sharing opens no screen from here, so no transition override follows it.
        shareView.setOnClickListener(v -> ShareAppUtils.share(this));

        shareViewNext.setOnClickListener(v -> ShareAppUtils.share(this));

        // The notification row opens the settings screen.
        notificationView.setOnClickListener(v -> {
            startActivity(SettingsActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        notificationViewNext.setOnClickListener(v -> {
            startActivity(SettingsActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the override applies to the exit that super.onBackPressed starts.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void isPremium(DataManager.VerifyStatus verifyStatus) {
        // Only STATUS_ACTIVE opens the order success screen; every other status, null included,
        // opens the purchase screen.
        startActivity(verifyStatus == DataManager.VerifyStatus.STATUS_ACTIVE ?
                SubsOrderSuccessActivity.getStartIntent(this) :
                SubsPurchaseActivity.getStartIntent(this));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    protected void onDestroy() {
        // Pairs with onAttach in onCreate and runs before super.onDestroy.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
