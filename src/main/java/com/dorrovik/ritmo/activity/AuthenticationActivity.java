/*
 * Shows a screen whose only content is a FragmentUpdateMobile. onCreate sets the layout first,
 * then addFragment places the fragment in the layout's container with a "from" argument.
 */
package com.dorrovik.ritmo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.fragment.setting.FragmentUpdateMobile;

public class AuthenticationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        addFragment();
    }

    protected void addFragment() {
        Fragment fragment = new FragmentUpdateMobile();
        Bundle bundle = new Bundle();
        bundle.putString("from", "fromSplashActivity");
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in the container, and the transaction is kept off
        // the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlAuthenticationLayout, fragment).disallowAddToBackStack().commit();
    }
}
