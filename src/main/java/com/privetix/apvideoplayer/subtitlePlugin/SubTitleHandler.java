/*
 * Shows timed subtitles over a player view. Entries arrive through parseXML, which delegates to
 * SubXMLParser, or through listAddSub, and setTime drives the display: analysisTime finds the
 * entry covering the time using the last match as a cursor, and refreshSubtitle copies that entry
 * into the TextView. Visibility is set on the inflated container, not on this view. After each
 * setTime the TextView is only ever grown, to fit its lines plus a cached spacing.
 */
package com.privetix.apvideoplayer.subtitlePlugin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetix.apvideoplayer.R;
import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SubTitleHandler extends FrameLayout
  implements ISubTitleHandler
{
  private static final String TAG = "info--SubTitleHandler";
  private List<SubtitleUnit> list;
  FrameLayout.LayoutParams param;
  /**
   * Cursor: the last shown entry and its index. Null and -1 mean no search has run since the last
   * load, so analysisTime starts from the middle of the list.
   */
  private SubtitleUnit mCurrentSubUnit = null;
  private int mCurrentIndex = -1;
  private float mCurrentTime = 0.0F;
  private int lineSpacing = -1;
  private SubXMLParser subXMLParser;
  private ViewGroup root;
  private LayoutInflater inflater;
  private FrameLayout subContainer;
  private TextView subtitleView;

  public SubTitleHandler(Context context)
  {
    super(context);
    this.subXMLParser = new SubXMLParser();
  }

  public SubTitleHandler(Context context, ViewGroup root)
  {
    super(context);
    this.root = root;

    inflater = LayoutInflater.from(context);
    // The container, not this view, is added to root below and is what setVisible shows or hides.
    subContainer = (FrameLayout) inflater.inflate(R.layout.subtitle_layout, null);

    subtitleView = (TextView) subContainer.findViewById(R.id.subtitleView);

    this.subXMLParser = new SubXMLParser();
    root.addView(this.subContainer);
  }

  /**
   * Any focus change, gained or lost, hides the subtitle until the next match shows it.
   */
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    setVisible(4);
  }

  public void listAddSub(SubtitleUnit subtitleUnit)
  {
    if (this.list == null)
      this.list = new ArrayList<SubtitleUnit>();
    this.list.add(subtitleUnit);
  }

  public TextView getSubTitleView()
  {
    return this.subtitleView;
  }

  public boolean parseXML(XmlPullParser pullParser)
  {
    boolean success = false;
    // On success the cursor is reset so the next setTime searches afresh; on any exception the old
    // list and cursor stay and false is returned.
    try
    {
      List<SubtitleUnit> parsedList = this.subXMLParser.parseXML(pullParser);
      this.list = parsedList;
      this.mCurrentSubUnit = null;
      this.mCurrentIndex = -1;
      success = true;
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
      return success;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return success;
  }

  public boolean makeXML(XmlSerializer xmlSerializer)
  {
    boolean success = true;
    try
    {
      this.subXMLParser.writeXml(xmlSerializer);
      return success;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      success = false;
    }
    return success;
  }

  public void setTime(float time)
  {
    // Negative time clears the cursor and hides the subtitle; with no entries nothing is searched,
    // but the height check below still runs.
    if (time < 0.0F)
    {
      this.mCurrentSubUnit = null;
      this.mCurrentIndex = -1;
      setVisible(4);
    }
    else if ((this.list != null) && (this.list.size() > 0))
    {
      analysisTime(time);
    }
    Log.i("info--SubTitleHandler", "subtitleView --" + this.subtitleView.getText() + ", line: " + this.subtitleView.getLineCount() + ", lineHeight: " + this.subtitleView.getLineHeight());
    Log.i("info--SubTitleHandler", "subtitleView --" + this.subtitleView.getHeight());
    // Target height is line height times line count plus spacing, e.g. 3 lines of 25 px with
    // spacing 10 need 85 px.
    if (this.subtitleView.getHeight() < getCalculateHeight())
    {
      Log.i("info--SubTitleHandler", "reset SubSize oriH: " + this.subtitleView.getHeight() + "  setH: " + getCalculateHeight());
      this.subtitleView.setHeight(getCalculateHeight());
    }
  }

  // Finds the subtitle covering the given time, searching forward or backward from the current one
  private void analysisTime(float time)
  {
    boolean ascending = true;
    if (this.mCurrentSubUnit != null)
    {
      // A time at or after the current start searches forward, an earlier one backward; the
      // current entry stays shown while time is within start plus stay, end inclusive.
      ascending = this.mCurrentSubUnit.getBeginTime() <= time;
      if (ascending && (this.mCurrentSubUnit.getBeginTime() + this.mCurrentSubUnit.getStayTime() >= time))
      {
        refreshSubtitle(this.mCurrentSubUnit);
        return;
      }
      setVisible(4);
    }
    // The scan moves only away from the current index, relying on begin-time order; on no match
    // the cursor is unchanged and the view stays hidden. Scanned entries are end-exclusive: begin
    // 10, stay 2 covers times up to but not including 12.
    if (this.mCurrentIndex != -1)
    {
      if (ascending)
      {
        for (int index = this.mCurrentIndex + 1; index < this.list.size(); index++)
        {
          SubtitleUnit unit = this.list.get(index);
          if ((unit.getBeginTime() <= time) && (unit.getBeginTime() + unit.getStayTime() > time))
          {
            this.mCurrentIndex = index;
            refreshSubtitle(unit);
            return;
          }
        }
      }
      else
      {
        for (int index = this.mCurrentIndex - 1; index >= 0; index--)
        {
          SubtitleUnit unit = this.list.get(index);
          if ((unit.getBeginTime() <= time) && (unit.getBeginTime() + unit.getStayTime() > time))
          {
            this.mCurrentIndex = index;
            refreshSubtitle(unit);
            return;
          }
        }
      }
      return;
    }
    // No cursor yet: the middle entry (index 2 of 5) becomes current and the method reruns through
    // the branch above.
    this.mCurrentIndex = ((int)Math.floor(this.list.size() / 2));
    this.mCurrentSubUnit = this.list.get(this.mCurrentIndex);
    analysisTime(time);
  }

  public void setVisible(int visibleType)
  {
    // visibleType is a View visibility constant
    subContainer.setVisibility(visibleType);
    Log.i("info--SubTitleHandler", "------setVisible: " + getVisible());
  }

  public boolean getVisible()
  {
    return this.subContainer.getVisibility() == 0;
  }

  private void refreshSubtitle(SubtitleUnit unit)
  {
    this.mCurrentSubUnit = unit;
    this.subtitleView.setText(this.mCurrentSubUnit.getText());
    this.subtitleView.setTextSize(this.mCurrentSubUnit.getSize());
    this.subtitleView.setTextColor(this.mCurrentSubUnit.getColor());
    this.subtitleView.setBackgroundColor(this.mCurrentSubUnit.getBgColor());
    setVisible(0);
  }

  public int getCalculateHeight()
  {
    int height = this.subtitleView.getLineHeight() * this.subtitleView.getLineCount() + getLineSpacing();
    Log.i("info--SubTitleHandler", "getCalculateHeight: " + height + " lineSpaceing: " + this.lineSpacing);
    return height;
  }

  public int getLineSpacing()
  {
    // E.g. a 60 px view with 2 lines of 25 px gives 10; a non-positive result, as before layout,
    // is measured again on the next call.
    if (this.lineSpacing <= 0)
      this.lineSpacing = (this.subtitleView.getHeight() - this.subtitleView.getLineHeight() * this.subtitleView.getLineCount());
    return this.lineSpacing;
  }

  public ViewGroup getRoot()
  {
    return this.root;
  }
}
