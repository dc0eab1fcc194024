/*
 * Shows one subtitle at a time over a parent view. Entries arrive through addSubtitle or parse.
 * updateTime takes the playback time: it resets on negative values, otherwise it calls
 * seekSubtitle, which keeps the current entry, scans from its index, or first picks the middle
 * entry. showSubtitle copies text, size and colors into the text view and shows the container.
 * currentSub and currentIndex carry the position between calls, and after each update the text
 * view's height is raised to the computed height.
 */
package com.privetix.apvideoplayer.subtitle2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetix.apvideoplayer.ResourceIds;
import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SubtitleView extends FrameLayout implements SubtitleDisplay {
    private static final String LOG_TAG = "info--SubTitleHandler";
    private SubtitleStyle currentSub = null;
    /**
     * Index of the shown entry or search start; -1 means seekSubtitle must pick a starting point.
     */
    private int currentIndex = -1;
    private ViewGroup parentView;
    private float lastTime = 0;
    private TextView textView;
    private LayoutInflater inflater;
    private FrameLayout container;
    private List<SubtitleStyle> subtitles;
    private SubtitleParser parser;
    /**
     * Cached by getLineSpacing once positive.
     */
    private int lineSpacing = -1;
    FrameLayout.LayoutParams layoutParams;

    @Override
    public ViewGroup getParentView() {
        return parentView;
    }

    /**
     * Leaves container and textView null; updateTime, applyVisibility and the height methods use
     * them and so need the two-argument constructor.
     */
    public SubtitleView(Context context) {
        super(context);
        parser = new SubtitleParser();
    }

    public SubtitleView(Context context, ViewGroup parent) {
        super(context);
        parentView = parent;
        inflater = LayoutInflater.from(context);
        // The inflated container is attached to parent, not to this view, and visibility is
        // switched on that container.
        container = (FrameLayout) inflater.inflate(ResourceIds.LayoutRes.controlLayoutId, null);
        textView = (TextView) container.findViewById(ResourceIds.IdRes.progressBarId);

        parser = new SubtitleParser();
        parent.addView(container);


    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Any focus change, gained or lost, hides the subtitle until a later match shows it.
        applyVisibility(INVISIBLE);

    }

    @Override
    public void addSubtitle(SubtitleStyle sub) {
        // Created lazily so SubtitleXmlHandler can append entries in arrival order without a prior
        // parse.
        if (subtitles == null) {
            subtitles = new ArrayList<SubtitleStyle>();
        }
        subtitles.add(sub);
    }

    @Override
    public TextView getTextView() {
        return textView;
    }

    @Override
    public boolean parse(XmlPullParser parser2) {
        try {
            // Replaces the list and resets the position so the next seek starts from the middle
            // again; on any exception it returns false and keeps the previous list and position.
            subtitles = parser.parseSubtitles(parser2);
            currentSub = null;
            currentIndex = -1;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean serialize(XmlSerializer serializer) {

        try {
            parser.serialize(serializer);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void updateTime(float time) {
        // A negative time hides the subtitle and forgets the position.
        if (time < 0) {
            currentSub = null;
            currentIndex = -1;
            applyVisibility(INVISIBLE);
        } else {
            if (subtitles != null && subtitles.size() > 0) {
                seekSubtitle(time);
            }
        }
        Log.i(LOG_TAG, "subtitleView --" + textView.getText() + ", line: " + textView.getLineCount()
            + ", lineHeight: " + textView.getLineHeight());
        Log.i(LOG_TAG, "subtitleView --" + textView.getHeight());
        // Only grows the text view when it is shorter than the computed height; it never shrinks
        // it.
        if (textView.getHeight() < getCalculatedHeight()) {
            Log.i(LOG_TAG, "reset SubSize oriH: " + textView.getHeight() + "  setH: " + getCalculatedHeight());
            textView.setHeight(getCalculatedHeight());
        }
    }

    /**
     * The current entry stays shown while cardTime <= time <= cardTime + stay. Otherwise it is
     * hidden and a scan runs from currentIndex: toward later entries if time is at or after its
     * cardTime, earlier ones if before, showing the first entry with cardTime <= time < cardTime +
     * stay. A scan sees only one side, so matches are found when entries are in ascending cardTime
     * order. If none matches, nothing is shown.
     */
    private void seekSubtitle(float time) {
        boolean forward = true;
        if (currentSub != null) {
            forward = currentSub.getCardTime() <= time;
            if (!forward || !(currentSub.getCardTime() + currentSub.getStay() >= time)) {
                applyVisibility(INVISIBLE);
            } else {
                showSubtitle(currentSub);
                return;
            }
        }

        if (currentIndex != -1) {
            if (forward) {
                SubtitleStyle sub;
                for (int i = currentIndex + 1; i < subtitles.size(); i++) {
                    sub = subtitles.get(i);
                    if (sub.getCardTime() <= time && sub.getCardTime() + sub.getStay() > time) {
                        currentIndex = i;
                        showSubtitle(sub);
                        return;
                    }
                }
            } else {
                SubtitleStyle sub;
                for (int i = currentIndex - 1; i >= 0; i--) {
                    sub = subtitles.get(i);
                    if (sub.getCardTime() <= time && sub.getCardTime() + sub.getStay() > time) {
                        currentIndex = i;
                        showSubtitle(sub);
                        return;
                    }
                }
            }

            return;
        }

        // no position yet: start from the middle entry and search from there
        currentIndex = (int) Math.floor(subtitles.size() / 2);
        // Integer division already floors, so 4 entries give index 2, and the recursive call has a
        // position and recurses no further. Example: cards at 0, 3, 6 and 9, each staying 2, with
        // time 4: entry 2 starts after time, so the backward scan shows entry 1.
        currentSub = subtitles.get(currentIndex);
        seekSubtitle(time);

    }

    @Override
    public void applyVisibility(int state) {
        container.setVisibility(state);

        Log.i(LOG_TAG, "------setVisible: " + isShowing());
    }

    @Override
    public boolean isShowing() {
        return container.getVisibility() == VISIBLE ? true : false;
    }

    /**
     * Sets currentSub but not currentIndex, which callers set first; setTextSize uses TextView's
     * default scaled-pixel unit.
     */
    private void showSubtitle(SubtitleStyle sub) {
        currentSub = sub;
        textView.setText(currentSub.getDisplayText());

        textView.setTextSize(currentSub.getFontSize());
        textView.setTextColor(currentSub.getTextColor());

        textView.setBackgroundColor(currentSub.getBgColor());
        applyVisibility(VISIBLE);
    }

    @Override
    public int getCalculatedHeight() {
        // Example: line height 40, 3 lines and spacing 20 give 140.
        int height = textView.getLineHeight() * textView.getLineCount() + getLineSpacing();
        Log.i(LOG_TAG, "getCalculateHeight: " + height + " lineSpaceing: " + lineSpacing);
        return height;
    }

    @Override
    public int getLineSpacing() {
        // Derived from the measured height minus the lines: height 100, line height 40 and 2 lines
        // give 20. A non-positive result, such as height 0 before layout, is recomputed on the
        // next call.
        if (lineSpacing <= 0) {
            lineSpacing = textView.getHeight() - (textView.getLineHeight() * textView.getLineCount());
        }
        return lineSpacing;
    }

}
