/*
 * Injects CameraDetailsFragment with the preference repository and a
 * CameraDetailsViewModel.Factory built from the AppComponent's event receiver and a camera use
 * case. That use case wraps the cache repository in a new DBCameraUseCaseImpl and passes it
 * through the DB module's provider. The Builder requires the AppComponent and defaults only the DB
 * and view-model modules; the use-case and fragment modules it accepts are checked for null and
 * dropped.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCameraUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideCameraDetailsFactory;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsFragment;
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerCameraDetailsComponent implements CameraDetailsComponent {
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private DBUseCaseModule dBUseCaseModule;

  private DaggerCameraDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built on each call from the cache repository; a null from the AppComponent throws
   * NullPointerException during injection.
   */
  private DBCameraUseCaseImpl getDBCameraUseCaseImpl() {
    return new DBCameraUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBCameraUseCase getDBCameraUseCase() {
    return DBUseCaseModule_ProvideDBCameraUseCaseFactory.proxyProvideDBCameraUseCase(dBUseCaseModule, getDBCameraUseCaseImpl());
  }

  private CameraDetailsViewModel.Factory getFactory() {
    // The event receiver is requested before the camera use case, so a null receiver throws before
    // any DBCameraUseCaseImpl is created. No network receiver or cloud repository is used on this
    // path.
    return ViewModelModule_ProvideCameraDetailsFactory.proxyProvideCameraDetails(viewModelModule, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBCameraUseCase());
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }


  @Override public void inject(CameraDetailsFragment target) {
    injectCameraDetailsFragment(target);
  }
  /**
   * Returns the {@link CameraDetailsFragment} inject
   */
  private CameraDetailsFragment injectCameraDetailsFragment(CameraDetailsFragment target) {
    // Preference first, then the factory; if the factory chain throws, the preference stays
    // injected.
    BaseFragment_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    CameraDetailsFragment_MembersInjector.injectVmFactory(target, getFactory());
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private DBUseCaseModule dBUseCaseModule;
    private Builder() {
    }

    /**
     * Only two modules are defaulted, since no UseCaseModule is used here. The AppComponent check
     * follows and throws IllegalStateException if it is missing.
     */
    public CameraDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraDetailsComponent(this);
    }

    /**
     * Accepts a UseCaseModule only to reject null. Unlike the other setters, nothing is stored, so
     * build() never sees it.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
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
     * Same as above for FragmentModule: a null check only.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    
    /**
     * set the appComponent of the component
     * @param appComponent
     *           the dependent component
     * @return this builder
     */
    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException here, so the only way to reach build() without an
      // AppComponent is never calling this setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
