/*
 * Injects a PushService with a preference repository and a register-endpoint use case, both
 * derived from a parent AppComponent. The Builder requires the parent and defaults the
 * UseCaseModule; the private constructor copies both references. inject delegates to
 * injectPushService, which sets the preference first. It then builds a new
 * RegisterEndpointSnsUseCaseImpl around appComponent.cloudRepository() and passes it through the
 * module's provider. No instances are stored, so each inject call creates a new use case.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ServiceModule;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCaseImpl;
import com.jalraren.android.service.PushService;
import com.jalraren.android.service.PushService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPushServiceComponent implements PushServiceComponent {
  /**
   * Source of the cloud and preference repositories; build() throws if it was never set, so it is
   * non-null here.
   */
  private AppComponent appComponent;

  private UseCaseModule useCaseModule;

  private DaggerPushServiceComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null cloud repository throws NullPointerException with the message shown instead of being
   * passed to the constructor.
   */
  private RegisterEndpointSnsUseCaseImpl getRegisterEndpointSnsUseCaseImpl() {
    return new RegisterEndpointSnsUseCaseImpl(Preconditions.checkNotNull(
        appComponent.cloudRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterEndpointSnsUseCase getRegisterEndpointSnsUseCase() {
    return UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory.proxyProvideRegisterEndpointSnsUseCase(useCaseModule, getRegisterEndpointSnsUseCaseImpl());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.useCaseModule = builder.useCaseModule;
  }

  @Override
  public void inject(PushService service) {
    injectPushService(service);
  }

  /**
   * Both fields are set through the service's own members injector. If the preference repository
   * is null, injection stops before the use case is built.
   */
  private PushService injectPushService(PushService instance) {
    PushService_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(
        appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    PushService_MembersInjector.injectRegisterEndpointSnsUseCase(instance, getRegisterEndpointSnsUseCase());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * appComponent is the only mandatory input. A missing UseCaseModule is replaced by a new one,
     * and a missing parent throws IllegalStateException naming AppComponent's canonical class.
     */
    public PushServiceComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Null is rejected immediately with NullPointerException rather than being deferred to
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
