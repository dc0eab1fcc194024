/*
 * Builds the share-task injector from a NetComponent and fills the dependencies of each share-task
 * type. Builder.build() checks that a NetComponent was set and calls the private constructor,
 * whose initialize() wraps that NetComponent in two providers, one for the HTTP client and one for
 * the request parameters factory, then hands both to one members injector per task type. Each
 * inject overload passes its task to the matching injector. The providers and injectors are set
 * once during construction and reused by every later inject call.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTaskMembersInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTaskInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTaskInjector;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTaskInjector;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTaskMembersInjector;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTaskInjector;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTaskMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareTaskComponent implements ShareTaskComponent {
  /**
   * Neither provider keeps a value: each get() asks the NetComponent again, so the HTTP client and
   * params factory are only as shared as the NetComponent makes them.
   */
  private Provider<SimpleHttpClient> asyncHttpRequestClientProvider;
  private Provider<HttpParamsFactory> requestParamsFactoryProvider;
  private MembersInjector<AbsShareTask> absShareTaskInjector;
  private MembersInjector<GoplayFacebookShareTask> goplayFacebookShareTaskInjector;
  private MembersInjector<GoplayTwitterShareTask> goplayTwitterShareTaskInjector;
  private MembersInjector<GoplayYoutubeShareTask> goplayYoutubeShareTaskInjector;
  private MembersInjector<TestFacebookShareTask> testFacebookShareTaskInjector;
  private MembersInjector<TestTwitterShareTask> testTwitterShareTaskInjector;
  private MembersInjector<TestYoutubeShareTask> testYoutubeShareTaskInjector;

  private DaggerShareTaskComponent(Builder builder) {  
    // The constructor is private and only Builder.build() calls it, passing itself; the assertion
    // runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Providers are created first because every injector below takes them as arguments; moving
    // these lines after the create calls would pass null fields.
    this.asyncHttpRequestClientProvider = new AsyncHttpRequestClientFactory(this, builder);
    this.requestParamsFactoryProvider = new RequestParamsFactoryProvider(this, builder);
    this.absShareTaskInjector = AbsShareTaskMembersInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.goplayFacebookShareTaskInjector = GoplayFacebookShareTaskInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.goplayTwitterShareTaskInjector = GoplayTwitterShareTaskInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.goplayYoutubeShareTaskInjector = GoplayYoutubeShareTaskInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.testFacebookShareTaskInjector = TestFacebookShareTaskMembersInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.testTwitterShareTaskInjector = TestTwitterShareTaskInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
    this.testYoutubeShareTaskInjector = TestYoutubeShareTaskMembersInjector.create(asyncHttpRequestClientProvider, requestParamsFactoryProvider);
  }

  /**
   * The overload is picked by the argument's declared type, so a task held in an AbsShareTask
   * variable goes to the AbsShareTask injector whatever its runtime class.
   */
  @Override
  public void inject(AbsShareTask task) {
    absShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(GoplayFacebookShareTask task) {
    goplayFacebookShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(GoplayTwitterShareTask task) {
    goplayTwitterShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(GoplayYoutubeShareTask task) {
    goplayYoutubeShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(TestFacebookShareTask task) {
    testFacebookShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(TestTwitterShareTask task) {
    testTwitterShareTaskInjector.injectMembers(task);
  }

  @Override
  public void inject(TestYoutubeShareTask task) {
    testYoutubeShareTaskInjector.injectMembers(task);
  }


  /**
   * Holds the single required dependency; call setNetComponent, then build().
   */
  public static final class Builder {  
    NetComponent netComponent;

    private Builder() {  
    }
    
    
    public ShareTaskComponent build() {  
      // Without this check the providers would copy a null NetComponent and fail only later, when
      // one is asked for a value.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareTaskComponent(this);
    }
    
    
    public Builder setNetComponent(NetComponent netComponent) {  
      // A null argument throws NullPointerException here, so build()'s check only catches a setter
      // that was never called.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
