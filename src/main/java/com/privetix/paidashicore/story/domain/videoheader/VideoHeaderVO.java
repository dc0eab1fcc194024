/*
 * Holds one video header clip. workId, rotation and xmlName are stored as columns of an ORMLite
 * table; the other clip fields and the timed text list are loaded from, and saved to, an XML file.
 * The whole object can also be passed as a Parcelable. parse() reads the file that xmlName names
 * in the videoheader folder. parse(String, String) reads only the matching video entry from a file
 * in the videoheaderclip folder. Both fill the AbsClipVO fields through setters and add Text items
 * to addInfoList. saveXml() writes the current state to a new file with a timestamp name and
 * points xmlName at it. The two lookup methods find the entry that covers a given playback time.
 */
package com.privetix.paidashicore.story.domain.videoheader;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * ORMLite builds rows through the no-arg constructor, so that constructor must set folderPath as
 * well.
 */
@DatabaseTable
public class VideoHeaderVO extends AbsClipVO implements Parcelable {

  /**
   * One timed text item, read from a text element inside head_text. The lookups treat beginTime as
   * inclusive and endTime as exclusive. As a non-static inner class, each instance belongs to the
   * VideoHeaderVO that created it.
   */
  public class Text {
    public String addonInfo;
    public int beginTime;
    public int endTime;
  }

  /**
   * Only the three annotated fields are table columns. Everything else is rebuilt from the XML
   * file that xmlName names, or from a Parcel.
   */
  @DatabaseField
  public int workId;
  @DatabaseField
  private float rotation;
  @DatabaseField
  public String xmlName;
  /**
   * Not a database column. It is carried only through the XML file and the Parcel.
   */
  public String headPrimaryKey;
  public ArrayList<Text> addInfoList = new ArrayList<>();

  /**
   * Set to PARSE_TEXT_START between the head_text start and end tags, so text, add_info,
   * begin_time and end_time are only taken from there. Both parse methods share this field, and it
   * keeps its value between calls.
   */
  private int parseTextState = 0;
  private static final int PARSE_TEXT_START = 1;
  private static final int PARSE_TEXT_END = 0;

  public ArrayList<Addon> addonList = new ArrayList<>();
  /**
   * Set only by the Parcel constructor, to the number of Text entries that follow in the parcel.
   * writeToParcel writes addInfoList.size() in that slot, not this field.
   */
  private int textCount;
  private String folderPath;

  public VideoHeaderVO() {
    folderPath = AppDirs.getSubDir("videoheader").getPath();
  }

  public VideoHeaderVO(Parcel p) {
    // super(p) must run first. The reads below must match the order of writeToParcel exactly,
    // because a Parcel has no field names and reading out of order shifts every later value.
    super(p);
    folderPath = AppDirs.getSubDir("videoheader").getPath();
    this.workId = p.readInt();
    this.rotation = p.readFloat();
    this.xmlName = p.readString();
    this.textCount = p.readInt();
    for (int i = 0; i < textCount; i++) {
      Text text = new Text();
      text.addonInfo = p.readString();
      text.beginTime = p.readInt();
      text.endTime = p.readInt();
      addInfoList.add(text);
    }
    this.headPrimaryKey = p.readString();
  }

