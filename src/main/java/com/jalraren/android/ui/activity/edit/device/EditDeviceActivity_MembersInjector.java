/*
 * Supplies an EditDeviceActivity with its preference repository and its view-model factory. Both
 * Providers are captured in the constructor. injectMembers reads them in a fixed order: the
 * preference goes through BaseActivity_MembersInjector.injectPreference, then the factory goes
 * through injectVmFactory. Neither value is cached here, so each injection calls get() again.
 */
package com.jalraren.android.ui.activity.edit.device;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceActivity_MembersInjector implements MembersInjector<EditDeviceActivity> {
    private final Provider<PreferenceRepository> preferenceProvider;
    private final Provider<EditDeviceViewModel.Factory> vmFactoryProvider;

    public EditDeviceActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
                                              Provider<EditDeviceViewModel.Factory> vmFactoryProvider) {
        this.preferenceProvider = preferenceProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<EditDeviceActivity> create(Provider<PreferenceRepository> preferenceProvider,
                                                             Provider<EditDeviceViewModel.Factory> vmFactoryProvider) {
        return new EditDeviceActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(EditDeviceActivity instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
        // Runs after the base-class step, so the preference is already set when vmFactory is
        // assigned.
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(EditDeviceActivity instance, EditDeviceViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
