/*
 * Opens the question list the way the launcher does and checks its title, its rows and the hidden
 * banner. It also checks that tapping a row opens the question screen with the list's extras and
 * the tapped position, and that the share and Up menu items work.
 */
package rk.biologyonelinear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneLinearQuestionsActivityTest {

    /** The list as the launcher opens it. */
    private OneLinearQuestionsActivity list() {
        // Reuses the intent the launcher started, so the list receives exactly the extras the app
        // sends.
        Intent start = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        OneLinearQuestionsActivity list = Robolectric.buildActivity(OneLinearQuestionsActivity.class, start).setup().get();
        // Runs work posted to the main thread, such as the ad view's no-fill callback, so the
        // banner is already hidden when the tests look.
        shadowOf(list.getMainLooper()).idle();
        return list;
    }

    /**
     * index counts attached child views, not adapter positions. It matches the row here only
     * because the unscrolled list lays out from row 0.
     */
    private String rowText(RecyclerView recyclerView, int index, int id) {
        return ((TextView) recyclerView.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSetsQuestionsUnderItsNameAndHidesTheBannerWithoutAnAd() {
        OneLinearQuestionsActivity list = list();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);

        assertEquals("प्रैक्टिस सेट 1", list.getTitle().toString());
        assertEquals(6, recyclerView.getAdapter().getItemCount());
        assertEquals("Q", rowText(recyclerView, 0, R.id.textViewNumber));
        // The category view shows the question number and text joined by a dot, while the number
        // view shows the fixed letter Q.
        assertEquals("1. मानव शरीर की सबसे बड़ी ग्रंथि कौन-सी है?", rowText(recyclerView, 0, R.id.textViewCategory));
        assertEquals("2. कोशिका का ऊर्जा गृह किसे कहा जाता है?", rowText(recyclerView, 1, R.id.textViewCategory));
        // The banner is GONE because the posted no-fill callback ran during setup.
        assertEquals(View.GONE, list.findViewById(R.id.banner_AdView).getVisibility());
    }

    @Test
    public void tappingRowTwoOpensQuestionTwoOfTheSameQuery() {
        OneLinearQuestionsActivity list = list();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // Child 1 is the second row, so the screen it opens should start at question 2 and pass on
        // every other extra unchanged.
        recyclerView.getChildAt(1).performClick();

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(PracticeSingleActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getExtras();
        assertEquals(2, extras.getInt("startQuestion"));
        assertEquals(1, extras.getInt("practiceSetId"));
        assertEquals(20, extras.getInt("totalQuestions"));
        assertEquals("प्रैक्टिस सेट 1", extras.getString("practiceSetName"));
    }

    @Test
    public void shareAppSendsTheTextAndTheStoreLink() {
        OneLinearQuestionsActivity list = list();
        shadowOf(list).clickMenuItem(R.id.action_share);

        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The store link follows the share_app text directly, with no separator between them.
        assertEquals(list.getString(R.string.share_app) + "http://play.google.com/store/apps/details?id=rk.biologyonelinear",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upClosesTheList() {
        OneLinearQuestionsActivity list = list();
        // The Up arrow arrives as android.R.id.home and should finish the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}
