/*
 * Shows a paged list of purchase orders with its own toolbar, a progress overlay and an
 * empty-state label. onCreateView builds the view only once, because the instance is retained. It
 * then starts a first invoice load that creates the adapter, and installs a scroll listener that
 * fetches further pages and appends them to the shared orders list. Each load result ends in
 * refreshEmptyState, which hides the progress views and shows the label when no orders are listed.
 * LockCommand and Counter events are posted on creation, and their counterparts on view teardown,
 * so the two must stay paired.
 */
package com.dorrovik.ritmo.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import unnamed.EndlessScrollListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.InvoiceListCallback;
import unnamed.InvoiceListPresenter;
import unnamed.LockCommand;
import unnamed.OrderStatusAdapter;
import unnamed.RitmoPlatform;
import unnamed.SpanUtils;

public class FragmentBuyReport extends BaseRetainedFragment {
    @BindView(R.id.noData)
    CustomTextView noData;
    @BindView(R.id.lst)
    ListView lst;
    @BindView(R.id.prg)
    ProgressBar prg;
    @BindView(R.id.rlPrg)
    RelativeLayout progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in onCreateView and used by the toolbar setup, the presenters and goBack, so all of
     * those need onCreateView to have run first.
     */
    private MainActivity activity;
    private View rootView;
    private OrderStatusAdapter adapter;
    /**
     * Accumulates every page of results. The adapter receives this same list, so later appends
     * extend the rows it shows.
     */
    private ArrayList<OrderStatusModel> orders = new ArrayList<>();
    /**
     * Stays 0 in this class, so the first request always passes 0.
     */
    private int pageIndex = 0;

    public FragmentBuyReport() {
        setStateValue("buy_report");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the activity's own toolbar, because this fragment's layout brings its own toolbar,
        // which becomes the support action bar below.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        // Any exception during setup is only printed. rootView is then returned as it stands,
        // which may be null on a first call.
        try {
            this.activity = (MainActivity) getActivity();
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
            EventBus.getDefault().post(new Counter(8));
            // With the instance retained across configuration changes, rootView, orders and
            // adapter survive, and the null check below skips rebuilding them.
            setRetainInstance(true);
            // The view, listeners and first load are built only once per retained instance. Later
            // calls reuse rootView, which onDestroyView has detached from its old parent.
            if (this.rootView == null) {
                this.rootView = inflater.inflate(R.layout.frg_buy_report, null);
                ButterKnife.bind(this, rootView);

                toolbar.setTitle(SpanUtils.createStyledText(activity,
                        "\u06af\u0632\u0627\u0631\u0634\u0627\u062a \u062e\u0631\u06cc\u062f", FontType.IRANSANS));
                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar.setNavigationOnClickListener(view -> goBack(view));

                // Starts in the loading state: the label is hidden and both progress views are
                // shown until the first result arrives.
                noData.setVisibility(View.INVISIBLE);
                prg.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);

                lst.setOnScrollListener(new EndlessScrollListener() {
                    @Override
                    public boolean onLoadMore(int page, int totalItemsCount) {
                        // The next page is requested from the number of items already loaded.
                        new InvoiceListPresenter(new RitmoPlatform(activity), new InvoiceListCallback() {
                            @Override
                            public void onLoadStart() {
                                prg.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onInvoicesResult(boolean result, List<OrderStatusModel> responseList) {
                                if (result) {
                                    noData.setVisibility(View.INVISIBLE);
                                    orders.addAll(responseList);
                                    // Hands the grown list to the adapter made by the first load.
                                    // For example, 10 orders already loaded plus a page of 10
                                    // gives 20 rows.
                                    adapter.setOrders(orders);
                                    try {
                                        refreshEmptyState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // On failure nothing is appended, but the progress views still
                                    // have to be hidden and the label re-evaluated.
                                    try {
                                        refreshEmptyState();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).loadInvoices(totalItemsCount);

                        return true;
                    }
                });
                // This first load is the only place the adapter is created and bound to the list;
                // later pages only call setOrders on it.
                new InvoiceListPresenter(new RitmoPlatform(this.activity), new InvoiceListCallback() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onInvoicesResult(boolean result, List<OrderStatusModel> responseList) {
                        if (result) {
                            noData.setVisibility(View.INVISIBLE);
                            orders.addAll(responseList);
                            // The adapter is given the orders list itself, so later addAll calls
                            // on orders change the data it holds.
                            adapter = new OrderStatusAdapter(activity, orders);
                            lst.setAdapter(adapter);
                            try {
                                refreshEmptyState();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                refreshEmptyState();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).loadInvoices(pageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }

    private void goBack(View view) {
        FragmentBuyReport.this.activity.onBackPressed();
    }

    /**
     * Hides both progress views, then shows the label only when there is no adapter or it has zero
     * rows. For example, a failed first load leaves adapter null, so the label is shown.
     */
    private void refreshEmptyState() throws Exception {
        prg.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.INVISIBLE);
        if (adapter != null && adapter.getCount() > 0) {
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching from the old container lets the retained rootView be added to a new one, since
        // a view can have only one parent. The UNLOCK and Counter(0) events are posted only when a
        // detach actually happened.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void handleNavigationClick(FragmentBuyReport fragment, View v) {
        // Goes through the private goBack, which relies on activity having been set by
        // onCreateView.
        fragment.goBack(v);
    }
}
