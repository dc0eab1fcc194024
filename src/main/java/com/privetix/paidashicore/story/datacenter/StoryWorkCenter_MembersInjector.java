/*
 * Fills the fourteen injected fields of StoryWorkCenter, which are its context and thirteen DAOs,
 * from one Provider each. create and the constructor take the providers in one fixed order and
 * hold them. injectMembers then calls every provider once and writes the results straight into the
 * package-visible fields, which is why it lives in the same package. The static inject methods set
 * one field at a time from a provider passed in.
 */
package com.privetix.paidashicore.story.datacenter;

import android.content.Context;

import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection asks every provider again. Whether two
 * instances share a DAO depends on how each provider is bound.
 */
public final class StoryWorkCenter_MembersInjector implements MembersInjector<StoryWorkCenter> {
  /**
   * Supplies StoryWorkCenter.context, which only deleteWork reads.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dao<MusicVO, Integer>> musicDaoProvider;

  private final Provider<Dao<WorkTable, Integer>> workTableDaoProvider;

  private final Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;

  private final Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;

  private final Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;

  private final Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;

  private final Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider;

  private final Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;

  private final Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;

  private final Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider;

  private final Provider<Dao<TransferVO, Integer>> transDaoProvider;

  private final Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider;

  private final Provider<Dao<FilterVO, Integer>> filterDaoProvider;

  /**
   * The assert statements run only when the JVM has assertions enabled. With them off, a null
   * provider is stored and fails only when injectMembers calls get on it, throwing
   * NullPointerException.
   */
  public StoryWorkCenter_MembersInjector(
      Provider<Context> contextProvider, 
      Provider<Dao<MusicVO, Integer>> musicDaoProvider, 
      Provider<Dao<WorkTable, Integer>> workTableDaoProvider, 
      Provider<Dao<VoiceVO, Integer>> voiceDaoProvider, 
      Provider<Dao<TrunkVO, Integer>> trunkDaoProvider, 
      Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider, 
      Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider, 
      Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider, 
      Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider, 
      Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider, 
      Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider, 
      Provider<Dao<TransferVO, Integer>> transDaoProvider, 
      Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider, 
      Provider<Dao<FilterVO, Integer>> filterDaoProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert musicDaoProvider != null;
    this.musicDaoProvider = musicDaoProvider;  
    assert workTableDaoProvider != null;
    this.workTableDaoProvider = workTableDaoProvider;  
    assert voiceDaoProvider != null;
    this.voiceDaoProvider = voiceDaoProvider;  
    assert trunkDaoProvider != null;
    this.trunkDaoProvider = trunkDaoProvider;  
    assert videoClipDaoProvider != null;
    this.videoClipDaoProvider = videoClipDaoProvider;  
    assert photoClipDaoProvider != null;
    this.photoClipDaoProvider = photoClipDaoProvider;  
    assert addonTableDaoProvider != null;
    this.addonTableDaoProvider = addonTableDaoProvider;  
    assert videoWorkDaoProvider != null;
    this.videoWorkDaoProvider = videoWorkDaoProvider;  
    assert photoWorkDaoProvider != null;
    this.photoWorkDaoProvider = photoWorkDaoProvider;  
    assert photoWorkTableDaoProvider != null;
    this.photoWorkTableDaoProvider = photoWorkTableDaoProvider;  
    assert transDaoProvider != null;
    this.transDaoProvider = transDaoProvider;  
    assert headerDaoProvider != null;
    this.headerDaoProvider = headerDaoProvider;  
    assert filterDaoProvider != null;
    this.filterDaoProvider = filterDaoProvider;
  }

  /**
   * The arguments are forwarded in the same order as the constructor's parameters. Each provider
   * has a distinct generic type, so two swapped arguments fail to compile instead of putting a DAO
   * in the wrong field.
   */
  public static MembersInjector<StoryWorkCenter> create(
      Provider<Context> contextProvider, 
      Provider<Dao<MusicVO, Integer>> musicDaoProvider, 
      Provider<Dao<WorkTable, Integer>> workTableDaoProvider, 
      Provider<Dao<VoiceVO, Integer>> voiceDaoProvider, 
      Provider<Dao<TrunkVO, Integer>> trunkDaoProvider, 
      Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider, 
      Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider, 
      Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider, 
      Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider, 
      Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider, 
      Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider, 
      Provider<Dao<TransferVO, Integer>> transDaoProvider, 
      Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider, 
      Provider<Dao<FilterVO, Integer>> filterDaoProvider) { 
    return new StoryWorkCenter_MembersInjector(
        contextProvider, 
        musicDaoProvider, 
        workTableDaoProvider, 
        voiceDaoProvider, 
        trunkDaoProvider, 
        videoClipDaoProvider, 
        photoClipDaoProvider, 
        addonTableDaoProvider, 
        videoWorkDaoProvider, 
        photoWorkDaoProvider, 
        photoWorkTableDaoProvider, 
        transDaoProvider, 
        headerDaoProvider, 
        filterDaoProvider);
  }

