/*
 * Screen where the user picks a report subject, writes a message and sends both to the injected
 * presenter. The presenter checks and posts the report, then calls onHandleResponseSuccessful to
 * clear the form. If the intent carries "Id" and "username" extras, both are appended to the
 * message before it is handed over. onCreate must inject the presenter and bind the views before
 * onAttach and setUp, because setUp puts listeners on the bound views. onDestroy detaches the
 * presenter.
 */
package com.evlaza.android.ui.activity.drawer.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

public class ReportActivity extends BaseActivity implements ReportMvpView {

    @Inject
    ReportMvpPresenter<ReportMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.messageSendButton)
    MaterialButton messageSendButton;

    @BindView(R.id.reportTitle)
    AutoCompleteTextView reportTitle;

    @BindView(R.id.reportMessage)
    TextInputEditText reportMessage;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Injection and view binding must both come before onAttach and setUp, which use
        // mPresenter and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(ReportActivity.this);
        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide-down exit as the close button, so both ways out look alike.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        // Suggestions come from R.array.report_items; the send handler reads whatever text the
        // field holds at tap time.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this,android.R.layout.select_dialog_item, getResources().getStringArray(R.array.report_items));
        reportTitle.setAdapter(adapter);
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
        messageSendButton.setOnClickListener(view -> {
            String title = reportTitle.getText().toString();
            String message = reportMessage.getText().toString();
            String Id = getIntentStringData("Id");
            String username = getIntentStringData("username");
            // Append the reported user's id and username when both were passed in the intent
            if (Id != null && username != null){
                // Empty strings also skip the suffix. The suffix counts toward the presenter's
                // 20-character minimum: "hi" with Id "42" and username "bob" becomes "hi #ID# 42
                // #username# bob", 25 characters, and passes.
                if (!Id.isEmpty() && !username.isEmpty()){
                    message += " #ID# " + Id + " #username# " + username;
                }
            }
            mPresenter.onHandleReportRequest(title,message);
        });
    }

    @Override
    public void onHandleResponseSuccessful() {
        // The presenter calls this only after a successful response. Because the title is left
        // empty, a repeat tap stops at the presenter's empty-title check.
        reportTitle.setText("");
        reportMessage.setText("");
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // When the base class reports renewed authorization for the report endpoint tag, the
        // request is rebuilt from the two fields as they stand now. The intent's ID and username
        // suffix is not added on this path.
        if(callEndPoint.equals("doReportApiCall")) {
            String title = reportTitle.getText().toString();
            String message = reportMessage.getText().toString();
            mPresenter.onHandleReportRequest(title,message);
        }
    }

}
