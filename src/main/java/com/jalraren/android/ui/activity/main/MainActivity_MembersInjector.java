/*
 * Fills a MainActivity's dependencies: the preference repository for its base activity and a
 * MainViewModel.Factory for vmFactory. Both Providers are stored at construction. injectMembers
 * queries the preference first and the factory second, passing the first to
 * BaseActivity_MembersInjector.injectPreference and the second to injectVmFactory.
 */
package com.jalraren.android.ui.activity.main;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<PreferenceRepository> preferenceProvider;
    private final Provider<MainViewModel.Factory> vmFactoryProvider;

    public MainActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
                                        Provider<MainViewModel.Factory> vmFactoryProvider) {
        this.preferenceProvider = preferenceProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    /**
     * Builds the injector from the same two Providers the constructor takes, in the same order.
     */
    public static MembersInjector<MainActivity> create(Provider<PreferenceRepository> preferenceProvider,
                                                       Provider<MainViewModel.Factory> vmFactoryProvider) {
        return new MainActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(MainActivity instance, MainViewModel.Factory vmFactory) {
        // Overwrites any factory already assigned.
        instance.vmFactory = vmFactory;
    }
}
