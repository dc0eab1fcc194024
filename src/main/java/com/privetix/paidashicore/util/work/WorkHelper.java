package com.privetix.paidashicore.util.work;

import android.content.Context;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import java.sql.SQLException;

public class WorkHelper {

	/**
	 * Stores a publish state (the callers pass states such as 2, 6 or 7). Null work is ignored.
	 * The state is set before saving, so if the save throws it is only logged and the object
	 * keeps the new value.
	 */
	public static void saveProgress(IWork work, int progress){
		if(work != null){
			work.setState(progress);
			try {
				StoryWorkCenter.getInstance().createOrUpdateWork(work);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Unlike saveProgress, work must not be null here.
	 */
	public static void cacheCover(Context context, IWork work){
		FileUtils.touch(work.getCoverPath(context));
	}
}
