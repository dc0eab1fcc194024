/*
 * Picks a subtitle rotation in degrees from a Gravity side and from whether height is greater
 * than, less than or equal to width. Each of the three cases has its own table, and an alignment
 * equal to none of the four single-side constants yields 0.
 */
package com.privetix.apvideoplayer.subtitle;

import android.view.Gravity;

public class RotationCalculator {
	
	public static int calculateRotation(int alignment, int height, int width) {
		
		int rotation = 0;
		int ninety = 90;
		int oneEighty = 180;
		// For example, in portrait TOP gives -90 and BOTTOM gives 90; in landscape they give -180
		// and 0.
		if(height > width) {
			switch(alignment) {
				case Gravity.RIGHT:
					rotation = -ninety;
					break;
				case Gravity.TOP:
					rotation = -ninety;
					break;
				case Gravity.LEFT:
				case Gravity.BOTTOM:
					rotation = ninety;
					break;					
			}
		} else if(height < width) {

			switch(alignment) {
				case Gravity.RIGHT:
					rotation = -ninety;
					break;
				case Gravity.TOP:
					rotation = -oneEighty;
					break;
				case Gravity.LEFT:
				case Gravity.BOTTOM:
			        rotation = 0;
					break;					
			}
			
		} else {
			switch(alignment) {
				case Gravity.RIGHT:
					rotation = -ninety;
					break;
				case Gravity.TOP:
					rotation = -oneEighty;
					break;
				case Gravity.LEFT:
					rotation = ninety;
					break;
				case Gravity.BOTTOM:
					rotation = 0;
					break;					
			}
		}
		
		return rotation;	
		
	}

}
