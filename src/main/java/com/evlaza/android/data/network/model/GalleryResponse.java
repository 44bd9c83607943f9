package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a member's gallery list.
 */
public class GalleryResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public Status getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * safeSearchType "1" to "4" marks a sensitive image. imagePath is the path the slider loads
     * below the image folder; the slider also sets it on items it builds from a bare path.
     */
    public static class Data {

        @SerializedName("imageName")
        @Expose
        private String imageName;

        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        @SerializedName("safeSearchType")
        @Expose
        private String safeSearchType;

        public String getImageName() {
            return imageName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getSafeSearchType() {
            return safeSearchType;
        }
    }

}
