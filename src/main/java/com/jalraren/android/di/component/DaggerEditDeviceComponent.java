/*
 * Wires an EditDeviceActivity. inject sets the activity's preference repository, then sets an
 * EditDeviceViewModel.Factory. That factory combines the AppComponent's network and event
 * receivers with three use cases built here: device and groups over cacheRepository, and an
 * edit-device use case over cloudRepository. The edit-device use case is bound through the
 * JalraRen provide method of UseCaseModule. Every getter constructs fresh objects, so each inject
 * call produces a new factory with its own use cases. Builder.build fills in default modules and
 * requires an AppComponent.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideEditDeviceViewModelImplFactory;
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase;
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity;
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity_MembersInjector;
import com.jalraren.android.ui.activity.edit.device.EditDeviceViewModel;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditDeviceComponent implements EditDeviceComponent {
  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  /**
   * Every repository and receiver comes from here. A null return from any getter ends injection
   * with a NullPointerException and the message shown.
   */
  private AppComponent appComponent;

  private DaggerEditDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    // Each call makes a new DBDeviceUseCaseImpl. Together with the groups impl, one injection
    // reads cacheRepository twice.
    return new DBDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    // The factory receives the provide method's return value, not the impl directly, so the
    // binding is decided in DBUseCaseModule.
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  private EditDeviceUseCaseImpl getEditDeviceUseCaseImpl() {
    return new EditDeviceUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private EditDeviceUseCase getEditDeviceUseCase() {
    // The edit-device impl goes through provideEditDeviceJalraRenUseCase. Any change to which
    // EditDeviceUseCase the screen receives belongs in UseCaseModule.
    return UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory.proxyProvideEditDeviceJalraRenUseCase(useCaseModule, getEditDeviceUseCaseImpl());
  }

  private EditDeviceViewModel.Factory getFactory() {
    // The receivers are evaluated before the use cases because Java evaluates arguments left to
    // right. A single call constructs three use case impls and reads cloudRepository once.
    return ViewModelModule_ProvideEditDeviceViewModelImplFactory.proxyProvideEditDeviceViewModelImpl(viewModelModule, Preconditions.checkNotNull(appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"), getDBDeviceUseCase(), getDBGroupsUseCase(), getEditDeviceUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // build has already replaced null modules with defaults, so these references are non-null from
    // here on.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(EditDeviceActivity activity) {
    // The activity is filled in place, so the helper's return value is unused.
    injectEditDeviceActivity(activity);
  }

  private EditDeviceActivity injectEditDeviceActivity(EditDeviceActivity instance) {
    // The base activity's field is set before the activity's own factory, so a null
    // preferenceRepository aborts before any use case is built.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    EditDeviceActivity_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  /**
   * Gathers the parent component and optional module overrides. Setters return the builder for
   * chaining, and a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private UseCaseModule useCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EditDeviceComponent build() {
      // Unset modules default to new instances kept in the builder, so calling build again reuses
      // the same modules.
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      // No default is possible for the parent, so build throws IllegalStateException without it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditDeviceComponent(this);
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
      // Null is rejected at once, so a caller cannot pass null to request the default module.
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
