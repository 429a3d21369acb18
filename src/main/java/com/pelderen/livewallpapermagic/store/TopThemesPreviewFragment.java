/*
 * Previews one theme's screenshots as a swipeable card deck, and offers a button that opens the
 * theme's package via Utils.openStore. setFullResImages and setPackageForTheme must be called
 * before onCreateView, which hands fullRes to the deck adapter. The adapter shares that list and
 * appends the current screenshot on every card request. That makes the deck keep growing and cycle
 * through the screenshots, with periodic interstitial requests as new cards are built.
 */
package com.pelderen.livewallpapermagic.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.daprlabs.cardstack.SwipeDeck;
import com.squareup.picasso.Picasso;
import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.util.AnalyticsUtil;
import com.pelderen.livewallpapermagic.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TopThemesPreviewFragment extends Fragment {
    ImageView imageView;
    List<String> fullRes = new ArrayList<String>();
    String pkg;
    private int experiment_variant_id;

    /**
     * Appends a copy of each URL to fullRes, so calling this twice adds both lists; a null
     * argument throws in the for-each loop.
     */
    public void setFullResImages(List<String> fullResImages) {
        for (String fullResImage : fullResImages) {
            fullRes.add(fullResImage);
        }

    }

    public void setPackageForTheme(String pkg) {
        this.pkg = pkg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_swipe_deck, container, false);
        SwipeDeck cardStack = view.findViewById(R.id.swipe_deck);
        // The adapter gets the fullRes list itself, not a copy, so its appends change this
        // fragment's list too.
        cardStack.setAdapter(new SwipeDeckAdapter(fullRes, getActivity()));
        Button button = view.findViewById(R.id.apply);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openStore(pkg, getActivity());
            }
        });

        return view;
    }


    public void customOnResume() {
        if (this.isVisible()) {
            String screenName = "Top_Themes_Preview_Screen";
            Log.v("screen_log", screenName);
            AnalyticsUtil.getInstance().sendScreen(screenName);
        }
    }

    public void customOnPause() {
    }



    /**
     * An inner class, so it reads the fragment's getActivity, fullRes and imageView directly.
     */
    public class SwipeDeckAdapter extends BaseAdapter {
        private List<String> data;
        private Context context;


        public SwipeDeckAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count grows by one on every getView call, because getView appends to this same
            // list.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are stable only while the list order stays the
            // same.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflation, the interstitial check and the image load happen only when the deck
            // supplies no view to reuse.
            if (v == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                // Every fourth card after the first shows an interstitial
                if (position != 0 && (position) % 4 == 0) {
                    ((MainActivity) getActivity()).displayInterstitial("click_item_theme_store");
                }
                v = inflater.inflate(R.layout.row_theme_image, parent, false);
                {
                    // imageView is the fragment's field, so it always points at the newest card's
                    // image, which is where loadImage draws.
                    imageView = v.findViewById(R.id.preview_image);
                    // fullRes is the same list as data, so this reads the URL for this position.
                    String fullResImage = fullRes.get(position);
                    loadImage(fullResImage);
                }

            }
            // Re-append the card so the deck keeps cycling
            fullRes.add(fullRes.get(position));
            return v;
        }

        /**
         * Targets whichever image view getView assigned last; the old bitmap is cleared first and
         * the new one is decoded as RGB_565.
         */
        public void loadImage(String url) {
            imageView.setImageBitmap(null);
            Picasso.with(this.context)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView);

        }
    }


}
