/*
 * Reads and writes XML lists of video header clips kept in the "videoheaderclip/" app
 * subdirectory. The two parsers load head.xml or localHeadVideo.xml into DOM trees and turn each
 * <video> element into a VideoHeadBean or VideoHeadDetail, mapping child elements by tag name and
 * each entry under <head_text> into a HeadText. The two builders do the reverse: they build a DOM
 * tree from a list and serialize it as indented UTF-8 text with an XML declaration, and
 * buildHeadXml also saves that text to cacheHeadVideo.xml on external storage. readHeadVersion
 * pulls an integer from headVersion.xml, and writeFile saves any string to a path. All methods are
 * static and share no state; parse failures are reported as null or as negative codes, not as
 * thrown checked exceptions.
 */
package com.privetix.paidashi.application.videohead;

import android.os.Environment;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.privetix.framework.tools.storage.AppDirs;

/**
 * Stateless helper; every method opens its own streams and builds its own parser or transformer
 * per call.
 */
public class VideoHeadXml{

	/**
	 * 解析片头列表
	 */
	public static List<VideoHeadBean> parseHeadVideos(){
		// Declared outside the try so the finally block can close it; it stays null when opening
		// the file fails, and finally then skips the close.
		InputStream is = null;
		DocumentBuilderFactory dbf;
		DocumentBuilder db;
		Document doc ;
		Element docEle;
		NodeList videos;
		try {
			is = new FileInputStream(AppDirs.getSubDir("videoheaderclip/").getPath()+"/head.xml");
			// Created only after the file has opened, so a missing file never yields an empty
			// list, only the null below.
			List<VideoHeadBean> headVideoList = new ArrayList<VideoHeadBean>();
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			// Reads the whole stream into memory; malformed XML throws SAXException, which is
			// caught below and turns the result into null.
			doc = db.parse(is);
			docEle = doc.getDocumentElement();
			// getElementsByTagName searches all descendants in document order, so <video> elements
			// count at any depth and under any root name, e.g. both head_view and
			// local_head_video.
			videos = docEle.getElementsByTagName("video");
			for (int i = 0; i < videos.getLength(); i++) {
				Node video = videos.item(i);
				// Child lists include the whitespace text nodes, named "#text", that sit between
				// indented elements; the checks below skip them.
				NodeList videoChilds = video.getChildNodes();
				VideoHeadBean aVideoHeadBean = new VideoHeadBean();
				for (int k = 0; k < videoChilds.getLength(); k++) {
					Node videoChild = videoChilds.item(k);
					String nodeName = videoChild.getNodeName();
					// Only element children with content are mapped: an empty element such as
					// <duration/> has no first child and leaves that bean field at its default,
					// and tags that match no branch are ignored.
					if(videoChild!=null && videoChild.getFirstChild()!=null && "#text".equals(nodeName)==false){
						// Both spellings are accepted because buildHeadXml writes primary_key
						// while buildLocalHeadXml writes head_primary_key, so either file format
						// supplies the key.
						if("head_primary_key".equals(nodeName) || "primary_key".equals(nodeName)){
							aVideoHeadBean.setPrimaryKey(videoChild.getFirstChild().getNodeValue());
						}else if("head_position".equals(nodeName)){
							// Integer.parseInt takes the first child's text as is, so
							// <head_position>2</head_position> gives 2, but text like " 2" or
							// "null" throws NumberFormatException, which no catch here handles and
							// which therefore reaches the caller.
							aVideoHeadBean.setHeadPosition(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("head_name".equals(nodeName)){
							aVideoHeadBean.setHeadName(videoChild.getFirstChild().getNodeValue());
						}else if("vip_use".equals(nodeName)){
							aVideoHeadBean.setVipUse(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("download_url".equals(nodeName)){
							aVideoHeadBean.setDownloadUrl(videoChild.getFirstChild().getNodeValue());
						}else if("play_url".equals(nodeName)){
							aVideoHeadBean.setPlayUrl(videoChild.getFirstChild().getNodeValue());
						}else if("preview_url".equals(nodeName)){
							aVideoHeadBean.setPreviewUrl(videoChild.getFirstChild().getNodeValue());
						}else if("video_file_name".equals(nodeName)){
							aVideoHeadBean.setVideoFileName(videoChild.getFirstChild().getNodeValue());
						}else if("play_video_file_name".equals(nodeName)){
							aVideoHeadBean.setPlayVideoFileName(videoChild.getFirstChild().getNodeValue());
						}else if("preview_file_name".equals(nodeName)){
							aVideoHeadBean.setPreviewFileName(videoChild.getFirstChild().getNodeValue());
						}else if("duration".equals(nodeName)){
							aVideoHeadBean.setDuration(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("height".equals(nodeName)){
							aVideoHeadBean.setHeight(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("width".equals(nodeName)){
							aVideoHeadBean.setWidth(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("rotation".equals(nodeName)){
							aVideoHeadBean.setRotation(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("head_text".equals(nodeName)){
							// Each non-whitespace child of <head_text>, normally a <text> element,
							// becomes one HeadText, even when none of its own children match a
							// known tag.
							NodeList textArray = videoChild.getChildNodes();
							for (int x = 0; x < textArray.getLength(); x++) {
								Node text = textArray.item(x);
								NodeList textChild = text.getChildNodes();
								if("#text".equals(text.getNodeName())==false){
									HeadText headText = new HeadText();
									for (int y = 0; y < textChild.getLength(); y++) {
										Node text2 = textChild.item(y);
										nodeName = text2.getNodeName();
										if(text2!=null && text2.getFirstChild()!=null && "#text".equals(nodeName)==false){
											// Accepts both add_info and addInfo; clip_index, which
											// both builders write as 0, has no branch and is
											// dropped on read.
											if(nodeName.equals("add_info") || nodeName.equals("addInfo")){
												headText.setAddInfo(text2.getFirstChild().getNodeValue());
											}else if(nodeName.equals("type")){
												headText.setType(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("begin_time")){
												headText.setBeginTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("end_time")){
												headText.setEndTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_end_index")){
												headText.setClipEndIndex(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_end_time")){
												headText.setClipEndTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_time")){
												headText.setClipTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("id")){
												headText.setId(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("work_id")){
												headText.setWorkId(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}
										}
									}
									// Appends to the list returned by getHeadTexts() on the new
									// bean, so that getter must return a non-null list that
									// accepts additions.
									aVideoHeadBean.getHeadTexts().add(headText);
								}
							}
						}
					}
				}
				// Added even when no child matched, so the list holds exactly one bean per <video>
				// element, in document order.
				headVideoList.add(aVideoHeadBean);
			}
			// Returning inside the try still runs the finally block, which closes the stream.
			return headVideoList;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after a caught checked exception, so null means the file was missing,
		// unreadable or malformed, while an empty list means a valid file with no <video>
		// elements.
		return null;
	}

	/**
	 * 返回空的片头列表
	 */
	public static List<VideoHeadBean> newEmptyHeadVideoList(){
		// The result is always this new empty list; the file probe below only prints a stack trace
		// when head.xml is missing and never changes what is returned.
		List<VideoHeadBean> headVideoList = new ArrayList<VideoHeadBean>();
        try {
			// The stream is opened and closed at once without reading, so this only checks that
			// the file can be opened.
			new FileInputStream(AppDirs.getSubDir("videoheaderclip/").getPath()+"/head.xml").close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return headVideoList;
	}
		
	
	
	/**
	 * 构造片头XML数据，并写入缓存文件
	 */
	public static String buildHeadXml(List<VideoHeadBean> headVideoList) throws Exception{
		// Unlike the parsers, this method lets every exception propagate, including the ones from
		// file output at the end.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbf.newDocumentBuilder();
		Document doc = docBuilder.newDocument();
		// The root is named head_view; parseHeadVideos finds <video> elements by tag alone, so the
		// root name does not matter when reading back.
		Element local_head_video = doc.createElement("head_view");
		for (int i = 0; i < headVideoList.size(); i++) {
			VideoHeadBean aVideoHead = headVideoList.get(i);
			Element video = doc.createElement("video");
			{
				Element primary_key_CD = doc.createElement("primary_key");
				// Written under primary_key, one of the two key tags parseHeadVideos accepts.
				primary_key_CD.setTextContent(aVideoHead.getPrimaryKey());
				video.appendChild(primary_key_CD);
				
				Element head_name = doc.createElement("head_name");//片头名称
				head_name.setTextContent(aVideoHead.getHeadName());
				video.appendChild(head_name);
				
				Element vip_use = doc.createElement("vip_use");//是否需要会员使用
				// Appending "" turns ints into decimal text, e.g. 1 becomes "1".
				vip_use.setTextContent(aVideoHead.getVipUse()+"");
				video.appendChild(vip_use);
				
				Element head_position = doc.createElement("head_position");//片头位置
				head_position.setTextContent(aVideoHead.getHeadPosition()+"");
				video.appendChild(head_position);
				
				Element download_url = doc.createElement("download_url");//下载url
				// For String getters, appending "" turns a null value into the literal text
				// "null", which a parser later reads back as the string "null"; primary_key and
				// head_name pass their value unchanged.
				download_url.setTextContent(aVideoHead.getDownloadUrl()+"");
				video.appendChild(download_url);
				
				Element play_url = doc.createElement("play_url");//播放url
				play_url.setTextContent(aVideoHead.getPlayUrl()+"");
				video.appendChild(play_url);
				
				Element preview_url = doc.createElement("preview_url");//预览url
				preview_url.setTextContent(aVideoHead.getPreviewUrl()+"");
				video.appendChild(preview_url);
				
				// Each video gets these eleven fields plus head_text; the file-name fields read by
				// parseHeadVideos have no element here.
				Element duration = doc.createElement("duration");//时长
				duration.setTextContent(aVideoHead.getDuration()+"");
				video.appendChild(duration);
				
				Element height = doc.createElement("height");//高度
				height.setTextContent(aVideoHead.getHeight()+"");
				video.appendChild(height);
				
				Element width = doc.createElement("width");//宽度
				width.setTextContent(aVideoHead.getWidth()+"");
				video.appendChild(width);
				
				Element rotation = doc.createElement("rotation");//旋转
				rotation.setTextContent(aVideoHead.getRotation()+"");
				video.appendChild(rotation);
				
				// Always appended below, so a video with a null or empty text list gets an empty
				// <head_text/>, which the parsers skip because it has no first child.
				Element head_text = doc.createElement("head_text");//文字
				if(aVideoHead.getHeadTexts()!=null && aVideoHead.getHeadTexts().size()>0){
					for (HeadText headText : aVideoHead.getHeadTexts()) {
						Element textChild = doc.createElement("text");
						Element addInfo = doc.createElement("add_info");//附加信息
						addInfo.setTextContent(headText.getAddInfo());
						textChild.appendChild(addInfo);
						
						Element type = doc.createElement("type");//类型
						type.setTextContent(headText.getType()+"");
						textChild.appendChild(type);
						
						Element clip_end_index = doc.createElement("clip_end_index");//结束片段索引
						clip_end_index.setTextContent(headText.getClipEndIndex()+"");
						textChild.appendChild(clip_end_index);
						
						Element clip_end_time = doc.createElement("clip_end_time");// 结束片段时间
						clip_end_time.setTextContent(headText.getClipEndTime()+"");
						textChild.appendChild(clip_end_time);
						
						Element clip_index = doc.createElement("clip_index");// 起始片段索引
						// Always the fixed text "0", not a value taken from headText.
						clip_index.setTextContent("0");
						textChild.appendChild(clip_index);
						
						Element clip_time = doc.createElement("clip_time");// 片段时间
						clip_time.setTextContent(headText.getClipTime()+"");
						textChild.appendChild(clip_time);
						
						Element id = doc.createElement("id");
						id.setTextContent(headText.getId()+"");
						textChild.appendChild(id);
						
						Element begin_time = doc.createElement("begin_time");// 开始时间
						begin_time.setTextContent(headText.getBeginTime()+"");
						textChild.appendChild(begin_time);
						
						Element end_time = doc.createElement("end_time");// 结束时间
						end_time.setTextContent(headText.getEndTime()+"");
						textChild.appendChild(end_time);
						
						Element work_id = doc.createElement("work_id");// 作品id
						work_id.setTextContent(headText.getWorkId()+"");
						textChild.appendChild(work_id);
						
						head_text.appendChild(textChild);
					}	
				}
				video.appendChild(head_text);
				
			}
			// 将video元素添加到根元素中
			local_head_video.appendChild(video);
		}
		// The root is attached only after all videos are built; the finished tree is then
		// serialized in one pass.
		doc.appendChild(local_head_video);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = null;
		// A Transformer made without a stylesheet is an identity transform that copies the DOM
		// tree unchanged to the result.
		transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// Indentation adds the whitespace text nodes between elements that the parsers filter out
		// as "#text".
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// Keeps the XML declaration naming UTF-8 at the top of the output.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"no");
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		Source source = new DOMSource(doc);
		// Output goes to a StringWriter as characters, so the ENCODING property only affects the
		// declaration, not any bytes.
		transformer.transform(source, result);
		
		// Fixed path under the external storage root; if the paimaster directory is missing,
		// FileOutputStream throws FileNotFoundException, which propagates, and an existing file is
		// truncated.
		File cacheHeadVideo = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/paimaster/cacheHeadVideo.xml");
		FileOutputStream fos = new FileOutputStream(cacheHeadVideo);
		try {
			// getBytes() uses the platform default charset, which on Android is UTF-8 and so
			// matches the declaration.
			fos.write(writer.toString().getBytes());
		} finally {
			// Closed even if the write throws; the write's exception still propagates after the
			// close.
			fos.close();
		}
		// The same text that was written to the cache file.
		return writer.toString();
	}
	
	
	/**
	 * 解析本地片头信息
	 */
	public static List<VideoHeadDetail> parseLocalHeadVideos(){
		// Follows the same steps as parseHeadVideos but fills VideoHeadDetail, reads path,
		// play_path and thumb as well, and catches NullPointerException too.
		InputStream is = null;
		DocumentBuilderFactory dbf;
		DocumentBuilder db;
		Document doc ;
		Element docEle;
		NodeList videos;
		try {
			is = new FileInputStream(AppDirs.getSubDir("videoheaderclip/").getPath()+"/localHeadVideo.xml");
			List<VideoHeadDetail> headVideoList = new ArrayList<VideoHeadDetail>();
			dbf = DocumentBuilderFactory.newInstance();
			db = dbf.newDocumentBuilder();
			doc = db.parse(is);
			docEle = doc.getDocumentElement();
			// Any depth below the root counts, as in parseHeadVideos.
			videos = docEle.getElementsByTagName("video");
			for (int i = 0; i < videos.getLength(); i++) {
				Node video = videos.item(i);
				NodeList videoChilds = video.getChildNodes();
				VideoHeadDetail aVideoHeadBean = new VideoHeadDetail();
				for (int k = 0; k < videoChilds.getLength(); k++) {
					Node videoChild = videoChilds.item(k);
					String nodeName = videoChild.getNodeName();
					if(videoChild!=null && videoChild.getFirstChild()!=null && "#text".equals(nodeName)==false){
						// Only head_primary_key is recognized here, matching buildLocalHeadXml; a
						// file using primary_key leaves the key unset.
						if("head_primary_key".equals(nodeName)){
							aVideoHeadBean.setPrimaryKey(videoChild.getFirstChild().getNodeValue());
						}else if("head_position".equals(nodeName)){
							aVideoHeadBean.setHeadPosition(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("head_name".equals(nodeName)){
							aVideoHeadBean.setHeadName(videoChild.getFirstChild().getNodeValue());
						}else if("vip_use".equals(nodeName)){
							aVideoHeadBean.setVipUse(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("download_url".equals(nodeName)){
							aVideoHeadBean.setDownloadUrl(videoChild.getFirstChild().getNodeValue());
						}else if("play_url".equals(nodeName)){
							aVideoHeadBean.setPlayUrl(videoChild.getFirstChild().getNodeValue());
						}else if("preview_url".equals(nodeName)){
							aVideoHeadBean.setPreviewUrl(videoChild.getFirstChild().getNodeValue());
						}else if("video_file_name".equals(nodeName)){
							aVideoHeadBean.setVideoFileName(videoChild.getFirstChild().getNodeValue());
						}else if("play_video_file_name".equals(nodeName)){
							aVideoHeadBean.setPlayVideoFileName(videoChild.getFirstChild().getNodeValue());
						}else if("preview_file_name".equals(nodeName)){
							aVideoHeadBean.setPreviewFileName(videoChild.getFirstChild().getNodeValue());
						}else if("path".equals(nodeName)){
							aVideoHeadBean.setPath(videoChild.getFirstChild().getNodeValue());
						}else if("play_path".equals(nodeName)){
							aVideoHeadBean.setPlayPath(videoChild.getFirstChild().getNodeValue());
						}else if("thumb".equals(nodeName)){
							aVideoHeadBean.setThumb(videoChild.getFirstChild().getNodeValue());
						}else if("duration".equals(nodeName)){
							aVideoHeadBean.setDuration(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("height".equals(nodeName)){
							aVideoHeadBean.setHeight(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("width".equals(nodeName)){
							aVideoHeadBean.setWidth(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("rotation".equals(nodeName)){
							aVideoHeadBean.setRotation(Integer.parseInt(videoChild.getFirstChild().getNodeValue()));
						}else if("head_text".equals(nodeName)){
							NodeList textArray = videoChild.getChildNodes();
							for (int x = 0; x < textArray.getLength(); x++) {
								Node text = textArray.item(x);
								NodeList textChild = text.getChildNodes();
								if("#text".equals(text.getNodeName())==false){
									HeadText headText = new HeadText();
									for (int y = 0; y < textChild.getLength(); y++) {
										Node text2 = textChild.item(y);
										nodeName = text2.getNodeName();
										if(text!=null && text2.getFirstChild()!=null && "#text".equals(nodeName)==false){
											// Only the add_info spelling is accepted here, unlike
											// parseHeadVideos.
											if(nodeName.equals("add_info")){
												headText.setAddInfo(text2.getFirstChild().getNodeValue());
											}else if(nodeName.equals("type")){
												headText.setType(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("begin_time")){
												headText.setBeginTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("end_time")){
												headText.setEndTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_end_index")){
												headText.setClipEndIndex(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_end_time")){
												headText.setClipEndTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("clip_time")){
												headText.setClipTime(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("id")){
												headText.setId(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}else if(nodeName.equals("work_id")){
												headText.setWorkId(Integer.parseInt(text2.getFirstChild().getNodeValue()));
											}
										}
									}
									// Relies on getHeadTexts() of a new VideoHeadDetail being a
									// non-null list that accepts additions; a NullPointerException
									// here is caught below and yields null.
									aVideoHeadBean.getHeadTexts().add(headText);
								}
							}
						}
					}
				}
				// One VideoHeadDetail per <video> element, even if no child matched.
				headVideoList.add(aVideoHeadBean);
			}
			return headVideoList;
		}  catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}  catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null for any caught failure, as opposed to an empty list for a valid file with no
		// videos.
		return null;
	}


	/**
	 * 构造本地片头信息xml
	 */
	public static String buildLocalHeadXml(List<VideoHeadDetail> headVideoList) throws Exception{
		// Builds the same structure as buildHeadXml but adds the file-name, path, play_path and
		// thumb fields and writes no file, returning only the text.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbf.newDocumentBuilder();
		Document doc = docBuilder.newDocument();
		// Root named local_head_video; both parsers find videos by tag alone, so the root name is
		// not checked when reading.
		Element local_head_video = doc.createElement("local_head_video");
		// video元素
		for (int i = 0; i < headVideoList.size(); i++) {
			VideoHeadDetail aVideoHead = headVideoList.get(i);
			Element video = doc.createElement("video");
			{
				Element head_primary_key = doc.createElement("head_primary_key");//片头主键
				// Written as head_primary_key, the only key tag parseLocalHeadVideos accepts;
				// parseHeadVideos accepts it too.
				head_primary_key.setTextContent(aVideoHead.getPrimaryKey());
				video.appendChild(head_primary_key);
				
				Element head_name = doc.createElement("head_name");//片头名称
				head_name.setTextContent(aVideoHead.getHeadName());
				video.appendChild(head_name);
				
				Element vip_use = doc.createElement("vip_use");//是否需要会员使用
				vip_use.setTextContent(aVideoHead.getVipUse()+"");
				video.appendChild(vip_use);
				
				Element head_position = doc.createElement("head_position");//片头位置
				head_position.setTextContent(aVideoHead.getHeadPosition()+"");
				video.appendChild(head_position);
				
				Element download_url = doc.createElement("download_url");//下载url
				download_url.setTextContent(aVideoHead.getDownloadUrl()+"");
				video.appendChild(download_url);
				
				Element play_url = doc.createElement("play_url");//播放url
				play_url.setTextContent(aVideoHead.getPlayUrl()+"");
				video.appendChild(play_url);
				
				Element preview_url = doc.createElement("preview_url");//预览url
				preview_url.setTextContent(aVideoHead.getPreviewUrl()+"");
				video.appendChild(preview_url);
				
				Element video_file_name = doc.createElement("video_file_name");//视频文件名
				// A null file name becomes the text "null" through the "" append, and
				// parseLocalHeadVideos reads it back as the non-null string "null".
				video_file_name.setTextContent(aVideoHead.getVideoFileName()+"");
				video.appendChild(video_file_name);
				
				Element play_video_file_name = doc.createElement("play_video_file_name");// 播放视频文件名
				play_video_file_name.setTextContent(aVideoHead.getPlayVideoFileName()+"");
				video.appendChild(play_video_file_name);
				
				Element preview_file_name = doc.createElement("preview_file_name");// 预览图文件名
				preview_file_name.setTextContent(aVideoHead.getPreviewFileName()+"");
				video.appendChild(preview_file_name);
				
				Element path = doc.createElement("path");//视频文件路径
				path.setTextContent(aVideoHead.getPath()+"");
				video.appendChild(path);
				
				Element play_path = doc.createElement("play_path");//播放视频路径
				play_path.setTextContent(aVideoHead.getPlayPath()+"");
				video.appendChild(play_path);
				
				Element thumb = doc.createElement("thumb");//缩略图
				thumb.setTextContent(aVideoHead.getThumb()+"");
				video.appendChild(thumb);
				
				Element duration = doc.createElement("duration");//时长
				duration.setTextContent(aVideoHead.getDuration()+"");
				video.appendChild(duration);
				
				Element height = doc.createElement("height");//高度
				height.setTextContent(aVideoHead.getHeight()+"");
				video.appendChild(height);
				
				Element width = doc.createElement("width");//宽度
				width.setTextContent(aVideoHead.getWidth()+"");
				video.appendChild(width);
				
				Element rotation = doc.createElement("rotation");//旋转
				rotation.setTextContent(aVideoHead.getRotation()+"");
				video.appendChild(rotation);
				
				// An empty <head_text/> is still written when the list is null or empty; readers
				// skip it because it has no first child.
				Element head_text = doc.createElement("head_text");//文字
				if(aVideoHead.getHeadTexts()!=null && aVideoHead.getHeadTexts().size()>0){
					for (HeadText headText : aVideoHead.getHeadTexts()) {
						Element textChild = doc.createElement("text");
						Element addInfo = doc.createElement("add_info");//附加信息
						addInfo.setTextContent(headText.getAddInfo());
						textChild.appendChild(addInfo);
						
						Element type = doc.createElement("type");//类型
						type.setTextContent(headText.getType()+"");
						textChild.appendChild(type);
						
						Element clip_end_index = doc.createElement("clip_end_index");//结束片段索引
						clip_end_index.setTextContent(headText.getClipEndIndex()+"");
						textChild.appendChild(clip_end_index);
						
						Element clip_end_time = doc.createElement("clip_end_time");// 结束片段时间
						clip_end_time.setTextContent(headText.getClipEndTime()+"");
						textChild.appendChild(clip_end_time);
						
						Element clip_index = doc.createElement("clip_index");// 起始片段索引
						// Fixed at "0" on every text entry; neither parser reads clip_index back.
						clip_index.setTextContent("0");
						textChild.appendChild(clip_index);
						
						Element clip_time = doc.createElement("clip_time");// 片段时间
						clip_time.setTextContent(headText.getClipTime()+"");
						textChild.appendChild(clip_time);
						
						Element id = doc.createElement("id");
						id.setTextContent(headText.getId()+"");
						textChild.appendChild(id);
						
						Element begin_time = doc.createElement("begin_time");// 开始时间
						begin_time.setTextContent(headText.getBeginTime()+"");
						textChild.appendChild(begin_time);
						
						Element end_time = doc.createElement("end_time");// 结束时间
						end_time.setTextContent(headText.getEndTime()+"");
						textChild.appendChild(end_time);
						 
						Element work_id = doc.createElement("work_id");// 作品id
						work_id.setTextContent(headText.getWorkId()+"");
						textChild.appendChild(work_id);
						
						head_text.appendChild(textChild);
					}	
				}
				video.appendChild(head_text);
			}
			// 将video元素添加到根元素中
			local_head_video.appendChild(video);
		}
		doc.appendChild(local_head_video);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = null;
		transformer = tf.newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		// Indentation adds the whitespace nodes the parsers skip as "#text".
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"no");
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		Source source = new DOMSource(doc);
		transformer.transform(source, result);
		// Unlike buildHeadXml, nothing is saved to disk; writeFile can persist the returned text.
		return writer.toString();
	}
	
	
	/**
	 * 读取本地保存文件中head版本信息
	 */
	public static int readHeadVersion(){
		FileInputStream fis = null;
		// Android's pull parser streams events, so no DOM tree is built for this small file.
		XmlPullParser parser = Xml.newPullParser();
		final String TAG_VERSION = "version";
		// Returned when the file parses but holds no version element; failures use the distinct
		// codes -101 to -104 below.
		int headVersionCode =-1;
        int eventType;
		try {
			fis = new FileInputStream(AppDirs.getSubDir("videoheaderclip/").getPath()+"/headVersion.xml");
	        // The stream is decoded as UTF-8 regardless of any encoding named in the file's
	        // declaration.
	        parser.setInput(fis, "UTF-8");
	        eventType = parser.getEventType();
	        String nodeName=parser.getName(); 
	        
	        // Walks every event to the end, so if several version elements exist the last one
	        // wins; for <head><version>7</version></head> the result is 7.
	        while (eventType != XmlPullParser.END_DOCUMENT) { 
		        switch (eventType) {
		               case XmlPullParser.START_DOCUMENT:
		                   break;
		               case XmlPullParser.START_TAG:
		               		nodeName = parser.getName(); 
		                   if (TAG_VERSION.equals(nodeName) ) { 
		                	   // nextText() returns the element's text and moves to its end tag;
		                	   // non-numeric text throws NumberFormatException, which no catch
		                	   // here handles.
		                	   headVersionCode = Integer.parseInt(parser.nextText());
		                   }  
		                   break;
		        } 
		        eventType = parser.next();
	        }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// -101: the headVersion.xml file could not be opened; the finally block still runs.
			return -101;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// -102: the content is not well-formed XML.
			return -102;
		} catch (IOException e) {
			e.printStackTrace();
			// -103: reading the stream failed.
			return -103;
		} catch (NullPointerException e) {
			e.printStackTrace();
			// -104: a null was dereferenced during parsing.
			return -104;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return headVersionCode;
	}
	
	
	/**
	 * 文件生成
	 */
	public static void writeFile(String realPath,String xmlStr){
		// Only IOException is caught and printed, so the caller cannot tell whether the write
		// succeeded; a null xmlStr throws NullPointerException, which is not caught.
		try {
			File f = new File(realPath);
			// Creates or truncates the file; the parent directory of realPath must already exist
			// or FileNotFoundException is printed and nothing is written.
			FileOutputStream fos = new FileOutputStream(f);
			try {
				// getBytes() uses the platform default charset, UTF-8 on Android.
				fos.write(xmlStr.getBytes());
			} finally {
				// The nested finally closes the stream even when the write fails; the failure then
				// reaches the outer catch.
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
