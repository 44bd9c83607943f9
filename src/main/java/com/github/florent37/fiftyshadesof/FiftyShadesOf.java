/*
 * Records per-view shading state for the text and image views found under given views or ids, then
 * starts and stops the effect on all of them together. Views are kept in a map keyed by view, so
 * adding one twice replaces its state, and except drops entries before start. A started flag makes
 * repeated start or stop calls do nothing. start runs beforeStart on every state before calling
 * start(fadein) on any of them.
 */
package com.github.florent37.fiftyshadesof;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.florent37.fiftyshadesof.viewstate.ImageViewState;
import com.github.florent37.fiftyshadesof.viewstate.TextViewState;
import com.github.florent37.fiftyshadesof.viewstate.ViewState;

import java.util.HashMap;

public class FiftyShadesOf {

    private boolean started;
    /**
     * Passed to every state's start; defaults to true and is read only when start runs.
     */
    boolean fadein = true;
    private HashMap<View, ViewState> viewsState;
    private final Context context;

    public FiftyShadesOf(Context context) {
        this.context = context;
        this.viewsState = new HashMap<>();
    }

    public static FiftyShadesOf with(Context context) {
        return new FiftyShadesOf(context);
    }

    public FiftyShadesOf on(int... viewsId) {
        // Ids are resolved only when the context is an Activity; with any other context no views
        // are added. A missing id yields null, which add ignores.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            for(int viewId : viewsId)
                add(activity.findViewById(viewId));
        }
        return this;
    }

    public FiftyShadesOf fadein(boolean fadein){
        this.fadein = fadein;
        return this;
    }

    // Collects text and image views, descending into view groups
    private void add(View view) {
        // A TextView is checked before ImageView, and only views that are neither are searched as
        // groups, so groups themselves never become keys.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            viewsState.put(view, new TextViewState(textView));
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            viewsState.put(imageView, new ImageViewState(imageView));
        } else if (view instanceof ViewGroup) {
            ViewGroup most = (ViewGroup) view;
            final int childCount = most.getChildCount();
            for (int i=0;i<childCount;++i){
                add(most.getChildAt(i));
            }
        }
    }

    public FiftyShadesOf on(View... views) {
        for(View view : views)
            add(view);
        return this;
    }

    /**
     * Removes only exact keys; passing a group that was descended into removes none of its
     * children.
     */
    public FiftyShadesOf except(View... views) {
        for(View view : views)
            viewsState.remove(view);
        return this;
    }

    public FiftyShadesOf start() {
        if (!started) {
            for (ViewState viewState : viewsState.values()) {
                viewState.beforeStart();
            }
            started = true;
            for (ViewState viewState : viewsState.values()) {
                viewState.start(fadein);
            }
        }
        return this;
    }

    public FiftyShadesOf stop() {
        if (started) {
            for (ViewState viewState : viewsState.values()) {
                viewState.stop();
            }
            started = false;
        }
        return this;
    }
}
