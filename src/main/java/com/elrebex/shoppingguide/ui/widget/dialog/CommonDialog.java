/*
 * Wraps the platform AlertDialog.Builder in a builder of its own: each setter passes its value
 * straight on and returns the wrapper for chaining, and create builds the dialog from what was
 * set.
 */
package com.elrebex.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's common dialog: a message with a positive and a negative button.
 */
public class CommonDialog {

	public static class DialogBuilder {

		private final AlertDialog.Builder builder;

		public DialogBuilder(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public DialogBuilder setMessage(CharSequence message) {
			builder.setMessage(message);
			return this;
		}

		public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		/**
		 * The dialog is built but not shown; the caller calls show on it.
		 */
		public AlertDialog create() {
			return builder.create();
		}
	}
}
