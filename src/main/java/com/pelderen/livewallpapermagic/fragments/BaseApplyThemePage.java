package com.pelderen.livewallpapermagic.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelderen.livewallpapermagic.R;

/**
 * The main pager's page from which the theme is applied.
 */
public class BaseApplyThemePage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_apply_theme, container, false);
    }
}
