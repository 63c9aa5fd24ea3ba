/*
 * Supplies a ThCt32ScheduleFragment with a preference repository, an event receiver and a
 * ThCt32ScheduleViewModel.Factory. The factory receives five schedule use cases, each built over
 * the cloud repository. The Builder takes two modules and an AppComponent, creating default
 * modules when none are given and failing when the AppComponent is missing. On each inject call
 * the getters construct new use case implementations, route them through UseCaseModule provide
 * methods, and pass the results with the network and event receivers into the view model factory.
 * Nothing built here is cached between calls.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteScheduleUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideGetAllSchedulesUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSendScheduleChangesUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideThCt32ScheduleViewModelFactory;
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCaseImpl;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCaseImpl;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCaseImpl;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCaseImpl;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleFragment;
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerThCt32ScheduleComponent implements ThCt32ScheduleComponent {
  // This component holds no DBUseCaseModule, and every use case below is built over the cloud
  // repository rather than the cache.
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerThCt32ScheduleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new GetAllSchedulesUseCaseImpl each time; if the AppComponent returns a null cloud
  // repository, checkNotNull throws NullPointerException with the given message.
  @SuppressWarnings("unchecked")
  private GetAllSchedulesUseCaseImpl getGetAllSchedulesUseCaseImpl() {
    return new GetAllSchedulesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  // Passes the implementation through UseCaseModule, so the view model receives whatever object
  // that provide method returns as GetAllSchedulesUseCase.
  @SuppressWarnings("unchecked")
  private GetAllSchedulesUseCase getGetAllSchedulesUseCase() {
    return UseCaseModule_ProvideGetAllSchedulesUseCaseFactory.proxyProvideGetAllSchedulesUseCase(useCaseModule, getGetAllSchedulesUseCaseImpl());
  }

  // The change, delete, send-changes and save-as-new pairs below follow the same pattern. Each
  // calls cloudRepository separately, so whether all five use cases share one repository is up to
  // the AppComponent.
  @SuppressWarnings("unchecked")
  private ChangeDeviceScheduleUseCaseImpl getChangeDeviceScheduleUseCaseImpl() {
    return new ChangeDeviceScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ChangeDeviceScheduleUseCase getChangeDeviceScheduleUseCase() {
    return UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory.proxyProvideChangeDeviceScheduleUseCase(useCaseModule, getChangeDeviceScheduleUseCaseImpl());
  }

  @SuppressWarnings("unchecked")
  private DeleteScheduleUseCaseImpl getDeleteScheduleUseCaseImpl() {
    return new DeleteScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private DeleteScheduleUseCase getDeleteScheduleUseCase() {
    return UseCaseModule_ProvideDeleteScheduleUseCaseFactory.proxyProvideDeleteScheduleUseCase(useCaseModule, getDeleteScheduleUseCaseImpl());
  }

  @SuppressWarnings("unchecked")
  private SendScheduleChangesUseCaseImpl getSendScheduleChangesUseCaseImpl() {
    return new SendScheduleChangesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SendScheduleChangesUseCase getSendScheduleChangesUseCase() {
    return UseCaseModule_ProvideSendScheduleChangesUseCaseFactory.proxyProvideSendScheduleChangesUseCase(useCaseModule, getSendScheduleChangesUseCaseImpl());
  }

  @SuppressWarnings("unchecked")
  private SaveAsNewScheduleUseCaseImpl getSaveAsNewScheduleUseCaseImpl() {
    return new SaveAsNewScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SaveAsNewScheduleUseCase getSaveAsNewScheduleUseCase() {
    return UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory.proxyProvideSaveAsNewScheduleUseCase(useCaseModule, getSaveAsNewScheduleUseCaseImpl());
  }

  // Positional arguments must match the module method: network receiver, event receiver, then the
  // get-all, change, delete, send-changes and save-as-new use cases. Evaluation runs left to
  // right, so both receivers are null-checked before any use case is built, and cloudRepository is
  // called five times after them.
  @SuppressWarnings("unchecked")
  private ThCt32ScheduleViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThCt32ScheduleViewModelFactory.proxyProvideThCt32ScheduleViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getGetAllSchedulesUseCase(), getChangeDeviceScheduleUseCase(), getDeleteScheduleUseCase(), getSendScheduleChangesUseCase(), getSaveAsNewScheduleUseCase());
  }

  // Only copies references; build has already supplied default modules and checked the
  // AppComponent, so all three fields are non-null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.useCaseModule = builder.useCaseModule;
    this.viewModelModule = builder.viewModelModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ThCt32ScheduleFragment thCt32ScheduleFragment) {
    injectThCt32ScheduleFragment(thCt32ScheduleFragment);
  }

  // Injects three fields in order: preference through BaseFragment, event receiver through
  // BaseScheduleFragment, then the view model factory. The event receiver is requested here and
  // again inside getFactory, so the fragment and its view model hold the same object only if the
  // AppComponent returns the same one both times.
  @SuppressWarnings("unchecked")
  private ThCt32ScheduleFragment injectThCt32ScheduleFragment(ThCt32ScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    ThCt32ScheduleFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing modules are replaced with new instances stored back into the Builder, so building
     * twice from one Builder shares these modules.
     */
    public ThCt32ScheduleComponent build() {
      if(useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if(viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // AppComponent has no default; without it the getters could not reach any repository, so
      // build throws IllegalStateException naming the type.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThCt32ScheduleComponent(this);
    }

    /**
     * Only null-checks the FragmentModule and discards it; it has no effect on the component that
     * build returns.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Setters throw NullPointerException on null, return the Builder for chaining, and let a later
     * call overwrite an earlier value.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
