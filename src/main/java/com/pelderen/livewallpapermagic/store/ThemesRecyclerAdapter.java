/*
 * Feeds the store list. At construction it copies the promoted themes from MainActivity's server
 * response into its own list, then shows one theme cell per entry plus one footer cell at the end.
 * With 3 themes, positions 0 to 2 are theme cells and position 3 is the footer. refreshImages only
 * reorders the list, so the caller must notify the adapter afterwards.
 */
package com.pelderen.livewallpapermagic.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.api.response.PromotedThemesResponse;
import com.pelderen.livewallpapermagic.api.response.ServerResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_CELL = 101;
    public static final int VIEW_TYPE_FOOTER = 102;
    private Activity activity;
    private List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<PromotedThemesResponse>();
    private ServerResponse serverResponse;

    public ThemesRecyclerAdapter(Activity activity) {
        this.activity = activity;
        // Requires the activity to be a MainActivity, or the cast throws. The response is read
        // once here, so later server data is not picked up by this adapter.
        this.serverResponse = ((MainActivity) activity).getServerResponse();
        populateThemesList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both branches inflate the same row layout; FooterViewHolder then restyles it as the
        // more-apps button.
        if (viewType == VIEW_TYPE_CELL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_theme_cell, parent, false);
            holder = new ThemeImageHolder(view, activity);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_theme_cell, parent, false);
            holder = new FooterViewHolder(view, activity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding, because their content is fixed at creation.
        if (holder instanceof ThemeImageHolder) {
            ThemeImageHolder themeViewHolder = (ThemeImageHolder) holder;
            themeViewHolder.loadImage(promotedThemesResponses.get(position).preview_image);
            themeViewHolder.setFullResImage(promotedThemesResponses.get(position).screenshots);
            themeViewHolder.setPackageForTheme(promotedThemesResponses.get(position).package_name);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer; with no promoted themes the count is 1, so only the footer
        // shows.
        return promotedThemesResponses == null ? 0 : promotedThemesResponses.size() + 1;
    }

    public void refreshImages() {
        // Only reorders the list in place; the display changes only after notifyDataSetChanged.
        Collections.shuffle(promotedThemesResponses);
    }

    private void populateThemesList() {
        // A missing response or a missing promoted list leaves the list empty.
        if (serverResponse != null && serverResponse.promoted != null) {
            for (PromotedThemesResponse promotedThemesResponse : serverResponse.promoted) {
                promotedThemesResponses.add(promotedThemesResponse);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // The footer's position equals the list size, one past the last theme index.
        if (position == promotedThemesResponses.size()) {
            type = VIEW_TYPE_FOOTER;

        } else {
            type = VIEW_TYPE_CELL;
        }
        return type;
    }
}
