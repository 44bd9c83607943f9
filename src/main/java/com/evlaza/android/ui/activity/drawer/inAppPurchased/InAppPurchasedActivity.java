/*
 * Shows the in-app purchase result screen, greeting the user by name and linking to the policy
 * screens. onCreate sets the layout, injects the presenter, binds the views, attaches the
 * presenter and then runs setUp. setUp wires the close button, turns two phrases of the policy
 * text into links, and changes the message when the launching screen is the coin purchase screen.
 * The presenter delivers the username through onHandleLoadUser and is detached in onDestroy.
 */
package com.evlaza.android.ui.activity.drawer.inAppPurchased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;

import javax.inject.Inject;

public class InAppPurchasedActivity extends BaseActivity implements InAppPurchasedMvpView {
    @Inject
    InAppPurchasedMvpPresenter<InAppPurchasedMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    Button toolbarCloseButton;

    @BindView(R.id.userNameTxt)
    TextView userNameTxt;

    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @BindView(R.id.display_text)
    TextView displayText;
    /**
     * Read from the launching intent in setUp. getStartIntent adds no extras, so the caller puts
     * the "activityName" extra on the intent itself.
     */
    private String activityName;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InAppPurchasedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchased);

        // Must run before onAttach below, because mPresenter stays unset until injection.
        getActivityComponent().inject(this);

        // Binding comes after setContentView so the bound views exist in the inflated layout; the
        // unbinder is handed to the base activity.
        setUnBinder(ButterKnife.bind(this));

        transparentStatusBar();

        // Attached here and detached in onDestroy, so the presenter's view link spans exactly the
        // activity's lifetime.
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a slide-down; the close button also exits
        // through this method.
        overridePendingTransition(R.anim.no_animation,R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        activityName = getIntentStringData("activityName");
        toolbarCloseButton.setOnClickListener(view -> onBackPressed());

        // Each clickify call makes one string resource inside privacyPolicyCheck clickable, so
        // both phrases must appear in that view's text. Both links open their screen with the same
        // slide-up transition.
        ClickSpan.clickify(privacyPolicyCheck,getString(R.string.policy_clickable_part_1),()->{
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up,R.anim.no_animation);
        });
        ClickSpan.clickify(privacyPolicyCheck,getString(R.string.policy_clickable_part_2),()->{
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up,R.anim.no_animation);
        });

        // Exact string comparison with the caller's name; any other value keeps the layout's
        // default message.
        if (activityName.equals("PayInAppCoinActivity")) {
            displayText.setText(R.string.display_coin_purchased_text);
        }
    }

    @Override
    public void onHandleLoadUser(String username) {
        // Builds the greeting as the resource text, one space, then the name.
        userNameTxt.setText(getResources().getString(R.string.dear_text)+" "+username);
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown, mirroring the attach order in onCreate.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
