/*
 * Contract for a subtitle overlay: it holds timed subtitle entries, loads them from or writes them
 * to XML, shows the entry matching a playback time, and reports visibility and text height.
 */
package com.privetix.apvideoplayer.subtitlePlugin;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public interface ISubTitleHandler {
	int getCalculateHeight();

	int getLineSpacing();

	ViewGroup getRoot();

	TextView getSubTitleView();

	boolean getVisible();

	void listAddSub(SubtitleUnit sub);

	boolean makeXML(XmlSerializer serializer);

	boolean parseXML(XmlPullParser parser);

	void setTime(float time);

	void setVisible(int visibleType);
}
