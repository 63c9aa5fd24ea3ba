/*
 * Supplies an EditEventActivity with its preference repository and event receiver. The two
 * providers stay fixed for the injector's life. injectMembers reads each once per call and writes
 * them in a set order: the superclass preference field first, then this activity's eventReceiver.
 */
package com.jalraren.android.ui.activity;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEventActivity_MembersInjector implements MembersInjector<EditEventActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public EditEventActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  public static MembersInjector<EditEventActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new EditEventActivity_MembersInjector(preferenceProvider, eventReceiverProvider);
  }

  @Override
  public void injectMembers(EditEventActivity instance) {
    // The preference field lives on the base activity, so its setter comes from
    // BaseActivity_MembersInjector instead of this class.
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  /**
   * Public and static, so the receiver can be set on an existing activity without going through
   * injectMembers; any null is stored unchanged.
   */
  public static void injectEventReceiver(EditEventActivity instance,
      EventReceiver eventReceiver) {
    instance.eventReceiver = eventReceiver;
  }
}
