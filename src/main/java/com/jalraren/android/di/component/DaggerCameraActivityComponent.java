/*
 * Injects CameraActivity with the preference repository and a CameraViewModel.Factory. The factory
 * takes the AppComponent's network and event receivers plus two use cases, each passed through its
 * module provider: deletion, wrapping the cloud repository, and device data, wrapping the cache
 * repository. The Builder requires the AppComponent and creates the use-case, DB and view-model
 * modules itself when they are not supplied. All dependencies are fetched, and new use-case
 * implementations built, on each inject call.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideDeleteDeviceUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCameraViewModelFactory;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.ui.activity.details_activities.camera.CameraActivity;
import com.jalraren.android.ui.activity.details_activities.camera.CameraActivity_MembersInjector;
import com.jalraren.android.ui.activity.details_activities.camera.CameraViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCameraActivityComponent implements CameraActivityComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private DaggerCameraActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance is built per call. A null cloud repository throws NullPointerException with the
   * message shown, at injection time.
   */
  private DeleteDeviceUseCaseImpl getDeleteDeviceUseCaseImpl() {
    return new DeleteDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteDeviceUseCase getDeleteDeviceUseCase() {
    return UseCaseModule_ProvideDeleteDeviceUseCaseFactory.proxyProvideDeleteDeviceUseCase(useCaseModule, getDeleteDeviceUseCaseImpl());
  }

  /**
   * Reads the cache repository, while the delete use case above reads the cloud repository.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * The receivers come first and the DB device use case last, matching the provider's parameter
   * order. Java evaluates them left to right, so a null network receiver throws before any use
   * case is built.
   */
  private CameraViewModel.Factory getFactory() {
    return ViewModelModule_ProvideCameraViewModelFactory.proxyProvideCameraViewModel(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDeleteDeviceUseCase(), getDBDeviceUseCase());
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These are independent field copies, so their order here differing from the Builder's
    // default-filling order has no effect.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }


  @Override public void inject(CameraActivity target) {
    injectCameraActivity(target);
  }
  /**
   * Returns the {@link CameraActivity} inject
   */
  private CameraActivity injectCameraActivity(CameraActivity target) {
    // The preference is injected before the factory is assembled, so it is already set if building
    // the factory throws.
    BaseActivity_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    CameraActivity_MembersInjector.injectVmFactory(target, getFactory());
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;
    private Builder() {
    }

    /**
     * Example: setting only appComponent yields three new modules and a component; setting only
     * the modules throws IllegalStateException.
     */
    public CameraActivityComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraActivityComponent(this);
    }

    /**
     * A supplied module replaces the default that build() would otherwise create.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    public Builder viewModelModule(ViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Only a null check; the activity module is not stored or consulted.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    
    /**
     * set the appComponent of the component
     * @param appComponent
     *           the dependent component
     * @return this builder
     */
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException before assignment, leaving the earlier
      // value untouched.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
