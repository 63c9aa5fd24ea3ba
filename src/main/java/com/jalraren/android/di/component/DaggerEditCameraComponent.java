/*
 * Wires an EditCameraActivity. inject first sets the activity's preference repository, then sets
 * an EditCameraViewModel.Factory. That factory gets the AppComponent's network and event receivers
 * plus three use cases built here: device and groups DB use cases over cacheRepository, and an
 * edit-camera API use case over cloudRepository. Each use case impl goes through a module provide
 * method before reaching the factory. The getters create new objects on every call, so each
 * injection gets its own set. Builder.build supplies default modules but refuses to run without an
 * AppComponent.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideEditDeviceCameraUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEditCameraViewModelImplFactory;
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase;
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity;
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity_MembersInjector;
import com.jalraren.android.ui.activity.edit.camera.EditCameraViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditCameraComponent implements EditCameraComponent {
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Source of every repository and receiver. If any of its getters returns null, injection stops
   * with a NullPointerException carrying the message shown.
   */
  private AppComponent appComponent;

  private DaggerEditCameraComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // The device and groups impls each ask for cacheRepository separately, so one injection calls
    // that getter twice.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // Whatever DBUseCaseModule's provide method returns for the impl is what the view model
    // factory sees.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  private EditCameraUseCaseImpl getEditCameraUseCaseImpl() {
    // The edit-camera impl is the only one here built over cloudRepository.
    return new EditCameraUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private EditCameraUseCase getEditCameraUseCase() {
    return UseCaseModule_ProvideEditDeviceCameraUseCaseFactory.proxyProvideEditDeviceCameraUseCase(useCaseModule, getEditCameraUseCaseImpl());
  }

  private EditCameraViewModel.Factory getFactory() {
    // Arguments are evaluated left to right, so both receivers are fetched and null-checked before
    // any use case is created. One call yields three new use case impls.
    return ViewModelModule_ProvideEditCameraViewModelImplFactory.proxyProvideEditCameraViewModelImpl(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBDeviceUseCase(), getDBGroupsUseCase(), getEditCameraUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies references only. build has already guaranteed that every module is non-null.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(EditCameraActivity activity) {
    // The activity is filled in place, so the helper's return value is dropped.
    injectEditCameraActivity(activity);
  }

  private EditCameraActivity injectEditCameraActivity(EditCameraActivity instance) {
    // Preference is injected before the factory, so a null preferenceRepository fails before the
    // view model factory is built.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EditCameraActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Holds the parent component and optional module overrides until build. Setters chain in any
   * order, and a later call overwrites an earlier one.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EditCameraComponent build() {
      // Missing modules are replaced with new defaults stored back into the builder, so repeated
      // build calls share them.
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // appComponent has no fallback; leaving it unset makes build throw IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditCameraComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; this method only checks it for null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // A null argument throws immediately instead of leaving the slot empty for build to default.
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
