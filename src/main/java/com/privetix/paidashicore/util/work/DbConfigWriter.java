/*
 * Writes an OrmLite table-configuration file named ormlite_config.txt that describes the VideoItem
 * and PhotoItem classes. SQL and IO failures are passed up to the caller.
 */
package com.privetix.paidashicore.util.work;

import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DbConfigWriter extends OrmLiteConfigUtil {

	private static final Class<?> MODELS[] = new Class[] {
		VideoItem.class,
		PhotoItem.class
	} ;
	
	public static void writeConfig(String[] args) throws SQLException, IOException {
		writeConfigFile("ormlite_config.txt", MODELS);
	}

}
