/*
 * Wires a SignUpFragment with a preference repository, a network receiver and a view-model factory
 * built from a sign-up use case. The Builder requires a parent AppComponent and defaults
 * ViewModelModule and UseCaseModule, and the private constructor copies all three via initialize.
 * inject goes to injectSignUpFragment, which sets the two appComponent values directly and then
 * calls getFactory. getFactory reaches getSignUpUseCase and getSignUpUseCaseImpl, which wraps
 * appComponent.cloudRepository(). Each inject builds a fresh use case and factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideSignUpUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideSignUpViewModelFactory;
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase;
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.sign_up.SignUpFragment;
import com.jalraren.android.ui.fragment.sign_up.SignUpFragment_MembersInjector;
import com.jalraren.android.ui.fragment.sign_up.SignUpViewModel;

import dagger.internal.Preconditions;

public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * Provides the cloud and preference repositories and the network receiver; non-null after
   * construction because build() rejects a missing one.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  private UseCaseModule useCaseModule;

  private DaggerSignUpComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new Impl per call; a null cloud repository throws NullPointerException with the message
   * shown.
   */
  private SignUpUseCaseImpl getSignUpUseCaseImpl() {
    return new SignUpUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignUpUseCase getSignUpUseCase() {
    return UseCaseModule_ProvideSignUpUseCaseFactory.proxyProvideSignUpUseCase(useCaseModule, getSignUpUseCaseImpl());
  }

  /**
   * The factory takes only the sign-up use case, so cloudRepository is the only repository it
   * touches.
   */
  private SignUpViewModel.Factory getFactory() {
    return ViewModelModule_ProvideSignUpViewModelFactory.proxyProvideSignUpViewModel(viewModelModule, getSignUpUseCase());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(SignUpFragment fragment) {
    injectSignUpFragment(fragment);
  }

  /**
   * Injection runs in the order preference, network receiver, factory. A null from either
   * appComponent lookup throws before the factory is built, leaving earlier fields already set on
   * the fragment.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    SignUpFragment_MembersInjector.injectNetworkReceiver(instance, Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"));
    SignUpFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Unset modules are replaced with new instances before the parent check. A missing
     * appComponent throws IllegalStateException whose message names AppComponent's canonical
     * class.
     */
    public SignUpComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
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
     * Null is rejected immediately, so build() only defaults this module when the setter was never
     * called.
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
     * Required before build(); a null argument throws NullPointerException here instead.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
