package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the calls that return only a status. An upload returns the stored file name as data,
 * in plain text.
 */
public class PublicResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private String data;

    public Status getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

}
