/*
 * Dagger module that turns the application Context into ORMLite DAOs in three steps: the context
 * selects a database open helper, the helper is wrapped in a DataBaseManagerImpl, and that manager
 * is asked for one Dao per entity class. The open helper and manager bindings carry no scope, so
 * Dagger builds them on each request. Every DAO binding is marked @PaidashiCoreScope, so Dagger
 * builds each of those once per component of that scope. Each DAO provider catches the checked
 * SQLException from getDao and rethrows it unchecked, since the generated factory get() methods
 * declare no checked exceptions.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.privetix.paidashicore.bean.db.impl.DataBaseManagerImpl;
import com.privetix.paidashicore.bean.db.impl.PaidashiDataBaseOpenHelperImpl;
import com.privetix.paidashicore.bean.db.impl.SmartPixelDatabaseOpenHelper;
import com.privetix.paidashicore.controller.Scope.PaidashiCoreScope;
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
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.Provides;

import java.sql.SQLException;

/**
 * Has no fields, so every method depends only on its arguments. The generated DaoModule_*
 * factories each hold a reference to an instance and call these methods on it.
 */
@dagger.Module
public class DaoModule {

    /**
     * The qualifier makes Dagger pass the Context bound as applicatonContext rather than some
     * other Context binding. The chosen helper is handed on to proviceDatabaseManager.
     */
    @Provides
    public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer(@QualifierApplicationContext.applicatonContext Context context) {
        // The check runs on every call. When SystemUtil.isSmartpixel reports true, the SmartPixel
        // helper is returned; otherwise control falls through to the default helper.
        if (SystemUtil.isSmartpixel(context))
            return new SmartPixelDatabaseOpenHelper(context);
        return new PaidashiDataBaseOpenHelperImpl(context);
    }

    /**
     * Because this binding has no scope, each dependent that asks for a manager gets a new
     * DataBaseManagerImpl, each around a helper obtained for it. The scoped DAO providers below
     * are such dependents.
     */
    @Provides
    public IDatabaseManager proviceDatabaseManager(IDatabaseOpenHelper dbhelper) {
        return new DataBaseManagerImpl(dbhelper);
    }

    /**
     * The class literal passed to getDao alone selects which DAO comes back. The raw Dao is
     * returned as Dao<PhotoItem, Integer> through an unchecked conversion, so the compiler does
     * not verify the entity or id type.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<PhotoItem, Integer> providePhotoDao(IDatabaseManager dbManager) {
        // Assigned only when getDao returns normally.
        Dao photoDao = null;
        try {
            photoDao = dbManager.getDao(PhotoItem.class);
        } catch (SQLException e) {
            // The SQLException is rethrown with its cause, so a failed lookup reaches the
            // caller as the real error.
            throw new RuntimeException(e);
        }
        // Reached only after getDao returns normally, so the value is exactly what the manager
        // gave back. If that is null, the factory's checkNotNull turns it into a
        // NullPointerException.
        return photoDao;
    }

    /**
     * Same shape as providePhotoDao. When adding or editing one of these providers, the declared
     * Dao type and the class literal must match by hand, because the unchecked conversion will not
     * catch a mismatch.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<VideoItem, Integer> provideVideoDao(IDatabaseManager dbManager) {
        Dao videoDao = null;
        try {
            videoDao = dbManager.getDao(VideoItem.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return videoDao;
    }

    /**
     * The method name ends in Dap. DaoModule_ProvideMusicClipVODapFactory calls it by that exact
     * name, so a rename here breaks that factory until it is regenerated.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<MusicClipVO, Integer> provideMusicClipVODap(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(MusicClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<VideoWork, Integer> provideVideoWorkDao(IDatabaseManager dbManager) {
        Dao videoWorkDao = null;
        try {
            videoWorkDao = dbManager.getDao(VideoWork.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return videoWorkDao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<PhotoClipVO, Integer> providePhotoClipVODao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(PhotoClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<VideoClipVO, Integer> provideVideoClipVODao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(VideoClipVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<PhotoWork, Integer> providePhotoWorkDao(IDatabaseManager dbManager) {
        Dao photoWorkDao = null;
        try {
            photoWorkDao = dbManager.getDao(PhotoWork.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return photoWorkDao;
    }


    /**
     * Like the other scoped DAOs, this one is looked up at most once per scoped component, the
     * first time something injects it.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(WorkVideoTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(WorkPhotoTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<WorkTable, Integer> provideWorkTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(WorkTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<TrunkVO, Integer> provideTrunkVODao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(TrunkVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    /**
     * Like every provider here, a failed lookup rethrows the SQLException as the cause of an
     * unchecked exception.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(AddOnVOTable.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<MusicVO, Integer> provideMusicVOTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(MusicVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<VoiceVO, Integer> provideVoiceVOTableDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(VoiceVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    @PaidashiCoreScope
    @Provides
    public Dao<VideoTrunk, Integer> provideVideoTrunkDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(VideoTrunk.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }

    /**
     * Last of the DAO providers. A new entity table needs a method of this shape here and its
     * generated factory in this package.
     */
    @PaidashiCoreScope
    @Provides
    public Dao<FilterVO, Integer> provideFilterDao(IDatabaseManager dbManager) {
        Dao dao = null;
        try {
            dao = dbManager.getDao(FilterVO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return dao;
    }
}
