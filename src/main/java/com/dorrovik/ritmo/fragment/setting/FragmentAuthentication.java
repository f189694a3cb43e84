/*
 * Shows a screen offering mobile or email login and passes the chosen login fragment on. Each
 * button builds the next fragment, copies this fragment's "from" argument into it, and posts it on
 * the default EventBus. The toolbar is hidden while the view is built.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.naqare.R;

import unnamed.BaseRetainedFragment;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class FragmentAuthentication extends BaseRetainedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is hidden only when the host layout contains one.
        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        }

        View view = inflater.inflate(R.layout.frg_authentication, container, false);
        AppUtils.applyTypeface((ViewGroup) view);

        ButterKnife.bind(this, view);

        return view;

    }


    /**
     * FragmentAuthentication_ViewBinding wires this to btnLoginWithMobile; it leads to
     * FragmentLoginMobile.
     */
    @OnClick
    public void loginWithMobile() {
        openFragment(new FragmentLoginMobile());
    }

    /**
     * Wired to btnLoginWithEmail; it leads to FragmentLoginOld.
     */
    @OnClick
    public void loginWithEmail(){
        openFragment(new FragmentLoginOld());
    }

    protected void openFragment(Fragment fragment) {
        // Copies "from" into a fresh Bundle. When this fragment has no arguments, null is stored
        // under that key.
        Bundle bundle = new Bundle();
        bundle.putString("from", getFromSource());
        fragment.setArguments(bundle);
        EventBus.getDefault().post(fragment);
    }

    private String getFromSource() {
        return getArguments() != null ? getArguments().getString("from") : null;
    }
}
