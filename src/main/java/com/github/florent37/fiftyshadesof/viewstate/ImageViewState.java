package com.github.florent37.fiftyshadesof.viewstate;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The loading shade of an image view: its image is taken away, so only the grey block shows,
 * and put back on stop.
 */
public class ImageViewState extends ViewState {

    private final ImageView imageView;
    private Drawable savedImage;

    public ImageViewState(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public void beforeStart() {
        super.beforeStart();
        savedImage = imageView.getDrawable();
    }

    @Override
    public void start(boolean fadein) {
        super.start(fadein);
        imageView.setImageDrawable(null);
    }

    @Override
    public void stop() {
        super.stop();
        imageView.setImageDrawable(savedImage);
    }
}
