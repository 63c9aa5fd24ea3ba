/*
 * Fills the injectable fields of an AddDeviceActivity from two providers held since construction.
 * Each injectMembers call asks each provider once for a value. It sets the preference repository
 * first, through the base activity's injector, and then the event receiver on this class's own
 * field.
 */
package com.jalraren.android.ui.activity;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceActivity_MembersInjector implements MembersInjector<AddDeviceActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public AddDeviceActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  public static MembersInjector<AddDeviceActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new AddDeviceActivity_MembersInjector(preferenceProvider, eventReceiverProvider);
  }

  /**
   * It can run again on the same instance. Each run calls get() again and overwrites both fields
   * with whatever the providers return then.
   */
  @Override
  public void injectMembers(AddDeviceActivity instance) {
    // The preference field is set through BaseActivity_MembersInjector rather than directly here,
    // so it is done first, before the subclass field.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance; it assigns the value as
   * given, with no null check.
   */
  public static void injectEventReceiver(AddDeviceActivity instance,
      EventReceiver eventReceiver) {
    instance.eventReceiver = eventReceiver;
  }
}
