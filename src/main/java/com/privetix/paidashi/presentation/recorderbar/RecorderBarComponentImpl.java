/*
 * Dagger component that injects a RecorderBarController. Building requires setModule with a
 * non-null AppComponent2, and build throws IllegalStateException if that step was skipped. The
 * constructor wires a ContextProvider that reads the builder's module into
 * RecorderBarMembersInjector, and inject passes the controller to that injector.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;

import com.privetix.paidashi.injection.AppComponent2;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderBarComponentImpl implements RecorderBarController.RecorderBarComponent {
    private Provider<Context> contextProvider;
    private MembersInjector<RecorderBarController> membersInjector;

    private RecorderBarComponentImpl(Builder builder) {
        // Active only with assertions enabled, and build always passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // ContextProvider copies the builder's module at this point, so later setModule calls on
        // the same builder do not change this component.
        this.contextProvider = new ContextProvider(this, builder);
        this.membersInjector = RecorderBarMembersInjector.create(contextProvider);
    }

    @Override
    public void inject(RecorderBarController recorderBarController) {
        membersInjector.injectMembers(recorderBarController);
    }

    public static final class Builder {
        AppComponent2 module;

        private Builder() {
        }

        public RecorderBarController.RecorderBarComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new RecorderBarComponentImpl(this);
        }

        public Builder setModule(AppComponent2 appComponent) {
            // A null component is rejected here, at once, rather than at build time.
            this.module = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
