/*
 * A horizontal color picker built from an inflated layout with a color bar, a cursor button moved
 * over it, and a swatch of the current color. A touch is clamped to the bar width, turned into a
 * color by splitting the bar into seven equal segments, and shown on the swatch; the listener
 * hears only when the finger lifts. positionFromColor does the reverse mapping and places the
 * cursor for selectedColor on each layout pass and in setColor. selectedColor is the state these
 * paths share.
 */
package com.privetix.paidashi.presentation.component.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.paidashi.R;

/**
 * Defines the basic layout of the color picker view. Requires layout to be
 * defined.
 * 
 */
public class ColorPickerView extends LinearLayout {
	public static final String TAG = "ColorPickerView";

	public interface OnColorChangedListener {
		public void onColorChanged(View view, int color);
	}

	private ColorPickerView self;
	private OnColorChangedListener colorChangeListener;

	/**
	 * Opaque white. positionFromColor ignores alpha and maps this to the bar's right end.
	 */
	private int selectedColor = 0xFFFFFFFF;

	boolean pressed;

	private View rootView;
	private RelativeLayout colorArea;
	MoveImageBtn cursorBtn;
	private View colorBar;
	private View selectedColorView;

	/**
	 * Set in onLayout and 0 before the first layout pass.
	 */
	private int barWidth;
	private int viewHeight;

