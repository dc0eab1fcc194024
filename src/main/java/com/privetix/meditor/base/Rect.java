/*
 * A rectangle made of an origin point and a size, built from ints; the copy constructor builds new
 * Point2 and Size objects from the other rectangle's.
 */
package com.privetix.meditor.base;

import com.privetix.meditor.model.Point2;
import com.privetix.meditor.model.Size;

public class Rect {
	public Point2 origin;
	public Size size;
	
	public Rect(int x,int y,int w,int h)
	{
		origin = new Point2(x, y);
		size = new Size(w, h);
	}

	public Rect()
	{
		origin = new Point2();
		size = new Size();
	}
	
	public Rect(Rect other)
	{
		origin = new Point2(other.origin);
		size = new Size(other.size);
	}
	
	/**
	 * Prints x, y, width and height in that order inside brackets.
	 */
	@Override
	public String toString()
	{
		String originXText = origin.x+", ";
		String originYText = origin.y+", ";
		String sizeWidthText = size.width+", ";
		return "["+originXText+originYText+sizeWidthText+size.height+"]";
	}
}
