/*
 * Injects the fields shared by schedule fragments: the preference repository through the
 * base-fragment injector, and an EventReceiver. The class is generic over FC and VM only to match
 * BaseScheduleFragment's signature; neither type parameter affects what is injected. Its public
 * static injectEventReceiver is the method the thermostat schedule injectors call to fill this
 * same field on their subclasses.
 */
package com.jalraren.android.ui.fragment.schedule.base;

import com.jalraren.android.di.component.base.FragmentComponent;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseScheduleFragment_MembersInjector<FC extends FragmentComponent, VM extends BaseScheduleViewModel> implements MembersInjector<BaseScheduleFragment<FC, VM>> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public BaseScheduleFragment_MembersInjector(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  /**
   * Being generic, this lets callers infer FC and VM from the target type. The explicit type
   * arguments on the constructor keep the returned injector typed to match.
   */
  public static <FC extends FragmentComponent, VM extends BaseScheduleViewModel> MembersInjector<BaseScheduleFragment<FC, VM>> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new BaseScheduleFragment_MembersInjector<FC, VM>(preferenceProvider, eventReceiverProvider);
  }

  @Override
  public void injectMembers(BaseScheduleFragment<FC, VM> instance) {
    BaseFragment_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // The preference is set before eventReceiver, so a failure in eventReceiverProvider.get()
    // leaves only the preference injected.
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  public static <FC extends FragmentComponent, VM extends BaseScheduleViewModel> void injectEventReceiver(
      BaseScheduleFragment<FC, VM> instance, EventReceiver eventReceiver) {
    // This is a direct field write, so eventReceiver must be visible to this package. Passing a
    // subclass instance works because the parameter is the generic base type.
    instance.eventReceiver = eventReceiver;
  }
}
