/*
 * Provides an EditMeterActivity with the preference repository its base activity expects and with
 * an EditMeterViewModel.Factory. The constructor only stores the two Providers. The values are
 * pulled in injectMembers: the preference is handed to the base injector and the factory is
 * written by injectVmFactory.
 */
package com.jalraren.android.ui.activity.edit.meter;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMeterActivity_MembersInjector implements MembersInjector<EditMeterActivity> {
    private final Provider<PreferenceRepository> preferenceProvider;
    private final Provider<EditMeterViewModel.Factory> vmFactoryProvider;

    public EditMeterActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
                                             Provider<EditMeterViewModel.Factory> vmFactoryProvider) {
        this.preferenceProvider = preferenceProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<EditMeterActivity> create(Provider<PreferenceRepository> preferenceProvider,
                                                            Provider<EditMeterViewModel.Factory> vmFactoryProvider) {
        return new EditMeterActivity_MembersInjector(preferenceProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(EditMeterActivity instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    /**
     * Static, so it can set vmFactory on an activity without an injector instance; it assigns
     * whatever it is given, null included.
     */
    public static void injectVmFactory(EditMeterActivity instance, EditMeterViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
