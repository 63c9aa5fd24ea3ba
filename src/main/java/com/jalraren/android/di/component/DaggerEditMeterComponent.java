/*
 * Wires an EditMeterActivity with the preference repository and an EditMeterViewModel.Factory,
 * taking every base dependency from a required AppComponent. The Builder collects the modules and
 * the AppComponent and fills in default module instances, and the component copies them into its
 * fields once at construction. On each inject call the private getters build a new graph. Device
 * and group use cases wrap the cache repository, and the edit-meter use case wraps the cloud
 * repository. Each passes through its module method, then joins the network and event receivers in
 * the factory. The component itself stores none of the objects it builds.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProEditMeterUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEditMeterViewModelImplFactory;
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase;
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.activity.edit.meter.EditMeterActivity;
import com.jalraren.android.ui.activity.edit.meter.EditMeterActivity_MembersInjector;
import com.jalraren.android.ui.activity.edit.meter.EditMeterViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditMeterComponent implements EditMeterComponent {
  /**
   * Set once in initialize and never null after build, because build supplies a default module
   * when none was given.
   */
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Source of every repository and receiver used below; build refuses to create the component
   * without it.
   */
  private AppComponent appComponent;

  private DaggerEditMeterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new implementation on every call. If the AppComponent returns a null
   * cacheRepository, checkNotNull throws NullPointerException with the message below, so null
   * never reaches the constructor.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The new implementation goes through the module's provide method, which decides what
   * DBDeviceUseCase is actually handed on.
   */
  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * Follows the same pattern as the device use case but makes its own separate cacheRepository
   * call.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(
        dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  /**
   * Built on the cloud repository, unlike the two DB use cases, which use the cache repository.
   */
  private EditMeterUseCaseImpl getEditMeterUseCaseImpl() {
    return new EditMeterUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EditMeterUseCase getEditMeterUseCase() {
    return UseCaseModule_ProEditMeterUseCaseFactory.proxyProEditMeterUseCase(
        useCaseModule, getEditMeterUseCaseImpl());
  }

  /**
   * Arguments are evaluated left to right, so the network and event receivers are null-checked
   * before any use case is built. A null from either aborts injection with NullPointerException.
   */
  private EditMeterViewModel.Factory getFactory() {
    return ViewModelModule_ProvideEditMeterViewModelImplFactory
        .proxyProvideEditMeterViewModelImpl(
            viewModelModule,
            Preconditions.checkNotNull(
                appComponent.networkReceiver(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.eventReceiver(),
                "Cannot return null from a non-@Nullable component method"),
            getDBDeviceUseCase(),
            getDBGroupsUseCase(),
            getEditMeterUseCase());
  }

  /**
   * Copies the builder's values. Setter calls made on the builder afterwards do not reach this
   * component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(EditMeterActivity editMeterActivity) {
    injectEditMeterActivity(editMeterActivity);
  }

  private EditMeterActivity injectEditMeterActivity(EditMeterActivity instance) {
    // The base-class preference field is set before the view-model factory, so it is already
    // assigned if building the factory throws.
    BaseActivity_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    EditMeterActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unset modules get default instances, but the AppComponent cannot be defaulted. For example,
     * builder().build() without an appComponent call throws IllegalStateException naming
     * AppComponent.
     */
    public EditMeterComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditMeterComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only rejects null; the module is discarded and has no effect on the component.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Replaces any earlier module. A null argument throws NullPointerException at once rather than
     * falling back to the default in build.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    /**
     * Must be called before build, and null is rejected here.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
