/*
 * Click listener for the get-pack button: it holds the fragment and forwards each click that
 * SingleClickListener passes to doClick on to onGetPackButtonClick.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;

import core.SingleClickListener;

final class ChangePackScreenFragment_ViewBinding$2 extends SingleClickListener {
    private ChangePackScreenFragment fragment;

    ChangePackScreenFragment_ViewBinding$2(ChangePackScreenFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onGetPackButtonClick();
    }
}
