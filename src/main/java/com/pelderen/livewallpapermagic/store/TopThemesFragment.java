/*
 * Shows the store screen: a vertical list of promoted themes with pull-to-refresh, and an
 * activation panel. onCreateView builds the list and its refresh handler. onViewCreated then
 * checks ApplyUtils.isThemeActivated and either shows the activated state at once or runs
 * addCustomLayout. That reveals the panel, marks the theme applied, and two seconds later swaps
 * the spinner for the success state and calls loadBalloons. loadBalloons may show a balloon dialog
 * and, three seconds later, request an interstitial. Both delayed tasks go through one handler, so
 * onDestroyView can cancel them together.
 */
package com.pelderen.livewallpapermagic.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.api.response.ServerResponse;
import com.pelderen.livewallpapermagic.util.AnalyticsUtil;
import com.pelderen.livewallpapermagic.util.ApplyUtils;
import com.pelderen.livewallpapermagic.views.BalloonCoverDialog;

public class TopThemesFragment extends Fragment {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager mLinearLayoutManager;
    ThemesRecyclerAdapter recyclerThemesAdapter;
    RelativeLayout relativeLayout;
    TextView activateText;
    TextView activatedText;
    ImageView successImageView;
    AVLoadingIndicatorView avLoadingIndicatorView;
    BalloonCoverDialog balloonCoverDialog;
    /**
     * Binds to the looper of the thread that creates the fragment, and is shared by both delayed
     * tasks.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_top_themes, container, false);
        initRecyclerView(view);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shuffling is synchronous, so the refresh indicator can be stopped right after
                // the adapter is notified.
                recyclerThemesAdapter.refreshImages();
                recyclerThemesAdapter.notifyDataSetChanged();
                onItemsLoadComplete();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        relativeLayout = view.findViewById(R.id.store_layout);
        activateText = view.findViewById(R.id.tv_activate);
        activatedText = view.findViewById(R.id.tv_activated);
        successImageView = view.findViewById(R.id.successImageView);
        avLoadingIndicatorView = view.findViewById(R.id.avLoadingIndicatorView);
        // The activated branch shows the same end state that addCustomLayout's delayed task
        // reaches, just without the delay or balloons.
        boolean isThemeActivated = ApplyUtils.isThemeActivated(getActivity());
        if (isThemeActivated){
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            successImageView.setVisibility(View.VISIBLE);
            activateText.setVisibility(View.INVISIBLE);
            activatedText.setVisibility(View.VISIBLE);
        } else  {
            addCustomLayout();
        }
    }

    /**
     * The delayed tasks and the balloons end with the view, so none of them runs without an activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler, which covers
        // both postDelayed tasks.
        handler.removeCallbacksAndMessages(null);
        if (balloonCoverDialog != null) balloonCoverDialog.dismiss();
    }

    public void loadBalloons() {
        ServerResponse serverResponse = null;
        // getActivity returns null once the fragment is detached; then no response is read and no
        // balloons are shown.
        if (getActivity() != null)
            serverResponse = ((MainActivity) getActivity()).getServerResponse();
        // balloons is a server flag; when it is false or the response is missing, nothing is
        // shown.
        if (serverResponse != null && serverResponse.balloons){
            balloonCoverDialog = new BalloonCoverDialog(getActivity());
            balloonCoverDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 3000 ms after the dialog appears; the dismiss here and the cancel in
                    // onDestroyView both depend on balloonCoverDialog holding this dialog.
                    balloonCoverDialog.dismiss();
                    ((MainActivity) getActivity()).displayInterstitial("open");
                }
            },3000);
        }
    }

    /**
     * Called only when the theme is not yet activated. The panel appears at once, and the switch
     * to the success state happens 2000 ms later.
     */
    public void addCustomLayout() {
        relativeLayout.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                successImageView.setVisibility(View.VISIBLE);
                activateText.setVisibility(View.INVISIBLE);
                activatedText.setVisibility(View.VISIBLE);
                loadBalloons();
            }
        },2000);
        // Marks the theme applied right away, before the delayed task runs, so the next visit
        // takes the activated branch in onViewCreated.
        ApplyUtils.notifyIsApplied(getActivity());

    }

    public void customOnResume() {
        // Sends the screen name to analytics only while the fragment is shown, so hidden instances
        // report nothing.
        if (this.isVisible()) {
            String screenName = "Top_Themes_List_Screen";
            Log.v("screen_log", screenName);
            AnalyticsUtil.getInstance().sendScreen(screenName);
        }
    }

    public void customOnPause() {
    }

    private void initRecyclerView(View view) {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(R.id.themes_recylerview);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The list's own size is fixed regardless of its content, so adapter changes need not
        // trigger a re-measure of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerThemesAdapter = new ThemesRecyclerAdapter(getActivity());
        recyclerView.setAdapter(recyclerThemesAdapter);
    }

    void onItemsLoadComplete() {
        // Stops the pull-to-refresh spinner that the swipe gesture started.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
