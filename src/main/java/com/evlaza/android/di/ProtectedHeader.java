/*
 * Runtime-retained injection qualifier separating same-type bindings marked @ProtectedHeader.
 */
package com.evlaza.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtectedHeader {

}
