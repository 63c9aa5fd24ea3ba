/*
 * Injects an EditCameraActivity with two dependencies, taken from Providers held since
 * construction. injectMembers asks the preference Provider first and hands that value to the base
 * activity's injector. It then asks the factory Provider and stores the result through
 * injectVmFactory. Because injectVmFactory is static and public, other code can fill only
 * vmFactory on an existing activity.
 */
package com.jalraren.android.ui.activity.edit.camera;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCameraActivity_MembersInjector implements MembersInjector<EditCameraActivity> {
    private final Provider<PreferenceRepository> preferenceProvider;
    private final Provider<EditCameraViewModel.Factory> vmFactoryProvider;

    public EditCameraActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
                                              Provider<EditCameraViewModel.Factory> vmFactoryProvider) {
        this.preferenceProvider = preferenceProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<EditCameraActivity> create(Provider<PreferenceRepository> preferenceProvider,
                                                             Provider<EditCameraViewModel.Factory> vmFactoryProvider) {
        return new EditCameraActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(EditCameraActivity instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(EditCameraActivity instance, EditCameraViewModel.Factory vmFactory) {
        // Writes the field directly, so vmFactory must be visible from this package.
        instance.vmFactory = vmFactory;
    }
}
