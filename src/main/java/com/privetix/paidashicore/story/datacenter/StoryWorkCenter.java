/*
 * Stores and loads the pieces of a story work through ORMLite DAOs. These are the work record,
 * which is a video work when its type is 1 and a photo work otherwise, plus index rows that tie a
 * work to its video, photo and header clips in order, trunk rows for each clip, and music, voice,
 * filter, transfer and add-on rows for each work. One lazily created instance gets its context and
 * DAOs in its constructor, so every method needs that injection to have run. Saving a clip writes
 * the clip, then its index row, then its trunks. Loading walks the index rows back to the clip
 * tables.
 */
package com.privetix.paidashicore.story.datacenter;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.util.work.WorkHelper;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoryWorkCenter {

    /**
     * Marked volatile so that, under the Java memory model, a thread that reads a non-null
     * reference in getInstance also sees the fields set during construction.
     */
    private volatile static StoryWorkCenter _instance;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static StoryWorkCenter getInstance() {
        if (_instance == null) {
            synchronized (StoryWorkCenter.class) {
                if (_instance == null) _instance = new StoryWorkCenter();
            }
        }
        return _instance;
    }

    /**
     * Used only by deleteWork, which passes it to WorkHelper.cacheCover. Like every DAO field
     * below, it is null until the constructor's injection call has filled it.
     */
    @Inject
    @QualifierApplicationContext.applicatonContext
    Context context;
    @Inject
    Dao<MusicVO, Integer> musicDao;
    @Inject
    Dao<WorkTable, Integer> workTableDao;
    @Inject
    Dao<VoiceVO, Integer> voiceDao;
    @Inject
    Dao<TrunkVO, Integer> trunkDao;
    @Inject
    Dao<VideoClipVO, Integer> videoClipDao;
    @Inject
    Dao<PhotoClipVO, Integer> photoClipDao;
    @Inject
    Dao<AddOnVOTable, Integer> addonTableDao;
    @Inject
    Dao<VideoWork, Integer> videoWorkDao;
    @Inject
    Dao<PhotoWork, Integer> photoWorkDao;
    @Inject
    Dao<WorkPhotoTable, Integer> photoWorkTableDao;
    @Inject
    Dao<TransferVO, Integer> transDao;
    @Inject
    Dao<VideoHeaderVO, Integer> headerDao;
    @Inject
    Dao<FilterVO, Integer> filterDao;

    /**
     * The constructor is public, so callers may also build extra instances beside the singleton.
     * Each one is injected the same way before any DAO method can be used.
     */
    public StoryWorkCenter() {
        PaidashiManager.getInstance().getObjectGraph().injectWorkCenter(this);
    }

    /**
     * The date is stamped with the current time before the save. getWorkByState, getAllWorks and
     * getWorksByBid sort on this column newest first, so a work saved last is listed first. Type 1
     * is cast to VideoWork; any other type is cast to PhotoWork, so the object's class must match
     * its type or the cast throws ClassCastException.
     */
    public void createOrUpdateWork(IWork work) throws SQLException {
        work.setDate(System.currentTimeMillis());
        if (work.getType() == 1) videoWorkDao.createOrUpdate((VideoWork) work);
        else photoWorkDao.createOrUpdate((PhotoWork) work);
    }

    /**
     * An id of 0 returns at once without touching the database. Each delete below runs as its own
     * statement, so an SQLException stops the sequence and leaves the rows already deleted gone.
     */
    public void deleteWork(IWork work) throws SQLException {
        if (work.getId() == 0) return;
        if (work.getType() == 1) {
            // For video works, the work row goes first, then every dependent row keyed by the same
            // workId: index rows, trunks, voices, the type 1 and type 2 add-ons, and headers.
            videoWorkDao.deleteById(work.getId());
            deleteWorkTableByWorkId(work.getId());
            deleteTrunkByWorkId(work.getId());
            deleteVocieByWorkId(work.getId());
            deleteSubtitleByWorkId(work.getId());
            deletePIPByWorkId(work.getId());
            deleteVideoHeaderByWorkId(work.getId());
            WorkHelper.cacheCover(context, work);
        } else {
            // Photo works keep their links in WorkPhotoTable rather than the clip index table, so
            // only those rows are removed along with the work.
            photoWorkDao.deleteById(work.getId());
            DeleteBuilder<WorkPhotoTable, Integer> deletePhotoWorkTable = photoWorkTableDao.deleteBuilder();
            deletePhotoWorkTable.where().eq("workId", work.getId());
            deletePhotoWorkTable.delete();

            WorkHelper.cacheCover(context, work);
        }
    }

    /**
     * Deletes by primary key, so only the one voice row with this id goes, whatever its workId.
     */
    public void deleteVoiceVO(VoiceVO vo) throws SQLException {
        DeleteBuilder<VoiceVO, Integer> deleteVoice = voiceDao.deleteBuilder();
        deleteVoice.where().eq("id", vo.getId());
        deleteVoice.delete();
    }

    /**
     * Passes add-on type 1; the other add-on types of the work are left in place.
     */
    public void deleteSubtitleByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 1);
    }

    public void deletePIPByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 2);
    }

    public void deleteGifByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 5);
    }

    /**
     * The workId and type conditions are joined by and. For example, workId 4 with type 2 removes
     * only the type 2 add-ons of work 4.
     */
    public void deleteAddonByWorkId(int workId, int type) throws SQLException {
        DeleteBuilder<AddOnVOTable, Integer> deleteBuilder = addonTableDao.deleteBuilder();
        deleteBuilder.where().eq("workId", workId).and().eq("type", type);
        deleteBuilder.delete();
    }

    public void deleteTransByWorkId(int workId) throws SQLException {
        DeleteBuilder<TransferVO, Integer> delete = transDao.deleteBuilder();
        delete.where().eq("workId", workId);
        delete.delete();
    }

    /**
     * Removes every voice row of the work, unlike deleteVoiceVO, which removes one row by id.
     */
    public void deleteVocieByWorkId(int workId) throws SQLException {
        DeleteBuilder<VoiceVO, Integer> deleteVoice = voiceDao.deleteBuilder();
        deleteVoice.where().eq("workId", workId);
        deleteVoice.delete();
    }

    public void deleteWorkTableByWorkId(int workId) throws SQLException {
        DeleteBuilder<WorkTable, Integer> deletebuild = workTableDao.deleteBuilder();
        deletebuild.where().eq("workId", workId);
        deletebuild.delete();
    }

    /**
     * All four columns must match, so one clip placed at several positions keeps its other rows.
     * For example, clip 7 of type 1 at index 0 and index 3: deleting with clipIndex 3 leaves the
     * index 0 row.
     */
    public void deleteWorkTable(int clipId, int clipType, int clipIndex, int workId) throws SQLException {
        DeleteBuilder<WorkTable, Integer> deletebuild = workTableDao.deleteBuilder();
        deletebuild.where().eq("workId", workId).and()
                .eq("clipId", clipId).and()
                .eq("clipType", clipType).and()
                .eq("index", clipIndex);
        deletebuild.delete();
    }

    /**
     * Matches only workId and mIndex, so every trunk of the work at that position goes, whatever
     * its clipId or clipType. Trunks name their position column mIndex, while index rows use
     * index.
     */
    public void deleteTrunkVO(TrunkVO vo) throws SQLException {
        DeleteBuilder<TrunkVO, Integer> delete = trunkDao.deleteBuilder();
        delete.where().eq("workId", vo.getWorkId()).and()
                .eq("mIndex", vo.getIndex());
        delete.delete();
    }

    public void deleteTrunkByWorkId(int workId) throws SQLException {
        DeleteBuilder<TrunkVO, Integer> delete = trunkDao.deleteBuilder();
        delete.where().eq("workId", workId);
        delete.delete();
    }

    /**
     * No orderBy is set, so rows come back in database order; callers that need clip order must
     * read each row's index.
     */
    public List<WorkTable> getWorkClipItems(int workId) throws SQLException {
        return workTableDao.queryBuilder().where().eq("workId", workId).query();
    }

    /**
     * Returns null, not an empty list, when the work has no index rows. Each row is looked up by
     * clipId in the DAO its clipType selects. A row whose clip is missing, or whose type is not 1,
     * 2 or 3, is skipped, so the list can be shorter than the rows.
     */
    public List<AbsClipVO> getMediaClipVOs(int workId) throws SQLException {
        List<WorkTable> workClipItems = getWorkClipItems(workId);
        List<AbsClipVO> voList = null;
        if (workClipItems.size() != 0) {
            voList = new ArrayList<>();
            // clip types: 1 video, 2 photo, 3 video header
            for (WorkTable workTable : workClipItems) {
                if (workTable.getClipType() == 1) {
                    VideoClipVO video = videoClipDao.queryForId(workTable.getClipId());
                    if (video != null) {
                        voList.add(video);
                    }
                } else if (workTable.getClipType() == 2) {
                    PhotoClipVO photo = photoClipDao.queryForId(workTable.getClipId());
                    if (photo != null) {
                        voList.add(photo);
                    }
                } else if (workTable.getClipType() == 3) {
                    VideoHeaderVO header = headerDao.queryForId(workTable.getClipId());
                    if (header != null) {
                        // saveMediaClip calls saveXml before it stores a header; here parse runs
                        // on each header after it is loaded and before it is added to the list.
                        header.parse();
                        voList.add(header);
                    }
                }
            }
        }
        return voList;
    }

    public List<TrunkVO> getWorkTrunks(int workId) throws SQLException {
        return trunkDao.queryBuilder().where().eq("workId", workId).query();
    }

    /**
     * Selects the trunks of one placed clip by all four keys. The trunk position column is named
     * mIndex.
     */
    public List<TrunkVO> getMediaClipTrunks(int workId, int clipId, int clipType, int clipIndex) throws SQLException {
        return trunkDao.queryBuilder().where()
                .eq("workId", workId).and()
                .eq("clipId", clipId).and()
                .eq("clipType", clipType).and()
                .eq("mIndex", clipIndex)
                .query();
    }

    /**
     * Each type is cast to its own class. A type outside 1 to 3 is silently not saved.
     */
    public void createOrUpdateClipVO(AbsClipVO vo) throws SQLException {
        if (vo.getType() == 1) {
            videoClipDao.createOrUpdate((VideoClipVO) vo);
        } else if (vo.getType() == 2) {
            photoClipDao.createOrUpdate((PhotoClipVO) vo);
        } else if (vo.getType() == 3) {
            headerDao.createOrUpdate((VideoHeaderVO) vo);
        }
    }

    /**
     * trunkVOList must not be null. The loop at the end would throw only after the clip and its
     * index row are already saved.
     */
    public void saveMediaClip(AbsClipVO vo, int workId, int clipIndex, List<TrunkVO> trunkVOList) throws SQLException {
        // The header gets its workId and writes its XML before the row save, so the stored row
        // carries both.
        if (vo.getType() == 3) {
            VideoHeaderVO header = (VideoHeaderVO) vo;
            header.workId = workId;
            header.saveXml();
        }
        // The clip is saved first so that vo.getId() holds its row id. The index-row lookup and
        // the trunks below both key on that id.
        createOrUpdateClipVO(vo);

        WorkTable workTable = null;
        // index is one of the filters, so a found row already has this index. A clip placed at a
        // new position gets a new row, and its old row stays until deleteWorkTable removes it.
        List<WorkTable> workTables = workTableDao.queryBuilder().where().eq("workId", workId).and()
                .eq("clipId", vo.getId()).and()
                .eq("clipType", vo.getType()).and()
                .eq("index", clipIndex)
                .query();
        if (workTables != null && workTables.size() > 0) {
            workTable = workTables.get(0);
        } else {
            workTable = new WorkTable();
            workTable.setWorkId(workId);
            workTable.setClipId(vo.getId());
            workTable.setClipType(vo.getType());
        }
        workTable.setIndex(clipIndex);
        workTableDao.createOrUpdate(workTable);


        // Each trunk is stamped with the same four keys the index row uses, which is what
        // getMediaClipTrunks later matches on.
        for (TrunkVO trunkVo : trunkVOList) {
            trunkVo.setWorkId(workId);
            trunkVo.setClipId(vo.getId());
            trunkVo.setClipType(vo.getType());
            trunkVo.setIndex(clipIndex);
            createOrUpdateTrunkVO(trunkVo);
        }
    }

    public void createOrUpdateTrunkVO(TrunkVO trunkVo) throws SQLException {
        trunkDao.createOrUpdate(trunkVo);
    }

    /**
     * Head times are not stored objects. They are rebuilt on each row from its index and time
     * columns before the list is returned.
     */
    public List<AddOnVOTable> getAddonsByType(int workId, int type) throws SQLException {
        List<AddOnVOTable> query = addonTableDao.queryBuilder().where().eq("type", type).and()
                .eq("workId", workId).query();
        for (AddOnVOTable addon : query) {
            updateVOHeadTime(addon);
        }
        return query;
    }

    /**
     * A fresh AddOnVOTable is filled from vo by parse. The id the save leaves on the table row is
     * copied back into vo, so the caller's object carries its row id afterwards.
     */
    public Dao.CreateOrUpdateStatus createOrUpdateAddonVO(AbsAddOnVO vo) throws SQLException {
        AddOnVOTable table = new AddOnVOTable();
        table.parse(vo);
        Dao.CreateOrUpdateStatus status = addonTableDao.createOrUpdate(table);
        vo.setId(table.getId());
        return status;
    }

    /**
     * Deletes one add-on row by id, whatever its type or work.
     */
    public void deleteAddonVO(AbsAddOnVO vo) throws SQLException {
        addonTableDao.deleteBuilder();
        DeleteBuilder<AddOnVOTable, Integer> deletebuilder = addonTableDao.deleteBuilder();
        deletebuilder.where().eq("id", vo.getId());
        deletebuilder.delete();
    }

    /**
     * As with add-ons, each music row gets its start and end head times rebuilt before it is
     * returned.
     */
    public List<MusicVO> getMusics(int workId) throws SQLException {
        List<MusicVO> query = musicDao.queryBuilder().where().eq("workId", workId).query();
        for (MusicVO musicVO : query) {
            updateVOHeadTime(musicVO);
        }
        return query;
    }

    public Dao.CreateOrUpdateStatus createOrUpdateFilterVO(FilterVO filter) throws SQLException {
        return filterDao.createOrUpdate(filter);
    }

    /**
     * Returns the work's filter rows with no head-time step, unlike music and voices.
     */
    public List<FilterVO> getFilters(int workId) throws SQLException {
        return filterDao.queryBuilder().where().eq("workId", workId).query();
    }

    public void deleteFilterByWorkId(int workId) throws SQLException {
        DeleteBuilder<FilterVO, Integer> deleteBuilder = filterDao.deleteBuilder();
        deleteBuilder.where().eq("workId", workId);
        deleteBuilder.delete();
    }

    public Dao.CreateOrUpdateStatus createOrUpdateMusicVO(MusicVO music) throws SQLException {
        return musicDao.createOrUpdate(music);
    }

    public void deleteMusicByWorkId(int workId) throws SQLException {
        DeleteBuilder<MusicVO, Integer> delete = musicDao.deleteBuilder();
        delete.where().eq("workId", workId);
        delete.delete();
    }

    /**
     * Each voice row has its head times set from its stored columns before the list is returned.
     */
    public List<VoiceVO> getVoices(int workId) throws SQLException {
        List<VoiceVO> list = voiceDao.queryBuilder().where().eq("workId", workId).query();
        for (VoiceVO voiceVO : list) {
            updateVOHeadTime(voiceVO);
        }
        return list;
    }

    public Dao.CreateOrUpdateStatus createOrUpdateVoiceVO(VoiceVO vo) throws SQLException {
        return voiceDao.createOrUpdate(vo);
    }

    /**
     * Builds new HeadTimeVO objects each call, replacing any held before. For example, clipIndex 2
     * with clipTime 1500 gives a start of HeadTimeVO(2, 1500); the end comes from clipEndIndex and
     * clipEndTime in the same way.
     */
    private void updateVOHeadTime(AbsTimeBaseVO vo) {
        vo.setHeadTime(new HeadTimeVO(vo.getClipIndex(), vo.getClipTime()));
        vo.setEndHeadTime(new HeadTimeVO(vo.getClipEndIndex(), vo.getClipEndTime()));
    }

    public List<TransferVO> getTrans(int workId) throws SQLException {
        return transDao.queryBuilder().where().eq("workId", workId).query();
    }

    public Dao.CreateOrUpdateStatus createOrUpdateTrans(TransferVO trans) throws SQLException {
        return transDao.createOrUpdate(trans);
    }

    /**
     * workType 1 reads the video table; any other value reads the photo table. The result is null
     * when no row has this id.
     */
    public IWork getWorkByWorkId(int workId, int workType) throws SQLException {
        IWork work;
        if (workType == 1) {
            work = videoWorkDao.queryForId(workId);
        } else {
            work = photoWorkDao.queryForId(workId);
        }
        return work;
    }

    /**
     * Both branches sort by date descending, so the most recently saved work comes first.
     */
    public List<? extends IWork> getWorkByState(int state, int workType) throws SQLException {
        if (workType == 1) {
            return videoWorkDao.queryBuilder().orderBy("date", false).where().eq("state", state).query();
        } else {
            return photoWorkDao.queryBuilder().orderBy("date", false).where().eq("state", state).query();
        }
    }

    /**
     * The varargs are boxed into a list for the SQL IN clause. Only video works are searched.
     */
    public List<VideoWork> getWorkByStates(int... states) throws SQLException {
        List<Integer> in = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            in.add(states[i]);
        }
        return videoWorkDao.queryBuilder().orderBy("date", false).where()
                .in("state", in)
                .query();
    }

    /**
     * The double cast through List<?> lets a list of a concrete work class be returned as
     * List<IWork>. Any type other than 1 or 2 returns null.
     */
    public List<IWork> getAllWorks(int type) throws SQLException {
        List<IWork> allWorks = null;
        if (type == 1) {
            allWorks = (List<IWork>) (List<?>) videoWorkDao.queryBuilder().orderBy("date", false).query();
        } else if (type == 2) {
            allWorks = (List<IWork>) (List<?>) photoWorkDao.queryBuilder().orderBy("date", false).query();
        }
        return allWorks;
    }

    /**
     * Matches bid exactly and orders newest first; workType picks the table as in getWorkByWorkId.
     */
    public List<? extends IWork> getWorksByBid(String bid, int workType) throws SQLException {
        if (workType == 1) {
            return videoWorkDao.queryBuilder().orderBy("date", false).where().eq("bid", bid).query();
        } else {
            return photoWorkDao.queryBuilder().orderBy("date", false).where().eq("bid", bid).query();
        }
    }

    public void deleteVideoHeaderByWorkId(int workId) throws SQLException {
        DeleteBuilder<VideoHeaderVO, Integer> delete = headerDao.deleteBuilder();
        delete.where().eq("workId", workId);
        delete.delete();
    }

    /**
     * Carries the dagger.Module annotation and declares no provider methods.
     */
    @dagger.Module
    public static class MyModule {

    }
}
