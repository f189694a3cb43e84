/*
 * Binds the edit-profile layout into the fragment: the avatar and four text fields are optional
 * lookups, while the save button is required and gets a debounced click handler that calls save.
 * unbind nulls every field and detaches the listener, and can run only once.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentEditProfile_ViewBinding<T extends FragmentEditProfile> implements Unbinder {
    protected T target;

    private View saveButtonView;

    public FragmentEditProfile_ViewBinding(final T target, View source) {
        this.target = target;

        // Optional lookups leave the field null when the layout lacks that id instead of throwing.
        target.imgAvatarProfile = Utils.findOptionalViewAsType(source, R.id.imgAvatarProfile, "field 'imgAvatarProfile'", ImageView.class);
        target.edtName = Utils.findOptionalViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtLastName = Utils.findOptionalViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
        target.edtEmail = Utils.findOptionalViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtMobile = Utils.findOptionalViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);

        // The button view is kept in saveButtonView so unbind can remove its listener after the
        // target has been cleared.
        View view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        saveButtonView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
        // double tap calls save once.
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatarProfile = null;
        target.edtName = null;
        target.edtLastName = null;
        target.edtEmail = null;
        target.edtMobile = null;
        target.btnSave = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
