package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.FragmentSetting;

import java.lang.invoke.LambdaForm$Hidden;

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
    @LambdaForm$Hidden
    public void onClick(View view) {
        FragmentSetting.onNavigationClick(settingFragment, view);
    }
}