	private Context context;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		self = this;
		initView();
	}

	/**
	 * Inflates the layout, sizes the child views and sets the touch listener.
	 */
	private void initView() {

		this.rootView = LayoutInflater.from(this.context).inflate(R.layout.paidashicore_com_cpv_layout, this);
		this.colorArea = (RelativeLayout) rootView.findViewById(R.id.ll_color);
		this.cursorBtn = (MoveImageBtn) rootView.findViewById(R.id.iv_color_cursor);
		this.colorBar = rootView.findViewById(R.id.iv_color_bar);
		this.selectedColorView = rootView.findViewById(R.id.iv_color_selected);

		// Measures with unspecified specs to get the natural height before layout, then makes the
		// swatch a square of that height.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		this.rootView.measure(w, h);
		if (this.rootView.getMeasuredHeight() > 0) {
			int height = this.rootView.getMeasuredHeight();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
			this.selectedColorView.setLayoutParams(layoutParams);
		}

		// Insets the bar by half the cursor drawable's width on each side. The cursor is
		// positioned by its left edge in 0..barWidth, so its center can reach both bar ends.
		int cursorWidth = cursorBtn.getBackground().getIntrinsicWidth();
		MarginLayoutParams marginLayoutParams = (MarginLayoutParams) colorBar.getLayoutParams();
		marginLayoutParams.setMargins(cursorWidth / 2, 0, cursorWidth / 2, 0);
		colorBar.setLayoutParams(marginLayoutParams);

		setupTouchListener();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Rereads the bar width and reapplies the cursor position on every layout, because laying
		// out children replaces the frame set by moveHorizontal.
		barWidth = colorBar.getWidth();

		viewHeight = getHeight();

		selectedColorView.setBackgroundColor(selectedColor);

		int initPosition = positionFromColor(selectedColor);
		cursorBtn.moveHorizontal(initPosition);
	}

	/**
	 * Set up the touch listener.
	 */
	private void setupTouchListener() {
		colorArea.setOnTouchListener(new ColorPickerTouchListener(this));
	}

	void handleTouch(MotionEvent event) {
		int x = (int) event.getX();

		// Clamps the touch to 0..barWidth so the cursor and color stay within the bar.
		if (x < 0) {
			x = 0;
		}

		if (x > barWidth) {
			x = barWidth;
		}

		int oy = cursorBtn.getHeight() + colorBar.getHeight();

		cursorBtn.moveHorizontal(x);

		selectedColor = colorFromPosition(x);
		selectedColorView.setBackgroundColor(selectedColor);
	}

	final void notifyColorChanged() {
		if (colorChangeListener != null) {
			colorChangeListener.onColorChanged(this, selectedColor);
		}
	}

	/**
	 * With barWidth 700 each segment is 100. x = 150 gives k = 50 * 255 / 100 = 127 in the second
	 * segment, so the color is (255, 0, 127). x at or beyond 7 segments, including leftover pixels
	 * when barWidth is not a multiple of 7, gives white.
	 */
	private int colorFromPosition(int xPosition) {
		// First divide the bar into 7 parts with 8 edges and one starting edge.
		int a = 255, r = 255, g = 255, b = 255;
		int segment = barWidth / 7;
		int k = (xPosition % segment) * 255 / segment;
		if (xPosition < segment) {
			// black to red
			r = k;
			g = 0;
			b = 0;
		} else if (xPosition < segment * 2) {
			// red to magenta
			r = 255;
			g = 0;
			b = k;
		} else if (xPosition < segment * 3) {
			// magenta to blue
			r = 255 - k;
			g = 0;
			b = 255;
		} else if (xPosition < segment * 4) {
			// blue to cyan
			r = 0;
			g = k;
			b = 255;
		} else if (xPosition < segment * 5) {
			// cyan to green
			r = 0;
			g = 255;
			b = 255 - k;
		} else if (xPosition < segment * 6) {
			// green to yellow
			r = k;
			g = 255;
			b = 0;
		} else if (xPosition < segment * 7) {
			// yellow to white
			r = 255;
			g = 255;
			b = k;
		} else {
			// return white
			r = 255;
			g = 255;
			b = 255;
		}

		return Color.argb(a, r, g, b);
	}

	/**
	 * Splits the bar into 15 slots: even slots are segment edges and odd slots segment interiors.
	 * Each channel being 0, 255 or in between narrows the candidates, and the shared slot picks
	 * the formula. Pure blue gives slot 6, so it returns segment * 3; white gives slot 14, so
	 * barWidth.
	 */
	private int positionFromColor(int color) {
		// Return the x Position at which to draw the pointer
		int a = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		int[] rArray, gArray, bArray;
		switch (r) {
		case 0:
			rArray = new int[] { 0, 6, 7, 8, 9, 10 };
			break;
		case 255:
			rArray = new int[] { 2, 3, 4, 12, 13, 14 };
			break;
		default:
			rArray = new int[] { 1, 5, 11 };
			break;
		}
		switch (g) {
		case 0:
			gArray = new int[] { 0, 1, 2, 3, 4, 5, 6 };
			break;
		case 255:
			gArray = new int[] { 8, 9, 10, 11, 12, 13, 14 };
			break;
		default:
			gArray = new int[] { 7 };
			break;
		}
		switch (b) {
		case 0:
			bArray = new int[] { 0, 1, 2, 10, 11, 12 };
			break;
		case 255:
			bArray = new int[] { 4, 5, 6, 7, 8, 14 };
			break;
		default:
			bArray = new int[] { 3, 9, 13 };
			break;
		}
		int position = findCommonIndex(rArray, gArray, bArray);

		int segment = barWidth / 7;

		switch (position) {
		case 0: // 0 to 0
			return 0;
		case 1: // 0 to 1
			return r * segment / 255;
		case 2: // 1 to 1
			return segment * 1;
		case 3: // 1 to 2
			return segment * 1 + b * segment / 255;
		case 4: // 2 to 2
			return segment * 2;
		case 5: // 2 to 3
			return segment * 2 + (255 - r) * segment / 255;
		case 6: // 3 to 3
			return segment * 3;
		case 7: // 3 to 4
			return segment * 3 + g * segment / 255;
		case 8: // 4 to 4
			return segment * 4;
		case 9: // 4 to 5
			return segment * 4 + (255 - b) * segment / 255;
		case 10: // 5 to 5
			return segment * 5;
		case 11: // 5 to 6
			return segment * 5 + r * segment / 255;
		case 12: // 6 to 6
			return segment * 6;
		case 13: // 6 to 7
			return segment * 6 + b * segment / 255;
		case 14: // 7 alone
			return barWidth;
		default:
			return 0;
		}
	}

	/**
	 * Returns the first value of a that is also in b and c, or 0 when none is shared. Slot 0, the
	 * black end, is also the result for colors with two in-between channels.
	 */
	private int findCommonIndex(int[] a, int[] b, int[] c) {
		for (int i = 0; i < a.length; ++i) {
			for (int j = 0; j < b.length; ++j) {
				for (int k = 0; k < c.length; ++k) {
					if (a[i] == b[j] && a[i] == c[k]) {
						return a[i];
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Moves the swatch and cursor without notifying the listener. Before layout barWidth is 0 so
	 * the cursor goes to 0, but onLayout reapplies the position.
	 */
	public void setColor(int color) {
		selectedColor = color;
		postInvalidate();
		selectedColorView.setBackgroundColor(selectedColor);

		int initPosition = positionFromColor(selectedColor);
		cursorBtn.moveHorizontal(initPosition);
	}

	public int getColor() {
		return selectedColor;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.colorChangeListener = listener;
	}
}
