/*
 * Injects the schedule fragment in this package by walking its class chain from the top down. It
 * sets the base fragment's preference repository, then the schedule base class's EventReceiver,
 * then this fragment's vmFactory. Each value is pulled from its provider with get() during
 * injectMembers. The superclass fields are written through the static methods of their own
 * injectors, and only vmFactory is written here.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThMitsubishiScheduleFragment_MembersInjector implements MembersInjector<ThMitsubishiScheduleFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<ThMitsubishiScheduleViewModel.Factory> vmFactoryProvider;

  public ThMitsubishiScheduleFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThMitsubishiScheduleViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * The factory keeps the three providers without calling them, so building the injector has no
   * side effects on the dependency graph.
   */
  public static MembersInjector<ThMitsubishiScheduleFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThMitsubishiScheduleViewModel.Factory> vmFactoryProvider) {
    return new ThMitsubishiScheduleFragment_MembersInjector(preferenceProvider, eventReceiverProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThMitsubishiScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // This delegates to BaseScheduleFragment_MembersInjector because eventReceiver belongs to that
    // base class, whose injector already exposes a static setter.
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, eventReceiverProvider.get());
    // This runs after both superclass fields. An exception here leaves the preference and event
    // receiver injected and vmFactory unset.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThMitsubishiScheduleFragment instance,
      ThMitsubishiScheduleViewModel.Factory vmFactory) {
    // This is a direct write to a field visible in this package, with no null check on either
    // argument beyond Java's NullPointerException for a null instance.
    instance.vmFactory = vmFactory;
  }
}
