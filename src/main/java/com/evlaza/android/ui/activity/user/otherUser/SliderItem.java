/*
 * Plain holder for one image address, with a getter and a setter.
 */
package com.evlaza.android.ui.activity.user.otherUser;

public class SliderItem {

    String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
