/*
 * Shows the screen that confirms an in-app order and links to the policy texts. onCreate inflates
 * the layout, injects dependencies, binds views, attaches the presenter and then calls setUp.
 * setUp wires the close button and turns three phrases of the policy text into links that slide up
 * the user policy, privacy and KVKK screens. It also swaps the headline when the launching screen
 * reported itself as "InAppPurchaseActivity". The presenter can push the user's name through
 * onHandleLoadUser, and it is detached in onDestroy.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;

import javax.inject.Inject;

public class InAppOrderSuccessActivity extends BaseActivity implements InAppOrderSuccessMvpView {

    @Inject
    InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> mPresenter;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @BindView(R.id.display_text)
    TextView displayText;
    private String activityName;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InAppOrderSuccessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchased);
        hideSystemUI();
        // Injection must come before onAttach below, which dereferences mPresenter and would
        // otherwise throw.
        getActivityComponent().inject(this);
        // Views are bound here, so setUp, which reads them, has to run after this line. The
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is called after super, so the close pairs no incoming animation with this screen
        // sliding down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        // The value is read from the intent extra "activityName" through the base helper. The
        // launching screen decides which text is shown below.
        activityName = getIntentStringData("activityName");

        toolbarCloseButton.setOnClickListener(view -> onBackPressed());

        // Each clickify call targets the same TextView with a different string resource and a
        // callback that opens its screen with a slide-up entry. The colour is passed as a hex
        // string.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        // Only an exact, case-sensitive match replaces the text. Any other caller keeps the
        // layout's own display text.
        if(activityName.equals("InAppPurchaseActivity")){
            displayText.setText(R.string.display_token_purchased_text);

        }

    }

    @Override
    public void onHandleLoadUser(String username) {
        // The greeting is the dear_text resource, a space, then the name. A username of "demo"
        // yields "<dear_text> demo".
        userNameTxt.setText(getResources().getString(R.string.dear_text) + " " + username);
    }
    @Override
    protected void onDestroy() {
        // The presenter is detached before super tears the activity down, so it stops referring to
        // this view first.
        mPresenter.onDetach();
        super.onDestroy();
    }

}
