/*
 * Assembles the dependencies of ThMitsubishiScheduleFragment: a Builder collects an AppComponent
 * and optional UseCaseModule and ViewModelModule, build() defaults the modules and requires the
 * AppComponent, and inject() sets the preference repository, event receiver and view-model
 * factory. getFactory passes the AppComponent's network and event receivers together with five
 * schedule use cases (get all, change device schedule, delete, send changes, save as new), each
 * built over the cloud repository and exposed through UseCaseModule. No database use case is
 * involved, so there is no DBUseCaseModule. All five impls are created anew on every getFactory
 * call.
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
import com.jalraren.android.di.module.ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory;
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
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleFragment;
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleFragment_MembersInjector;
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleViewModel;

import dagger.internal.Preconditions;

public final class DaggerThMitsubishiScheduleComponent implements ThMitsubishiScheduleComponent {
  /**
   * Assigned only in initialize from a Builder finished by build(), so these are non-null whenever
   * a getter or inject runs.
   */
  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerThMitsubishiScheduleComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each impl calls cloudRepository() on its own and null-checks the result, so a null repository
   * fails with NullPointerException as soon as the first schedule use case is built.
   */
  private GetAllSchedulesUseCaseImpl getGetAllSchedulesUseCaseImpl() {
    return new GetAllSchedulesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The stored UseCaseModule, supplied or defaulted in build(), turns the concrete impl into the
   * interface the view model factory takes.
   */
  private GetAllSchedulesUseCase getGetAllSchedulesUseCase() {
    return UseCaseModule_ProvideGetAllSchedulesUseCaseFactory.proxyProvideGetAllSchedulesUseCase(useCaseModule, getGetAllSchedulesUseCaseImpl());
  }

  private ChangeDeviceScheduleUseCaseImpl getChangeDeviceScheduleUseCaseImpl() {
    return new ChangeDeviceScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeDeviceScheduleUseCase getChangeDeviceScheduleUseCase() {
    return UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory.proxyProvideChangeDeviceScheduleUseCase(useCaseModule, getChangeDeviceScheduleUseCaseImpl());
  }

  private DeleteScheduleUseCaseImpl getDeleteScheduleUseCaseImpl() {
    return new DeleteScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteScheduleUseCase getDeleteScheduleUseCase() {
    return UseCaseModule_ProvideDeleteScheduleUseCaseFactory.proxyProvideDeleteScheduleUseCase(useCaseModule, getDeleteScheduleUseCaseImpl());
  }

  private SendScheduleChangesUseCaseImpl getSendScheduleChangesUseCaseImpl() {
    return new SendScheduleChangesUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendScheduleChangesUseCase getSendScheduleChangesUseCase() {
    return UseCaseModule_ProvideSendScheduleChangesUseCaseFactory.proxyProvideSendScheduleChangesUseCase(useCaseModule, getSendScheduleChangesUseCaseImpl());
  }

  /**
   * Like the other four, this impl has no state shared with them beyond the cloud repository
   * passed to each constructor.
   */
  private SaveAsNewScheduleUseCaseImpl getSaveAsNewScheduleUseCaseImpl() {
    return new SaveAsNewScheduleUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SaveAsNewScheduleUseCase getSaveAsNewScheduleUseCase() {
    return UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory.proxyProvideSaveAsNewScheduleUseCase(useCaseModule, getSaveAsNewScheduleUseCaseImpl());
  }

  /**
   * Arguments follow the provider's parameter order: network receiver, event receiver, then get
   * all, change, delete, send changes and save as new. Left-to-right evaluation checks both
   * receivers for null before constructing any of the five use cases.
   */
  private ThMitsubishiScheduleViewModel.Factory getFactory() {
    return ViewModelModule_ProvideThMitsubishiScheduleViewModelFactory.proxyProvideThMitsubishiScheduleViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getGetAllSchedulesUseCase(), getChangeDeviceScheduleUseCase(), getDeleteScheduleUseCase(), getSendScheduleChangesUseCase(), getSaveAsNewScheduleUseCase());
  }

  /**
   * Only the private constructor calls this, and only build() reaches the constructor, so both
   * modules are already set.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ThMitsubishiScheduleFragment fragment) {
    injectThMitsubishiScheduleFragment(fragment);
  }

  /**
   * Order is preference, then event receiver for the schedule base fragment, then the factory.
   * eventReceiver() is fetched twice per injection, once here and once inside getFactory, and each
   * fetch is null-checked separately.
   */
  private ThMitsubishiScheduleFragment injectThMitsubishiScheduleFragment(ThMitsubishiScheduleFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseScheduleFragment_MembersInjector.injectEventReceiver(instance, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    ThMitsubishiScheduleFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(app).build() yields a component with default UseCaseModule
     * and ViewModelModule; without appComponent, build() throws IllegalStateException.
     */
    public ThMitsubishiScheduleComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThMitsubishiScheduleComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces the default UseCaseModule for all five schedule use cases; null is rejected
     * immediately.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Required source of the cloud and preference repositories and the network and event
     * receivers; null throws NullPointerException here.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
