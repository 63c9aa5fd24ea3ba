/*
 * Wires up the PTAC thermostat schedule fragment. It follows the same Builder, build() and
 * inject() sequence as the overview component, but has no cache-backed use case and no database
 * module. On injection the fragment receives a preference repository, an event receiver for its
 * schedule base class, and a view-model factory. That factory is built from the network receiver,
 * the event receiver and five schedule use cases, each a new object wrapping the cloud repository
 * and passed through a UseCaseModule provide method.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThPtacScheduleViewModelFactory;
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
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleFragment;
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleViewModel;

import dagger.internal.Preconditions;

public final class DaggerThPtacScheduleComponent implements ThPtacScheduleComponent {
  /**
   * Supplies the cloud repository, network receiver, event receiver and preference repository;
   * build() refuses to construct the component without it.
   */
  private AppComponent appComponent;

  /**
   * Shared by all five schedule provider methods; defaulted in build() if not supplied.
   */
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Only Builder.build() calls this, after defaults are filled and AppComponent is checked.
   */
  private DaggerThPtacScheduleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new implementation on every call; a null cloud repository throws a NullPointerException with
   * the message below.
   */
  private GetAllSchedulesUseCaseImpl getGetAllSchedulesUseCaseImpl() {
    return new GetAllSchedulesUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module's provide method receives the fresh implementation and returns what is exposed
   * under the interface type.
   */
  private GetAllSchedulesUseCase getGetAllSchedulesUseCase() {
    return UseCaseModule_ProvideGetAllSchedulesUseCaseFactory.proxyProvideGetAllSchedulesUseCase(
        useCaseModule, getGetAllSchedulesUseCaseImpl());
  }

  private ChangeDeviceScheduleUseCaseImpl getChangeDeviceScheduleUseCaseImpl() {
    return new ChangeDeviceScheduleUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeDeviceScheduleUseCase getChangeDeviceScheduleUseCase() {
    return UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory.proxyProvideChangeDeviceScheduleUseCase(
        useCaseModule, getChangeDeviceScheduleUseCaseImpl());
  }

  private DeleteScheduleUseCaseImpl getDeleteScheduleUseCaseImpl() {
    return new DeleteScheduleUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteScheduleUseCase getDeleteScheduleUseCase() {
    return UseCaseModule_ProvideDeleteScheduleUseCaseFactory.proxyProvideDeleteScheduleUseCase(
        useCaseModule, getDeleteScheduleUseCaseImpl());
  }

  private SendScheduleChangesUseCaseImpl getSendScheduleChangesUseCaseImpl() {
    return new SendScheduleChangesUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SendScheduleChangesUseCase getSendScheduleChangesUseCase() {
    return UseCaseModule_ProvideSendScheduleChangesUseCaseFactory.proxyProvideSendScheduleChangesUseCase(
        useCaseModule, getSendScheduleChangesUseCaseImpl());
  }

  private SaveAsNewScheduleUseCaseImpl getSaveAsNewScheduleUseCaseImpl() {
    return new SaveAsNewScheduleUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SaveAsNewScheduleUseCase getSaveAsNewScheduleUseCase() {
    return UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory.proxyProvideSaveAsNewScheduleUseCase(
        useCaseModule, getSaveAsNewScheduleUseCaseImpl());
  }

  /**
   * Evaluated left to right: the network receiver and event receiver are null-checked first, then
   * the five use cases are created in order. Any null from AppComponent aborts before the factory
   * is built. Argument order must match the provide method's parameters.
   */
  private ThPtacScheduleViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThPtacScheduleViewModelFactory.proxyProvideThPtacScheduleViewModel(
        viewModelModule,
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        getGetAllSchedulesUseCase(),
        getChangeDeviceScheduleUseCase(),
        getDeleteScheduleUseCase(),
        getSendScheduleChangesUseCase(),
        getSaveAsNewScheduleUseCase());
  }

  /**
   * Copies the three builder values; the builder is not kept afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  /**
   * Called by the fragment to populate its fields; the helper's return value is ignored.
   */
  @Override
  public void inject(ThPtacScheduleFragment fragment) {
    injectThPtacScheduleFragment(fragment);
  }

  /**
   * Three injections in order: the preference field, the schedule base class's event receiver,
   * then the view-model factory. eventReceiver() is called again inside getFactory(), so the
   * fragment and its view model get whatever AppComponent returns on each separate call.
   */
  private ThPtacScheduleFragment injectThPtacScheduleFragment(ThPtacScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    BaseScheduleFragment_MembersInjector.injectEventReceiver(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
    ThPtacScheduleFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Setters null-check their argument immediately; unset modules are only defaulted in build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private Builder() {}

    /**
     * UseCaseModule and ViewModelModule fall back to new instances, while a missing AppComponent
     * raises an IllegalStateException naming that class.
     */
    public ThPtacScheduleComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThPtacScheduleComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Only the null check happens; the module is not stored and does not affect the component.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Must be called before build(), which otherwise throws.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
