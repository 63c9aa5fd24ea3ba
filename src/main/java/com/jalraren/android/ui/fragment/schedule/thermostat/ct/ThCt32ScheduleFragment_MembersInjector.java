/*
 * Injects a ThCt32ScheduleFragment through its whole class chain. The preference repository goes
 * to the base fragment, the EventReceiver goes to the schedule base class, and the view-model
 * factory goes to this fragment's own vmFactory. The first two steps reuse the static inject
 * methods of the superclasses' injectors, so each field is still written by the injector that owns
 * its class.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ct;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThCt32ScheduleFragment_MembersInjector implements MembersInjector<ThCt32ScheduleFragment> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  private final Provider<ThCt32ScheduleViewModel.Factory> vmFactoryProvider;

  public ThCt32ScheduleFragment_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThCt32ScheduleViewModel.Factory> vmFactoryProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Only the three provider references are stored; no value is fetched until injectMembers.
   */
  public static MembersInjector<ThCt32ScheduleFragment> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<ThCt32ScheduleViewModel.Factory> vmFactoryProvider) {
    return new ThCt32ScheduleFragment_MembersInjector(preferenceProvider, eventReceiverProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ThCt32ScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // eventReceiver is declared on BaseScheduleFragment, so it is set through that class's
    // injector, not a local method. That keeps the field write in the package that can see it.
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, eventReceiverProvider.get());
    // Subclass field last: if vmFactoryProvider.get() throws, preference and eventReceiver are
    // already set but vmFactory is not.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ThCt32ScheduleFragment instance,
      ThCt32ScheduleViewModel.Factory vmFactory) {
    // The factory is assigned as given. A null instance throws NullPointerException, and a null
    // factory is kept.
    instance.vmFactory = vmFactory;
  }
}
