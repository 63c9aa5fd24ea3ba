/*
 * Wires a RecoveryFragment with a preference repository, a network receiver and a view-model
 * factory built around a recovery use case. The Builder requires a parent AppComponent and fills
 * in default ViewModelModule and UseCaseModule instances; initialize copies all three into the
 * component. On inject, injectRecoveryFragment sets preference and network receiver straight from
 * appComponent, then calls getFactory. getFactory chains to getRecoveryUseCase and
 * getRecoveryUseCaseImpl, which wraps appComponent.cloudRepository(). Every inject builds a new
 * use case and factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideRecoveryUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideRecoveryViewModelFactory;
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase;
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.recovery.RecoveryFragment;
import com.jalraren.android.ui.fragment.recovery.RecoveryFragment_MembersInjector;
import com.jalraren.android.ui.fragment.recovery.RecoveryViewModel;

import dagger.internal.Preconditions;

public final class DaggerRecoveryComponent implements RecoveryComponent {
  /**
   * Supplies the cloud and preference repositories and the network receiver; it is guaranteed
   * non-null because build() throws without it.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DaggerRecoveryComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new Impl is created on every call; a null cloud repository throws NullPointerException here.
   */
  private RecoveryUseCaseImpl getRecoveryUseCaseImpl() {
    return new RecoveryUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecoveryUseCase getRecoveryUseCase() {
    return UseCaseModule_ProvideRecoveryUseCaseFactory.proxyProvideRecoveryUseCase(useCaseModule, getRecoveryUseCaseImpl());
  }

  /**
   * The factory depends only on the recovery use case, so this is the only place cloudRepository
   * is reached during injection.
   */
  private RecoveryViewModel.Factory getFactory() {
    return ViewModelModule_ProvideRecoveryViewModelFactory.proxyProvideRecoveryViewModel(viewModelModule, getRecoveryUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(RecoveryFragment fragment) {
    injectRecoveryFragment(fragment);
  }

  /**
   * The order is preference, then network receiver, then factory. A null from either appComponent
   * call throws before the factory and its use case are built.
   */
  private RecoveryFragment injectRecoveryFragment(RecoveryFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    RecoveryFragment_MembersInjector.injectNetworkReceiver(instance, Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"));
    RecoveryFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Modules default to new instances when unset. A missing appComponent throws
     * IllegalStateException, and that check runs after the defaults are filled in.
     */
    public RecoveryComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecoveryComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * NullPointerException on null, so a module reaching build() is either one passed here or the
     * default.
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
     * Must be called before build(); null is rejected here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
