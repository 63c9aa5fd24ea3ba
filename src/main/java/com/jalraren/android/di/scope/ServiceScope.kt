package com.jalraren.android.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * This is a custom Scope annotation
 * It is used for creating Dagger sub-components that have the lifespan of a particular Android component.
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
