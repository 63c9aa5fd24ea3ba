/*
 * Wires a MainActivity with its dependencies. The builder collects an AppComponent and three
 * module objects, then inject sets the activity's preference field and its view-model factory.
 * Every dependency comes from an AppComponent getter, null-checked where it is used, or from a
 * use-case object built on each call around a repository that AppComponent returns. The modules
 * only pass those objects through their provide methods, so the component holds no state beyond
 * the references the builder handed over.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCacheUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideMainViewModelFactory;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCaseImpl;
import com.jalraren.android.domain.interactor.db.DBCacheUseCase;
import com.jalraren.android.domain.interactor.db.DBCacheUseCaseImpl;
import com.jalraren.android.ui.activity.main.MainActivity;
import com.jalraren.android.ui.activity.main.MainActivity_MembersInjector;
import com.jalraren.android.ui.activity.main.MainViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * No instance is cached here, so each inject call builds new use-case implementations for the
 * activity it fills.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * The only source of repositories, receivers and the cache manager. It is never null once build
   * has returned, because build refuses to finish without it.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DBUseCaseModule dBUseCaseModule;

  /**
   * Private, so a component can only come from Builder.build, which has already filled in default
   * modules and checked for AppComponent.
   */
  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references only. The builder is not kept, so later calls to its setters do not reach
   * this component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Builds a new instance on every call, wrapping the cloud repository. If AppComponent returns
   * null for that repository, checkNotNull throws a NullPointerException with the given message
   * instead of passing null on.
   */
  private UnregisterEndpointSnsUseCaseImpl getUnregisterEndpointSnsUseCaseImpl() {
    return new UnregisterEndpointSnsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cloudRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Routes the concrete implementation through the module's provide method, so the module decides
   * which object is exposed under the interface type.
   */
  private UnregisterEndpointSnsUseCase getUnregisterEndpointSnsUseCase() {
    return UseCaseModule_ProvideUnregisterEndpointSnsUseCaseFactory
        .proxyProvideUnregisterEndpointSnsUseCase(useCaseModule, getUnregisterEndpointSnsUseCaseImpl());
  }

  /**
   * Same pattern as the SNS use case, but wraps the cache repository, and it is rebuilt on each
   * call.
   */
  private DBCacheUseCaseImpl getDBCacheUseCaseImpl() {
    return new DBCacheUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBCacheUseCase getDBCacheUseCase() {
    return DBUseCaseModule_ProvideDBCacheUseCaseFactory
        .proxyProvideDBCacheUseCase(dBUseCaseModule, getDBCacheUseCaseImpl());
  }

  /**
   * Assembles the factory from three AppComponent values and the two use cases, in the order the
   * module's provide method takes them. Each call constructs both use-case implementations anew.
   */
  private MainViewModel.Factory getFactory() {
    return ViewModelModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(viewModelModule,
        Preconditions.checkNotNull(
            appComponent.cacheManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.networkReceiver(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        getUnregisterEndpointSnsUseCase(), getDBCacheUseCase());
  }

  /**
   * Sets the preference field that all activities inherit first, then MainActivity's own factory
   * field, and returns the same instance it received.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Modules left unset get a default instance, but AppComponent has none. For example,
     * builder().build() with no setters throws IllegalStateException naming AppComponent.
     */
    public MainActivityComponent build() {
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
      return new DaggerMainActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException at once, so the defaulting in build applies only
     * when this setter was never called.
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
