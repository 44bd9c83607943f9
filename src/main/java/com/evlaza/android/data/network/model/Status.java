package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status block of every reply. BasePresenter reads the error block only when isSuccess is
 * false: code 401 refreshes the token, 402 ends the session, and any other code shows the message.
 */
public class Status {

    @SerializedName("isSuccess")
    @Expose
    private boolean isSuccess;

    @SerializedName("error")
    @Expose
    private Error error;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public Error getError() {
        return error;
    }

    /**
     * A missing error block stays null, which handleApiError treats as nothing to report.
     */
    public static class Error {

        @SerializedName("code")
        @Expose
        private int code;

        @SerializedName("message")
        @Expose
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

}
