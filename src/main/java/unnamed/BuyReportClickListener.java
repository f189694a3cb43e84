/*
 * Click listener holding one FragmentBuyReport. Every click passes that fragment and the clicked
 * view to the static FragmentBuyReport.handleNavigationClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.buy.FragmentBuyReport;

public final class BuyReportClickListener implements View.OnClickListener {
    private final FragmentBuyReport fragment;

    private BuyReportClickListener(FragmentBuyReport fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh listener on every call, so each fragment gets its own.
     */
    public static View.OnClickListener create(FragmentBuyReport fragment) {
        return new BuyReportClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentBuyReport.handleNavigationClick(fragment, view);
    }
}
