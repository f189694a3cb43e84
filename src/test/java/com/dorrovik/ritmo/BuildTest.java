package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorrovik.naqare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FontManager;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void manifestResourcesAndFontsLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.dorrovik.naqare", app.getPackageName());
        assertEquals("Naqare", app.getString(R.string.app_name));
        ApplicationInfo info = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("nonMarket", info.metaData.getString("versionType"));
        FontManager fonts = FontManager.getInstance(app);
        assertNotNull(fonts.getChanga());
        assertNotNull(fonts.getIcomoon());
        assertNotNull(fonts.getNumbers());
    }
}
