/*
 * Wires a ProvisionSetupFragment by taking repositories and a network receiver from a parent
 * AppComponent and assembling three firmware-related use cases and a view-model factory from them.
 * The Builder collects the parent and optional modules. build() fills in default modules, insists
 * on the parent, and passes itself to the private constructor, whose initialize copies the three
 * references. inject runs injectProvisionSetupFragment, which calls getFactory, which in turn
 * calls the three use-case getters; each getter wraps appComponent.firmwareRepository() in a new
 * Impl. Nothing is cached, so every inject call builds fresh use cases and a fresh factory.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.FragmentModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideFirmwareFinishUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideFirmwareStartUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideVisibleNetworksUseCaseFactory;
import com.jalraren.android.di.module.ViewModelModule;
import com.jalraren.android.di.module.ViewModelModule_ProvideProvisionSetupViewModelFactory;
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase;
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCaseImpl;
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase;
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCaseImpl;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase;
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCaseImpl;
import com.jalraren.android.ui.base.fr.BaseFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupFragment;
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupFragment_MembersInjector;
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupViewModel;

import dagger.internal.Preconditions;

public final class DaggerProvisionSetupComponent implements ProvisionSetupComponent {
  /**
   * Parent component that supplies every repository and the network receiver; build() refuses to
   * run without it, so it is non-null once the constructor finishes.
   */
  private AppComponent appComponent;

  private ViewModelModule viewModelModule;

  /**
   * Handed to every use-case provider below; build() puts a new UseCaseModule here when none was
   * given, so it is never null after construction.
   */
  private UseCaseModule useCaseModule;

  private DaggerProvisionSetupComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Impl on each call and fetches the repository from appComponent each time; a null
   * repository throws NullPointerException with the message shown instead of reaching the
   * constructor.
   */
  private VisibleNetworksUseCaseImpl getVisibleNetworksUseCaseImpl() {
    return new VisibleNetworksUseCaseImpl(Preconditions.checkNotNull(
        appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private VisibleNetworksUseCase getVisibleNetworksUseCase() {
    // The concrete Impl is built first and then passed, with useCaseModule, to the module's
    // provider, which returns the interface type that getFactory needs.
    return UseCaseModule_ProvideVisibleNetworksUseCaseFactory.proxyProvideVisibleNetworksUseCase(useCaseModule, getVisibleNetworksUseCaseImpl());
  }

  private FirmwareStartUseCaseImpl getFirmwareStartUseCaseImpl() {
    return new FirmwareStartUseCaseImpl(Preconditions.checkNotNull(
        appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FirmwareStartUseCase getFirmwareStartUseCase() {
    return UseCaseModule_ProvideFirmwareStartUseCaseFactory.proxyProvideFirmwareStartUseCase(useCaseModule, getFirmwareStartUseCaseImpl());
  }

  private FirmwareFinishUseCaseImpl getFirmwareFinishUseCaseImpl() {
    return new FirmwareFinishUseCaseImpl(Preconditions.checkNotNull(
        appComponent.firmwareRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private FirmwareFinishUseCase getFirmwareFinishUseCase() {
    return UseCaseModule_ProvideFirmwareFinishUseCaseFactory.proxyProvideFirmwareFinishUseCase(useCaseModule, getFirmwareFinishUseCaseImpl());
  }

  /**
   * Arguments go in a fixed order: provision, preference and network receiver from appComponent,
   * then the visible-networks, firmware-start and firmware-finish use cases. A null from any
   * appComponent call throws before the provider runs.
   */
  private ProvisionSetupViewModel.Factory getFactory() {
    return ViewModelModule_ProvideProvisionSetupViewModelFactory.proxyProvideProvisionSetupViewModel(viewModelModule, Preconditions.checkNotNull(
        appComponent.provisionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        appComponent.networkReceiver(), "Cannot return null from a non-@Nullable component method"), getVisibleNetworksUseCase(), getFirmwareStartUseCase(), getFirmwareFinishUseCase());
  }

  /**
   * Copies the builder's references rather than keeping the builder, so setter calls made on the
   * builder after build() do not change this component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModelModule = builder.viewModelModule;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(ProvisionSetupFragment fragment) {
    injectProvisionSetupFragment(fragment);
  }

  private ProvisionSetupFragment injectProvisionSetupFragment(ProvisionSetupFragment instance) {
    // Preference is injected first through the base-fragment injector, so a null preference
    // repository stops injection here before any use case or factory is built.
    BaseFragment_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    // getFactory runs on every inject call, so two fragments injected by the same component each
    // get their own factory and use cases.
    ProvisionSetupFragment_MembersInjector.injectVmFactory(instance, getFactory());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ViewModelModule viewModelModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Only appComponent is required. Missing modules are replaced with new instances, while a
     * missing parent throws IllegalStateException whose message names AppComponent's canonical
     * class name.
     */
    public ProvisionSetupComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvisionSetupComponent(this);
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
     * Rejects null at set time with NullPointerException, so build() only sees a null module when
     * this setter was never called.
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
     * A null argument throws here; leaving this unset instead makes build() throw
     * IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
