/*
 * Supplies the ORMLite database layer to Dagger: a DaoProvider chosen by device ROM, a
 * DatabaseHelper that wraps it, and one Dao per table class, each keyed by Integer ids. Every DAO
 * method takes the DatabaseHelper, asks it for the DAO of one class and turns a checked
 * SQLException into an unchecked RuntimeException, so injection either yields the DAO or fails.
 * The DAO methods are marked FeatureScope, so within one component of that scope each DAO is built
 * once and shared. The two helper methods are unscoped.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.router.scope.FeatureScope;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.Provides;

import java.sql.SQLException;

/**
 * Provides the database helper and the ORMLite DAOs; a DAO that cannot be created throws.
 */
@dagger.Module
public class DaoModule {


    @Provides
    public DaoProvider provideHelper(@QualifierApplicationContext.applicatonContext Context applicatonContext) {
        // Picks the helper class with a ROM check: when isCustomRom is true the context goes to
        // DatabaseHelper2, and when false to the database2 DatabaseHelper. Both are returned as
        // DaoProvider, so injected code depends only on that type.
        return RomUtils.isCustomRom(applicatonContext)
                ? new com.privetix.paidashicore.bean.database2.DatabaseHelper2(applicatonContext)
                : new com.privetix.paidashicore.bean.database2.DatabaseHelper(applicatonContext);
    }

    @Provides
    public DatabaseHelper provideDaoManager(DaoProvider dao) {
        // Unscoped, so each request builds a new DatabaseHelperImpl around the DaoProvider Dagger
        // supplies for it. The declared return type is the bean.database DatabaseHelper, while the
        // instance comes from the database2 package.
        return new com.privetix.paidashicore.bean.database2.DatabaseHelperImpl(dao);
    }


    /**
     * FeatureScope makes Dagger call this once per scoped component and reuse the returned DAO for
     * every later injection there.
     */
    @FeatureScope
    @Provides
    public Dao<PhotoItem, Integer> providePhotoItemDao(DatabaseHelper provider) {
        // The null start value is never returned: either getDao assigns t or the catch throws.
        Dao<PhotoItem, Integer> t = null;
        try {
            t = provider.getDao(PhotoItem.class);
        } catch (SQLException e) {
            // The SQLException is rethrown with its cause, so a failed lookup reaches the caller
            // as the real error.
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * The DatabaseHelper parameter comes from the unscoped provideDaoManager, so each scoped DAO
     * method gets its own DatabaseHelperImpl, and each of those wraps a DaoProvider newly built by
     * provideHelper.
     */
    @FeatureScope
    @Provides
    public Dao<VideoItem, Integer> provideVideoItemDao(DatabaseHelper provider) {
        Dao<VideoItem, Integer> t = null;
        try {
            t = provider.getDao(VideoItem.class);
        } catch (SQLException e) {
            // Wrapping is needed because these provider methods declare no checked exceptions; the
            // RuntimeException appears when the provider is first called.
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * MusicClipVO and MusicVO have separate providers and so separate Dao instances, one per table
     * class.
     */
    @FeatureScope
    @Provides
    public Dao<MusicClipVO, Integer> provideMusicClipDao(DatabaseHelper provider) {
        Dao<MusicClipVO, Integer> t = null;
        try {
            t = provider.getDao(MusicClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<TransferVO, Integer> provideTransferDao(DatabaseHelper provider) {
        Dao<TransferVO, Integer> t = null;
        try {
            t = provider.getDao(TransferVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<VideoHeaderVO, Integer> provideVideoHeaderDao(DatabaseHelper provider) {
        Dao<VideoHeaderVO, Integer> t = null;
        try {
            t = provider.getDao(VideoHeaderVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * Same pattern as above: scoped, and throws if the table's DAO cannot be created.
     */
    @FeatureScope
    @Provides
    public Dao<VideoWork, Integer> provideVideoWorkDao(DatabaseHelper provider) {
        Dao<VideoWork, Integer> t = null;
        try {
            t = provider.getDao(VideoWork.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<PhotoClipVO, Integer> providePhotoClipDao(DatabaseHelper provider) {
        Dao<PhotoClipVO, Integer> t = null;
        try {
            t = provider.getDao(PhotoClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<VideoClipVO, Integer> provideVideoClipDao(DatabaseHelper provider) {
        Dao<VideoClipVO, Integer> t = null;
        try {
            t = provider.getDao(VideoClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<PhotoWork, Integer> providePhotoWorkDao(DatabaseHelper provider) {
        Dao<PhotoWork, Integer> t = null;
        try {
            t = provider.getDao(PhotoWork.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<WorkVideoTable, Integer> provideWorkVideoDao(DatabaseHelper provider) {
        Dao<WorkVideoTable, Integer> t = null;
        try {
            t = provider.getDao(WorkVideoTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<WorkPhotoTable, Integer> provideWorkPhotoDao(DatabaseHelper provider) {
        Dao<WorkPhotoTable, Integer> t = null;
        try {
            t = provider.getDao(WorkPhotoTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * WorkTable comes from the story datacenter package, while WorkVideoTable and WorkPhotoTable
     * come from domain.table; all three go through the same helper.
     */
    @FeatureScope
    @Provides
    public Dao<WorkTable, Integer> provideWorkDao(DatabaseHelper provider) {
        Dao<WorkTable, Integer> t = null;
        try {
            t = provider.getDao(WorkTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * TrunkVO and VideoTrunk are distinct classes with their own providers, so each gets its own
     * Dao.
     */
    @FeatureScope
    @Provides
    public Dao<TrunkVO, Integer> provideTrunkDao(DatabaseHelper provider) {
        Dao<TrunkVO, Integer> t = null;
        try {
            t = provider.getDao(TrunkVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * A mapping failure for AddOnVOTable fails only the injections that need this DAO, not the
     * other bindings in this module.
     */
    @FeatureScope
    @Provides
    public Dao<AddOnVOTable, Integer> provideAddOnDao(DatabaseHelper provider) {
        Dao<AddOnVOTable, Integer> t = null;
        try {
            t = provider.getDao(AddOnVOTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    @FeatureScope
    @Provides
    public Dao<MusicVO, Integer> provideMusicDao(DatabaseHelper provider) {
        Dao<MusicVO, Integer> t = null;
        try {
            t = provider.getDao(MusicVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    /**
     * Each method depends only on DatabaseHelper, so the order of these methods in the class does
     * not decide when a DAO is created; Dagger creates each one on first demand.
     */
    @FeatureScope
    @Provides
    public Dao<VoiceVO, Integer> provideVoiceDao(DatabaseHelper provider) {
        Dao<VoiceVO, Integer> t = null;
        try {
            t = provider.getDao(VoiceVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }


    /**
     * Same pattern: the scoped VideoTrunk DAO, rethrowing a SQLException.
     */
    @FeatureScope
    @Provides
    public Dao<VideoTrunk, Integer> provideVideoTrunkDao(DatabaseHelper provider) {
        Dao<VideoTrunk, Integer> t = null;
        try {
            t = provider.getDao(VideoTrunk.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }


    /**
     * Same pattern: the scoped FilterVO DAO, rethrowing a SQLException.
     */
    @FeatureScope
    @Provides
    public Dao<FilterVO, Integer> provideFilterDao(DatabaseHelper provider) {
        Dao<FilterVO, Integer> t = null;
        try {
            // Adding a table means adding another method of this shape, because otherwise Dagger
            // reports a missing Dao binding at compile time.
            t = provider.getDao(FilterVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

}
