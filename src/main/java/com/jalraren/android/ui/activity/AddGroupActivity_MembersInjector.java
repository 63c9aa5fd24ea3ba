/*
 * Writes a PreferenceRepository and an EventReceiver into an AddGroupActivity on each
 * injectMembers call. Both providers are stored at construction, either through the constructor or
 * through create. Each injection fetches one value per provider, filling the base activity's
 * preference field before the activity's eventReceiver field.
 */
package com.jalraren.android.ui.activity;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupActivity_MembersInjector implements MembersInjector<AddGroupActivity> {
  private final Provider<PreferenceRepository> preferenceProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public AddGroupActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.preferenceProvider = preferenceProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  /**
   * Factory method that does the same as the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AddGroupActivity> create(
      Provider<PreferenceRepository> preferenceProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new AddGroupActivity_MembersInjector(preferenceProvider, eventReceiverProvider);
  }

  @Override
  public void injectMembers(AddGroupActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
    // Reached only after the base preference is set, so the event receiver is always the second
    // field written.
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  /**
   * Assigns the field directly, so its package-visible eventReceiver must stay non-private for
   * this to compile.
   */
  public static void injectEventReceiver(AddGroupActivity instance,
      EventReceiver eventReceiver) {
    instance.eventReceiver = eventReceiver;
  }
}
