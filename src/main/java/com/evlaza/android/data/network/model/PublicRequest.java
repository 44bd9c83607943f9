/*
 * Collects a subview name, eleven optional string arguments and an optional file through the
 * chained setters of RequestBuilder, then fixes them in a PublicRequest whose fields are all
 * final. A built request can be turned into three transport forms: a JSON string of subview and
 * arg1 to arg11, a multipart file part named "upfile", or a plain-text body carrying only arg1.
 */
package com.evlaza.android.data.network.model;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicRequest {

    private final String subview;
    private final String arg1;
    private final String arg2;
    private final String arg3;
    private final String arg4;
    private final String arg5;
    private final String arg6;
    private final String arg7;
    private final String arg8;
    private final String arg9;
    private final String arg10;
    private final String arg11;
    /**
     * Read only by toMultipartBodyFile; toJSONString leaves it out.
     */
    private final File file;

    /**
     * Private, so RequestBuilder.build() is the only way to get an instance; the values are copied
     * once, so changing the builder afterwards does not alter this request.
     */
    private PublicRequest(RequestBuilder builder) {
        this.subview = builder.subview;
        this.arg1 = builder.arg1;
        this.arg2 = builder.arg2;
        this.arg3 = builder.arg3;
        this.arg4 = builder.arg4;
        this.arg5 = builder.arg5;
        this.arg6 = builder.arg6;
        this.arg7 = builder.arg7;
        this.arg8 = builder.arg8;
        this.arg9 = builder.arg9;
        this.arg10 = builder.arg10;
        this.arg11 = builder.arg11;
        this.file = builder.file;
    }

    public String getSubview() {
        return subview;
    }

    public String getArg1() {
        return arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public String getArg4() {
        return arg4;
    }

    public String getArg5() {
        return arg5;
    }

    public String getArg6() {
        return arg6;
    }

    public String getArg7() {
        return arg7;
    }

    public String getArg8() {
        return arg8;
    }

    public String getArg9() {
        return arg9;
    }

    public String getArg10() {
        return arg10;
    }

    public String getArg11() {
        return arg11;
    }


    public File getFile() {
        return file;
    }

    /**
     * A value still null is dropped by JSONObject.put, which removes the key instead of writing
     * null; for example subview "list" with only arg1 "5" set yields
     * {"subview":"list","arg1":"5"}.
     */
    public String toJSONString(){
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("subview", getSubview());
            requestJson.put("arg1", getArg1());
            requestJson.put("arg2", getArg2());
            requestJson.put("arg3", getArg3());
            requestJson.put("arg4", getArg4());
            requestJson.put("arg5", getArg5());
            requestJson.put("arg6", getArg6());
            requestJson.put("arg7", getArg7());
            requestJson.put("arg8", getArg8());
            requestJson.put("arg9", getArg9());
            requestJson.put("arg10", getArg10());
            requestJson.put("arg11", getArg11());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestJson.toString();
    }

    /**
     * Needs a file set on the builder; without one, a NullPointerException is thrown. The server
     * receives the part under form field "upfile" with the file's own name, and the file content
     * is read when the body is written, not here.
     */
    public MultipartBody.Part toMultipartBodyFile(){
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));

        return MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
    }

    /**
     * Sends only arg1 as the text/plain body; subview, the other arguments and the file are
     * ignored, and arg1 must be non-null.
     */
    public RequestBody toRequestBodyText(){
        return RequestBody.create(
                getArg1(), MediaType.parse("text/plain"));
    }

    /**
     * Each setter stores its value and returns this same builder for chaining; setting a value
     * twice keeps the last one.
     */
    public static class RequestBuilder{

        private String subview;
        private String arg1;
        private String arg2;
        private String arg3;
        private String arg4;
        private String arg5;
        private String arg6;
        private String arg7;
        private String arg8;
        private String arg9;
        private String arg10;
        private String arg11;
        private File file;

        public RequestBuilder() {
        }

        public RequestBuilder setSubview(String subview) {
            this.subview = subview;
            return this;
        }

        public RequestBuilder setArg1(String arg1) {
            this.arg1 = arg1;
            return this;
        }

        public RequestBuilder setArg2(String arg2) {
            this.arg2 = arg2;
            return this;
        }

        public RequestBuilder setArg3(String arg3) {
            this.arg3 = arg3;
            return this;
        }

        public RequestBuilder setArg4(String arg4) {
            this.arg4 = arg4;
            return this;
        }

        public RequestBuilder setArg5(String arg5) {
            this.arg5 = arg5;
            return this;
        }

        public RequestBuilder setArg6(String arg6) {
            this.arg6 = arg6;
            return this;
        }

        public RequestBuilder setArg7(String arg7) {
            this.arg7 = arg7;
            return this;
        }

        public RequestBuilder setArg8(String arg8) {
            this.arg8 = arg8;
            return this;
        }

        public RequestBuilder setArg9(String arg9) {
            this.arg9 = arg9;
            return this;
        }

        public RequestBuilder setArg10(String arg10) {
            this.arg10 = arg10;
            return this;
        }

        public RequestBuilder setArg11(String arg11) {
            this.arg11 = arg11;
            return this;
        }

        public RequestBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several independent requests.
         */
        public PublicRequest build(){
            PublicRequest request =  new PublicRequest(this);
            validateRequestObject(request);
            return request;
        }

        private void validateRequestObject(PublicRequest request) {

        }
    }
}
