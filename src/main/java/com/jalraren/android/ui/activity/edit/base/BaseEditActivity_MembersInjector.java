/*
 * Injects the preference repository into a BaseEditActivity of any component and view-model type.
 * The Provider is kept from construction. Each injectMembers call asks it for a value and passes
 * that value to BaseActivity_MembersInjector.injectPreference, so the base activity's own
 * injection step is reused rather than repeated here.
 */
package com.jalraren.android.ui.activity.edit.base;

import com.jalraren.android.di.component.base.ActivityComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditActivity_MembersInjector<AC extends ActivityComponent, VM extends BaseEditViewModel> implements MembersInjector<BaseEditActivity<AC, VM>> {
    private final Provider<PreferenceRepository> preferenceProvider;

    public BaseEditActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    public static <AC extends ActivityComponent, VM extends BaseEditViewModel> MembersInjector<BaseEditActivity<AC,
            VM>> create(Provider<PreferenceRepository> preferenceProvider) {
        return new BaseEditActivity_MembersInjector<AC, VM>(preferenceProvider);
    }

    @Override
    public void injectMembers(BaseEditActivity<AC, VM> instance) {
        // get() runs on every call, so each activity receives whatever the Provider returns at
        // that moment.
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    }
}
