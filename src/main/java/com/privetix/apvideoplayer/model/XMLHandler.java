/*
 * SAX handler that takes all its data from element attributes and ignores text content. An
 * orientation element stores gravity, original video size and check times in DataCenter, item
 * elements become RotationItems in a list, and sub elements become SubtitleUnits passed to the
 * subtitle handler at their end tags. When the document ends, the item with the latest time not
 * after start_check_time sets the gravity. Start and end tags share the element in progress
 * through fields, so elements of one kind must not nest.
 */
package com.privetix.apvideoplayer.model;

import android.util.Log;

import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;
import com.privetix.apvideoplayer.subtitlePlugin.SubXMLParser;
import com.privetix.apvideoplayer.subtitlePlugin.unit.SubtitleUnit;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandler extends DefaultHandler {
    /**
     * The element being built between its start and end tags, and null otherwise, so an end tag
     * with nothing built adds nothing.
     */
    RotationItem rItem;
    SubtitleUnit subtitleUnit;
    String ELEMENT_ITEM = "item";
    String ELEMENT_SUB = "sub";
    String ELEMENT_ORIENTATION = "orientation";
    String COLOR_BG = "bgColor";
    String ALPHA_BG = "bgAlpha";

    String TIME_BEGIN = "cardTime";
    String TIME_STAY = "stay";
    String TEXT = "text";
    String currentTag = "";
    /**
     * A new list is made in startDocument for each parse, so getList returns null before any
     * parse.
     */
    private List<RotationItem> itemlist;
    private ISubTitleHandler subTitleHandler;

    public XMLHandler(ISubTitleHandler subTitle) {
        this.subTitleHandler = subTitle;
    }

    public List<RotationItem> getList() {
        return itemlist;
    }

    @Override
    public void startDocument() throws SAXException {
        itemlist = new ArrayList<>();
    }

    @Override
    public void endDocument() throws SAXException {
        Log.i("SAX XML", "doc End");
        int index = 0;
        // start_check_time lives in the singleton, so a document without an orientation element
        // uses a value from an earlier parse. When it is not positive, the orientation's normal
        // gravity stays.
        if (DataCenter.getInstance().start_check_time > 0 && itemlist.size() > 0) {
            // pick the latest item at or before the start check time
            double curTimeMin = -1;
            // Example: item times 0, 5 and 10 with start 7 pick 5. If no time is at or before
            // start, index stays 0 and the first item is used; among equal times the earlier item
            // wins.
            for (int i = 0; i < itemlist.size(); i++) {
                double t = itemlist.get(i).getTime();
                if (t <= DataCenter.getInstance().start_check_time && t > curTimeMin) {
                    curTimeMin = t;
                    index = i;
                }
            }
            DataCenter.getInstance().setOriGravity_xml(itemlist.get(index).getOri());
        }
    }

    @Override
    // called when eg <name> encountered
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {
        currentTag = localName;
        if (localName.equals(ELEMENT_ORIENTATION)) {

            // Missing attributes come back as "-1", which the DataCenter setters ignore; a
            // non-numeric value throws NumberFormatException out of the parse.
            String start = getElementValue("start", atts);
            String end = getElementValue("end", atts);

            String tmpAngle = getElementValue("normal", atts);
            int ori = Integer.valueOf(tmpAngle);//-1 is wrong value
            DataCenter.getInstance().setOriGravity_xml(ori);

            tmpAngle = getElementValue("height", atts);
            // Parsed as a double and cut to an int, so "720.0" and "720.9" both give 720.
            int height = Double.valueOf(tmpAngle).intValue();//-1 is wrong value
            DataCenter.getInstance().setOriHeightVideo_xml(height);

            tmpAngle = getElementValue("width", atts);
            int width = Double.valueOf(tmpAngle).intValue();//-1 is wrong value
            DataCenter.getInstance().setOriWidthVideo_xml(width);

            // Set directly, so a missing start stores -1, which turns off the lookup in
            // endDocument.
            DataCenter.getInstance().start_check_time = Integer.valueOf(start);
            DataCenter.getInstance().end_check_time = Integer.valueOf(end);
        } else if (localName.equals(ELEMENT_ITEM)) {
            rItem = new RotationItem();
            //get each element
            String tmpValue = getElementValue("time", atts);
            rItem.setTime(Integer.valueOf(tmpValue));

            tmpValue = getElementValue("ori", atts);
            rItem.setOri(Integer.valueOf(tmpValue));

        } else if (localName.equals(ELEMENT_SUB)) {
            //check time ,then continue

            float beginTime = Float.parseFloat(getElementValue(TIME_BEGIN, atts));
            float stayTime = Float.parseFloat(getElementValue(TIME_STAY, atts));
            if (beginTime < 0) {// clip a card starting before 0, or skip it if it also ends before 0
                // Example: begin -2 and stay 5 become begin 0 and stay 3, while begin -3 and stay
                // 2 is dropped. A missing begin parses as -1, so with stay 5 it becomes begin 0
                // and stay 4.
                if (beginTime + stayTime > 0) {
                    stayTime += beginTime;
                    beginTime = 0;
                } else {
                    // No unit is made, so subtitleUnit stays null and the matching end tag adds
                    // nothing.
                    return;
                }
            }

            subtitleUnit = new SubtitleUnit();
            int color_bg = Integer.parseInt(getElementValue(COLOR_BG, atts));
            subtitleUnit.setBgColor(color_bg);
            float alpha_bg = Float.parseFloat(getElementValue(ALPHA_BG, atts));
            subtitleUnit.setBgAlpha(alpha_bg);
            subtitleUnit.setBeginTime(beginTime);
            subtitleUnit.setStayTime(stayTime);

            String text = getElementValue(TEXT, atts);
            String filter = getElementValue("filter", atts);
            // parseText may set gotColor on the unit; the color attribute is read only when it did
            // not.
            String text_parse = SubXMLParser.parseText(subtitleUnit, text, filter);

            subtitleUnit.setText(text_parse);
            if (!subtitleUnit.gotColor) {
                String color = getElementValue("color", atts);

                getColor(color, subtitleUnit);
            }

        }
    }

    /**
     * Converts a color attribute to "#RRGGBB". A string with '#' keeps at most its first 7
     * characters, e.g. "#ff0000cc" gives "#ff0000", and a shorter one such as "#fff" is kept as
     * is.
     */
    private void getColor(String color, SubtitleUnit subtitleUnit) {

        if (color.contains("#")) {

            if (color.length() > 7) {

                color = color.substring(0, 7);
            }

        } else {

            // Decimal ints keep only their low six hex digits: -16776961 is ff0000ff, giving
            // "#0000ff", and 4096 is "1000", padded to "#001000". A missing color comes in as "-1"
            // and becomes "#ffffff".
            int color_dec = Integer.valueOf(color);
            String color_hex = Integer.toHexString(color_dec);
            if (color_hex.length() > 6) {

                color_hex = color_hex.substring(color_hex.length() - 6);
            } else {//some could be less than 6 len;

                int c_len = color_hex.length();
                for (int i = 6 - c_len; i > 0; i--) {
                    color_hex = "0" + color_hex;
                }
            }
            color = "#" + color_hex;
        }

        subtitleUnit.setColor(color);
    }


    // called when eg </name> encountered
    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        // Items and units are added only at their end tags, and the field is reset afterwards so a
        // stray end tag cannot add the same one twice.
        if (ELEMENT_ITEM.equals(localName)) {
            if (rItem != null) {
                itemlist.add(rItem);
                rItem = null;
            }
        } else if (ELEMENT_SUB.equals(localName)) {
            if (subtitleUnit != null) {
                subTitleHandler.listAddSub(subtitleUnit);
                subtitleUnit = null;
            }
        }
    }

    // called for text between tags
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
    }


    /**
     * An empty attribute and a missing one both become "-1", the missing-value mark that the
     * DataCenter setters and the subtitle time clipping depend on.
     */
    private String getElementValue(String elementName, Attributes atts) {
        String elementStr = atts.getValue(elementName);
        if (elementStr == null || elementStr.length() <= 0) {
            elementStr = "-1";
        }
        return elementStr;
    }
}
