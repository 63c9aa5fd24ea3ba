/*
 * Injects a GroupDetailsActivity with the preference repository and an EventReceiver. Unlike the
 * edit-screen injectors, its second dependency is a receiver rather than a view-model factory.
 * injectMembers fetches the preference from its Provider and gives it to
 * BaseActivity_MembersInjector.injectPreference. It then fetches the receiver and assigns it
 * through injectEventReceiver.
 */
package com.jalraren.android.ui.activity.group_details;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsActivity_MembersInjector implements MembersInjector<GroupDetailsActivity> {
    private final Provider<PreferenceRepository> preferenceProvider;
    private final Provider<EventReceiver> eventReceiverProvider;

    public GroupDetailsActivity_MembersInjector(Provider<PreferenceRepository> preferenceProvider,
                                                Provider<EventReceiver> eventReceiverProvider) {
        this.preferenceProvider = preferenceProvider;
        this.eventReceiverProvider = eventReceiverProvider;
    }

    public static MembersInjector<GroupDetailsActivity> create(Provider<PreferenceRepository> preferenceProvider,
                                                               Provider<EventReceiver> eventReceiverProvider) {
        return new GroupDetailsActivity_MembersInjector(preferenceProvider, eventReceiverProvider);
    }

    @Override
    public void injectMembers(GroupDetailsActivity instance) {
        BaseActivity_MembersInjector.injectPreference(instance, preferenceProvider.get());
        // The receiver comes from a fresh get() on each call; whether activities share one
        // instance depends on how the Provider is bound.
        injectEventReceiver(instance, eventReceiverProvider.get());
    }

    public static void injectEventReceiver(GroupDetailsActivity instance, EventReceiver eventReceiver) {
        // Direct field write, so eventReceiver cannot be private.
        instance.eventReceiver = eventReceiver;
    }
}
