/*
 * Implements AbsShareTaskComponent by wiring two providers, which pull an HTTP request client and
 * a request parameter factory from the supplied NetComponent, and handing both to one members
 * injector per task type. A caller first sets a NetComponent on the Builder and calls build, then
 * passes each task object to the inject overload that matches its class. The providers and
 * injectors are created once, in the constructor, and shared by every later inject call. Nothing
 * here caches the fetched objects: each injection asks NetComponent again, so whether tasks share
 * a client depends on NetComponent.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask_MembersInjector;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAbsShareTaskComponent implements AbsShareTaskComponent {
    /**
     * Both providers are shared by all seven members injectors, so a change to one provider
     * reaches every task type.
     */
    private Provider<IHttpRequestClient> getAsyncHttpRequestClientProvider;
    private Provider<RequestParamsFactory> getRequestParamsFactoryProvider;
    private MembersInjector<AbsShareTask> absShareTaskMembersInjector;
    private MembersInjector<GoplayFacebookShareTask> goplayFacebookShareTaskMembersInjector;
    private MembersInjector<GoplayTwitterShareTask> goplayTwitterShareTaskMembersInjector;
    private MembersInjector<GoplayYoutubeShareTask> goplayYoutubeShareTaskMembersInjector;
    private MembersInjector<TestFacebookShareTask> testFacebookShareTaskMembersInjector;
    private MembersInjector<TestTwitterShareTask> testTwitterShareTaskMembersInjector;
    private MembersInjector<TestYoutubeShareTask> testYoutubeShareTaskMembersInjector;

    /**
     * The assert only runs when assertions are enabled; the constructor is reached only from
     * Builder.build, which passes itself after checking netComponent.
     */
    private DaggerAbsShareTaskComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned before the injectors, because each create call below captures the
     * provider fields' current values; reordering would hand null providers to the injectors.
     */
    private void initialize(final Builder builder) {
        this.getAsyncHttpRequestClientProvider =
                new Factory<IHttpRequestClient>() {
                    // Copies netComponent when the factory is created, so a later call to the
                    // Builder's setter does not reach this provider.
                    private final NetComponent netComponent = builder.netComponent;

                    public IHttpRequestClient get() {
                        // A null from NetComponent becomes a NullPointerException with this
                        // message instead of a null field on the task.
                        return Preconditions.checkNotNull(
                                netComponent.getAsyncHttpRequestClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getRequestParamsFactoryProvider =
                new Factory<RequestParamsFactory>() {
                    private final NetComponent netComponent = builder.netComponent;

                    public RequestParamsFactory get() {
                        return Preconditions.checkNotNull(
                                netComponent.getRequestParamsFactory(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Every injector receives the same two providers in the same order: the request client
        // first, then the parameter factory.
        this.absShareTaskMembersInjector =
                AbsShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.goplayFacebookShareTaskMembersInjector =
                GoplayFacebookShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.goplayTwitterShareTaskMembersInjector =
                GoplayTwitterShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.goplayYoutubeShareTaskMembersInjector =
                GoplayYoutubeShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.testFacebookShareTaskMembersInjector =
                TestFacebookShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.testTwitterShareTaskMembersInjector =
                TestTwitterShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);

        this.testYoutubeShareTaskMembersInjector =
                TestYoutubeShareTask_MembersInjector.create(
                        getAsyncHttpRequestClientProvider, getRequestParamsFactoryProvider);
    }

    /**
     * Sets the request client and parameter factory on the given object; a null argument throws
     * NullPointerException from the injector.
     */
    @Override
    public void inject(AbsShareTask absShareTask) {
        absShareTaskMembersInjector.injectMembers(absShareTask);
    }

    @Override
    public void inject(GoplayFacebookShareTask goplayFacebookShareTask) {
        goplayFacebookShareTaskMembersInjector.injectMembers(goplayFacebookShareTask);
    }

    @Override
    public void inject(GoplayTwitterShareTask goplayTwitterShareTask) {
        goplayTwitterShareTaskMembersInjector.injectMembers(goplayTwitterShareTask);
    }

    @Override
    public void inject(GoplayYoutubeShareTask goplayYoutubeShareTask) {
        goplayYoutubeShareTaskMembersInjector.injectMembers(goplayYoutubeShareTask);
    }

    @Override
    public void inject(TestFacebookShareTask testFacebookShareTask) {
        testFacebookShareTaskMembersInjector.injectMembers(testFacebookShareTask);
    }

    @Override
    public void inject(TestTwitterShareTask testTwitterShareTask) {
        testTwitterShareTaskMembersInjector.injectMembers(testTwitterShareTask);
    }

    @Override
    public void inject(TestYoutubeShareTask testYoutubeShareTask) {
        testYoutubeShareTaskMembersInjector.injectMembers(testYoutubeShareTask);
    }

    public static final class Builder {
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when netComponent was never set; for example,
         * builder().build() throws with NetComponent's canonical class name in the message.
         */
        public AbsShareTaskComponent build() {
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAbsShareTaskComponent(this);
        }

        public Builder netComponent(NetComponent netComponent) {
            // Rejects null at once with NullPointerException, so build's check only catches the
            // case where this setter was never called.
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
