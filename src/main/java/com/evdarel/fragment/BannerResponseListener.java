/*
 * Loads the home banner into the fragment's banner_image with Picasso. It uses the URL from
 * records.url when flag is "y" in any letter case, and otherwise the bundled banner_footer
 * drawable. A missing flag, records or url key raises JSONException and falls back to the same
 * drawable.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

final class BannerResponseListener implements Response.Listener {
    private HomeNewFragment fragment;

    BannerResponseListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        HomeNewFragment homeNewFragment = this.fragment;
        try {
            if (!json.getString("flag").equalsIgnoreCase("y")) {
                Picasso.with(homeNewFragment.getActivity()).load(R.drawable.banner_footer).into(homeNewFragment.banner_image);
            } else {
                Picasso.with(homeNewFragment.getActivity()).load(json.getJSONObject("records").getString("url")).into(homeNewFragment.banner_image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Picasso.with(homeNewFragment.getActivity()).load(R.drawable.banner_footer).into(homeNewFragment.banner_image);
        }
    }
}
