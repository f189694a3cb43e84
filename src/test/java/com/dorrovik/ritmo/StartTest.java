package com.dorrovik.ritmo;

import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void homeTabShowsTheBackendsAlbums() {
        MainActivity activity = startMain();
        idleUntil("the latest albums", () -> {
            RecyclerView latest = (RecyclerView) activity.findViewById(R.id.lstNewAlbums);
            return latest != null && findText(latest, "آینه") != null;
        });
        assertNotNull(findText(activity.findViewById(R.id.lstArtists), "سارا نیکو"));
    }
}
