package com.privetix.apvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.util.Xml;
import android.widget.FrameLayout;

import com.privetix.apvideoplayer.common.Cue;
import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.model.RotationItem;
import com.privetix.apvideoplayer.subtitle.SubtitleXmlParser;
import com.privetix.apvideoplayer.subtitle2.SubtitleView;
import com.privetix.apvideoplayer.subtitlePlugin.SubTitleHandler;
import com.privetix.apvideoplayer.subtitlePlugin.SubXMLParser;
import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;
import com.privetix.apvideoplayer.utils.DoSubXml;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * Parses a small subtitle/rotation file (test resource subtitles.xml) with each of the player's
 * parsers. The two SAX parsers fetch it over HTTP from a server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleXmlTest {
    private static final String SAX_PROPERTY = "javax.xml.parsers.SAXParserFactory";

    private Application app;
    private HttpServer server;
    private String url;

    private static byte[] fileBytes() throws IOException {
        InputStream in = SubtitleXmlTest.class.getResourceAsStream("subtitles.xml");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        final byte[] body = fileBytes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sub.xml", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, body.length);
                OutputStream os = exchange.getResponseBody();
                os.write(body);
                os.close();
            }
        });
        server.start();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/sub.xml";
        System.setProperty(SAX_PROPERTY, NamespaceAwareSaxParserFactory.class.getName());
        OrientationSettings.getInstance().startTime = 0;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(SAX_PROPERTY);
        OrientationSettings.getInstance().startTime = 0;
        OrientationSettings.getInstance().endTime = 0;
        OrientationSettings.getInstance().setDefaultOrientation(80);
    }

    private XmlPullParser pullParser() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(SubtitleXmlTest.class.getResourceAsStream("subtitles.xml"), "UTF-8");
        return parser;
    }

    @Test
    public void subtitleXmlParserReadsCuesOrientationAndStyledSubtitles() throws Exception {
        SubtitleView view = new SubtitleView(app, new FrameLayout(app));
        List<Cue> cues = SubtitleXmlParser.fetchSubtitlesWithStyle(url, view);

        assertEquals(3, cues.size());
        assertEquals(5000, cues.get(1).getTime());
        assertEquals(3, cues.get(1).getOrientation());
        OrientationSettings settings = OrientationSettings.getInstance();
        assertEquals(720, settings.getHeight());
        assertEquals(1280, settings.getWidth());
        assertEquals(6000, settings.startTime);
        assertEquals(9000, settings.endTime);
        // the latest cue at or before the start time (5000 ms, ori 3) gives the orientation
        assertEquals(3, settings.getDefaultOrientation());

        // "Bye" was clipped to start at 0 for 0.5 s, "Gone" ended before 0 and was dropped
        view.updateTime(2f);
        assertTrue(view.isShowing());
        assertEquals("Hello", view.getTextView().getText().toString());
        assertEquals(Color.GREEN, view.getTextView().getCurrentTextColor());
        view.updateTime(0.2f);
        assertEquals("Bye", view.getTextView().getText().toString());
        assertEquals(Color.BLUE, view.getTextView().getCurrentTextColor());
        view.updateTime(3.5f);
        assertFalse(view.isShowing());
    }

    @Test
    public void doSubXmlReadsRotationItemsAndSubtitleUnits() throws Exception {
        SubTitleHandler handler = new SubTitleHandler(app, new FrameLayout(app));
        List<RotationItem> items = DoSubXml.getSubXML(url, handler);

        assertEquals(3, items.size());
        assertEquals(0, items.get(0).getTime());
        assertEquals(80, items.get(0).getOri());
        assertEquals(8000, items.get(2).getTime());
        assertEquals(5, items.get(2).getOri());
        DataCenter data = DataCenter.getInstance();
        assertEquals(720, data.getOriHeightVideo_xml());
        assertEquals(1280, data.getOriWidthVideo_xml());
        assertEquals(6000, data.start_check_time);
        assertEquals(3, data.getOriGravity_xml());

        handler.setTime(2f);
        assertTrue(handler.getVisible());
        assertEquals("Hello", handler.getSubTitleView().getText().toString());
        assertEquals(Color.GREEN, handler.getSubTitleView().getCurrentTextColor());
        handler.setTime(0.2f);
        assertEquals("Bye", handler.getSubTitleView().getText().toString());
        assertEquals(Color.BLUE, handler.getSubTitleView().getCurrentTextColor());
    }

    @Test
    public void subXmlParserReadsEverySubWithItsStyle() throws Exception {
        List<SubtitleUnit> units = new SubXMLParser().parseXML(pullParser());

        assertEquals(3, units.size());
        SubtitleUnit bye = units.get(0);
        assertEquals("Bye", bye.getText());
        assertEquals(-2f, bye.getBeginTime(), 0f);
        assertEquals(2.5f, bye.getStayTime(), 0f);
        SubtitleUnit hello = units.get(1);
        assertEquals("Hello", hello.getText());
        assertEquals(20f, hello.getSize(), 0f);
        assertEquals(Color.GREEN, hello.getColor());
        assertEquals(1f, hello.getBeginTime(), 0f);
        assertEquals(2f, hello.getStayTime(), 0f);
    }

    @Test
    public void subtitleViewParsesSubsFromAPullParser() throws Exception {
        SubtitleView view = new SubtitleView(app, new FrameLayout(app));
        assertTrue(view.parse(pullParser()));

        view.updateTime(1.5f);
        assertEquals("Hello", view.getTextView().getText().toString());
        assertEquals(Color.GREEN, view.getTextView().getCurrentTextColor());
    }
}
