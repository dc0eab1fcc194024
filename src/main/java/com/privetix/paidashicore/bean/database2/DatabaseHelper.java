/*
 * Opens the app's SQLite database through ORMLite, builds its tables on first install, and brings
 * older schemas up to DB_VERSION in onUpgrade. For targets 2 to 10, onUpgrade picks an explicit
 * list of steps by oldVersion. For 11 to 13 it first recurses to the previous target and then adds
 * that version's single step. The step methods either run raw ALTER TABLE statements, or copy rows
 * to memory, drop and recreate a table, and write the rows back. They get DAOs through
 * getRuntimeDao's per-class cache and share the clipTablesRebuilt flag, so steps after a
 * clip-table rebuild skip ALTERs on the tables it recreated.
 */
package com.privetix.paidashicore.bean.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.bean.database.DaoProvider;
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
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the open helper and as a DaoProvider; daoCache and clipTablesRebuilt are per
 * instance, so a second helper starts with an empty cache and a cleared flag.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements DaoProvider {
	private Context context;
	/**
	 * Maps each entity class to the RuntimeExceptionDao first made for it; getRuntimeDao fills it
	 * lazily and nothing shown here ever removes an entry.
	 */
	private HashMap<Class<?>, RuntimeExceptionDao<?, ?>> daoCache;
	/** Set once rebuildClipTables has recreated the clip and work tables from the current mapping. */
	private boolean clipTablesRebuilt;
	/**
	 * Both constructors turn this into an absolute path under AppDirs.getDbDir().
	 */
	private static final String DB_NAME = "paidashi.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version; each new value
     * needs a matching else-if branch there, or an upgrade to it runs no steps.
     */
    private static final int    DB_VERSION = 13;

	/**
	 * The int argument is not the schema version: DB_VERSION is always used for that, and this
	 * value goes to the superclass's fifth constructor parameter.
	 */
	public DatabaseHelper(Context context, int version) {
        super(context, AppDirs.getDbDir().getAbsolutePath() + File.separator + DB_NAME, null, DB_VERSION, version);
		this.context = context;
		daoCache = new HashMap<>();
	}
	
	/**
	 * Same file and schema version as the other constructor, using the superclass's four-argument
	 * form.
	 */
	public DatabaseHelper(Context context) {
        super(context, AppDirs.getDbDir().getAbsolutePath() + File.separator + DB_NAME, null, DB_VERSION);
		this.context = context;
		daoCache = new HashMap<>();
	}
	
	/**
	 * Runs only when the file has no schema yet, so every table is built straight from the current
	 * mappings and no upgrade step applies. The seven entity tables come first, then createTables
	 * adds the clip, trunk, work, add-on, music, voice, filter, music-clip, transfer and
	 * video-header tables. A SQLException among the first seven is printed and swallowed, leaving
	 * only the tables made before it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        /*
		 * 第一个参数是：connectionSource，第二个参数是：对应的类类型
		 */
		try {
			TableUtils.createTable(connectionSource, VideoWork.class);
			TableUtils.createTable(connectionSource, VideoTrunk.class);
			TableUtils.createTable(connectionSource, WorkVideoTable.class);
			
			TableUtils.createTable(connectionSource, PhotoWork.class);
			TableUtils.createTable(connectionSource, WorkPhotoTable.class);
			
			TableUtils.createTable(connectionSource, VideoItem.class);
			TableUtils.createTable(connectionSource, PhotoItem.class);

            createTables(connectionSource);
        } catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取对应类的RuntimeExceptionDao，并缓存
	 */
	@Override
	public <D extends RuntimeExceptionDao<T, ?>, T>  D getRuntimeDao(Class<T> clazz) {

		// The first call for a class asks ORMLite for its DAO; every later call returns that same
		// instance.
		RuntimeExceptionDao dao = daoCache.get(clazz);

		if (dao == null) {
			dao = getRuntimeExceptionDao(clazz);
			daoCache.put(clazz, dao);
		}

		// Unchecked cast: the caller's declared DAO type must match what ORMLite returns for
		// clazz.
		return (D) dao;
	}
	

	/**
	 * Delegates straight to ORMLite, so DAOs obtained here are not stored in daoCache.
	 */
	@Override
	public <D extends Dao<T, ?>, T> D getDao(Class<T> c) throws SQLException {

		return super.getDao(c);
	}
	
	/**
	 * Steps are chosen from the pair (oldVersion, newVersion); an oldVersion not listed under a
	 * branch, including one at or above the target, falls to default and does nothing. Example for
	 * 5 to 13: the call recurses to 12, 11 and 10, and case 5 of branch 10 adds the
	 * background-weight, trunk-weight, transition and voice columns and the video header table. On
	 * the way back, 5 < 11, 5 < 12 and 5 < 13 add speed, add videoStartOffset and rebuild
	 * VideoWork, in that order.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		// The only step from 1 to 2 is addMediaColumns, so a version-2 database already has the
		// media columns that migrateFromV2 leaves out.
		if (2 == newVersion) {
			switch (oldVersion) {
			case 1:
				addMediaColumns();
				break;			
			default:
				break;
			}
		}else if (3 == newVersion) {
			switch (oldVersion) {
			case 1:
				addMediaColumns();
				rebuildClipTables(connectionSource);
				break;
			case 2:
				rebuildClipTables(connectionSource);
				break;
			default:
				break;
			}
		}else if (4 == newVersion) {
			// From here each target lists the full chain for every older version, in order; a step
			// new at target N is appended to every case below N.
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				break;
			default:
				break;
			}
		}else if (5 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				// After migrateFromV1 the flag is set, so addWorkColumns skips its VideoWork and
				// PhotoWork ALTERs on this path.
				addWorkColumns(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				break;
			default:
				break;
			}
		} else if (6 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				break;
			case 5:
				addBackgroundWeightColumns(connectionSource);
				break;
			default:
				break;
			}
		}  else if (7 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				break;
			case 5:
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				break;
			case 6:
				addTrunkBackgroundWeight(connectionSource);
				break;
			default:
				break;
			}
		}  else if (8 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 5:
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 6:
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				break;
			case 7:
				addTransitionColumns(connectionSource);
				break;
				
			default:
				break;
			}
		}   else if (9 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				// After migrateFromV1 or migrateFromV2, addVoiceColumns returns at once because
				// clipTablesRebuilt is true.
				addVoiceColumns(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case 5:
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case 6:
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case 7:
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				break;
			case	  8:
				addVoiceColumns(connectionSource);
				break;

				
			default:
				break;
			}
		}
		else if (10 == newVersion) {
			switch (oldVersion) {
			case 1:
				migrateFromV1(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				// After a clip rebuild, createTables has already made the video header table, so
				// this plain create fails and its SQLException is only printed.
				createVideoHeaderTable(connectionSource);
				break;
			case 2:
				migrateFromV2(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case 3:
				addAudioTimeColumns(connectionSource);
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case 4:
				addWorkColumns(connectionSource);
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case 5:
				addBackgroundWeightColumns(connectionSource);
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case 6:
				addTrunkBackgroundWeight(connectionSource);
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case 7:
				addTransitionColumns(connectionSource);
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case	  8:
				addVoiceColumns(connectionSource);
				createVideoHeaderTable(connectionSource);
				break;
			case	9:
				createVideoHeaderTable(connectionSource);
				break;

			default:
				break;
			}
		}
		else if (11 == newVersion) {
			// Recursing to 10 runs the whole older chain first; for oldVersion 10 no case matches
			// there, so only the speed column is added.
			onUpgrade(db, connectionSource, oldVersion,10);
			// The guard keeps the step from repeating when a later target recurses through here
			// with oldVersion already 11 or more, e.g. 11 to 13.
			if (oldVersion < 11) {
				addSpeedColumn(connectionSource);
			}
		}
		
		else if (12 == newVersion) {
			onUpgrade(db, connectionSource, oldVersion,11);
			if (oldVersion < 12) {
				addVideoStartOffsetColumn(connectionSource);
			}


		}
		else if (13 == newVersion) {
			// Example 12 to 13: branches 12, 11 and 10 add nothing, because 12 matches no case and
			// is not below 11 or 12, so only the VideoWork rebuild runs.
			onUpgrade(db, connectionSource, oldVersion,12);
			if (oldVersion < 13) {
				rebuildVideoWorkTable(connectionSource);
			}
		}
	}

	/**
	 * Rows are read into memory before the drop, since dropping first would lose them. Each is
	 * then written back with its own id by createOrUpdate into a table built from the current
	 * VideoWork mapping, so only values held in mapped fields survive. A failure in queryForAll or
	 * createOrUpdate leaves onUpgrade as a RuntimeException, while drop and create errors are only
	 * printed.
	 */
	private void rebuildVideoWorkTable(ConnectionSource connectionSource) {
		RuntimeExceptionDao<VideoWork, Object> dao = getRuntimeDao(VideoWork.class);
		List<VideoWork> temp = dao.queryForAll();

		try {
			// The true argument ignores errors, so a missing table does not stop the rebuild.
			TableUtils.dropTable(connectionSource,VideoWork.class,true);
			TableUtils.createTable(connectionSource,VideoWork.class);
			for (VideoWork old : temp){
				dao.createOrUpdate(old);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * ADD COLUMN gives every existing trunk row videoStartOffset 0. The table name is the
	 * lowercased simple class name, which matches ORMLite's default naming only when the entity
	 * sets no explicit table name. A failing statement, such as a column that already exists,
	 * throws a RuntimeException out of onUpgrade.
	 */
	private void addVideoStartOffsetColumn(ConnectionSource connectionSource) {
		RuntimeExceptionDao<TrunkVO, Object> dao = getRuntimeDao(TrunkVO.class);

		String sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN videoStartOffset INTEGER DEFAULT 0";
		dao.executeRaw(sql);

	}
	
	/**
	 * Same pattern as addVideoStartOffsetColumn; existing trunks get speed 0.
	 */
	private void addSpeedColumn(ConnectionSource connectionSource) {
		RuntimeExceptionDao<TrunkVO, Object> dao = getRuntimeDao(TrunkVO.class);

		String sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN speed INTEGER DEFAULT 0";
		dao.executeRaw(sql);
	}
	/**
	 * A plain CREATE TABLE: if the table already exists, the SQLException is printed and the
	 * upgrade continues.
	 */
	private void createVideoHeaderTable(ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, VideoHeaderVO.class);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: the media columns must exist before rebuildClipTables reads VideoItem and
	 * PhotoItem rows, including the sourceFrom, haveWaterMark and rotation values, into the clip
	 * tables.
	 */
	private void migrateFromV1(ConnectionSource connectionSource) {
		addMediaColumns();
		rebuildClipTables(connectionSource);
	}

	/**
	 * Existing rows get 0 for the four new columns; with no try block, a failing ALTER propagates
	 * as a RuntimeException.
	 */
	private void addMediaColumns() {
		RuntimeExceptionDao<VideoItem, Object> dao1 = getRuntimeDao(VideoItem.class);

		String sql1 = "ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN haveWaterMark BOOLEAN DEFAULT 0";
		dao1.executeRaw(sql1);

		sql1 = "ALTER TABLE " + VideoItem.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN sourceFrom INTEGER DEFAULT 0";
		dao1.executeRaw(sql1);

		RuntimeExceptionDao<VideoWork, Object> dao = getRuntimeDao(VideoWork.class);

		String sql = "ALTER TABLE " + VideoWork.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN deleteSource BOOLEAN DEFAULT 0";
		dao.executeRaw(sql);

		RuntimeExceptionDao<PhotoItem, Object> photoDao = getRuntimeDao(PhotoItem.class);

		sql = "ALTER TABLE " + PhotoItem.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN rotation INTEGER DEFAULT 0";
		photoDao.executeRaw(sql);
	}

	/**
	 * A version-2 database already has the media columns, so only the rebuild is needed.
	 */
	private void migrateFromV2(ConnectionSource connectionSource) {
		rebuildClipTables(connectionSource);
	}

	/**
	 * Recreates the clip tables from their current mapping and fills them from the older item
	 * tables, then drops and recreates VideoWork and PhotoWork without copying their rows.
	 * Example: a VideoItem with id 7 becomes a VideoClipVO with id 7, and a PhotoItem's photoId
	 * becomes the PhotoClipVO id. createOrUpdate overwrites on a matching id, so items sharing an
	 * id leave one clip.
	 */
	private void rebuildClipTables(ConnectionSource connectionSource) {
		int i;

		try {
			createTables(connectionSource);
			// Set before the copies, and it stays set for the rest of this helper's life, so every
			// later step skips its ALTERs on VideoWork, PhotoWork and the clip tables.
			clipTablesRebuilt = true;
			List<VideoItem> items = getRuntimeDao(VideoItem.class).queryForAll();
			
			RuntimeExceptionDao<VideoClipVO, Object> dao = getRuntimeDao(VideoClipVO.class);
			
			for(i=0; i<items.size(); i++){
				VideoItem item = items.get(i);
				VideoClipVO clip = new VideoClipVO();
				clip.setThumb(item.getThumb());
				clip.setPath(item.getPath());
				clip.setOrientationData(item.getOrientationData());
				clip.setHeight(item.getHeight());
				clip.setDate(item.getDate());
				clip.setDuration(item.getDuration());
				clip.setSourceFrom(item.getSourceFrom());
				clip.setHaveWaterMark(item.getHaveWaterMark());
				clip.setId(item.getId());
				clip.setWidth(item.getWidth());
				dao.createOrUpdate(clip);
			}
			
			List<PhotoItem> photos = getRuntimeDao(PhotoItem.class).queryForAll();
			
			RuntimeExceptionDao<PhotoClipVO, Object> photoDao = getRuntimeDao(PhotoClipVO.class);
			
			for(i=0; i<photos.size(); i++){
				PhotoItem photo = photos.get(i);
				PhotoClipVO clip = new PhotoClipVO();
				clip.setDate(photo.getDate());
				clip.setRotation((int)photo.getRotation());
				clip.setPath(photo.getPath());
				clip.setId(photo.getPhotoId());
				photoDao.createOrUpdate(clip);
			}
			
			// No rows are read first, so all existing VideoWork and PhotoWork rows are discarded
			// here.
			TableUtils.dropTable(connectionSource, VideoWork.class, true);
			TableUtils.createTable(connectionSource, VideoWork.class);
			
			TableUtils.dropTable(connectionSource, PhotoWork.class, true);
			TableUtils.createTable(connectionSource, PhotoWork.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds four time columns to the voice and music tables and two to the add-on table, each 0 for
	 * existing rows. In onUpgrade it is called only when oldVersion is 3.
	 */
	public void addAudioTimeColumns(ConnectionSource connectionSource){
		RuntimeExceptionDao<VoiceVO, Object> voiceVODao = getRuntimeDao(VoiceVO.class);

		String sql = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mCutBeginTime INTEGER DEFAULT 0";
		voiceVODao.executeRaw(sql);

		sql = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mCutEndTime INTEGER DEFAULT 0";
		voiceVODao.executeRaw(sql);

		sql = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mBeginTime INTEGER DEFAULT 0";
		voiceVODao.executeRaw(sql);
		sql = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mEndTime INTEGER DEFAULT 0";
		voiceVODao.executeRaw(sql);

		RuntimeExceptionDao<MusicVO, Object> musicVODao = getRuntimeDao(MusicVO.class);
		sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mCutBeginTime INTEGER DEFAULT 0";
		musicVODao.executeRaw(sql);
		
		sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mCutEndTime INTEGER DEFAULT 0";
		musicVODao.executeRaw(sql);
		
		sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mBeginTime INTEGER DEFAULT 0";
		musicVODao.executeRaw(sql);
		
		sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mEndTime INTEGER DEFAULT 0";
		musicVODao.executeRaw(sql);
		
		RuntimeExceptionDao<AddOnVOTable, Object> addOnVOTableDao = getRuntimeDao(AddOnVOTable.class);
		sql = "ALTER TABLE " + AddOnVOTable.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mBeginTime INTEGER DEFAULT 0";
		addOnVOTableDao.executeRaw(sql);
		sql = "ALTER TABLE " + AddOnVOTable.class.getSimpleName().toLowerCase()
				+ " ADD COLUMN mEndTime INTEGER DEFAULT 0";
		addOnVOTableDao.executeRaw(sql);
	}
	
	/**
	 * WorkTable rows are copied to memory, the table is rebuilt from its current mapping and the
	 * rows are written back, so mapped values survive the schema change. The VideoWork and
	 * PhotoWork ALTERs are skipped after a clip rebuild, since those tables were just recreated
	 * from their mapping and SQLite rejects adding a column a table already has.
	 */
	public void addWorkColumns(ConnectionSource connectionSource) {
		try {
			RuntimeExceptionDao<WorkTable, Object> workDao = getRuntimeDao(WorkTable.class);
			List<WorkTable> works = workDao.queryForAll();
			TableUtils.dropTable(connectionSource, WorkTable.class, true);
			TableUtils.createTable(connectionSource, WorkTable.class);
			for (int i = 0; i < works.size(); i++) {
				workDao.createOrUpdate(works.get(i));
			}

			TableUtils.createTable(connectionSource, FilterVO.class);

			RuntimeExceptionDao<VideoWork, Object> videoWorkDao = getRuntimeDao(VideoWork.class);
			String sql1 = "ALTER TABLE " + VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN thumbTime INTEGER DEFAULT 0";
			if (!clipTablesRebuilt) {
				videoWorkDao.executeRaw(sql1);
			}
			sql1 = "ALTER TABLE " + VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN duration INTEGER DEFAULT 0";
			if (!clipTablesRebuilt) {
				videoWorkDao.executeRaw(sql1);
			}

			RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDao(TrunkVO.class);
			sql1 = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN mIndex INTEGER DEFAULT 0";
			// Not guarded by the flag: the clip rebuild never drops the TrunkVO table.
			trunkVODao.executeRaw(sql1);

			RuntimeExceptionDao<VoiceVO, Object> videoVODao = getRuntimeDao(VoiceVO.class);
			// Existing voice rows start with weight 50.
			sql1 = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN weight INTEGER DEFAULT 50";
			videoVODao.executeRaw(sql1);

			RuntimeExceptionDao<PhotoWork, Object> photoWorkDao = getRuntimeDao(PhotoWork.class);
			String sql = "ALTER TABLE " + PhotoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN detail VARCHAR(255) DEFAULT '' ";
			if (!clipTablesRebuilt) {
				photoWorkDao.executeRaw(sql);
			}
			sql = "ALTER TABLE " + PhotoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN lbs VARCHAR(100) DEFAULT '' ";
			if (!clipTablesRebuilt) {
				photoWorkDao.executeRaw(sql);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

	
	/**
	 * Creates the music-clip table, gives voice and music rows backgroundWeight 100, and gives
	 * music rows loopEndTime 0. A SQLException from createTable skips the ALTERs below it, and
	 * executeRaw failures propagate.
	 */
	public void addBackgroundWeightColumns(ConnectionSource connectionSource) {
			try {
				TableUtils.createTable(connectionSource, MusicClipVO.class);
				
				RuntimeExceptionDao<VoiceVO, Object> videoVODao = getRuntimeDao(VoiceVO.class);
				String sql = "ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN backgroundWeight INTEGER DEFAULT 100";
				videoVODao.executeRaw(sql);
				
				RuntimeExceptionDao<MusicVO, Object> musicVODao = getRuntimeDao(MusicVO.class);
				sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN backgroundWeight INTEGER DEFAULT 100";
				musicVODao.executeRaw(sql);
				
				sql = "ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN loopEndTime INTEGER DEFAULT 0";
				musicVODao.executeRaw(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	
	
	/**
	 * Unlike the other steps, this one catches every exception, so a failing ALTER, such as a
	 * column that already exists, is printed and the upgrade goes on without changing trunks.
	 */
	public void addTrunkBackgroundWeight(ConnectionSource connectionSource) {
		try {
			RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDao(TrunkVO.class);
			String sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN backgroundWeight INTEGER DEFAULT 100";
			trunkVODao.executeRaw(sql);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Existing trunks get transTime, preTrans and afterTrans of 100. The isCutClip columns are
	 * added only when no clip rebuild ran in this upgrade, because a rebuilt clip table was just
	 * built from its current mapping.
	 */
	public void addTransitionColumns(ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, TransferVO.class);
			
			RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDao(TrunkVO.class);
			String sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN transTime INTEGER DEFAULT 100";
			trunkVODao.executeRaw(sql);
			sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN preTrans INTEGER DEFAULT 100";
			trunkVODao.executeRaw(sql);
			sql = "ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN afterTrans INTEGER DEFAULT 100";
			trunkVODao.executeRaw(sql);
			
			if (!clipTablesRebuilt) {
				RuntimeExceptionDao<VideoClipVO, Object> videoClipDao = getRuntimeDao(VideoClipVO.class);
				sql = "ALTER TABLE " + VideoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN isCutClip INTEGER DEFAULT 0";
				videoClipDao.executeRaw(sql);

				RuntimeExceptionDao<PhotoClipVO, Object> photoClipDao = getRuntimeDao(PhotoClipVO.class);
				sql = "ALTER TABLE " + PhotoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN isCutClip INTEGER DEFAULT 0";
				photoClipDao.executeRaw(sql);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns at once after a clip rebuild, leaving the newly built clip tables alone; otherwise
	 * both clip tables get voice 1 on existing rows, and a failing statement propagates as a
	 * RuntimeException.
	 */
	public void addVoiceColumns(ConnectionSource connectionSource){
		if (clipTablesRebuilt) {
			return;
		}
		RuntimeExceptionDao<VideoClipVO, Object> videoClipDao = getRuntimeDao(VideoClipVO.class);
		String sql = "ALTER TABLE " + VideoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN voice INTEGER DEFAULT 1";
		videoClipDao.executeRaw(sql);

		RuntimeExceptionDao<PhotoClipVO, Object> photoClipDao = getRuntimeDao(PhotoClipVO.class);
		sql = "ALTER TABLE " + PhotoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN voice INTEGER DEFAULT 1";
		photoClipDao.executeRaw(sql);
	}

	/**
	 * Drops and recreates both clip tables, which deletes their rows, and creates the rest with
	 * plain CREATE statements. One try covers them all, so the first SQLException is printed,
	 * every table after it is skipped, and nothing reaches the declared throws clause.
	 */
	private void createTables(ConnectionSource connectionSource) throws SQLException {
		try {
			TableUtils.dropTable(connectionSource, VideoClipVO.class, true);
			TableUtils.createTable(connectionSource, VideoClipVO.class);
			
			TableUtils.dropTable(connectionSource, PhotoClipVO.class, true);
			TableUtils.createTable(connectionSource, PhotoClipVO.class);
			
			TableUtils.createTable(connectionSource, TrunkVO.class);
			
			TableUtils.createTable(connectionSource, WorkTable.class);
			TableUtils.createTable(connectionSource, AddOnVOTable.class);
			TableUtils.createTable(connectionSource, MusicVO.class);
			TableUtils.createTable(connectionSource, VoiceVO.class);
			
			TableUtils.createTable(connectionSource, FilterVO.class);
			TableUtils.createTable(connectionSource, MusicClipVO.class);
			TableUtils.createTable(connectionSource, TransferVO.class);
			TableUtils.createTable(connectionSource, VideoHeaderVO.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
