/*
 * Wires a WaterHeaterScheduleFragment from an AppComponent, a UseCaseModule and a ViewModelModule.
 * No DB module is involved, because every use case built here wraps the cloud repository. build()
 * defaults the two modules and requires the AppComponent. inject fills three fields in order: the
 * base fragment's preference repository, the base schedule fragment's event receiver, and the
 * WaterHeaterScheduleViewModel.Factory. That factory gets the parent's network and event receivers
 * plus five schedule use cases, each wrapping a newly constructed impl.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory;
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
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleFragment;
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleViewModel;

import dagger.internal.Preconditions;

public final class DaggerWaterHeaterScheduleComponent implements WaterHeaterScheduleComponent {
  /**
   * Copied once from the Builder in initialize; after build() none is null, because modules are
   * defaulted and the AppComponent is mandatory.
   */
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  /**
   * Private, so every instance passes through Builder.build's defaulting and AppComponent check.
   */
  private DaggerWaterHeaterScheduleComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * First of five pairs with the same shape. Each builds a new impl around its own
   * cloudRepository() call, null-checked with the standard message, then passes it through the
   * matching UseCaseModule provider method.
   */
  private GetAllSchedulesUseCaseImpl getGetAllSchedulesUseCaseImpl() {
    return new GetAllSchedulesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAllSchedulesUseCase getGetAllSchedulesUseCase() {
    return UseCaseModule_ProvideGetAllSchedulesUseCaseFactory.proxyProvideGetAllSchedulesUseCase(useCaseModule, getGetAllSchedulesUseCaseImpl());
  }

  /**
   * Change-schedule pair; it is built after get-all when the factory evaluates its arguments.
   */
  private ChangeDeviceScheduleUseCaseImpl getChangeDeviceScheduleUseCaseImpl() {
    return new ChangeDeviceScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeDeviceScheduleUseCase getChangeDeviceScheduleUseCase() {
    return UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory.proxyProvideChangeDeviceScheduleUseCase(useCaseModule, getChangeDeviceScheduleUseCaseImpl());
  }

  /**
   * Delete-schedule pair; it is third among the five use cases in the factory's argument list.
   */
  private DeleteScheduleUseCaseImpl getDeleteScheduleUseCaseImpl() {
    return new DeleteScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteScheduleUseCase getDeleteScheduleUseCase() {
    return UseCaseModule_ProvideDeleteScheduleUseCaseFactory.proxyProvideDeleteScheduleUseCase(useCaseModule, getDeleteScheduleUseCaseImpl());
  }

  /**
   * Send-changes pair; it is fourth in the factory's argument list.
   */
  private SendScheduleChangesUseCaseImpl getSendScheduleChangesUseCaseImpl() {
    return new SendScheduleChangesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendScheduleChangesUseCase getSendScheduleChangesUseCase() {
    return UseCaseModule_ProvideSendScheduleChangesUseCaseFactory.proxyProvideSendScheduleChangesUseCase(useCaseModule, getSendScheduleChangesUseCaseImpl());
  }

  /**
   * Last pair. A further schedule use case would need another impl/provider pair like this and a
   * matching new argument in getFactory.
   */
  private SaveAsNewScheduleUseCaseImpl getSaveAsNewScheduleUseCaseImpl() {
    return new SaveAsNewScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SaveAsNewScheduleUseCase getSaveAsNewScheduleUseCase() {
    return UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory.proxyProvideSaveAsNewScheduleUseCase(useCaseModule, getSaveAsNewScheduleUseCaseImpl());
  }

  /**
   * Arguments evaluate left to right, so networkReceiver() and eventReceiver() are null-checked
   * before any of the five use cases is constructed. A missing receiver therefore fails before any
   * cloud-backed impl is made. After the module, the order is network receiver, event receiver,
   * get-all, change, delete, send-changes, save-as-new, and it must match the provider method's
   * parameters.
   */
  private WaterHeaterScheduleViewModel.Factory getFactory() {
    return ViewModelModule_ProvideWaterHeaterScheduleViewModelFactory.proxyProvideWaterHeaterScheduleViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getGetAllSchedulesUseCase(), getChangeDeviceScheduleUseCase(), getDeleteScheduleUseCase(), getSendScheduleChangesUseCase(), getSaveAsNewScheduleUseCase());
  }

  /**
   * Only three references are kept, because no part of this graph uses a DB module.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  /**
   * Each call constructs all five use-case impls and a new factory.
   */
  @Override
  public void inject(WaterHeaterScheduleFragment fragment) {
    injectWaterHeaterScheduleFragment(fragment);
  }

  /**
   * eventReceiver() is called here and again inside getFactory. The fragment and its view-model
   * factory each get whatever the parent returns on separate calls, and whether that is one shared
   * object depends on the AppComponent. The three fields are set base class first, so a failed
   * null check leaves later fields unset.
   */
  private WaterHeaterScheduleFragment injectWaterHeaterScheduleFragment(WaterHeaterScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    WaterHeaterScheduleFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Each setter null-checks, stores, and returns this; a repeated call overwrites the earlier
   * value.
   */
  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only the two modules get defaults. The AppComponent is mandatory because it provides every
     * repository and receiver used here, so builder().build() throws IllegalStateException.
     */
    public WaterHeaterScheduleComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaterHeaterScheduleComponent(this);
    }

    /**
     * The module is null-checked and then ignored; neither the builder nor the component stores
     * it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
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
     * Null is rejected here with a NullPointerException, so build() only reports a missing
     * AppComponent when this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
