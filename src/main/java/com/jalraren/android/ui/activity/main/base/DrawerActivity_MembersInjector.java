/*
 * Injects the preference repository into a DrawerActivity of any component and view-model type,
 * with the view model bounded only by BaseViewModel. Each injectMembers call gets a value from the
 * Provider kept since construction and passes it to BaseActivity_MembersInjector.injectPreference.
 * No other field is set here.
 */
package com.jalraren.android.ui.activity.main.base;

import com.jalraren.android.di.component.base.ActivityComponent;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.BaseViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector<AC extends ActivityComponent, VM extends BaseViewModel> implements MembersInjector<DrawerActivity<AC, VM>> {
    private final Provider<PreferenceRepository> preferenceProvider;

    public DrawerActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * The type arguments are inferred at the call site; the same Provider serves every pairing.
     */
    public static <AC extends ActivityComponent, VM extends BaseViewModel> MembersInjector<DrawerActivity<AC,
            VM>> create(Provider<PreferenceRepository> preferenceProvider) {
        return new DrawerActivity_MembersInjector<AC, VM>(preferenceProvider);
    }

    @Override
    public void injectMembers(DrawerActivity<AC, VM> instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    }
}
