/*
 * Starts a PDF download for the tapped row of the download list. The row's JSON gives the link and
 * the parts of the saved file name.
 */
package com.evdarel.fragment;

import android.view.View;
import android.widget.ImageView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

final class DownloadItemClickListener implements OnItemClickListener {
	private DownloadFragment fragment;

	DownloadItemClickListener(DownloadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(View view, int position) {

		// Stores the row's download icon on the fragment so PdfDownloadTask can change its image
		// at the start and end of the download.
		fragment.placeholderImage = (ImageView) view.findViewById(R.id.download_file);

		try {
			fragment.records.get(position).getString("pdf_link");

			// Example: username "ram", month "May" and year "2020" give "ram May 2020.pdf".
			// PdfDownloadTask refuses any name that resolves outside its temp folder.
			String fileName = fragment.records.get(position).getString("username") +" "+ fragment.records.get(position)
					.getString("month")+" "+ fragment.records.get(position)
					.getString("year") + ".pdf";

			new PdfDownloadTask(fragment,fileName).execute(new String[]{fragment.records.get(position).getString("pdf_link")});
		} catch (JSONException e) {
			// A missing key in the row is printed here, and no task is started.
			e.printStackTrace();
		}
	}
}
