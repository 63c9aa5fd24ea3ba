/*
 * Injects an AddGroupActivity with a preference repository and an event receiver, both taken from
 * an AppComponent supplied through the nested Builder. The Builder must receive that AppComponent
 * before build(). The component keeps it and asks it for both dependencies only when inject runs,
 * so each injection reads whatever the AppComponent returns at that moment.
 */
package com.jalraren.android.di.component;

import com.jalraren.android.di.module.ActivityModule;
import com.jalraren.android.ui.activity.AddGroupActivity;
import com.jalraren.android.ui.activity.AddGroupActivity_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddGroupActivityComponent implements AddGroupActivityComponent {
  private AppComponent appComponent;

  private DaggerAddGroupActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Initialize the component with the related Builder values
   * @param builder
   *            the Builder values
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }


  @Override public void inject(AddGroupActivity target) {
    injectAddGroupActivity(target);
  }
  /**
   * Returns the {@link AddGroupActivity} inject
   */
  private AddGroupActivity injectAddGroupActivity(AddGroupActivity target) {
    // The preference repository is set through the base activity injector first, then the event
    // receiver. A null from either AppComponent method makes checkNotNull throw
    // NullPointerException with the given message, so if only the event receiver is null the
    // activity is left with its preference already set.
    BaseActivity_MembersInjector.injectPreference(target, Preconditions.checkNotNull(appComponent.preferenceRepository(), "Cannot return null from a non-@Nullable component method"));
    AddGroupActivity_MembersInjector.injectEventReceiver(target, Preconditions.checkNotNull(appComponent.eventReceiver(), "Cannot return null from a non-@Nullable component method"));
    return target;
  }
  public static final class Builder {
    private AppComponent appComponent;
    private Builder() {
    }

    public AddGroupActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddGroupActivityComponent(this);
    }

    /**
     * Accepts the module only to reject null. The argument is dropped, since nothing in this
     * component reads an ActivityModule.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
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
