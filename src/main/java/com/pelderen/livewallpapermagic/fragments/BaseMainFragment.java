/*
 * Hosts the main ViewPager, whose adapter serves the fragments held in pages by position.
 * MainActivity and the tests reach viewPager and pages directly. isApplyThemePage compares the
 * current position against pages, and initMovingHand starts the hand animation. Both depend on
 * onCreateView having run: before that, isApplyThemePage answers false and initMovingHand does
 * nothing.
 */
package com.pelderen.livewallpapermagic.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.pelderen.livewallpapermagic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a pager with the theme's preview, then the apply-theme page.
 */
public class BaseMainFragment extends Fragment {
    /**
     * The list order is the pager order: index 0 is the preview and index 1 is the apply-theme
     * page. The adapter and isApplyThemePage both index into this list.
     */
    public List<Fragment> pages = new ArrayList<Fragment>();
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        pages.add(new PreviewPage());
        pages.add(new BaseApplyThemePage());
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        return view;
    }

    /**
     * Moves the hand on the apply-theme page back and forth, pointing at its buttons.
     */
    public void initMovingHand() {
        // getView is null before onCreateView and after the view is destroyed, so the lookup is
        // guarded and the call becomes a no-op.
        View hand = getView() == null ? null : getView().findViewById(R.id.moving_hand);
        if (hand == null) return;
        // Moves the hand 40 pixels down. REVERSE with INFINITE repeats brings each run back to the
        // start, so one trip down or back takes 600 ms.
        TranslateAnimation move = new TranslateAnimation(0, 0, 0, 40);
        move.setDuration(600);
        move.setRepeatCount(Animation.INFINITE);
        move.setRepeatMode(Animation.REVERSE);
        hand.setVisibility(View.VISIBLE);
        hand.startAnimation(move);
    }

    public boolean isApplyThemePage() {
        // For example, current item 1 maps to the BaseApplyThemePage added second, so this answers
        // true.
        return viewPager != null && pages.get(viewPager.getCurrentItem()) instanceof BaseApplyThemePage;
    }

    /**
     * The theme's preview, the pager's first page.
     */
    public static class PreviewPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Built in code, not from a layout. CENTER_INSIDE shrinks the preview to fit without
            // cropping and never enlarges it.
            ImageView preview = new ImageView(getContext());
            preview.setImageResource(R.drawable.theme_preview);
            preview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return preview;
        }
    }
}
