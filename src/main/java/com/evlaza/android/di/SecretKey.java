/*
 * Runtime-retained qualifier keying injected values of one type under @SecretKey.
 */
package com.evlaza.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SecretKey {

}
