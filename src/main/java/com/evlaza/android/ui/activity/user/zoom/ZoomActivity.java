/*
 * Shows one image full-screen in a zoomable PhotoView, loaded with Glide from the "imageUrl"
 * string extra, and closes with a slide-down animation from either the back key or the toolbar
 * close button. onCreate sets the layout before injection and view binding, so the bound fields
 * exist when the presenter is attached and setUp runs. onDestroy detaches the presenter before the
 * base teardown.
 */
package com.evlaza.android.ui.activity.user.zoom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import javax.inject.Inject;

public class ZoomActivity extends BaseActivity implements ZoomMvpView{


    @Inject
    ZoomMvpPresenter<ZoomMvpView> mPresenter;

    @BindView(R.id.zoom_image_view)
    PhotoView zoomImageView;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    /**
     * The intent carries no extras, so callers must add the "imageUrl" string that setUp reads;
     * without it the screen closes at once.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ZoomActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the closing screen slides down while the screen beneath does not
        // animate.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String imageUrl = getIntentStringData("imageUrl");
        // A null or empty URL leaves the screen at once instead of loading nothing; the close
        // listener below is still set.
        if (imageUrl == null || imageUrl.isEmpty()) {
            onBackPressed();
        } else {
            Glide.with(this).load(imageUrl).into(zoomImageView);
        }

        toolbarCloseButton.setOnClickListener(v -> onBackPressed());
    }

}
