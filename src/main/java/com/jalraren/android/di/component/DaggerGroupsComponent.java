/*
 * Injects a GroupsFragment with the preference repository and a GroupsViewModel.Factory. Every
 * inject call builds the factory again. Group and device use cases wrap the AppComponent's cache
 * repository and pass through DBUseCaseModule. ViewModelModule then combines them with the event
 * receiver. The Builder creates default DBUseCaseModule and ViewModelModule instances when they
 * are not supplied and fails without an AppComponent. Its FragmentModule and UseCaseModule setters
 * have no effect beyond a null check.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideGroupsViewModelFactory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.group.GroupsFragment;
import com.jalraren.android.ui.fragment.group.GroupsFragment_MembersInjector;
import com.jalraren.android.ui.fragment.group.GroupsViewModel;

import dagger.internal.Preconditions;

public final class DaggerGroupsComponent implements GroupsComponent {
  private DBUseCaseModule dBUseCaseModule;

  private ViewModelModule viewModelModule;

  private AppComponent appComponent;

  private DaggerGroupsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new groups implementation on each call; a null cacheRepository is turned into a
   * NullPointerException carrying the message below.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(
        Preconditions.checkNotNull(
            appComponent.cacheRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Routes the implementation through the module so the module's provide method chooses the
   * DBGroupsUseCase returned.
   */
  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(
        dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  /**
   * Calls cacheRepository again rather than sharing the result of the groups use case's call.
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
   * Argument order is groups use case, device use case, event receiver. Evaluation follows that
   * order, so both use cases are created before the event receiver's null check.
   */
  private GroupsViewModel.Factory getFactory() {
    return ViewModelModule_ProvideGroupsViewModelFactory.proxyProvideGroupsViewModel(
        viewModelModule,
        getDBGroupsUseCase(),
        getDBDeviceUseCase(),
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // After build the AppComponent and both modules are non-null, so the getters above never read
    // an unset field.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
  }

  @Override
  public void inject(GroupsFragment groupsFragment) {
    injectGroupsFragment(groupsFragment);
  }

  private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
    // Sets the base-class preference before the factory, so a failure while building the factory
    // leaves the preference already injected.
    BaseFragment_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    GroupsFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unset modules fall back to new instances. For example, setting only appComponent yields
     * default DBUseCaseModule and ViewModelModule, while leaving it out throws
     * IllegalStateException.
     */
    public GroupsComponent build() {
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
      return new DaggerGroupsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null, then ignores the module entirely.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Same as fragmentModule: a null check and nothing more.
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      // A supplied module replaces the default. Passing null throws NullPointerException instead
      // of leaving the default in place.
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
