/*
 * Runtime-retained injection qualifier separating bindings of one type marked @AnonymousUserID.
 */
package com.evlaza.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AnonymousUserID {

}
