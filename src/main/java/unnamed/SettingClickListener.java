package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.FragmentSetting;

/**
 * Click listener that holds one FragmentSetting. On click it passes that fragment and the clicked
 * view to FragmentSetting.onNavigationClick.
 */
public final class SettingClickListener implements View.OnClickListener {
    private final FragmentSetting settingFragment;

    private SettingClickListener(FragmentSetting settingFragment) {
        this.settingFragment = settingFragment;
    }

    public static View.OnClickListener create(FragmentSetting settingFragment) {
        return new SettingClickListener(settingFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentSetting.onNavigationClick(settingFragment, view);
    }
}
