/*
 * Builds the app's dialogs, toasts and plain alert boxes, and empties the temporary files folder.
 * Most dialogs inflate alert_dialog_custom into an untitled, non-cancelable Dialog on the screen
 * passed in. They set one Roboto font, loaded from assets, on the header, message and button. They
 * then hand the button's clicks to a listener class along with this helper and the dialog. The
 * static appContext is shared by every instance and by the static methods. Each constructor call
 * overwrites it, so fonts, strings, toasts and the AlertDialog-based messages all use whichever
 * context was given last.
 */
package com.evdarel.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppDirectories;

import java.io.File;

public final class DialogHelper {
	/**
	 * Written by every constructor and read by all methods here, including the static
	 * showAlertMessage, which needs some constructor to have run first.
	 */
	static Context appContext;

	/** This helper's own screen, on which its dialogs' buttons act. */
	final Context context;

	public DialogHelper(Context context) {
		appContext = context;
		this.context = context;
	}

	/**
	 * Shows the one-button custom dialog with a button label chosen from the message. The text is
	 * compared against several string resources and one fixed sentence, and a match sets either
	 * "Ok" or the try-again string. With no match, the label stays as the layout defines it.
	 */
	public final void showCustomDialog(final Context context, String text,
			final String Heading) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog_custom);
		dialog.show();
		// Non-cancelable, so the back key and touches outside the dialog do not close it.
		dialog.setCancelable(false);
		TextView header = (TextView) dialog.findViewById(R.id.header);
		TextView msg = (TextView) dialog.findViewById(R.id.message);
		Button btn = (Button) dialog.findViewById(R.id.ok);

		Typeface robotoFont = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		btn.setTypeface(robotoFont);
		header.setTypeface(robotoFont);
		msg.setTypeface(robotoFont);
		header.setText(Heading);
		msg.setText(text);
		// Most checks need an exact match; profile_not_complete, app_update and the fixed database
		// sentence are compared ignoring case.
		if (text.equals(appContext.getResources().getString(
				R.string.network_issue))) {
			btn.setText("Ok");
		}
		if (text.equals(appContext.getResources().getString(
				R.string.face_detect_more))
				|| text.equals(appContext.getResources().getString(
						R.string.face_detect_no))) {
			btn.setText(appContext.getResources().getString(R.string.try_again));
		}

		if (text.equalsIgnoreCase(appContext.getResources().getString(
				R.string.profile_not_complete))) {
			btn.setText("Ok");
		}

		if (text.equalsIgnoreCase(appContext.getResources().getString(
				R.string.app_update))) {
			btn.setText("Ok");
		}
		if (text.equalsIgnoreCase("Loksewak App Database Updated Successfully.")) {
			btn.setText("Ok");
		}

		if (text.equals(appContext.getResources().getString(
				R.string.CHNAGE_PASSWORD_MESSAGE))) {
			btn.setText("Ok");
		}

		if (text.equals(appContext.getResources().getString(
				R.string.checkout_message_7))) {
			btn.setText("Ok");
		}

		if (text.equals(appContext.getResources().getString(
				R.string.network_enable_check))) {
			btn.setText("Ok");
		}

		// DialogButtonClickListener gets this helper, the message text, the button and the dialog;
		// nothing in this method closes the dialog itself.
		btn.setOnClickListener(new DialogButtonClickListener(this, text, btn,
				dialog));

	}

	/**
	 * Same dialog as showCustomDialog, but the label is fixed to "Ok" and the click goes to
	 * DialogActionClickListener with the given action string.
	 */
	public final void showCustomDialogWithAction(Context context, String text,
			final String Heading, final String action) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog_custom);
		dialog.show();
		dialog.setCancelable(false);
		TextView header = (TextView) dialog.findViewById(R.id.header);
		TextView msg = (TextView) dialog.findViewById(R.id.message);
		Button btn = (Button) dialog.findViewById(R.id.ok);

		Typeface robotoFont = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		btn.setTypeface(robotoFont);
		header.setTypeface(robotoFont);
		msg.setTypeface(robotoFont);
		header.setText(Heading);
		msg.setText(text);
		btn.setText("Ok");

		btn.setOnClickListener(new DialogActionClickListener(this, dialog,
				action));
	}

	/**
	 * Deletes the entries under AppDirectories.tempsPath one level deep and keeps the tempsPath
	 * folder itself. Files inside a subfolder are deleted first, so that the subfolder is empty
	 * when its own delete runs. Anything nested deeper stays, because File.delete does nothing to
	 * a non-empty folder.
	 */
	public static void clearCacheFiles() {

		File dir = new File(AppDirectories.tempsPath);
		String[] children = dir.list();
		for (int i = 0; i < children.length; i++) {

			File f = new File(AppDirectories.tempsPath, children[i]);
			if (f.isDirectory()) {
				String[] subChildren = f.list();
				for (int j = 0; j < subChildren.length; j++) {
					File chilsub = new File(f, subChildren[j]);
					chilsub.delete();
				}

			}
			f.delete();
		}

	}

	/**
	 * Static, so it depends on appContext from the last constructor. It shows a non-cancelable
	 * AlertDialog with a fixed title and no buttons added here, then centres the message in the
	 * Roboto font.
	 */
	public static void showAlertMessage(String message) {
		AlertDialog.Builder alertMessage = new AlertDialog.Builder(appContext)
				.setTitle("Loksewak Raisen").setMessage(message)
				.setCancelable(false);
		AlertDialog alertMessage_ = alertMessage.show();
		// android.R.id.message is only created once the AlertDialog is shown, so this lookup has
		// to follow show().
		TextView TextMessageView = (TextView) alertMessage_
				.findViewById(android.R.id.message);
		Typeface robotoFont = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		TextMessageView.setTypeface(robotoFont);
		TextMessageView.setGravity(Gravity.CENTER);
	}

	/**
	 * Built on appContext rather than a passed context. Its only button, the negative one, is
	 * handled by DismissClickListener.
	 */
	public final void showErrorDialog(String message) {
		AlertDialog alert = new AlertDialog.Builder(appContext)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(
						appContext.getResources().getString(R.string.alert))
				.setMessage(message)
				.setNegativeButton(
						appContext.getResources().getString(R.string.ok),
						new DismissClickListener(this)).show();

		// getButton returns the button only after show() has built the dialog, so this must stay
		// after the builder's show() call.
		Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
		nbutton.setBackgroundColor(Color.RED);
		nbutton.setTextColor(Color.WHITE);
	}

	/**
	 * Same layout as showCustomDialog with a fixed "Ok" label; the click goes to
	 * DismissAndHomeClickListener with this helper and the dialog.
	 */
	public final void showInfoDialog(final Context context, String message,
			final String heading) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog_custom);
		dialog.show();
		dialog.setCancelable(false);
		TextView header = (TextView) dialog.findViewById(R.id.header);
		TextView msg = (TextView) dialog.findViewById(R.id.message);
		Button btn1 = (Button) dialog.findViewById(R.id.ok);

		Typeface robotoFont = Typeface.createFromAsset(appContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		btn1.setTypeface(robotoFont);
		header.setTypeface(robotoFont);
		msg.setTypeface(robotoFont);
		header.setText(heading);
		msg.setText(message);

		btn1.setText("Ok");

		btn1.setOnClickListener(new DismissAndHomeClickListener(this, dialog));
	}

	/*
	 * The same dialogs under the names most screens call.
	 */
	public final void showAlert(Context context, String text, String heading) {
		showCustomDialog(context, text, heading);
	}

	public final void showAlertDialog(Context context, String text, String heading) {
		showCustomDialog(context, text, heading);
	}

	public final void showMessageDialog(Context context, String text, String heading) {
		showCustomDialog(context, text, heading);
	}

	public final void showAlertWithAction(Context context, String text, String heading, String action) {
		showCustomDialogWithAction(context, text, heading, action);
	}

	public final void showLongToastMessage(String message) {
		Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
	}
}
