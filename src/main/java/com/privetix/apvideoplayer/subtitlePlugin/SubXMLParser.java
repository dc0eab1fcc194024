/*
 * Turns subtitle XML into SubtitleUnit entries: parseXML walks pull-parser events, fills a unit
 * from each sub start tag and appends it at the matching end tag, while parseText cleans the text
 * and takes size and colour from its inline markup.
 */
package com.privetix.apvideoplayer.subtitlePlugin;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;
import com.privetix.apvideoplayer.subtitle.EscapeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SubXMLParser
{
  private List<SubtitleUnit> list;
  final String TAG_SUB = "sub";

  final String COLOR_BG = "bgColor";

  final String ALPHA_BG = "bgAlpha";

  final String TIME_BEGIN = "cardTime";

  final String TIME_STAY = "stay";

  final String TEXT = "text";
  private Context context;

  public SubXMLParser()
  {
  }

  public SubXMLParser(Context context)
  {
    this.context = context;
  }

  public List<SubtitleUnit> parseXML(XmlPullParser parser)
    throws Exception
  {
    this.list = null;
    SubtitleUnit subtitleUnit = null;

    // XmlPullParser event codes: 0 start document creates the list, 1 end document stops the loop,
    // 2 start tag, 3 end tag; other events are skipped.
    for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next())
    {
    	switch (eventType)
        {
          default:
            continue;
          case 0:
            this.list = new ArrayList<SubtitleUnit>();
            break;
          case 2:
        	System.out.println("-------------" + parser.getName());
            if ("sub".equals(parser.getName()))
            {
              subtitleUnit = new SubtitleUnit();
              // The numeric attributes are parsed unchecked, so a missing or malformed one throws
              // and aborts the whole parse; bgColor is read as a decimal int.
              String bgColor = parser.getAttributeValue(null, "bgColor");
              subtitleUnit.setBgColor(Integer.parseInt(bgColor));

              String bgAlpha = parser.getAttributeValue(null, "bgAlpha");
              subtitleUnit.setBgAlpha(Float.parseFloat(bgAlpha));

              String beginTime = parser.getAttributeValue(null, "cardTime");
              subtitleUnit.setBeginTime(Float.parseFloat(beginTime));

              String stayTime = parser.getAttributeValue(null, "stay");
              subtitleUnit.setStayTime(Float.parseFloat(stayTime));

              String text = parser.getAttributeValue(null, "text");
              // parseText calls equals on filter, so this attribute must be present.
              String filter = parser.getAttributeValue(null, "filter");
              subtitleUnit.setText(parseText(subtitleUnit, text, filter));
            }
            break;
          case 3:
            if ("sub".equals(parser.getName()))
            {
              this.list.add(subtitleUnit);
              subtitleUnit = null;
            }
            break;
        }
    }

    return this.list;
  }

  public void writeXml(XmlSerializer xmlSerializer)
  {
  }

  /**
   * Decodes the subtitle text, applies its SIZE and COLOR attributes to the unit
   * and strips the surrounding markup.
   */
  public static String parseText(SubtitleUnit subtitleUnit, String str,
                                 String filterStr)
  {
    // Only the fl_android filter URI-decodes the text; every text is then unescaped.
    if (filterStr.equals("fl_android"))
    {
      str = Uri.decode(str);
    }

    str = EscapeUtil.unescape(str);
    int size = str.indexOf("SIZE=");
    if (size != -1)
    {
      // The value starts 6 characters after the start of SIZE=, past the quote, and ends at the
      // next quote: <FONT SIZE="20" COLOR="#FF0000">Hi</FONT> gives 20.
      String sizeStr = str.substring(6 + size, 6 + size + str.substring(size + 6).indexOf("\""));
      subtitleUnit.setSize(Float.parseFloat(sizeStr));
    }

    int position = str.indexOf("COLOR=");
    if (position != -1)
    {
      // Exactly 7 characters after COLOR=" are taken, so only the #RRGGBB form fits; the example
      // gives #FF0000.
      String strColor_hex = str.substring(7 + position, 7 + position + 7);
      subtitleUnit.setColor(Color.parseColor(strColor_hex));
    }

    // Keeps what lies between the last > before the first </ and that </, Hi in the example; text
    // without </ is returned whole.
    int closeTagIndex = str.indexOf("</");
    if (closeTagIndex != -1)
    {
      String beforeClose = str.substring(0, closeTagIndex);
      int openTagEnd = beforeClose.lastIndexOf(">");
      if (openTagEnd != -1)
      {
        String str_new = beforeClose.substring(openTagEnd + 1, closeTagIndex);
        str = str_new;
      }
    }

    return str;
  }
}
