/*
 * Shows a bottom sheet of actions for one NFC credential and, once the user confirms a loss,
 * reports the card's id through ReportLossListener. Which items appear depends on alreadyReported,
 * fixed in the constructor, and on the WorkerData status. Choosing the loss item opens a
 * confirmation dialog, and only that dialog's positive button reaches the listener. The listener
 * is read at the moment the button is pressed, so it may be set after the sheet is shown.
 */
package com.privovio.identification.ui.credentials;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privovio.data.models.user.WorkerData;
import com.privovio.identification.R;

public class NfcCardOptionsSheet {

	/**
	 * Null until setListener is called; a loss confirmed while it is null is dropped.
	 */
	private ReportLossListener listener;
	private Context context;
	private boolean alreadyReported;

	public NfcCardOptionsSheet(Context context, boolean alreadyReported) {
		this.context = context;
		this.alreadyReported = alreadyReported;
	}

	private void showLossDialog(WorkerData data) {

		// Only onPositive is registered, so choosing cancel reports nothing.
		com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
		dialog.content(R.string.uum_nfc_loss_content);
		dialog.positiveText(R.string.uum_ok);
		dialog.negativeText(R.string.uum_cancel);
		dialog.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
				if (listener != null) {
					// data is the WorkerData captured from showOptions, so the id reported is the
					// one for the row the sheet was opened for.
					listener.onLossReported(data.getNfc_id());
				}
				
			}
		});
		dialog.show();
		
	}

	public void setListener(ReportLossListener listener) {
		this.listener = listener;
	}

	/**
	 * data must be non-null, because getStatus is called on it at once.
	 */
	public void showOptions(final WorkerData data) {

		int currentStatus = data.getStatus();

		org.michaelbel.bottomsheet.BottomSheet.Builder sheet = new org.michaelbel.bottomsheet.BottomSheet.Builder(context);
		sheet.setCancelable(true);

		// Colors are resolved on each call: red for the loss entries and black_12 for the cancel
		// entry.
		int red = ContextCompat.getColor(context, R.color.red);
		int black = ContextCompat.getColor(context, R.color.black_12);

		// alreadyReported takes priority: while it is true, the status never affects which items
		// appear.
		if(alreadyReported) {
			// show cancel loss
			sheet.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(R.string.uum_nfc_report_loss_cancel), red, null), new View.OnClickListener() {
				@Override
				public void onClick(View view) {}
			});

			sheet.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(R.string.uum_nfc_cancel), black, null), new View.OnClickListener() {
				@Override
				public void onClick(View view) {}
			});
		} else if (currentStatus == 1 || currentStatus == 4){
			// can select loss or cancel
			sheet.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(R.string.uum_nfc_report_loss), red, null), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reporting needs a second step: this item only opens the confirmation dialog.
					showLossDialog(data);
				}
			});

			sheet.addItem(new org.michaelbel.bottomsheet.BottomSheetItem(context.getString(R.string.uum_nfc_cancel), black, null), new View.OnClickListener() {
				@Override
				public void onClick(View view) {}
			});
		} // other statuses get no options

		// show() runs in every branch, including when no item was added.
		sheet.show();

	}

	public interface ReportLossListener {
		void onLossReported(String cardId);
	}

}
