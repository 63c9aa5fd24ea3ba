/*
 * Runtime-retained javax.inject scope; bindings marked with it share one instance within a scoped
 * component.
 */
package com.jalraren.android.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
