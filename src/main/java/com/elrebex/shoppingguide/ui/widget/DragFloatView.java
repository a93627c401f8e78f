/*
 * Lets the user drag the view by moving it with the finger. A touch down records the raw finger
 * position, and each move adds the distance since the last event to the view's translation.
 */
package com.elrebex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A floating view that the user can drag around its parent.
 */
public class DragFloatView extends RelativeLayout {

	private float lastX, lastY;

	public DragFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used because they do not shift as the view itself
				// moves.
				lastX = event.getRawX();
				lastY = event.getRawY();
				// Returning true on down claims the gesture, so the move events come here.
				return true;
			case MotionEvent.ACTION_MOVE:
				// For example, a finger moving from raw x 100 to 130 shifts the view 30 pixels
				// right.
				setTranslationX(getTranslationX() + event.getRawX() - lastX);
				setTranslationY(getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}
}
