/*
 * Contract for a subtitle surface. It gathers SubtitleStyle entries through addSubtitle or parse,
 * shows the entry matching the time given to updateTime, and reports its views, visibility and
 * measured height.
 */
package com.privetix.apvideoplayer.subtitle2;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public interface SubtitleDisplay {

    ViewGroup getParentView();

    int getLineSpacing();

    TextView getTextView();

    boolean isShowing();

    void applyVisibility(int state);

    void updateTime(float time);

    void addSubtitle(SubtitleStyle sub);

    boolean parse(XmlPullParser xml);

    boolean serialize(XmlSerializer sizrlizer);

    int getCalculatedHeight();
}
