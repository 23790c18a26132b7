package com.luche.comentario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.luche.comentario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheDefaultCommentary() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("G\u00e9nesis \u25bc", ((TextView) activity.findViewById(R.id.current_book)).getText().toString());
        assertEquals("CAP\u00cdTULO 1", ((TextView) activity.findViewById(R.id.chapter)).getText().toString());
        assertEquals("G\u00e9nesis 1: Vers\u00edculos", ((TextView) activity.findViewById(R.id.current_verse)).getText().toString());
        WebView content = activity.findViewById(R.id.mainListView);
        String html = new String(Base64.decode(shadowOf(content).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html, html.contains("<h3>G\u00e9nesis 1: Vers\u00edculos</h3>"));
    }
}
