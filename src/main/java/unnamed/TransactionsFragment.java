/*
 * Shows the account balance and a paged transaction list. onViewCreated binds views, requests the
 * balance, then either fetches the first transactions page or reattaches the adapter kept from an
 * earlier view. Each page response either creates the adapter or appends to the shared list, then
 * follows the page's next URL until none is left. Tapping a row opens a detail fragment chosen by
 * the row's type, and tapping the balance area starts a payment unless one is pending. Requests
 * carry a bearer token when one is stored, and errors go to AuthErrorHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentTransactionsDetail;
import com.dorrovik.ritmo.payment.PaymentHelper;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * transactions fragment
 */
public class TransactionsFragment extends BaseRetainedFragment {

    /**
     * attached context
     */
    private Context context;
    /**
     * main activity instance
     */
    private MainActivity mainActivity;
    /**
     * transactions list recyclerView
     */
    private RecyclerView transactionList;
    /**
     * balance text
     */
    private TextView balanceText;
    /**
     * increase balance button
     */
    private CustomTextView increaseBalanceText;
    /**
     * balance Layout
     */
    private LinearLayout balanceLayout;
    /**
     * transactions adapter
     */
    private TransactionAdapter<TransactionModel> adapter;
    /**
     * transactions list
     */
    private ArrayList<TransactionModel> transactions;

    /**
     * Set when a payment starts and cleared by either payment callback; while it is true, balance
     * taps are ignored so a second tap cannot start another payment.
     */
    private boolean paymentInProgress = false;

