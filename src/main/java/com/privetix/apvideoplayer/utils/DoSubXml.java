/*
 * Fetches an XML document over HTTP GET and parses it with SAX into a list of RotationItem
 * objects, handing subtitle entries to an ISubTitleHandler. The handler lives in a static field:
 * the two-argument getSubXML stores it before the request, and the one-argument form reuses
 * whatever an earlier call stored, so both paths share it across calls and threads. Parsing builds
 * an XMLHandler around that field and returns the list it collects. A pull-parser routine writes
 * orientation values into the DataCenter singleton and forwards subtitle units to the same static
 * handler.
 */
package com.privetix.apvideoplayer.utils;

import android.util.Log;
import android.util.Xml;

import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.model.RotationItem;
import com.privetix.apvideoplayer.model.XMLHandler;
import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;
import com.privetix.apvideoplayer.subtitlePlugin.SubXMLParser;
import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;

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

public class DoSubXml {

	/**
	 * Element and attribute names read by the pull-parser routine for subtitle entries.
	 */
	static final String TAG_SUB = "sub";
	static final String COLOR_BG = "bgColor";
	static final String ALPHA_BG = "bgAlpha";
	static final String TIME_BEGIN = "cardTime";
	static final String TIME_STAY = "stay";
	static final String TEXT = "text";

	/**
	 * Shared by every call; overwritten by the two-argument getSubXML and read when the SAX
	 * handler is built.
	 */
	private static ISubTitleHandler subTitleHandler;

	/**
	 * 方向xml请求地址
	 * 
	 * @param 以00000000000000000000000000000000.xml形式提供
	 */
	public static List<RotationItem> getSubXML(String url) throws Exception {
		List<RotationItem> lst = new ArrayList<RotationItem>();

		URL xmlurl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) xmlurl.openConnection();
		try {
			// Read timeout of 5 seconds; no connect timeout is set here.
			conn.setReadTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// Only a 200 response is parsed; any other status returns null rather than an empty
			// list, so callers must handle both.
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				InputStream inStream = conn.getInputStream();
				try {
					lst = parseXML_SAX(inStream);
				} finally {
					inStream.close();
				}
				return lst;
			}
			return null;
		} finally {
			// Runs on every exit path, including the returns above and parse exceptions.
			conn.disconnect();
		}
	}

	/**
	 * 字幕xml请求
	 * 
	 * @param 以字幕
	 *            xml形式提供
	 * @param 解析接口
	 */
	public static List<RotationItem> getSubXML(String url, ISubTitleHandler msubTitleHandler) throws Exception {
		// Must be stored before parsing, because parseXML_SAX reads the static field rather than
		// taking the handler as an argument.
		subTitleHandler = msubTitleHandler;
		List<RotationItem> lst = new ArrayList<RotationItem>();

		URL xmlurl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) xmlurl.openConnection();
		try {
			conn.setReadTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// The first getResponseCode call sends the request; the check below reuses the cached
			// code.
			Log.i("&&&&&", "getSubXML:" + conn.getResponseCode());
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				InputStream inStream = conn.getInputStream();
				try {
					lst = parseXML_SAX(inStream);
				} finally {
					inStream.close();
				}
				return lst;
			}
			return null;
		} finally {
			conn.disconnect();
		}
	}

	// 解析XML，同时创建对象
	private static List<RotationItem> parseXML(InputStream inputStream) throws Exception {
		List<RotationItem> lst = null;
		RotationItem rItem = null;
		SubtitleUnit subtitleUnit = null;
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(inputStream, "UTF-8");
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			// For text and document events getName returns null; the constant-first equals calls
			// below tolerate that.
			String nodeName = pullParser.getName();
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				lst = new ArrayList<RotationItem>();
				break;
			case XmlPullParser.START_TAG:
				if ("orientation".equals(nodeName)) {
					Log.e("======lognormal=====", pullParser.getAttributeValue(null, "normal"));
					// Parsing as Double and then truncating accepts values such as "720.0" as 720.
					DataCenter.getInstance().setOriHeightVideo_xml(
							Double.valueOf(pullParser.getAttributeValue(null, "height")).intValue());
					DataCenter.getInstance().setOriWidthVideo_xml(
							Double.valueOf(pullParser.getAttributeValue(null, "width")).intValue());
					DataCenter.getInstance().start_check_time = Integer
							.valueOf(pullParser.getAttributeValue(null, "start"));
					DataCenter.getInstance().end_check_time = Integer.valueOf(pullParser.getAttributeValue(null, "end"));
				} else if ("item".equals(nodeName)) {
					rItem = new RotationItem();
					// Integer.valueOf throws NumberFormatException if the attribute is absent or
					// non-numeric, aborting the whole parse.
					rItem.setTime(Integer.valueOf(pullParser.getAttributeValue(null, "time")));
					rItem.setOri(Integer.valueOf(pullParser.getAttributeValue(null, "ori")));
				} else if (TAG_SUB.equals(nodeName)) {
					subtitleUnit = new SubtitleUnit();
					subtitleUnit.setBgColor(Integer.parseInt(pullParser.getAttributeValue(null, COLOR_BG)));
					subtitleUnit.setBgAlpha(Float.parseFloat(pullParser.getAttributeValue(null, ALPHA_BG)));
					subtitleUnit.setBeginTime(Float.parseFloat(pullParser.getAttributeValue(null, TIME_BEGIN)));
					subtitleUnit.setStayTime(Float.parseFloat(pullParser.getAttributeValue(null, TIME_STAY)));
					subtitleUnit.setText(SubXMLParser.parseText(subtitleUnit,
							pullParser.getAttributeValue(null, TEXT),
							pullParser.getAttributeValue(null, "filter")));
				}
				break;
			case XmlPullParser.END_TAG:
				// An open item is added at the first closing tag seen after it, whichever element
				// that tag closes.
				if (rItem != null) {
					lst.add(rItem);
					rItem = null;
				} else if (TAG_SUB.equals(nodeName)) {
					// Subtitle units go to the handler rather than into the returned list.
					subTitleHandler.listAddSub(subtitleUnit);
					subtitleUnit = null;
				}
				break;
			default:
				break;
			}
			event = pullParser.next();
		}
		return lst;
	}

	/**
	 * Configures a SAX reader for the stream and returns the list the XMLHandler builds; the
	 * handler also receives the static subtitle handler.
	 */
	private static List<RotationItem> parseXML_SAX(InputStream inputStream) throws Exception {
		// 创建工厂
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// 创建SAX解析器
		SAXParser parser = factory.newSAXParser();
		// 创建解析器
		XMLReader reader = parser.getXMLReader();
		// 禁止解析外部实体（解析器不支持时忽略）
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ignored) {
		}
		// 创建事件处理器
		XMLHandler handler = new XMLHandler(subTitleHandler);
		// 给解析器指定事件处理器
		reader.setContentHandler(handler);
		// 开始解析
		InputSource iSource = new InputSource(inputStream);
		reader.parse(iSource);
		return handler.getList();
	}

}
