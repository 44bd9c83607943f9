package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a chat room's history: one entry per message. A null data means no messages.
 */
public class ChatRoomResponse {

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
     * meID is the sender's id; message is the text, or the file name of a photo, video or voice
     * message.
     */
    public static class Data {

        @SerializedName("messageId")
        @Expose
        private String messageId;

        @SerializedName("meID")
        @Expose
        private String meID;

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("creationDate")
        @Expose
        private String creationDate;

        /**
         * Builds a message the user has just sent, shown before the server has stored it.
         */
        public Data(String messageId, String meID, String userId, String message, String creationDate) {
            this.messageId = messageId;
            this.meID = meID;
            this.userId = userId;
            this.message = message;
            this.creationDate = creationDate;
        }

        public String getMeID() {
            return meID;
        }

        public String getMessage() {
            return message;
        }

        public String getCreationDate() {
            return creationDate;
        }
    }

}
