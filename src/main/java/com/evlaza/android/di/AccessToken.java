/*
 * Runtime-retained injection qualifier that separates same-type bindings marked @AccessToken.
 */
package com.evlaza.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessToken {

}
