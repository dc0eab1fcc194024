/*
 * SAX handler that reads an orientation-and-subtitle XML document from attributes only. An
 * orientation element writes the size, default orientation and start and end times into the shared
 * OrientationSettings. Each item element becomes a Cue collected between startDocument and
 * endDocument. Each sub element becomes a SubtitleStyle handed to the SubtitleDisplay listener
 * when the element closes. At document end, the cue with the latest time not after startTime
 * supplies the default orientation. Element state lives in currentCue and currentSub, one element
 * of each kind at a time.
 */
package com.privetix.apvideoplayer.common;

import android.util.Log;

import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;
import com.privetix.apvideoplayer.subtitle2.SubtitleParser;
import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SubtitleXmlHandler extends DefaultHandler {
    /**
     * Created fresh by startDocument, so getCues returns null before any parse and the latest
     * document's cues afterwards.
     */
    private List<Cue> cues;
    private SubtitleDisplay listener;
    /**
     * Cue being built between an item's start and end tags; null outside one.
     */
    Cue currentCue;
    String itemTag = "item";
    String subTag = "sub";
    String orientationTag = "orientation";
    String bgColorAttr = "bgColor";
    String bgAlphaAttr = "bgAlpha";
    String cardTimeAttr = "cardTime";
    String stayAttr = "stay";
    String textAttr = "text";
    String currentTag = "";
    /**
     * Subtitle being built between a sub's start and end tags; stays null when startElement
     * dropped the sub.
     */
    SubtitleStyle currentSub;

    public SubtitleXmlHandler(SubtitleDisplay listener) {
        this.listener = listener;
    }

    public List<Cue> getCues() {
        return this.cues;
    }

    /**
     * Element text is ignored; every value comes from attributes.
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void startDocument() throws SAXException {
        cues = new ArrayList<Cue>();
    }

    @Override
    public void endDocument() throws SAXException {
        Log.i("SAX XML", "doc End");
        // apply the orientation of the latest cue that starts no later than the start time
        if (OrientationSettings.getInstance().startTime > 0 && cues.size() > 0) {
            // If no cue starts at or before startTime, index 0 stays selected, so the first cue's
            // value is used. A cue read without "ori" holds -1, which setDefaultOrientation ignores.
            int refrenceCueIndex = 0;
            // Starting at -1 lets a cue at time 0 qualify, and the strict > keeps the first of
            // several cues sharing a time. Example: startTime 5000 with cues at 0, 3000 and 7000
            // picks the 3000 cue.
            double refrenceCueTime = -1;
            for (int i = 0; i < cues.size(); i++) {
                Cue cue = cues.get(i);
                double cueTime = cue.getTime();
                if (cueTime <= OrientationSettings.getInstance().startTime && cueTime > refrenceCueTime) {
                    refrenceCueTime = cueTime;
                    refrenceCueIndex = i;
                }
            }
            OrientationSettings.getInstance().setDefaultOrientation(cues.get(refrenceCueIndex).getOrientation());
        }

    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        currentTag = localName;
        // Missing attributes arrive as -1: normal, height and width then leave the settings
        // unchanged, while startTime and endTime are stored as -1, which turns off the endDocument
        // lookup. Non-numeric values throw NumberFormatException out of the parse.
        if (localName.equals(orientationTag)) {
            OrientationSettings.getInstance().setDefaultOrientation(Integer.valueOf(getAttribute("normal", attributes)));
            // Parsed as double and truncated, so a size such as 719.6 becomes 719.
            OrientationSettings.getInstance().setHeight(Double.valueOf(getAttribute("height", attributes)).intValue());
            OrientationSettings.getInstance().setWidth(Double.valueOf(getAttribute("width", attributes)).intValue());
            OrientationSettings.getInstance().startTime = Integer.valueOf(getAttribute("start", attributes));
            OrientationSettings.getInstance().endTime = Integer.valueOf(getAttribute("end", attributes));
        } else {
            if (localName.equals(itemTag)) {
                currentCue = new Cue();
                // Missing values become -1; a time of -1 never wins the endDocument comparison,
                // since it must exceed the starting -1.
                currentCue.setTime(Integer.valueOf(getAttribute("time", attributes)));
                currentCue.setOrientation(Integer.valueOf(getAttribute("ori", attributes)));

            } else if (localName.equals(subTag)) {

                float cardTime = Float.parseFloat(getAttribute(cardTimeAttr, attributes));
                float stay = Float.parseFloat(getAttribute(stayAttr, attributes));
                // A sub starting before zero is clipped to start at zero: cardTime -2 with stay 5
                // becomes cardTime 0, stay 3. If it also ends at or before zero, e.g. -3 and 2, no
                // style is created. Missing cardTime and stay (-1 each) land here too and are
                // dropped.
                if (cardTime < 0) {
                    if (cardTime + stay > 0) {
                        stay = stay + cardTime;
                        cardTime = 0;
                    } else {
                        return;
                    }
                }

                currentSub = new SubtitleStyle();

                currentSub.setBgColor(Integer.parseInt(getAttribute(bgColorAttr, attributes)));
                currentSub.setBgOpacityFraction(Float.parseFloat(getAttribute(bgAlphaAttr, attributes)));

                currentSub.setCardTime(cardTime);
                currentSub.setStay(stay);

                // extractText may set font size and text color from markup inside the text; the
                // filter attribute decides whether the text is percent-decoded first.
                currentSub.setText(SubtitleParser.extractText(currentSub, getAttribute(textAttr, attributes), getAttribute("filter", attributes)));
                // Runs after extractText, and only while colorChanged is false.
                if (!currentSub.colorChanged) {
                    applyColor(getAttribute("color", attributes), currentSub);
                }
            }
        }
    }

    /**
     * Normalizes color to a #RRGGBB string and sets it on the field currentSub, the same object
     * passed at its only call. A #-form is cut to seven characters, e.g. #FF8800CC becomes
     * #FF8800. Otherwise the decimal int is written in hex, keeping its last six digits or padding
     * with leading zeros: 255 gives #0000ff, and a missing color (-1) gives ffffffff, so #ffffff.
     */
    private void applyColor(String color, com.privetix.apvideoplayer.subtitle.style.SubtitleStyle currentSub2) {
        final String colorSingleValue = "#";
        if (color.contains(colorSingleValue)) {
            if (color.length() > 7) {
                color = color.substring(0, 7);
            }
        } else {
            color = Integer.toHexString(Integer.valueOf(color));

            if (color.length() > 6) {
                color = color.substring(color.length() - 6);
            } else {
                final int colorBaseWidth = 6;
                for (int i = colorBaseWidth - color.length(); i > 0; i--) {
                    color = "0" + color;
                }
            }
            color = colorSingleValue + color;
        }

        currentSub.setTextColor(color);
    }

    /**
     * Returns "-1" for an absent or empty attribute, so numeric parsing yields -1 instead of
     * failing on null.
     */
    private String getAttribute(String name, Attributes attrs) {
        String v = attrs.getValue(name);
        return v != null && v.length() > 0 ? v : "-1";
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {

        // Completed cues go to the list and completed subs to the listener; the null checks skip
        // subs dropped in startElement.
        if (itemTag.equals(localName) && currentCue != null) {
            cues.add(currentCue);
            currentCue = null;
        } else if (subTag.equals(localName) && currentSub != null) {
            listener.addSubtitle(currentSub);
            currentSub = null;
        }
    }

}
