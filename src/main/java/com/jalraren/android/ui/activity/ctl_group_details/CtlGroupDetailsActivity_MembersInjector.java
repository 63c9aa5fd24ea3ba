/*
 * Injects a CtlGroupDetailsActivity with a preference repository and an event receiver. The two
 * providers are captured once, at construction. Each injectMembers call reads one value from each
 * provider and sets the inherited preference field before this activity's eventReceiver field.
 */
package com.jalraren.android.ui.activity.ctl_group_details;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtlGroupDetailsActivity_MembersInjector implements MembersInjector<CtlGroupDetailsActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public CtlGroupDetailsActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  /**
   * Same as calling the constructor, but returns the result as the MembersInjector interface.
   */
  public static MembersInjector<CtlGroupDetailsActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new CtlGroupDetailsActivity_MembersInjector(preferenceProvider, eventReceiverProvider);
  }

  @Override
  public void injectMembers(CtlGroupDetailsActivity instance) {
    // The preference is set through the base activity's static setter, since that field is
    // declared in the superclass.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  /**
   * Static, so it needs no injector instance; the argument is stored in the field exactly as
   * passed.
   */
  public static void injectEventReceiver(CtlGroupDetailsActivity instance,
      EventReceiver eventReceiver) {
    instance.eventReceiver = eventReceiver;
  }
}
