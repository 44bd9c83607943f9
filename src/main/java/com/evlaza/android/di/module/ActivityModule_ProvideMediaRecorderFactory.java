/*
 * Supplies an Android MediaRecorder by calling the module's provideMediaRecorder on each get(),
 * with no caching in this factory.
 */
package com.evlaza.android.di.module;

import android.media.MediaRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMediaRecorderFactory implements Factory<MediaRecorder> {
    private final ActivityModule module;

    private ActivityModule_ProvideMediaRecorderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MediaRecorder get() {
        return provideMediaRecorder(module);
    }

    public static ActivityModule_ProvideMediaRecorderFactory create(ActivityModule module) {
        return new ActivityModule_ProvideMediaRecorderFactory(module);
    }

    public static MediaRecorder provideMediaRecorder(ActivityModule instance) {
        // A null from the module throws NullPointerException, so callers of get() can rely on a
        // non-null recorder.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaRecorder());
    }
}
