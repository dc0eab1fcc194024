package com.privetix.paidashi.media;

import android.content.Context;

import com.privetix.system.component.SystemComponent;

import dagger.Component;
import dagger.Module;
import dagger.internal.Preconditions;

/**
 * The media part's Dagger component with its module, and the component class in the shape Dagger
 * generates (written by hand: the build runs no annotation processor). MediaEnvironment builds it
 * at start-up on top of the system graph.
 */
public final class MediaComponentFactory {

  private MediaComponentFactory() {
  }

  @Component(dependencies = SystemComponent.class, modules = MediaPrefsModule.class)
  public interface MediaComponent {
  }

  @Module
  public static class MediaPrefsModule {
    private final Context context;

    public MediaPrefsModule(Context context) {
      this.context = context;
    }
  }

  public static final class DaggerMediaComponent implements MediaComponent {

    private DaggerMediaComponent(Builder builder) {
      assert builder != null;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private MediaPrefsModule mediaPrefsModule;

      private SystemComponent systemComponent;

      private Builder() {
      }

      /**
       * Both the module and the parent graph are required; neither has a default.
       */
      public MediaComponent build() {
        if (mediaPrefsModule == null) {
          throw new IllegalStateException(MediaPrefsModule.class.getCanonicalName() + " must be set");
        }
        if (systemComponent == null) {
          throw new IllegalStateException(SystemComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerMediaComponent(this);
      }

      public Builder prefsModule(MediaPrefsModule mediaPrefsModule) {
        this.mediaPrefsModule = Preconditions.checkNotNull(mediaPrefsModule);
        return this;
      }

      public Builder appComponent(SystemComponent systemComponent) {
        this.systemComponent = Preconditions.checkNotNull(systemComponent);
        return this;
      }
    }
  }
}
