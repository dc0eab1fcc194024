/*
 * Mutable int width and height, zero by default; the copy constructor copies both.
 */
package com.privetix.meditor.model;

public class Size {
  public int width;
  public int height;

  public Size(int w, int h) {
    width = w; height = h;
  }

  public Size(Size other) {
      width = other.width; height = other.height;
  }

  public Size() {
      width = 0; height = 0;
  }
}
