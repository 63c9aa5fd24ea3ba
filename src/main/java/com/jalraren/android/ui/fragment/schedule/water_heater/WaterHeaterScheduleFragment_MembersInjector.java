/*
 * Sets the three injected fields of a WaterHeaterScheduleFragment from providers supplied once at
 * construction. Each injectMembers call takes one value from every provider. The preference
 * repository and the event receiver go through the base-class injectors, and this class's own
 * static setter writes the view-model factory last.
 */
package com.jalraren.android.ui.fragment.schedule.water_heater;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterHeaterScheduleFragment_MembersInjector implements MembersInjector<WaterHeaterScheduleFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<WaterHeaterScheduleViewModel.Factory> vmFactoryProvider;

  public WaterHeaterScheduleFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<WaterHeaterScheduleViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<WaterHeaterScheduleFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<WaterHeaterScheduleViewModel.Factory> vmFactoryProvider) {
    return new WaterHeaterScheduleFragment_MembersInjector(preferenceProvider, eventReceiverProvider, vmFactoryProvider);
  }

  /**
   * Fields declared higher in the class hierarchy are filled first, the base fragment's and then
   * the base schedule fragment's, before the one this fragment declares. Every provider is queried
   * again on each call.
   */
  @Override
  public void injectMembers(WaterHeaterScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, eventReceiverProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the field directly with
   * the value as given, with no null check.
   */
  public static void injectVmFactory(WaterHeaterScheduleFragment instance,
      WaterHeaterScheduleViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
