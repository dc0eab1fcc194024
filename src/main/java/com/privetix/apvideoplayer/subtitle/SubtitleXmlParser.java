/*
 * Downloads a subtitle XML document over HTTP and turns it into a list of Cue objects, while the
 * subtitle styles found in it go to a SubtitleDisplay. Both fetch methods send a GET request. They
 * parse the body with parseWithSax only on status 200 and otherwise return null, disconnecting in
 * every case. The display lives in the static field sharedDisplay: fetchSubtitlesWithStyle sets
 * it, and the parser reads it when the handler is built. fetchSubtitles therefore uses whatever
 * display an earlier call left there.
 */
package com.privetix.apvideoplayer.subtitle;

import android.util.Log;
import android.util.Xml;

import com.privetix.apvideoplayer.common.Cue;
import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.common.SubtitleXmlHandler;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;
import com.privetix.apvideoplayer.subtitle2.SubtitleParser;
import com.privetix.apvideoplayer.subtitle.style.SubtitleStyle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParser;


public class SubtitleXmlParser {
	/**
	 * These are the attribute and tag names that parseWithPullParser reads from each sub element.
	 */
	final static String STAY_ATTR = "stay";
	final static String BG_COLOR_ATTR = "bgColor";
	final static String BG_ALPHA_ATTR = "bgAlpha";
	final static String CARD_TIME_ATTR = "cardTime";
	final static String TEXT_ATTR = "text";

	final static String SUB_TAG = "sub";
	/**
	 * Static, so it is shared across calls and threads, and the last fetchSubtitlesWithStyle call
	 * wins.
	 */
	private static SubtitleDisplay sharedDisplay;

	public static List<Cue> fetchSubtitles(String xmlUrl) throws Exception {

		List<Cue> list = new ArrayList<Cue>();
		URL url = new URL(xmlUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// The 5 s read timeout bounds each wait for data, while the connect timeout stays at its
		// default. Errors, the timeout included, propagate after the finally block disconnects.
		conn.setReadTimeout(5000);
		conn.setRequestMethod("GET");
		try {
			int code = conn.getResponseCode();
			if (200 == code) {
				InputStream inStream = conn.getInputStream();
				try {
					return parseWithSax(inStream);
				} finally {
					inStream.close();
				}
			}
		} finally {
			conn.disconnect();
		}

		// Reached for any status other than 200, so callers must handle null as well as
		// exceptions.
		return null;
	}
	
	public static List<Cue> fetchSubtitlesWithStyle(String xmlUrl, SubtitleDisplay subtitleDisplay) throws Exception {
        // Set before the request, so it stays in place even if the request fails or returns a
        // status other than 200.
        sharedDisplay = subtitleDisplay;
        List<Cue> list = new ArrayList<Cue>();
        URL url = new URL(xmlUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(5000);
        conn.setRequestMethod("GET");
        try {
            int code = conn.getResponseCode();
            Log.i("&&&&&", "getSubXML:"+code);
            if (200 == code) {
                InputStream inStream = conn.getInputStream();
                try {
                    return parseWithSax(inStream);
                } finally {
                    inStream.close();
                }
            }
        } finally {
            conn.disconnect();
        }
        
        return null;
    }
	
	/**
	 * Cues are returned in the list; sub styles go to sharedDisplay, which must be set first.
	 */
	private static List<Cue> parseWithPullParser(InputStream inStream) throws Exception {
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inStream, "UTF-8");
		int eventType = pullParser.getEventType();
		List<Cue> list = null;
		Cue item = null;
		SubtitleStyle sub = null;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			String tag = pullParser.getName();
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					list = new ArrayList<Cue>();
					break;
				case XmlPullParser.START_TAG:
					// Height and width are parsed as doubles and then truncated, so "720.9"
					// becomes 720; start and end must be plain integers. A missing attribute
					// throws and aborts the whole parse.
					if ("orientation".equals(tag)) {
						Log.e("======lognormal=====", pullParser.getAttributeValue(null, "normal"));
						OrientationSettings.getInstance().setHeight(Double.valueOf(pullParser.getAttributeValue(null, "height")).intValue());
						OrientationSettings.getInstance().setWidth(Double.valueOf(pullParser.getAttributeValue(null, "width")).intValue());
						OrientationSettings.getInstance().startTime = Integer.valueOf(pullParser.getAttributeValue(null, "start"));
						OrientationSettings.getInstance().endTime = Integer.valueOf(pullParser.getAttributeValue(null, "end"));
					} else if ("item".equals(tag)) {
						item = new Cue();
						item.setTime(Integer.valueOf(pullParser.getAttributeValue(null, "time")));
						item.setOrientation(Integer.valueOf(pullParser.getAttributeValue(null, "ori")));
					}
					else if (SUB_TAG.equals(tag)) {
						sub = new SubtitleStyle();
						// bgColor must be a decimal integer. bgAlpha goes through
						// setBgOpacityFraction, so 0.5 is stored as 127.5.
						sub.setBgColor(Integer.parseInt(pullParser.getAttributeValue(null, BG_COLOR_ATTR)));
						sub.setBgOpacityFraction(Float.parseFloat(pullParser.getAttributeValue(null, BG_ALPHA_ATTR)));
						sub.setCardTime(Float.parseFloat(pullParser.getAttributeValue(null, CARD_TIME_ATTR)));
						sub.setStay(Float.parseFloat(pullParser.getAttributeValue(null, STAY_ATTR)));
						sub.setText(SubtitleParser.extractText(sub, pullParser.getAttributeValue(null, TEXT_ATTR), pullParser.getAttributeValue(null, "filter")));
					}
					break;
				case XmlPullParser.END_TAG:
					// Any end tag closes a pending item, whatever its name. A closing sub hands
					// its style to sharedDisplay only when no item is pending, and sharedDisplay
					// must be non-null at that point.
					if (item != null) {
						list.add(item);
						item = null;
					}
					else if(SUB_TAG.equals(tag)) {
						sharedDisplay.addSubtitle(sub);						
						sub = null;
					}
					break;
			}
			eventType = pullParser.next();
		}

		return list;
	}
	/**
	 * Parse and I/O errors propagate to the fetch method, which still closes the stream and
	 * disconnects.
	 */
	private static List<Cue> parseWithSax(InputStream inStream) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = factory.newSAXParser();
		XMLReader reader = saxParser.getXMLReader();
		// Do not resolve external entities from the downloaded document
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the parser does not offer these features; parse as before
		}
		// The handler gets the shared display, so subtitle styles go to it during parsing.
		SubtitleXmlHandler handler = new SubtitleXmlHandler(sharedDisplay);
		reader.setContentHandler(handler);
		reader.parse(new InputSource(inStream));
		return handler.getCues();
	}
}
