/*
 * A SoundPlayer over a music list, built without story data (passed as null).
 */
package com.privetix.paidashicore.story.player;

import com.privetix.paidashicore.story.domain.music.MusicVO;

import java.util.List;

public class MusicPlayer extends SoundPlayer {
	public MusicPlayer(List<MusicVO> pSoundList) {
		super(pSoundList, null);
	}

}
