/*
 * Holds one theme cell of the store list. The adapter's bind step loads a preview URL into the
 * image with Picasso and stores the theme's package name and screenshot URLs here. A tap passes
 * those stored values to MainActivity.swapToFragment to open the preview screen. Because holders
 * are recycled, a click uses whatever the latest bind set.
 */
package com.pelderen.livewallpapermagic.store;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.util.BaseConstants;

import java.util.List;

public class ThemeImageHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView mPreviewImageView;
    List<String> fullResImages;
    String pkg;


    public ThemeImageHolder(View itemView, final Activity activity) {
        super(itemView);
        mPreviewImageView = itemView.findViewById(R.id.preview_image);
        mPreviewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT,pkg, fullResImages,-1,-1);
            }
        });
        // Picasso gets the application context rather than the activity, so image requests do not
        // hold the activity itself.
        this.context = activity.getApplicationContext();
    }

    public void loadImage(String url) {
        // Clearing the old bitmap first stops a recycled cell from showing the previous theme
        // while the new URL loads.
        mPreviewImageView.setImageBitmap(null);
        Picasso.with(this.context)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .into(mPreviewImageView);

    }

    public void setFullResImage(List<String> fullResImages) {
        this.fullResImages = fullResImages;

    }

    public void setPackageForTheme(String pkg) {
        this.pkg = pkg;
    }
}
