/*
 * Qualifier that marks the application-wide Context, the one ApplicationComponent.context()
 * exposes.
 */
package com.evlaza.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
