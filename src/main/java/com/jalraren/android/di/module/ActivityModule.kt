/*
 * Dagger module with no bindings, installed in the activity-scoped component.
 */
package com.jalraren.android.di.module

import dagger.Module

@Module
class ActivityModule
