/*
 * Replaces a ViewPager2's internal layout manager with one whose smooth scrolls take a fixed time.
 * applyScrollDuration takes the pager's RecyclerView child and installs a new
 * ScrollDurationManger. It then uses reflection to repoint the pager's own layout manager field
 * and those of its scroll event and page transformer adapters. For each pager field, findField
 * tries the first given name and then the second. smoothScrollToPosition then builds a scroller
 * whose time for any distance is scrollDuration.
 */
package com.eldeno.common.ui.banner.provider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ScrollDurationManger extends LinearLayoutManager{

    /**
     * Milliseconds returned for every scroll distance, so a jump of one page and a jump of five
     * pages get the same time value.
     */
    private int scrollDuration;

    public ScrollDurationManger(ViewPager2 viewPager, int scrollDuration, RecyclerView rvPager, LinearLayoutManager linearLayoutManager) {
        // Copies the orientation from the pager's existing manager; reverse layout is always false.
        super(viewPager.getContext(), linearLayoutManager.getOrientation(), false);
        this.scrollDuration = scrollDuration;
    }

    public static void applyScrollDuration(ViewPager2 viewPager, int scrollDuration) {
        try {
            // Expects the pager's first child to be its RecyclerView; a ClassCastException here
            // reaches the caller, because only reflection exceptions are caught.
            RecyclerView rvPager = (RecyclerView) viewPager.getChildAt(0);
            rvPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvPager.getLayoutManager();
            ScrollDurationManger scrollDurationManger = new ScrollDurationManger(viewPager, scrollDuration, rvPager, linearLayoutManager);
            // The new manager goes onto the RecyclerView first; the reflection steps below then
            // update the references the pager keeps to the old one.
            rvPager.setLayoutManager(scrollDurationManger);

            // Point the pager's internal references at the new layout manager through reflection.
            Field fieldLayoutManager = findField(RecyclerView.LayoutManager.class, "b", "mRecyclerView");
            fieldLayoutManager.setAccessible(true);
            // Writes rvPager back into the replaced manager's RecyclerView field.
            fieldLayoutManager.set(linearLayoutManager, rvPager);

            Field fieldPagerLayoutManager = findField(ViewPager2.class, "g", "mLayoutManager");
            fieldPagerLayoutManager.setAccessible(true);
            fieldPagerLayoutManager.set(viewPager, scrollDurationManger);

            Field fieldScrollEventAdapter = findField(ViewPager2.class, "C", "mScrollEventAdapter");
            fieldScrollEventAdapter.setAccessible(true);
            Object scrollEventAdapter = fieldScrollEventAdapter.get(viewPager);
            // A missing adapter is skipped instead of causing a failure.
            if (scrollEventAdapter != null) {
                // This lookup uses only the full field name, so if that field is absent,
                // NoSuchFieldException is thrown.
                Field fieldLayoutManagerTwo = scrollEventAdapter.getClass().getDeclaredField("mLayoutManager");
                fieldLayoutManagerTwo.setAccessible(true);
                fieldLayoutManagerTwo.set(scrollEventAdapter, scrollDurationManger);
            }

            Field fieldPageTransformerAdapter = findField(ViewPager2.class, "z", "mPageTransformerAdapter");
            fieldPageTransformerAdapter.setAccessible(true);
            Object pageTransformerAdapter = fieldPageTransformerAdapter.get(viewPager);
            if (pageTransformerAdapter != null) {
                Field fieldLayoutManagerThree = pageTransformerAdapter.getClass().getDeclaredField("mLayoutManager");
                fieldLayoutManagerThree.setAccessible(true);
                fieldLayoutManagerThree.set(pageTransformerAdapter, scrollDurationManger);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries shortName first and falls back to fullName; if neither exists, the second lookup's
     * NoSuchFieldException propagates.
     */
    private static Field findField(Class<?> cls, String shortName, String fullName) throws NoSuchFieldException {
        try {
            return cls.getDeclaredField(shortName);
        } catch (NoSuchFieldException e) {
            return cls.getDeclaredField(fullName);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Ignores dx, so distance does not change the time for each computed scroll step;
                // with scrollDuration 600, every call returns 600.
                return scrollDuration;
            }
        };

        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
