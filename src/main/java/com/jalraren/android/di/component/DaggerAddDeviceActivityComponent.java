/*
 * Injects AddDeviceActivity from the AppComponent alone. The Builder must receive an AppComponent,
 * build stores it, and inject copies its preference repository and event receiver into the
 * activity. No module is kept, so nothing is constructed here beyond what the AppComponent
 * returns.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.AddDeviceActivity;
import com.jalraren.android.ui.activity.AddDeviceActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddDeviceActivityComponent implements AddDeviceActivityComponent {
  private AppComponent appComponent;

  private DaggerAddDeviceActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AddDeviceActivity addDeviceActivity) {
    injectAddDeviceActivity(addDeviceActivity);
  }

  private AddDeviceActivity injectAddDeviceActivity(AddDeviceActivity instance) {
    // Both values are fetched from the AppComponent on every inject; a null from either method
    // throws with the message shown, and the event receiver is not set if the preference check
    // fails.
    BaseActivity_MembersInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AddDeviceActivity_MembersInjector.injectEventReceiver(instance, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * An unset appComponent fails here with IllegalStateException rather than later inside inject.
     */
    public AddDeviceActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddDeviceActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Calling again replaces the stored component; the last value set before build wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
