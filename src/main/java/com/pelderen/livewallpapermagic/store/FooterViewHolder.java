/*
 * Builds the last cell of the themes list. It reuses the theme cell layout, restyles its preview
 * image as a dark rounded arrow button, and sends a tap to Utils.moreApps with the activity given
 * at construction.
 */
package com.pelderen.livewallpapermagic.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.util.Utils;

public class FooterViewHolder extends RecyclerView.ViewHolder {


    public FooterViewHolder(View itemView, final Activity activity) {
        super(itemView);
        // Only the preview image of the shared cell layout is restyled, and both its background
        // and its image are replaced.
        ImageView imageView = itemView.findViewById(R.id.preview_image);
        imageView.setBackgroundResource(R.drawable.round_button_black_45_percent);
        imageView.setImageResource(R.drawable.more_arrow_red);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.moreApps(activity);
            }
        });
    }


}
