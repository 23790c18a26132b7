/*
 * Checks the verse-of-the-day card opened from the main activity menu: its texts, its font size
 * taken from preferences, its share text and that each newInstance card keeps its own verse. The
 * setup stores font size 21 before building the activity so the card picks it up while it builds
 * its view, then idles the looper so the menu's fragment transaction completes.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.luche.comentario.R;
import com.luche.comentario.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VerseOfDayFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openTheVerseOfTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is in place before the activity and fragment
        // read it.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("fontsize", 21).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.menu_verse_of_day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        controller.close();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theCardShowsTheStoredDaysVerseAtTheStoredFontSize() {
        assertEquals("Vers\u00edculo del d\u00eda", view(R.id.primary_text).getText().toString());
        assertEquals("2 Pedro 3:9", view(R.id.sub_text).getText().toString());
        TextView text = view(R.id.supporting_text);
        assertEquals("Texto de muestra de 2 Pedro 3, vers\u00edculo 9.", text.getText().toString());
        // Pixel size divided by scaledDensity gives sp, so 21 here is the stored font size.
        assertEquals(21f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void shareSendsTheVerseAndItsReference() {
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the failure message, and only the start and end are fixed, so text
        // between the reference line and the download line may vary.
        assertTrue(shared, shared.startsWith("Texto de muestra de 2 Pedro 3, vers\u00edculo 9.\n2 Pedro 3:9 (Comentario B\u00edblico)"));
        assertTrue(shared, shared.endsWith("Descarga la aplicaci\u00f3n: http://play.google.com/store/apps/details?id=com.luche.comentario"));
    }

    @Test
    public void eachCardKeepsItsOwnVerse() {
        VerseOfDayFragment first = VerseOfDayFragment.newInstance("G\u00e9nesis 1:1", "Primero");
        // The second card is never shown; it makes sure that creating another instance leaves the
        // first one's verse and text unchanged.
        VerseOfDayFragment.newInstance("G\u00e9nesis 1:2", "Segundo");
        // commitNow runs the replacement at once, so the card's views exist for the assertions
        // that follow.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, first).commitNow();
        assertEquals("G\u00e9nesis 1:1", view(R.id.sub_text).getText().toString());
        assertEquals("Primero", view(R.id.supporting_text).getText().toString());
    }
}