  public void parse() {
    FileInputStream input = null;
    try {
      // xmlName is kept without the extension, which is added here. saveXml stores it the same
      // way.
      String path = this.folderPath + "/" + this.xmlName + ".xml";
      input = new FileInputStream(path);
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(input, "UTF-8");

      int eventType = parser.getEventType();

      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {

          case XmlPullParser.START_TAG:
            if ("head_text".equals(parser.getName())) {
              parseTextState = PARSE_TEXT_START;
            } else if (parseTextState == PARSE_TEXT_START) {
              if ("text".equals(parser.getName())) {
                addInfoList.add(new Text());
              } else if ("add_info".equals(parser.getName())) {
                // Assigns to the last Text created, so add_info, begin_time and end_time attach to
                // the nearest text element before them.
                addInfoList.get(addInfoList.size() - 1).addonInfo = parser.nextText();
              } else if ("begin_time".equals(parser.getName())) {
                addInfoList.get(addInfoList.size() - 1).beginTime =
                  Integer.parseInt(parser.nextText());
              } else if ("end_time".equals(parser.getName())) {
                addInfoList.get(addInfoList.size() - 1).endTime =
                  Integer.parseInt(parser.nextText());
              }
            }
            // These checks sit outside the head_text branch and run on every start tag, wherever
            // it appears. nextText() leaves the parser on the element's end tag, so the next() at
            // the loop end moves past it.
            if ("preview_url".equals(parser.getName())) {
              setThumb(parser.nextText());
            }
            if ("head_primary_key".equals(parser.getName())) {
              headPrimaryKey = parser.nextText();
            }
            if ("width".equals(parser.getName())) {
              setWidth(new Integer(parser.nextText()));
            }
            if ("height".equals(parser.getName())) {
              setHeight(new Integer(parser.nextText()));
            }
            if ("duration".equals(parser.getName())) {
              setDuration(new Integer(parser.nextText()));
            }
            if ("path".equals(parser.getName())) {
              setPath(parser.nextText());
            }
            if ("rotation".equals(parser.getName())) {
              this.rotation = new Float(parser.nextText());
            }
            break;

          case XmlPullParser.END_TAG:
            if ("head_text".equals(parser.getName())) {
              parseTextState = PARSE_TEXT_END;
            }
            break;

          default:
            break;
        }
        eventType = parser.next();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override public int getType() {
    return 3;
  }

  @Override public float getRotation() {
    return this.rotation;
  }

  @Override public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public void parse(String xmlName, String headPrimaryKey) {
    FileInputStream input = null;
    try {
      // Unlike parse(), the name is used as given, extension included, in a different folder.
      String path = AppDirs.getSubDir("videoheaderclip/").getPath() + "/" + xmlName;
      input = new FileInputStream(path);
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(input, "UTF-8");

      int eventType = parser.getEventType();

      // Becomes true at the first head_primary_key equal to the argument, and stays true until the
      // method returns. The argument must not be null, since equals is called on it.
      boolean find_key = false;

      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {

          case XmlPullParser.START_TAG:
            if ("head_primary_key".equals(parser.getName())) {
              String keyWord = parser.nextText();
              if (headPrimaryKey.equals(keyWord)) {
                this.headPrimaryKey = headPrimaryKey;
                find_key = true;
              }
              // This break leaves the switch, not the loop, so parsing continues with the next
              // event.
              break;
            }
            // only the entry whose key matched is read
            if (find_key == false) {
              break;
            }
            if ("head_text".equals(parser.getName())) {
              parseTextState = PARSE_TEXT_START;
            } else if (parseTextState == PARSE_TEXT_START) {
              if ("text".equals(parser.getName())) {
                addInfoList.add(new Text());
              } else if ("add_info".equals(parser.getName())) {
                addInfoList.get(addInfoList.size() - 1).addonInfo = parser.nextText();
              } else if ("begin_time".equals(parser.getName())) {
                addInfoList.get(addInfoList.size() - 1).beginTime =
                  Integer.parseInt(parser.nextText());
              } else if ("end_time".equals(parser.getName())) {
                addInfoList.get(addInfoList.size() - 1).endTime =
                  Integer.parseInt(parser.nextText());
              }
            }
            // Fields of the matching entry that appear before its head_primary_key element were
            // skipped above. The key must therefore come before the other fields of its entry.
            if ("preview_url".equals(parser.getName())) {
              setThumb(parser.nextText());
            }
            if ("width".equals(parser.getName())) {
              setWidth(new Integer(parser.nextText()));
            }
            if ("height".equals(parser.getName())) {
              setHeight(new Integer(parser.nextText()));
            }
            if ("duration".equals(parser.getName())) {
              setDuration(new Integer(parser.nextText()));
            }
            if ("path".equals(parser.getName())) {
              setPath(parser.nextText());
            }
            if ("rotation".equals(parser.getName())) {
              this.rotation = new Float(parser.nextText());
            }
            break;

          case XmlPullParser.END_TAG:
            if ("head_text".equals(parser.getName())) {
              parseTextState = PARSE_TEXT_END;
            }
            // Returning at the first closing video tag after the match stops the next entry's
            // fields from overwriting this one. The finally block still closes the stream on this
            // return.
            if ("video".equals(parser.getName())) {
              if(find_key ==true){
                return;
              }
            }
            break;

          default:
            break;
        }
        eventType = parser.next();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
  /**
   * Writes a video root using the same tag names both parse methods read, so parse() can load a
   * saved file back.
   */
  public void saveXml() {
    // The previous file is deleted only after the new one has been written completely.
    File oldFile = new File(folderPath + "/" + xmlName + ".xml");

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    // The name has 14 digits with one-second resolution. Two saves in the same second produce the
    // same name, and the new file overwrites the old one in place.
    String fileName = simpleDateFormat.format(System.currentTimeMillis());
    // xmlName points at the new name only after writing succeeds.
    File file = new File(folderPath + "/" + fileName + ".xml");

    XmlSerializer serializer = Xml.newSerializer();
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file.getPath());

      serializer.setOutput(out, "UTF-8");
      serializer.startDocument("UTF-8", true);
      String namespace = "";
      serializer.startTag(namespace, "video");

      serializer.startTag(namespace, "preview_url");
      serializer.text(getThumb());
      serializer.endTag(namespace, "preview_url");

      serializer.startTag(namespace, "head_primary_key");
      serializer.text(headPrimaryKey);
      serializer.endTag(namespace, "head_primary_key");

      serializer.startTag(namespace, "width");
      serializer.text(getWidth() + "");
      serializer.endTag(namespace, "width");

      serializer.startTag(namespace, "height");
      serializer.text(getHeight() + "");
      serializer.endTag(namespace, "height");

      serializer.startTag(namespace, "duration");
      serializer.text(getDuration() + "");
      serializer.endTag(namespace, "duration");

      serializer.startTag(namespace, "path");
      serializer.text(getPath() + "");
      serializer.endTag(namespace, "path");

      serializer.startTag(namespace, "rotation");
      serializer.text(rotation + "");
      serializer.endTag(namespace, "rotation");

      serializer.startTag(namespace, "head_text");
      for (int i = 0; i < addInfoList.size(); i++) {
        serializer.startTag(namespace, "text");
        serializer.startTag(namespace, "add_info");
        serializer.text(addInfoList.get(i).addonInfo);
        serializer.endTag(namespace, "add_info");
        serializer.startTag(namespace, "begin_time");
        serializer.text(addInfoList.get(i).beginTime + "");
        serializer.endTag(namespace, "begin_time");
        serializer.startTag(namespace, "end_time");
        serializer.text(addInfoList.get(i).endTime + "");
        serializer.endTag(namespace, "end_time");
        serializer.endTag(namespace, "text");
      }
      serializer.endTag(namespace, "head_text");

      serializer.endTag(namespace, "video");
      serializer.endDocument();
      // Closing before the delete ensures the new file is fully written before the old one goes.
      // The second close in finally does nothing on an already closed FileOutputStream.
      out.close();
      // The path check stops a same-second save from deleting the file it has just written.
      if (oldFile.exists() && !oldFile.getPath().equals(file.getPath())) {
        oldFile.delete();
      }
      xmlName = fileName;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor.
   */
  public static final Creator<VideoHeaderVO> CREATOR = new Creator<VideoHeaderVO>() {
    @Override public VideoHeaderVO createFromParcel(Parcel source) {
      return new VideoHeaderVO(source);
    }

    @Override public VideoHeaderVO[] newArray(int size) {
      return new VideoHeaderVO[size];
    }
  };

  /**
   * Scans addonList in order and returns null at the first addon that starts after currentTime.
   * The result is therefore only right when the list is sorted by begin time without overlaps. A
   * negative time returns null at once.
   */
  public Addon getCurrentTimeAddon(int currentTime) {
    if (currentTime < 0) {
      return null;
    }
    for (int i = 0; i < addonList.size(); ++i) {
      if (currentTime < addonList.get(i).getBeginTime()) {
        return null;
      }
      if (currentTime < addonList.get(i).getEndTime()) {
        return addonList.get(i);
      }
    }
    return null;
  }

  /**
   * Same scan over addInfoList, returning the index. Example with entries [0,1000) and
   * [1500,3000): time 1200 is not below 1000, then is below 1500, so the result is -1. Time 2000
   * passes the first entry and is below 3000, so the result is 1.
   */
  public int getCurrentTimeAddonIndex(int currentTime) {
    if (currentTime < 0) {
      return -1;
    }
    for (int i = 0; i < addInfoList.size(); ++i) {
      if (currentTime < addInfoList.get(i).beginTime) {
        return -1;
      }
      if (currentTime < addInfoList.get(i).endTime) {
        return i;
      }
    }
    return -1;
  }

  /**
   * This field order is the contract the Parcel constructor reads back. The Text count comes
   * before the entries so the reader knows how many to read. parseTextState, addonList and
   * folderPath are not written; the constructor recomputes folderPath.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.workId);
    dest.writeFloat(this.rotation);
    dest.writeString(this.xmlName);

    dest.writeInt(addInfoList.size());
    for (int i = 0; i < addInfoList.size(); i++) {
      dest.writeString(addInfoList.get(i).addonInfo);
      dest.writeInt(addInfoList.get(i).beginTime);
      dest.writeInt(addInfoList.get(i).endTime);
    }

    dest.writeString(this.headPrimaryKey);
  }

  @Override public String toString() {
    return "VideoHeaderVO{"
      + "workId="
      + workId
      + ", rotation="
      + rotation
      + ", xmlName='"
      + xmlName
      + '\''
      + ", addInfoList="
      + toInfoListString()
      + ", parseTextState="
      + parseTextState
      + ", addonList="
      + addonListToString()
      + ", textCount="
      + textCount
      + ", folderPath='"
      + folderPath
      + '\''
      + '}';
  }

  /**
   * Joins the addonInfo values with no separator. A null addonInfo appears as the text null.
   */
  public String toInfoListString() {
    String content = "";
    if (this.addInfoList == null || this.addInfoList.size() == 0) {
      return content;
    }
    for (Text addOninfo : addInfoList) {
      content += addOninfo.addonInfo;
    }
    return content;
  }

  public String addonListToString() {
    String content = "";
    if (addonList != null) {
      for (int i = 0; i < addonList.size(); i++) {
        // Only subtitle addons are included, each as its JSON form.
        if (addonList.get(i).getType() == Addon.TYPE_SUBTITLE) {
          content += addonList.get(i).getAddOnInfo().toJson();
        }
      }
    }
    return content;
  }

  public boolean isHorizontalVideo() {
    // A square video counts as not horizontal.
    return getWidth() > getHeight();
  }
}
