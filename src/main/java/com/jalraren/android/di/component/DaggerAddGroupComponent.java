/*
 * Builds the view-model factory for AddGroupFragment and injects it, together with the preference
 * repository, into the fragment. The Builder collects an AppComponent, which is required, and
 * three modules, which are created with no-argument constructors when not set. On each inject call
 * the chain runs from the AppComponent's cache and cloud repositories into new DBGroupsUseCaseImpl
 * and AddGroupUseCaseImpl instances, through the DB and use-case module providers, and finally
 * into the view-model module, which returns the AddGroupViewModel.Factory. Nothing is cached
 * between calls, so two injections build two sets of use-case implementations.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideAddGroupUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideAddGroupViewModelFactory;
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase;
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCaseImpl;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_group.AddGroupFragment;
import com.jalraren.android.ui.fragment.add_group.AddGroupFragment_MembersInjector;
import com.jalraren.android.ui.fragment.add_group.AddGroupViewModel;

import dagger.internal.Preconditions;

public final class DaggerAddGroupComponent implements AddGroupComponent {
  private AppComponent appComponent;

  private DBUseCaseModule dBUseCaseModule;

  private UseCaseModule useCaseModule;

  private ViewModelModule viewModelModule;

  private DaggerAddGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent is only queried here, so a null cache repository throws NullPointerException
   * at inject time, not at build time.
   */
  private DBGroupsUseCaseImpl getDBGroupsUseCaseImpl() {
    return new DBGroupsUseCaseImpl(Preconditions.checkNotNull(appComponent.cacheRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private DBGroupsUseCase getDBGroupsUseCase() {
    return DBUseCaseModule_ProvideDBGroupsUseCaseFactory.proxyProvideDBGroupsUseCase(dBUseCaseModule, getDBGroupsUseCaseImpl());
  }

  /**
   * Uses the cloud repository, whereas the groups use case above uses the cache repository; both
   * are built fresh on every call.
   */
  private AddGroupUseCaseImpl getAddGroupUseCaseImpl() {
    return new AddGroupUseCaseImpl(Preconditions.checkNotNull(appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddGroupUseCase getAddGroupUseCase() {
    return UseCaseModule_ProvideAddGroupUseCaseFactory.proxyProvideAddGroupUseCase(useCaseModule, getAddGroupUseCaseImpl());
  }

  /**
   * The argument order must match the module method: groups use case first, then the add-group use
   * case. Java evaluates them left to right, so a failure in the first stops the second from being
   * built.
   */
  private AddGroupViewModel.Factory getFactory() {
    return ViewModelModule_ProvideAddGroupViewModelFactory.proxyProvideAddGroupViewModel(viewModelModule, getDBGroupsUseCase(), getAddGroupUseCase());
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the Builder's fields once, so later changes to that Builder do not reach this
    // component.
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.dBUseCaseModule = builder.dBUseCaseModule;
    this.useCaseModule = builder.useCaseModule;
  }


  @Override public void inject(AddGroupFragment target) {
    injectAddGroupFragment(target);
  }
  /**
   * Returns the {@link AddGroupFragment} inject
   */
  private AddGroupFragment injectAddGroupFragment(AddGroupFragment target) {
    // The preference goes in before the factory. getFactory assembles the whole use-case chain
    // here, so a null cache or cloud repository fails this call after the preference has already
    // been set.
    BaseFragment_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AddGroupFragment_MembersInjector.injectVmFactory(target, getFactory());
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private ViewModelModule viewModelModule;
    private Builder() {
    }

    /**
     * Missing modules are filled in before the AppComponent check, so a build that throws still
     * leaves those defaults stored on the Builder. Example: setting only appComponent yields three
     * fresh modules plus the given AppComponent.
     */
    public AddGroupComponent build() {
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
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddGroupComponent(this);
    }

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
     * Only rejects null; the module is not stored and nothing here uses it.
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
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
