/*
 * Fills a ThPtacScheduleFragment's three injected fields in superclass-first order. The preference
 * repository is set via the base-fragment injector, the EventReceiver via the schedule base
 * injector, and the view-model factory via injectVmFactory. Providers are read with get() only
 * inside injectMembers, so each injection asks them afresh.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ptac;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThPtacScheduleFragment_MembersInjector implements MembersInjector<ThPtacScheduleFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<ThPtacScheduleViewModel.Factory> vmFactoryProvider;

  public ThPtacScheduleFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThPtacScheduleViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ThPtacScheduleFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThPtacScheduleViewModel.Factory> vmFactoryProvider) {
    // This wraps the providers without resolving them; any failure in a provider surfaces later,
    // at injectMembers.
    return new ThPtacScheduleFragment_MembersInjector(preferenceProvider, eventReceiverProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThPtacScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // The schedule base class owns eventReceiver, so its injector's static method does the write.
    // This fragment's injector therefore never touches that field itself.
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, eventReceiverProvider.get());
    // vmFactory is last, so if its provider throws, the two superclass fields are already set and
    // vmFactory keeps its prior value.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThPtacScheduleFragment instance,
      ThPtacScheduleViewModel.Factory vmFactory) {
    // The factory is stored exactly as passed; only a null instance fails, with
    // NullPointerException.
    instance.vmFactory = vmFactory;
  }
}
