package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * imgAvatarProfile and the four EditTexts use the non-required lookup. Only btnSave is required,
 * because its click is wired to save().
 */
public class FragmentEditProfile_ViewBinding<T extends FragmentEditProfile> implements Unbinder {
    protected T target;

    private View saveButtonView;

    public FragmentEditProfile_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgAvatarProfile = ViewFinder.findViewAsType(source, R.id.imgAvatarProfile, "field 'imgAvatarProfile'", ImageView.class);
        target.edtName = ViewFinder.findViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtLastName = ViewFinder.findViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
        target.edtEmail = ViewFinder.findViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtMobile = ViewFinder.findViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);

        // The description names both the field and the method, so a lookup message covers both
        // uses of the button.
        View view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
        target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        saveButtonView = view;
        // Clicks on the save button call target.save(). target is final so the anonymous listener
        // can capture it.
        saveButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });

    }

}
