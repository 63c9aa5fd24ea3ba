/*
 * Injects a CloudRepository and an EventReceiver into the fields of an existing
 * SendScheduleByDaysService. The fields are filled from their providers each time injectMembers
 * runs, and create() builds the injector from the two providers.
 */
package com.jalraren.android.service;

import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendScheduleByDaysService_MembersInjector implements
    MembersInjector<SendScheduleByDaysService> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<EventReceiver> eventReceiverProvider;

  public SendScheduleByDaysService_MembersInjector(
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.eventReceiverProvider = eventReceiverProvider;
  }

  public static MembersInjector<SendScheduleByDaysService> create(
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<EventReceiver> eventReceiverProvider) {
    return new SendScheduleByDaysService_MembersInjector(cloudRepositoryProvider, eventReceiverProvider);
  }

  /**
   * The cloud repository is assigned before the event receiver, and any value already in either
   * field is overwritten.
   */
  @Override
  public void injectMembers(SendScheduleByDaysService instance) {
    injectCloudRepository(instance, cloudRepositoryProvider.get());
    injectEventReceiver(instance, eventReceiverProvider.get());
  }

  public static void injectCloudRepository(SendScheduleByDaysService instance,
      CloudRepository cloudRepository) {
    instance.cloudRepository = cloudRepository;
  }

  /**
   * Also callable on its own to set just this field.
   */
  public static void injectEventReceiver(SendScheduleByDaysService instance,
      EventReceiver eventReceiver) {
    instance.eventReceiver = eventReceiver;
  }
}
