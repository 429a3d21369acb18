/*
 * Builds the apply-theme page and sends all three buttons through one click listener to
 * MainActivity.displayInterstitial. The listener passes the button's resource entry name, such as
 * "btn_set", as the action name. Global.getInterstitialOnObject looks toggles up by that same
 * name, so renaming a button id changes which server toggle applies to it.
 */
package com.pelderen.livewallpapermagic.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.util.Global;

/**
 * The main pager's page from which the theme is applied. Each button asks for its action's
 * interstitial; the action's follow-up runs when that closes.
 */
public class BaseApplyThemePage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_apply_theme, container, false);
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                ((MainActivity) getActivity()).displayInterstitial(getResources().getResourceEntryName(button.getId()));
            }
        };
        view.findViewById(R.id.btn_set).setOnClickListener(action);
        view.findViewById(R.id.btn_moreth).setOnClickListener(action);
        View dynamic = view.findViewById(R.id.btn_dynamic);
        dynamic.setOnClickListener(action);
        // Read once, when the view is created: a configuration that arrives later changes nothing
        // until the page's view is built again.
        dynamic.setVisibility(Global.getDynamicButton() != null ? View.VISIBLE : View.GONE);
        return view;
    }
}
