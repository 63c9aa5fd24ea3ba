/*
 * Supplies a GroupDetailsFragment with the preference repository and a
 * GroupDetailsViewModel.Factory. The factory is assembled on each injection from three parts:
 * group and device use cases, both wrapping the AppComponent's cache repository and passed through
 * DBUseCaseModule, and the AppComponent's event receiver. ViewModelModule combines them. The
 * Builder defaults both modules when they are unset and requires the AppComponent. UseCaseModule
 * and FragmentModule are accepted only to be null-checked.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideGroupDetailsViewModelFactory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.group_details.GroupDetailsFragment;
import com.jalraren.android.ui.fragment.group_details.GroupDetailsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.group_details.GroupDetailsViewModel;

import dagger.internal.Preconditions;

public final class DaggerGroupDetailsComponent implements GroupDetailsComponent {
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerGroupDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new instance per call on the cache repository. A null repository throws
   * NullPointerException before the constructor runs.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module's provide method receives the implementation and determines which DBGroupsUseCase
   * is handed on.
   */
  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(
        dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  /**
   * Makes its own cacheRepository call, separate from the one in the groups use case.
   */
  private DBDeviceUseCaseImpl getDBDeviceUseCaseImpl() {
    return new DBDeviceUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DBDeviceUseCase getDBDeviceUseCase() {
    return DBUseCaseModule_ProvideDBDeviceUseCaseFactory.proxyProvideDBDeviceUseCase(
        dBUseCaseModule, getDBDeviceUseCaseImpl());
  }

  /**
   * The provide method takes, in order, the groups use case, the device use case and the event
   * receiver. They are built in that order, so a null event receiver is detected only after both
   * use cases exist.
   */
  private GroupDetailsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideGroupDetailsViewModelFactory.proxyProvideGroupDetailsViewModel(
        viewModelModule,
        getDBGroupsUseCase(),
        getDBDeviceUseCase(),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both module fields are non-null here because build fills in defaults; appComponent was checked
   * there too.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(GroupDetailsFragment groupDetailsFragment) {
    injectGroupDetailsFragment(groupDetailsFragment);
  }

  private GroupDetailsFragment injectGroupDetailsFragment(GroupDetailsFragment instance) {
    // The preference is assigned first, so it is already set if constructing the factory fails.
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    GroupDetailsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() gets new DBUseCaseModule and ViewModelModule
     * instances. Omitting appComponent throws IllegalStateException naming AppComponent.
     */
    public GroupDetailsComponent build() {
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupDetailsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Null-checked and then dropped; the use cases in this component come only through
      // DBUseCaseModule.
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }

    /**
     * Overrides the default ViewModelModule. A null argument throws NullPointerException instead
     * of falling back to the default.
     */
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
