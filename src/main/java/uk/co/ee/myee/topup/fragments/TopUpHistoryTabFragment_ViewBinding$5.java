/*
 * Click listener that the view binding attaches to the top-up button; doClick forwards each click
 * it receives to the fragment's onTopUpButtonClick.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TopUpHistoryTabFragment_ViewBinding$5 extends DebouncingOnClickListener {
    private TopUpHistoryTabFragment fragment;

    TopUpHistoryTabFragment_ViewBinding$5(TopUpHistoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onTopUpButtonClick();
    }
}
