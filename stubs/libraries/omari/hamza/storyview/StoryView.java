// Stands in for omari.hamza.storyview.StoryView of the StoryView library, which no registry serves.
// Only the members the app uses are here.
package omari.hamza.storyview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import omari.hamza.storyview.callback.OnStoryChangedCallback;
import omari.hamza.storyview.callback.StoryClickListeners;
import omari.hamza.storyview.model.MyStory;

/**
 * Shows stories full screen, one after another, each for the story duration, with a bar per
 * story at the top filling as it plays and the title, subtitle and title icon under the bars.
 * A tap on the left third of the picture goes back a story, anywhere else on it goes on (right to
 * left, the right third goes back); after the last story the view closes. A tap on the
 * description line or on the title's icon is handed to the click listeners with the position.
 */
public class StoryView extends DialogFragment {

    private static final String TAG = "StoryView";
    private static final int PROGRESS_MAX = 1000;

    private FragmentManager fragmentManager;
    private ArrayList<MyStory> stories;
    private long storyDuration;
    private String titleText;
    private String subtitleText;
    private String titleLogoUrl;
    private StoryClickListeners storyClickListeners;
    private OnStoryChangedCallback onStoryChangedCallback;
    private int startingIndex;
    private boolean rtl;

    private ImageView storyImage;
    private TextView subtitle;
    private TextView description;
    private final List<ProgressBar> bars = new ArrayList<>();
    private ObjectAnimator progress;
    private int current;

    public void show() {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Made again by the system after its process ended, the view has no stories to show.
        if (stories == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        if (stories == null || stories.isEmpty()) {
            return root;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);

        storyImage = new ImageView(requireContext());
        storyImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        storyImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean back = rtl ? event.getX() > v.getWidth() * 2f / 3f : event.getX() < v.getWidth() / 3f;
                showStory(back ? current - 1 : current + 1);
                v.performClick();
            }
            return true;
        });
        root.addView(storyImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(requireContext());
        top.setOrientation(LinearLayout.VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        LinearLayout barRow = new LinearLayout(requireContext());
        barRow.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        bars.clear();
        for (int i = 0; i < stories.size(); i++) {
            ProgressBar bar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(PROGRESS_MAX);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (3 * density), 1f);
            params.setMarginStart(padding / 4);
            params.setMarginEnd(padding / 4);
            barRow.addView(bar, params);
            bars.add(bar);
        }
        top.addView(barRow);

        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, padding, 0, 0);
        ImageView logo = new ImageView(requireContext());
        Glide.with(this).load(titleLogoUrl).circleCrop().into(logo);
        logo.setOnClickListener(v -> {
            if (storyClickListeners != null) storyClickListeners.onTitleIconClickListener(current);
        });
        int logoSize = (int) (40 * density);
        header.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));
        LinearLayout names = new LinearLayout(requireContext());
        names.setOrientation(LinearLayout.VERTICAL);
        names.setPadding(padding, 0, 0, 0);
        names.addView(text(titleText, 15));
        subtitle = text(subtitleText, 12);
        names.addView(subtitle);
        header.addView(names);
        top.addView(header);
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        description = text("", 15);
        description.setGravity(Gravity.CENTER);
        description.setPadding(padding, 2 * padding, padding, 2 * padding);
        description.setOnClickListener(v -> {
            if (storyClickListeners != null) storyClickListeners.onDescriptionClickListener(current);
        });
        root.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        showStory(Math.max(0, Math.min(startingIndex, stories.size() - 1)));
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progress != null) progress.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progress != null) progress.resume();
    }

    @Override
    public void onDestroyView() {
        if (progress != null) {
            progress.removeAllListeners();
            progress.cancel();
            progress = null;
        }
        super.onDestroyView();
    }

    private void showStory(int index) {
        if (index < 0) {
            index = 0;
        }
        if (index >= stories.size()) {
            dismissAllowingStateLoss();
            return;
        }
        current = index;
        MyStory story = stories.get(index);
        Glide.with(this).load(story.getUrl()).into(storyImage);
        description.setText(story.getDescription());
        String posted = story.getDate() == null ? null
                : DateUtils.getRelativeTimeSpanString(story.getDate().getTime()).toString();
        subtitle.setText(posted == null ? subtitleText : subtitleText + " · " + posted);
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < index ? PROGRESS_MAX : 0);
        }
        if (progress != null) {
            progress.removeAllListeners();
            progress.cancel();
        }
        progress = ObjectAnimator.ofInt(bars.get(index), "progress", 0, PROGRESS_MAX);
        progress.setDuration(storyDuration);
        progress.setInterpolator(new LinearInterpolator());
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showStory(current + 1);
            }
        });
        progress.start();
        if (onStoryChangedCallback != null) {
            onStoryChangedCallback.storyChanged(index);
        }
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setShadowLayer(4f, 0f, 1f, Color.BLACK);
        return view;
    }

    /**
     * Gathers the stories and how to show them; build() gives the StoryView to show.
     */
    public static class Builder {

        private final StoryView storyView = new StoryView();

        public Builder(FragmentManager fragmentManager) {
            storyView.fragmentManager = fragmentManager;
        }

        public Builder setStoriesList(ArrayList<MyStory> stories) {
            storyView.stories = stories;
            return this;
        }

        /** How long each story stays, in milliseconds. */
        public Builder setStoryDuration(long duration) {
            storyView.storyDuration = duration;
            return this;
        }

        public Builder setTitleText(String title) {
            storyView.titleText = title;
            return this;
        }

        public Builder setSubtitleText(String subtitle) {
            storyView.subtitleText = subtitle;
            return this;
        }

        public Builder setTitleLogoUrl(String url) {
            storyView.titleLogoUrl = url;
            return this;
        }

        public Builder setStoryClickListeners(StoryClickListeners listeners) {
            storyView.storyClickListeners = listeners;
            return this;
        }

        public Builder setOnStoryChangedCallback(OnStoryChangedCallback callback) {
            storyView.onStoryChangedCallback = callback;
            return this;
        }

        public Builder setStartingIndex(int index) {
            storyView.startingIndex = index;
            return this;
        }

        public Builder setRtl(boolean rtl) {
            storyView.rtl = rtl;
            return this;
        }

        public StoryView build() {
            return storyView;
        }
    }
}
