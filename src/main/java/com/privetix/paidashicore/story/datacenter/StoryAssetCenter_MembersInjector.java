/*
 * Implements Dagger's MembersInjector for StoryAssetCenter by assigning its four DAO fields from
 * providers. create builds an injector holding one provider per field; injectMembers then calls
 * get on each provider and writes the result straight into the package-visible fields. The static
 * inject methods each set one field from a given provider.
 */
package com.privetix.paidashicore.story.datacenter;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryAssetCenter_MembersInjector
    implements MembersInjector<StoryAssetCenter> {
  private final Provider<Dao<VideoClipVO, Integer>> videoDaoProvider;
  private final Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider;
  private final Provider<Dao<MusicClipVO, Integer>> musicDaoProvider;
  private final Provider<Dao<VideoHeaderVO, Integer>> headViedoDaoProvider;

  public StoryAssetCenter_MembersInjector(
      Provider<Dao<VideoClipVO, Integer>> videoDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider,
      Provider<Dao<MusicClipVO, Integer>> musicDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headViedoDaoProvider) {
    // These asserts reject null providers only when JVM assertions are enabled; otherwise a null
    // is stored and calling get on it throws in injectMembers.
    assert videoDaoProvider != null;
    this.videoDaoProvider = videoDaoProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert musicDaoProvider != null;
    this.musicDaoProvider = musicDaoProvider;
    assert headViedoDaoProvider != null;
    this.headViedoDaoProvider = headViedoDaoProvider;
  }

  public static MembersInjector<StoryAssetCenter> create(
      Provider<Dao<VideoClipVO, Integer>> videoDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider,
      Provider<Dao<MusicClipVO, Integer>> musicDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headViedoDaoProvider) {
    return new StoryAssetCenter_MembersInjector(videoDaoProvider, photoDaoProvider, musicDaoProvider, headViedoDaoProvider);
  }

  @Override
  public void injectMembers(StoryAssetCenter instance) {
    // A null target gets an explicit NullPointerException with a message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks every provider again, so repeated injection assigns whatever
    // objects the providers return at that time.
    instance.videoDao = videoDaoProvider.get();
    instance.photoDao = photoDaoProvider.get();
    instance.musicDao = musicDaoProvider.get();
    instance.headViedoDao = headViedoDaoProvider.get();
  }

  /**
   * Static helper that works without an injector instance and does no null check on the target.
   */
  public static void injectVideoDao(StoryAssetCenter instance, Provider<Dao<VideoClipVO, Integer>> videoDaoProvider) {
    instance.videoDao = videoDaoProvider.get();
  }

  public static void injectPhotoDao(StoryAssetCenter instance, Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider) {
    instance.photoDao = photoDaoProvider.get();
  }

  public static void injectMusicDao(StoryAssetCenter instance, Provider<Dao<MusicClipVO, Integer>> musicDaoProvider) {
    instance.musicDao = musicDaoProvider.get();
  }

  public static void injectHeadViedoDao(StoryAssetCenter instance, Provider<Dao<VideoHeaderVO, Integer>> headViedoDaoProvider) {
    instance.headViedoDao = headViedoDaoProvider.get();
  }
}
