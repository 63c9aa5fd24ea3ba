/*
 * Declares the fragment-scoped component that injects RecoveryFragment, taking shared dependencies
 * from AppComponent and the rest from the fragment, use-case and view-model modules.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.scope.FragmentScope;
import com.jalraren.android.ui.fragment.recovery.RecoveryFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = {AppComponent.class},
    modules = {FragmentModule.class, UseCaseModule.class, ViewModelModule.class}
)
public interface RecoveryComponent extends FragmentComponent {
    void inject(RecoveryFragment fragment);
}
