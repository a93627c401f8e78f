/*
 * Shows a clear icon at the right end of the box while it holds text, and empties the box on a tap
 * in that area. A text watcher toggles the icon after each change. onTouchEvent checks whether a
 * finger lift falls inside the icon's strip at the right edge.
 */
package com.elrebex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app457648.R;

/**
 * An edit box with a clear control at its right end, shown while the box holds text; a tap on
 * the control empties the box.
 */
public class CleanableEditText extends EditText {

	private final Drawable clearDrawable;

	public CleanableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setCompoundDrawables draws by the drawable's bounds, so they are set once here to its
		// intrinsic size.
		clearDrawable = context.getDrawable(R.drawable.icon_clear);
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				showClearControl(s.length() > 0);
			}
		});
		// The box starts without the icon; the watcher shows it once text is typed.
		showClearControl(false);
	}

	private void showClearControl(boolean shown) {
		setCompoundDrawables(null, null, shown ? clearDrawable : null, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a lift counts. For example, with width 600, right padding 20 and an icon 48 wide, a
		// lift at x 532 or more clears the box.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
			// The watcher then sees a length of 0 and hides the icon.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