  /**
   * A null instance gets an explicit NullPointerException with a message before any provider is
   * called.
   */
  @Override
  public void injectMembers(StoryWorkCenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields before it are
    // already set and the rest keep their old values, null on a new instance.
    instance.context = contextProvider.get();
    instance.musicDao = musicDaoProvider.get();
    instance.workTableDao = workTableDaoProvider.get();
    instance.voiceDao = voiceDaoProvider.get();
    instance.trunkDao = trunkDaoProvider.get();
    instance.videoClipDao = videoClipDaoProvider.get();
    instance.photoClipDao = photoClipDaoProvider.get();
    instance.addonTableDao = addonTableDaoProvider.get();
    instance.videoWorkDao = videoWorkDaoProvider.get();
    instance.photoWorkDao = photoWorkDaoProvider.get();
    instance.photoWorkTableDao = photoWorkTableDaoProvider.get();
    instance.transDao = transDaoProvider.get();
    instance.headerDao = headerDaoProvider.get();
    instance.filterDao = filterDaoProvider.get();
  }

  /**
   * Sets only the context field, calling the provider once. There is no null check on instance, so
   * a null instance fails with NullPointerException at the field write.
   */
  public static void injectContext(StoryWorkCenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Sets only musicDao. getMusics, createOrUpdateMusicVO and deleteMusicByWorkId all go through
   * this field.
   */
  public static void injectMusicDao(StoryWorkCenter instance, Provider<Dao<MusicVO, Integer>> musicDaoProvider) {
    instance.musicDao = musicDaoProvider.get();
  }

  /**
   * Sets only workTableDao, which the clip index lookups and deletes in StoryWorkCenter use.
   */
  public static void injectWorkTableDao(StoryWorkCenter instance, Provider<Dao<WorkTable, Integer>> workTableDaoProvider) {
    instance.workTableDao = workTableDaoProvider.get();
  }

  public static void injectVoiceDao(StoryWorkCenter instance, Provider<Dao<VoiceVO, Integer>> voiceDaoProvider) {
    instance.voiceDao = voiceDaoProvider.get();
  }

  /**
   * Sets only trunkDao, which backs the trunk reads, saves and deletes.
   */
  public static void injectTrunkDao(StoryWorkCenter instance, Provider<Dao<TrunkVO, Integer>> trunkDaoProvider) {
    instance.trunkDao = trunkDaoProvider.get();
  }

  public static void injectVideoClipDao(StoryWorkCenter instance, Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider) {
    instance.videoClipDao = videoClipDaoProvider.get();
  }

  public static void injectPhotoClipDao(StoryWorkCenter instance, Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider) {
    instance.photoClipDao = photoClipDaoProvider.get();
  }

  /**
   * Sets only addonTableDao, shared by every add-on type.
   */
  public static void injectAddonTableDao(StoryWorkCenter instance, Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider) {
    instance.addonTableDao = addonTableDaoProvider.get();
  }

  /**
   * Sets only videoWorkDao, which the work-level methods use when the type is 1.
   */
  public static void injectVideoWorkDao(StoryWorkCenter instance, Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider) {
    instance.videoWorkDao = videoWorkDaoProvider.get();
  }

  public static void injectPhotoWorkDao(StoryWorkCenter instance, Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider) {
    instance.photoWorkDao = photoWorkDaoProvider.get();
  }

  /**
   * Sets only photoWorkTableDao, which deleteWork uses to remove a photo work's link rows.
   */
  public static void injectPhotoWorkTableDao(StoryWorkCenter instance, Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider) {
    instance.photoWorkTableDao = photoWorkTableDaoProvider.get();
  }

  public static void injectTransDao(StoryWorkCenter instance, Provider<Dao<TransferVO, Integer>> transDaoProvider) {
    instance.transDao = transDaoProvider.get();
  }

  public static void injectHeaderDao(StoryWorkCenter instance, Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider) {
    instance.headerDao = headerDaoProvider.get();
  }

  /**
   * Sets only filterDao; like the other single-field setters, it leaves all other fields
   * untouched.
   */
  public static void injectFilterDao(StoryWorkCenter instance, Provider<Dao<FilterVO, Integer>> filterDaoProvider) {
    instance.filterDao = filterDaoProvider.get();
  }
}
