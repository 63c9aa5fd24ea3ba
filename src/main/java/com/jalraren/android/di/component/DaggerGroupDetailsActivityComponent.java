/*
 * Injects a GroupDetailsActivity with the preference repository and the event receiver, both read
 * directly from a required AppComponent. No use cases or view-model factory are built. The only
 * state is that AppComponent, which the Builder must receive before build succeeds.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.group_details.GroupDetailsActivity;
import com.jalraren.android.ui.activity.group_details.GroupDetailsActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGroupDetailsActivityComponent implements GroupDetailsActivityComponent {
  private AppComponent appComponent;

  private DaggerGroupDetailsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // build has already checked that this value is non-null, so the later appComponent calls
    // cannot hit a null reference.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(GroupDetailsActivity groupDetailsActivity) {
    injectGroupDetailsActivity(groupDetailsActivity);
  }

  private GroupDetailsActivity injectGroupDetailsActivity(GroupDetailsActivity instance) {
    // Each AppComponent getter is null-checked. A null result throws NullPointerException with the
    // message shown, and any fields after it stay unset.
    BaseActivity_MembersInjector.injectPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferenceRepository(),
            "Cannot return null from a non-@Nullable component method"));
    GroupDetailsActivity_MembersInjector.injectEventReceiver(
        instance,
        Preconditions.checkNotNull(
            appComponent.eventReceiver(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GroupDetailsActivityComponent build() {
      // No modules need defaults here; only a missing AppComponent stops construction with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupDetailsActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only checks for null; the module is neither stored nor used.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
