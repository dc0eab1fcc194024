/*
 * Builds SubtitleStyle lists from an XmlPullParser and provides extractText, the text-markup
 * reader also used by SubtitleXmlHandler. parseSubtitles walks the events once, creating a style
 * from the attributes at each sub start tag and adding it at the matching end tag. extractText
 * decodes the text and pulls font size, color and inner text out of simple tag markup. The list is
 * kept in the subtitles field and returned.
 */
package com.privetix.apvideoplayer.subtitle2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;
import com.privetix.apvideoplayer.subtitle.EscapeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SubtitleParser {

    private Context context;
    private List<SubtitleStyle> subtitles;

    final String subTag = "sub";
    final String bgColorAttr = "bgColor";
    final String bgAlphaAttr = "bgAlpha";
    final String cardTimeAttr = "cardTime";
    final String stayAttr = "stay";
    final String textAttr = "text";

    public SubtitleParser() {

    }
    public SubtitleParser(Context ctx) {
        context = ctx;
    }

    /**
     * Needs a parser positioned at START_DOCUMENT, since only that event creates the list; returns
     * an empty list when no sub tags occur. Unlike SubtitleXmlHandler, a missing attribute reaches
     * parseInt or parseFloat as null and throws, which propagates to the caller. Negative card
     * times are kept as they are.
     */
    public List<SubtitleStyle> parseSubtitles(XmlPullParser parser) throws Exception {
        SubtitleStyle currentSub = null;

        subtitles = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    subtitles = new ArrayList<SubtitleStyle>();
                    break;
                case XmlPullParser.START_TAG:
                    System.out.println("-------------" + parser.getName());
                    if (subTag.equals(parser.getName())) {
                        currentSub = new SubtitleStyle();
                        currentSub.setBgColor(Integer.parseInt(parser.getAttributeValue(null, bgColorAttr)));
                        currentSub.setBgOpacityFraction(Float.parseFloat(parser.getAttributeValue(null, bgAlphaAttr)));
                        currentSub.setCardTime(Float.parseFloat(parser.getAttributeValue(null, cardTimeAttr)));
                        currentSub.setStay(Float.parseFloat(parser.getAttributeValue(null, stayAttr)));

                        currentSub.setText(SubtitleParser.extractText(currentSub, parser.getAttributeValue(null, textAttr), parser.getAttributeValue(null, "filter")));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (subTag.equals(parser.getName())) {
                        subtitles.add(currentSub);
                        currentSub = null;
                    }
                    break;
            }
            eventType = parser.next();
        }
        return subtitles;
    }

    /**
     * filter must be non-null; with fl_android the text is percent-decoded by Uri.decode before
     * EscapeUtil.unescape.
     */
    public static String extractText(SubtitleStyle currentSub, String text, String filter) {
        String fontSizeStartTag = "SIZE=";
        String fontSizeEndTag = "\"";
        String textColorStartTag = "COLOR=";

        String newText = "";

        String text2 = filter.equals("fl_android") ? Uri.decode(text) : text;

        newText = EscapeUtil.unescape(text2);

        int i = newText.indexOf(fontSizeStartTag);
        if (i != -1) {
            // value starts after the attribute name and its opening quote
            int start = i + fontSizeStartTag.length() + 1;
            String temp = newText.substring(start);
            // The value runs to the next quote: in SIZE="14" COLOR=... the substring is 14.
            currentSub.setFontSize(Float.parseFloat(newText.substring(start, start + temp.indexOf(fontSizeEndTag))));
        }
        i = newText.indexOf(textColorStartTag);
        if (i != -1) {
            // value starts after the attribute name and its opening quote, "#RRGGBB"
            int start = i + textColorStartTag.length() + 1;
            // Reads exactly seven characters, so the value must be in #RRGGBB form.
            currentSub.setTextColor(Color.parseColor(newText.substring(start, start + 7)));

        }
        // Keeps only the text between the last > before the first </ and that </: <FONT
        // SIZE="14">Hi</FONT> gives Hi. Text without </ is returned whole.
        i = newText.indexOf("</");
        if (i != -1) {
            String head = newText.substring(0, i);
            int tagEnd = head.lastIndexOf(">");
            if (tagEnd != -1) {
                newText = head.substring(tagEnd + ">".length(), i);
            }
        }
        return newText;
    }

    public void serialize(XmlSerializer serializer) {

    }

}
