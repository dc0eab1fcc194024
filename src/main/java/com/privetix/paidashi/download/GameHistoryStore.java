/*
 * Keeps a most-recent-first list of up to ten games in gamehistory.xml under the app root
 * directory, with a static in-memory copy. loadHistory fills that copy once by SAX-parsing the
 * file through GameHistoryParser, and later calls return the same list object. saveHistory loads
 * it if needed, puts the game at the front, trims the tail, then rewrites the whole file from the
 * list with an XmlSerializer. Each entry is one game element with the name in the lable attribute
 * and the numeric code in id.
 */
package com.privetix.paidashi.download;

import android.content.Context;
import android.util.Xml;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.domain.StatusResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

/**
 * 最近使用的游戏历史记录管理
 */

public class GameHistoryStore {
    /**
     * When the list already holds this many entries, saveHistory drops the last one before
     * inserting.
     */
    private static final int MAX_HISTORY = 10;
    /**
     * Null until the first load; afterwards every caller shares this one list, so changes made
     * through a returned reference appear in later saves.
     */
    private static ArrayList<StatusResult> cachedHistory;

    /**
     * xml解析游戏历史记录
     */
    static class GameHistoryParser extends DefaultHandler {
        /**
         * Entries are appended in document order, which is the order saveHistory wrote them.
         */
        private ArrayList<StatusResult> games;
        private String gameName, gameId;

        public GameHistoryParser(ArrayList<StatusResult> games) {
            super();
            this.games = games;
        }

        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
            // 不加载外部实体
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if ("game".equals(qName)) {
                // Only attributes are read and any text inside the element is ignored; the
                // attribute names must match the ones saveHistory writes.
                gameName = attributes.getValue("lable");
                gameId = attributes.getValue("id");
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if ("game".equals(qName)) {
                // An entry is added on the end tag, using the attributes from the latest start
                // tag; the id must be an integer string.
                StatusResult gameInfo = new StatusResult(Integer.valueOf(gameId), gameName);
                games.add(gameInfo);
            }
        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
        }
    }

    /**
     * 加载游戏历史记录
     *
     * @param context 页面上下文
     * @return 游戏历史数据
     */
    public static ArrayList<StatusResult> loadHistory(Context context) {
        if (cachedHistory != null) {
            return cachedHistory;
        }
        // The cache is set before any I/O, so a missing or unreadable file leaves an empty cached
        // list and the file is not read again in this process.
        cachedHistory = new ArrayList<StatusResult>();
        String path = AppDirs.getRootDir().getPath() + "/gamehistory.xml";
        File file = new File(path);
        if (!file.exists()) {
            return cachedHistory;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return cachedHistory;
        }
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = null;
        try {
            parser = factory.newSAXParser();
        } catch (ParserConfigurationException e) {
            closeQuietly(fis);
            return cachedHistory;
        } catch (SAXException e) {
            closeQuietly(fis);
            return cachedHistory;
        }
        GameHistoryParser handler = new GameHistoryParser(cachedHistory);
        try {
            // A SAXException falls through to the final return, so every game parsed before the
            // error is kept.
            parser.parse(fis, handler);
        } catch (SAXException e) {

        } catch (IOException e) {
            return cachedHistory;

        } finally {
            closeQuietly(fis);
        }
        return cachedHistory;
    }

    private static void closeQuietly(FileInputStream fis) {
        try {
            fis.close();
        } catch (IOException e) {
        }
    }

    /**
     * 保存游戏历史信息(添加到xml中)
     *
     * @param ctxt 上下文
     * @param game 游戏信息bean
     */
    public static void saveHistory(Context ctxt, StatusResult game) {
        if (cachedHistory == null)
            loadHistory(ctxt);
        StatusResult toRemove = null;
        for (StatusResult g : cachedHistory) {
            // Matches by name, not by id, so two games with the same name share one slot.
            if (g.message.equals(game.message)) {
                toRemove = g;
                break;
            }
        }
        if (toRemove != null) {
            cachedHistory.remove(toRemove);
        }
        // Example: with ten entries and a new name, the last is dropped and the new game goes to
        // index 0, leaving ten; if the name was already present, its removal leaves nine and
        // nothing else is dropped.
        if (cachedHistory.size() >= MAX_HISTORY) {
            cachedHistory.remove(cachedHistory.size() - 1);
        }
        cachedHistory.add(0, game);

        String path = AppDirs.getRootDir().getPath() + "/gamehistory.xml";
        File file = new File(path);
        // The file is deleted and written again in full from the cached list rather than edited.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            return;
        }
        OutputStreamWriter osw = null;
        try {
            osw = new OutputStreamWriter(fos, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            return;
        }
        BufferedWriter writer = new BufferedWriter(osw);
        XmlSerializer xmls = Xml.newSerializer();
        // Serializer errors are ignored; the writer is still flushed and closed below.
        try {
            xmls.setOutput(writer);
            xmls.startDocument("UTF-8", true);
            xmls.startTag("", "gamehistory");
            for (StatusResult g : cachedHistory) {
                String label = g.message;
                String id = String.valueOf(g.code);
                xmls.startTag("", "game");
                xmls.attribute("", "lable", label);
                xmls.attribute("", "id", id);
                xmls.endTag("", "game");
            }
            xmls.endTag("", "gamehistory");
            xmls.endDocument();
        } catch (Exception e) {

        }
        try {
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
