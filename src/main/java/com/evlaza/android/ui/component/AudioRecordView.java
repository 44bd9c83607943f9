package com.evlaza.android.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evlaza.android.R;

/**
 * Input bar of the chat room: a message field with send and attach buttons, and a voice recorder.
 * Starting a recording only asks the listener; the screen switches the bar with showRecording
 * once the recorder really runs, because a member without premium is sent elsewhere instead.
 */
public class AudioRecordView extends LinearLayout {

    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingCompleted();

        void onRecordingCanceled();
    }

    private final EditText messageView;
    private final View sendView;
    private final View attachmentView;
    private final View inputLayout;
    private final View recordingLayout;
    private RecordingListener recordingListener;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_audio_record, this);
        messageView = findViewById(R.id.recordMessageEdit);
        sendView = findViewById(R.id.recordMessageSend);
        attachmentView = findViewById(R.id.recordAttachment);
        inputLayout = findViewById(R.id.recordInputLayout);
        recordingLayout = findViewById(R.id.recordRecordingLayout);
        findViewById(R.id.recordStart).setOnClickListener(v -> recordingListener.onRecordingStarted());
        findViewById(R.id.recordSend).setOnClickListener(v -> recordingListener.onRecordingCompleted());
        findViewById(R.id.recordCancel).setOnClickListener(v -> recordingListener.onRecordingCanceled());
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    public EditText getMessageView() {
        return messageView;
    }

    public View getSendView() {
        return sendView;
    }

    public View getAttachmentView() {
        return attachmentView;
    }

    /**
     * While recording, the message field gives way to the recording bar with its send and cancel
     * buttons.
     */
    public void showRecording(boolean recording) {
        inputLayout.setVisibility(recording ? GONE : VISIBLE);
        recordingLayout.setVisibility(recording ? VISIBLE : GONE);
    }
}