    public TransactionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        // mainActivity is assigned before setupToolbar, which uses it.
        mainActivity = (MainActivity) getActivity();
        setupToolbar();
        return inflater.inflate(R.layout.frg_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        loadBalance();
        // A non-null adapter means pages were already fetched for this fragment instance, so only
        // the new RecyclerView is wired to it; the balance is requested again either way.
        if (adapter == null) {
            loadTransactions(ApiUrls.transactionsUrl);
        } else {
            showTransactions();
        }
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before pay is called, so a repeated tap during that call is
                // ignored; it stays true until one of the two listener methods runs.
                if (!paymentInProgress) {
                    paymentInProgress = true;
                    new PaymentHelper().pay(mainActivity, new PaymentHelperListener() {
                        @Override
                        public void setOnPaymentCompleteListener() {
                            paymentInProgress = false;
                        }

                        @Override
                        public void setOnPaymentFailedListener() {
                            paymentInProgress = false;
                        }
                    });
                }
            }
        });
        // tvBack and the toolbar navigation icon both end in the activity's onBackPressed.
        view.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * create and setup toolbar
     */
    private void setupToolbar() {
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(view -> handleBack(view));

        // Replaces the activity title with the balance string; onDestroy sets it back to the
        // account string.
        getActivity().setTitle(R.string.balance);
    }

    private void handleBack(View view) {
        mainActivity.onBackPressed();
    }

    /**
     * load balance
     */
    private void loadBalance() {
        // Builds the body {"is_successful": true}, which setBody attaches just before send.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_successful", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<BalanceResponse> request = new GsonRequest<BalanceResponse>(context, Request.Method.GET, ApiUrls.balanceUrl, new TypeToken<BalanceResponse>() {
        }.getType(), new ResponseListener<BalanceResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(BalanceResponse response) {
                updateBalance(response);
            }

            // Any exception while formatting, for example from a null response, is printed and
            // logged under a fixed tag instead of escaping the callback.
            private void updateBalance(BalanceResponse balanceModel) {
                try {
                    // A balance of 1500 renders as 1500, then a space, then the payment_tooman
                    // string.
                    balanceText.setText(String.format("%s %s", balanceModel.balance,getString(R.string.payment_tooman)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, TransactionsFragment.this.mainActivity, true);
            }
        });
        // The Authorization entry is added only when the stored token is non-empty; otherwise the
        // request goes out without it.
        if (!AppUtils.getToken(context).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        }
        request.setBody(jsonObject.toString());
        request.send();
    }

    /**
     * Gives the RecyclerView a vertical LinearLayoutManager and a default item animator, then
     * attaches the current adapter; setHasFixedSize tells RecyclerView that its own size does not
     * depend on the adapter's contents.
     */
    private void showTransactions() {
        transactionList.setHasFixedSize(true);
        transactionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        transactionList.setItemAnimator(new DefaultItemAnimator());
        transactionList.setAdapter(adapter);
    }

    /**
     * Fetches one page from url. The first call gets ApiUrls.transactionsUrl, and each later call
     * gets the previous page's next URL, so each request starts from the response before it.
     */
    private void loadTransactions(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_successful", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<TransactionPage> request = new GsonRequest<TransactionPage>(context, Request.Method.GET, url, new TypeToken<TransactionPage>() {
        }.getType(), new ResponseListener<TransactionPage>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(TransactionPage page) {
                handleTransactions(page);
            }

            private void handleTransactions(TransactionPage page) {
                try {
                    // A page with null results stops here: nothing is shown and its next link is
                    // not followed.
                    if (page.results != null) {
                        if (adapter == null) {
                            // transactions and the click listener below share this same list
                            // object, so rows appended from later pages can also be found by
                            // position in the listener.
                            transactions = page.results;
                            adapter = new TransactionAdapter<TransactionModel>(context,
                                    page.results,
                                    new TransactionAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Branches are tested in order: titleType album, then
                                            // transactionType charge, then titleType track; a row
                                            // that matches none does nothing on click. Album and
                                            // track rows open FragmentTransactionsDetail with that
                                            // type string, and charge rows open
                                            // ChargeDetailFragment with the charge title.
                                            if (page.results.get(position).titleType != null && page.results.get(position).titleType.equals("album")) {
                                                final FragmentTransactionsDetail fragment =
                                                        FragmentTransactionsDetail.newInstance(page.results.get(position).transactionUid, "album");
                                                // The fragment is pushed onto the current tab's
                                                // stack and also added over R.id.container with a
                                                // back-stack entry; add, not replace, leaves this
                                                // list in place beneath it.
                                                mainActivity.mStacks.get(mainActivity.mCurrentTab).push(fragment);
                                                mainActivity.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .add(R.id.container, fragment, "FRAGMENT_TRANSACTION_DETAIL")
                                                        .addToBackStack("FRAGMENT_TRANSACTION_DETAIL")
                                                        .commit();
                                            } else if (page.results.get(position).transactionType != null && page.results.get(position).transactionType.equals("charge")) {
                                                final ChargeDetailFragment fragment =
                                                        ChargeDetailFragment.newInstance(page.results.get(position).transactionUid, getString(R.string.transaction_detail_charge_title));
                                                mainActivity.mStacks.get(mainActivity.mCurrentTab).push(fragment);
                                                mainActivity.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .add(R.id.container, fragment, "FRAGMENT_TRANSACTION_DETAIL")
                                                        .addToBackStack("FRAGMENT_TRANSACTION_DETAIL")
                                                        .commit();
                                            } else if (page.results.get(position).titleType != null && page.results.get(position).titleType.equals("track")) {
                                                final FragmentTransactionsDetail fragment =
                                                        FragmentTransactionsDetail.newInstance(page.results.get(position).transactionUid, "track");
                                                mainActivity.mStacks.get(mainActivity.mCurrentTab).push(fragment);
                                                mainActivity.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .add(R.id.container, fragment, "FRAGMENT_TRANSACTION_DETAIL")
                                                        .addToBackStack("FRAGMENT_TRANSACTION_DETAIL")
                                                        .commit();
                                            }
                                        }
                                    });
                            // The list is configured here on the first page, and again in
                            // onViewCreated when the view is recreated. Later pages
                            // change only the adapter's items.
                            showTransactions();
                        } else {
                            // Later pages append to the shared list and hand it to the adapter
                            // again.
                            transactions.addAll(page.results);
                            adapter.setItems(transactions);
                        }
                        // Recursion stops when next is null or empty; for example, three pages
                        // mean three requests, each started from the previous response.
                        if (page.next != null && !page.next.equals("")) loadTransactions(page.next);
                    }
                } catch (Exception e) {
                    // Any exception while handling the page is printed, and it also stops
                    // pagination, because the next request is sent inside the same try.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, TransactionsFragment.this.mainActivity, true);
            }
        });
        if (!AppUtils.getToken(context).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(context));
        }
        request.send();
    }

    /**
     * bind Views in to transactionFragment
     *
     * @param view main view
     */
    private void bindViews(View view) {
        transactionList = view.findViewById(R.id.recyclerTransaction);
        balanceText = view.findViewById(R.id.txtBalance);
        balanceLayout = view.findViewById(R.id.linearBalance);
        increaseBalanceText = view.findViewById(R.id.txtIncreaseBalance);
    }

    /**
     * context is set here before onCreateView, so the requests built in onViewCreated use a
     * non-null context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroy() {
        // Restores the title that setupToolbar replaced, before super.onDestroy runs.
        getActivity().setTitle(R.string.account);
        super.onDestroy();
    }
}
