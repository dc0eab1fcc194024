/*
 * Holds one subtitle's timing, text and styling; setters take ints or parse colour strings, and
 * getters expose values raw or as hex and fractional forms.
 */
package com.privetix.apvideoplayer.subtitlePlugin.unit;

import android.graphics.Color;

public class SubtitleUnit
{
  /**
   * Set only by setColor(int), not by the string overload.
   */
  public boolean gotColor = false;
  /**
   * 0xFFFFFFFF: opaque white.
   */
  private int mColor = -1;
  /**
   * Range 0 to 255; getAlpha_Float maps 255 to 1.0.
   */
  private int mAlpha = 255;
  private float mSize = 16.0F;
  private double mBgAlpha = 0.6D;
  private int mBgColor = 0;
  private float mBeginTime;
  private float mStayTime;
  private int mBottomPositionOffset = 0;
  private int mBottomBlackHeight = 0;
  private String mHtmlText;
  private String mText;
  private double playerScale = 1.0D;

  public int getColor()
  {
    return this.mColor;
  }

  public String getColor_HEX()
  {
    // Masks off alpha, so the default -1 gives #FFFFFF.
    return "#" + String.format("%06X", new Object[] { Integer.valueOf(0xFFFFFF & this.mColor) });
  }

  public void setColor(int color)
  {
    this.mColor = color;
    this.gotColor = true;
  }

  public void setColor(String colorHex)
  {
    this.mColor = Color.parseColor(colorHex);
    // A 9-character string is the #AARRGGBB form, whose alpha is copied into mAlpha; a 7-character
    // one leaves mAlpha as it was.
    if (colorHex.length() == 9)
      setAlpha(Color.alpha(this.mColor));
  }

  public int getAlpha()
  {
    return this.mAlpha;
  }

  public float getAlpha_Float()
  {
    return this.mAlpha / 255.0F;
  }

  public void setAlpha(int alpha)
  {
    this.mAlpha = alpha;
  }

  public float getSize()
  {
    return this.mSize;
  }

  public void setSize(float size)
  {
    // Zero or negative sizes are ignored, keeping the previous size.
    if (size > 0.0F)
      this.mSize = size;
  }

  public double getBgAlpha()
  {
    return this.mBgAlpha;
  }

  public void setBgAlpha(Float bgAlpha)
  {
    // Stores the boxed value as is, unlike the primitive overload below.
    this.mBgAlpha = bgAlpha.floatValue();
  }

  public void setBgAlpha(float bgAlpha)
  {
    // Stores the fraction scaled to 255, e.g. 0.6 becomes 153; values above 1 are ignored.
    if (bgAlpha <= 1.0F)
      this.mBgAlpha = (255.0F * bgAlpha);
  }

  public int getBgColor()
  {
    return this.mBgColor;
  }

  public String getBgColor_HEX()
  {
    return "#" + String.format("%06X", new Object[] { Integer.valueOf(0xFFFFFF & this.mBgColor) });
  }

  public void setBgColor(int bgColor)
  {
    this.mBgColor = bgColor;
  }

  public void setBgColor(String colorHex)
  {
    this.mBgColor = Color.parseColor(colorHex);
    // Alpha 128 becomes 128/255 here and is scaled back to about 128 by setBgAlpha.
    if (colorHex.length() == 9)
      setBgAlpha(Color.alpha(this.mBgColor) / 255.0F);
  }

  public float getBeginTime()
  {
    return this.mBeginTime;
  }

  public void setBeginTime(float beginTime)
  {
    this.mBeginTime = beginTime;
  }

  public float getStayTime()
  {
    return this.mStayTime;
  }

  public void setStayTime(float stayTime)
  {
    this.mStayTime = stayTime;
  }

  public int getBottomPositionOffset()
  {
    return this.mBottomPositionOffset;
  }

  public void setBottomPositionOffset(int bottomPositionOffset)
  {
    this.mBottomPositionOffset = bottomPositionOffset;
  }

  public int getBottomBlackHeight()
  {
    return this.mBottomBlackHeight;
  }

  public void setBottomBlackHeight(int bottomBlackHeight)
  {
    this.mBottomBlackHeight = bottomBlackHeight;
  }

  public String getHtmlText()
  {
    // Falls back to the plain text when no HTML text is set, and getText does the reverse; with
    // neither set, the result is null or empty.
    if ((this.mHtmlText != null) && (this.mHtmlText.length() > 0))
      return this.mHtmlText;
    return this.mText;
  }

  public void setHtmlText(String htmlText)
  {
    this.mHtmlText = htmlText;
  }

  public String getText()
  {
    if ((this.mText != null) && (this.mText.length() > 0))
      return this.mText;
    return this.mHtmlText;
  }

  public void setText(String text)
  {
    this.mText = text.trim();
  }
}
