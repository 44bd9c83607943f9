package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the story details: one entry per story image of a member.
 */
public class StoryResponse {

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
     * creationDate is in the pattern yyyy-MM-dd hh:mm:ss.
     */
    public static class Data {

        @SerializedName("imageName")
        @Expose
        private String imageName;

        @SerializedName("creationDate")
        @Expose
        private String creationDate;

        public String getImageName() {
            return imageName;
        }

        public String getCreationDate() {
            return creationDate;
        }
    }

}
