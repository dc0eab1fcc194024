package com.privetix.paidashi.media;

import java.io.IOException;

/**
 * Describes one raw frame as reported by MediaControlClient.getStatus. The fields are public and
 * unchecked.
 */
public class RawFrame {
 public int frameIndex;
 public int width;
 public int height;
 public int angle;
 public int pitch;
 public int bitsPerPixel;
 public int format;
 public int flags;

 public int getWidth(){
  return width;
 }
 public void setWidth(int w){
  width=w;
 }

 public int getHeight(){
  return height;
 }

 public void setHeight(int h){
  height=h;
 }

 public int getBitsPerPixel(){
  return bitsPerPixel;
 }

 public void setBitsPerPixel(int bpp){
  bitsPerPixel=bpp;
 }

 public int getPitch(){
  return pitch;
 }

 public void setPitch(int pitch){
  this.pitch=pitch;
 }

 public int getAngle(){
  return angle;
 }

 public void setAngle(int a){
  angle=a;
 }

 public int getFrameIndex(){
  return frameIndex;
 }

 public void setFrameIndex(int idx){
  frameIndex=idx;
 }

 public int getFlags(){
  return flags;
 }

 public void setFlags(int flags){
  this.flags=flags;
 }

 public void setFormat(int fmt){
    format=fmt;
 }

 public int getFormat(){
    return format;
 }

 /**
  * Codes 1 through 7 map to pixel layouts. Any other code yields "unkown", spelled exactly as it
  * stands.
  */
 public String formatName(){

     String res="";

     switch (format){
         case 1:res="rgba";break;
         case 2:res="rgbx";break;
         case 3:res="rgb";  break;
         case 4:res="rgb565le";  break;
         case 5:res="bgra";  break;
         case 6:res="abgr";  break;
         case 7:res="argb";  break;
         default:res="unkown";  break;
     }

     return res;
 }

 /**
  * Assumes tightly packed rows and ignores pitch. For example, 1280 * 720 * 32 / 8 = 3,686,400
  * bytes. The product is taken in int before dividing, so 8192 * 8192 * 32 already overflows.
  */
 public int frameSize(){
  return width*height*bitsPerPixel/8;
 }

 /**
  * Returns null on IOException. If begin throws, end is never called.
  */
 public static RawFrame readFrame(){
  RawFrame ret=null;
  MediaControlClient client=new MediaControlClient();

  try {
   client.begin();

   try {
    ret=client.getStatus();
   } finally {
    client.end();
   }

  } catch (IOException e) {
   e.printStackTrace();
   ret=null;
  }

  return ret;
 }

}
