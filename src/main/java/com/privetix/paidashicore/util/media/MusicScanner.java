/*
 * Finds .mp3, .m4a and .flac files on external storage that the story asset database does not yet
 * hold, and turns them into MusicClipVO items. scanMusic reads path, duration and display name
 * from the media store. scanAll instead walks the storage tree itself and measures each file by
 * running the conv binary through a shell in loadDuration. Both exclude files under
 * paimaster/video, lupingmaster/video and coolpixel/video.
 */
package com.privetix.paidashicore.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.util.List;

public class MusicScanner {

	/**
	 * Only scanMusic checks this flag, once per cursor row; scanDir ignores it.
	 */
	public boolean stopped;


	/**
	 * Returns true only when storage is mounted and the query completes, and an empty or null
	 * cursor still counts as completed. The query is not wrapped in a try, so any exception it
	 * throws reaches the caller.
	 */
	public boolean scanMusic(Context context, final List<MusicClipVO> out) {
		boolean result = false;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {

			ContentResolver cr = context.getContentResolver();

			// A null projection requests every column, which supplies the DATA, DURATION and
			// DISPLAY_NAME values read below.
			final String[] columns = null;

			Cursor musicCursor = null; 

			musicCursor = cr.query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					columns, 
					null, 
					null,
					MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
			if (musicCursor == null || musicCursor.getCount() == 0) {
				if (musicCursor != null) {
					musicCursor.close();
				}
				result = true;
			} else {

				musicCursor.moveToFirst();
				int musicCount = musicCursor.getCount();

				for (int i = 0; i < musicCount; i++) {

					if (stopped) {
						break;
					}

					final String path = musicCursor
							.getString(musicCursor
									.getColumnIndex(MediaStore.Audio.Media.DATA));

					Log.d("ExternalMusicScannerAll", ""+path);

					if (path != null && (path.toLowerCase().endsWith(".mp3") ||path.toLowerCase().endsWith(".m4a")||path.toLowerCase().endsWith(".flac"))) {
						// Rows whose file is no longer on disk are skipped.
						if (FileUtils.exists(path)) {
							Log.d("ExternalMusicScanner", path);
							if (!path.contains("paimaster/video") && !path.contains("lupingmaster/video") && !path.contains("coolpixel/video")) {//过滤掉不应该扫描到的音频文件
								if (!hasMusicInDb(path)) {
									MusicClipVO item = new MusicClipVO();
									item.setPath(musicCursor
											.getString(musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
									// The media store gives duration in milliseconds as a long,
									// and this narrows it to int. A zero duration drops the row
									// below.
									item.setDuration((int) musicCursor.getLong(musicCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
									if (item.getDuration() != 0) {//跳过没有时长的音频
										item.setName(musicCursor
												.getString(musicCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));
										
										out.add(item);
									}
								}
							}
						}	
					}
					musicCursor.moveToNext();
				}
				musicCursor.close();
				result = true;
			}
		}
		return result;
	}

	/**
	 * A SQLException is only logged and reported as absent, so the file is treated as new.
	 */
	private boolean hasMusicInDb(String path) {
		boolean isHad = false;
		try {
			if (StoryAssetCenter.getInstance().getMusicByPath(path).size() > 0)
				isHad = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return isHad;
	}


	public void scanAll(List<MusicClipVO> medias){  
		scanDir(Environment.getExternalStorageDirectory().getPath(),new String[]{".mp3",".m4a",".flac"},true,medias);	  
	}

	/**
	 * Recurses into any directory whose path contains no "/." segment, so hidden folders and
	 * everything beneath them are skipped. An exception ends the walk of the current directory
	 * only, because each recursive call has its own catch. Only files measured at more than 3000
	 * ms are kept.
	 */
	public void scanDir(String path, String[] fileType, boolean isWantFileType,List<MusicClipVO> medias){
		try {
			File[] files = new File(path).listFiles();
			if(files == null){
				return;
			}
			for(int i = 0; i < files.length; i++){
				File file = files[i];
				if(file.isFile()){
					String fullPath = file.getPath();
					Log.d("ExternalMusicScanner", fullPath);
					if (fullPath.contains("paimaster/video") || fullPath.contains("lupingmaster/video")
							|| fullPath.contains("coolpixel/video")) {
						continue;
					}
					if (fullPath.contains("data/com.")) {
						continue;
					}
					for(int j = 0; j < fileType.length; j++){
						// Compares the last n characters of the path with the suffix, where n is
						// the suffix length, so ".flac" is checked against the last five
						// characters. The comparison is case-sensitive, so song.MP3 is ignored.
						if(file.getPath().substring(file.getPath().length()-fileType[j].length()).equals(fileType[j])){
							if (!hasMusicInDb(file.getPath())) {
								MusicClipVO item = new MusicClipVO();
								item.setPath(file.getPath());
								// Blocks until the conv process exits. This runs once for every
								// matching file that is not in the database.
								loadDuration(item);
								if (item.getDuration() > 3000) {
									medias.add(item);
								}
							}
						}
					}
					if(!isWantFileType)
						return;
				}else if(file.isDirectory() && file.getPath().indexOf("/.") == -1){
					scanDir(file.getPath(),fileType,isWantFileType,medias);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Runs conv -i on the file through sh and parses stderr. Each parsable line containing
	 * Duration overwrites the value, so the last one wins. IO and interrupt failures are only
	 * logged and leave the duration unchanged.
	 */
	public void loadDuration(MusicClipVO item) {//读取 conv 输出中 "Duration" 行得到时长
		try {
			// the path is single-quoted so the shell does not interpret it
			String execLine = MediaEnvironment.getPlatformInfo().getBinaryDir()+"/conv -i '"+item.getPath().replace("'", "'\\''")+"'";
			Log.e("getMp3Duration", execLine);  
			Process process = Runtime.getRuntime().exec("sh");      
			OutputStreamWriter osw = new OutputStreamWriter(process.getOutputStream());  
			// Only stderr is read when looking for the Duration line.
			BufferedReader  reader=new BufferedReader(new InputStreamReader(process.getErrorStream()));
			osw.flush();
			osw.write(execLine); 
			osw.flush();
			// Sending exit makes sh end after conv finishes. This closes stderr so the readLine
			// loop can end.
			osw.write("\n\nexit\n");//exiting the shell        
			osw.flush();
			osw.close();       
			String line;       
			while ((line = reader.readLine()) != null){            
				Log.d("getMp3Duration", line);           
				if (line.contains("Duration")){
					// Parse failures on one line are swallowed, and reading moves on to the next
					// line.
					try {
						int firstindex =line.indexOf(":");
						int lastindex =line.indexOf(",");
						if (firstindex>-1||lastindex>-1) {
							// format is HH:MM:SS
							String duration = line.substring(firstindex+1, lastindex).trim();
							int hor =Integer.parseInt(duration.substring(0, 2));
							int min =Integer.parseInt(duration.substring(3, 5));
							int sec =Integer.parseInt(duration.substring(6, 8));
							// Example: the text "00:03:25.47" parses to 0*3600+3*60+25=205
							// seconds, stored as 205000 ms. Fractional seconds are dropped.
							int time = hor*3600+min*60+sec;
							time = time * 1000;
							item.setDuration(time);
							Log.d("getMp3Duration", item.getDuration()+"");
						}
					} catch (NumberFormatException e) {
					}catch (StringIndexOutOfBoundsException e) {
					}
				}     
			} 
			reader.close();      
			// Waits for the shell only after its streams are closed. The exit code is not
			// examined.
			process.waitFor();  
			Log.e("getMp3Duration", "结束");  
		} catch (IOException e) {      
			e.printStackTrace();  
		}  catch (InterruptedException e) {e.printStackTrace();}
	}

}
