/*
 * Dagger component that supplies an IVideoPlayer to VideoRenderObject instances. The Builder must
 * receive a MyModule before build. Construction then wires the module's video player factory into
 * a members injector, and inject hands each object to that injector.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.system.video.IVideoPlayer;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoRenderObject_VideoRenderComponent
        implements VideoRenderObject.VideoRenderComponent {
    private Provider<IVideoPlayer> provideVideoPlayerProvider;

    private MembersInjector<VideoRenderObject> videoRenderObjectMembersInjector;

    private DaggerVideoRenderObject_VideoRenderComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The provider must exist before the members injector, which takes it as its argument.
        this.provideVideoPlayerProvider =
                VideoRenderObject$MyModule_ProvideVideoPlayerFactory.create(builder.myModule);

        this.videoRenderObjectMembersInjector =
                VideoRenderObject_MembersInjector.create(provideVideoPlayerProvider);
    }

    @Override
    public void inject(VideoRenderObject videoRenderObject) {
        // Delegates to the injector, which sets the object's injected members from the video
        // player provider.
        videoRenderObjectMembersInjector.injectMembers(videoRenderObject);
    }

    public static final class Builder {
        private VideoRenderObject.MyModule myModule;

        private Builder() {
        }

        public VideoRenderObject.VideoRenderComponent build() {
            // Fails here, naming the module class, if myModule was never set.
            if (myModule == null) {
                throw new IllegalStateException(VideoRenderObject.MyModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerVideoRenderObject_VideoRenderComponent(this);
        }

        public Builder myModule(VideoRenderObject.MyModule myModule) {
            // A null module is rejected at once by checkNotNull rather than later in build.
            this.myModule = Preconditions.checkNotNull(myModule);
            return this;
        }
    }
}
