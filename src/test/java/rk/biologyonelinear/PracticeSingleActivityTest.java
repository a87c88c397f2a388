/*
 * Opens the single-question screen with the extras the list sends. It checks what the screen
 * shows, how previous and next move between questions, and what the report and share buttons send
 * through a chooser. Set 1 comes from the bundled data. Set 2 is added by hand, with stored number
 * 7 and answer E, to tell stored numbers apart from positions and letters apart from other
 * answers.
 */
package rk.biologyonelinear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeSingleActivityTest {

    private static final String STORE_LINK = "http://play.google.com/store/apps/details?id=rk.biologyonelinear";

    /** The question screen with the extras that the list sends. */
    private PracticeSingleActivity open(int practiceSetId, int startQuestion) {
        // totalQuestions is 20 while set 1 has six loaded rows, so the counter and the
        // last-question check follow what was loaded, not this extra.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PracticeSingleActivity.class);
        in.putExtra("practiceSetName", "प्रैक्टिस सेट 1");
        in.putExtra("practiceSetId", practiceSetId);
        in.putExtra("totalQuestions", 20);
        in.putExtra("startQuestion", startQuestion);
        PracticeSingleActivity activity = Robolectric.buildActivity(PracticeSingleActivity.class, in).setup().get();
        // Lets the posted ad callback run before the test reads the screen.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /** Adds a question of set 2 whose stored number is 7 and whose answer is no option letter. */
    private void addQuestionOfSetTwo() {
        // Uses a second helper on the same file; opening it for writing creates the table if no
        // earlier open did.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO questions VALUES (NULL, 2, 7, 'q', 'a', 'b', 'c', 'd', 'E', '')");
    }

    private String text(PracticeSingleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Report and share wrap their intent in ACTION_CHOOSER, so the helper checks the wrapper and
     * then reads the inner intent back from EXTRA_INTENT.
     */
    private Intent chosen(PracticeSingleActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsQuestionAnswerSetNameAndCounterAndHidesTheBannerWithoutAnAd() {
        PracticeSingleActivity activity = open(1, 2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        assertEquals("प्रश्न 2. कोशिका का ऊर्जा गृह किसे कहा जाता है?", text(activity, R.id.textViewQuestion));
        assertEquals("उत्तर : माइटोकॉन्ड्रिया", text(activity, R.id.textViewAnswer));
        assertEquals("प्रैक्टिस सेट 1", text(activity, R.id.textViewTitle));
        // The counter shows the position over the rows loaded, 2 of 6, not over the totalQuestions
        // extra of 20.
        assertEquals("2 / 6", toolbar.getMenu().findItem(R.id.action_submit_quiz).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_AdView).getVisibility());
    }

    @Test
    public void answerThatIsNoOptionLetterShowsTheLabelAlone() {
        addQuestionOfSetTwo();
        // Answer E matches no option, so only the label remains; trim drops the space that follows
        // it.
        assertEquals("उत्तर :", text(open(2, 1), R.id.textViewAnswer).trim());
    }

    @Test
    public void nextInTheMiddleOpensTheNextQuestionInPlaceOfThisOne() {
        PracticeSingleActivity activity = open(1, 2);
        activity.findViewById(R.id.imageViewNext).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeSingleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("startQuestion", 0));
        assertEquals(1, next.getIntExtra("practiceSetId", 0));
        // Next starts a new screen for question 3 and finishes this one, so Back returns to the
        // list instead of stepping through every question seen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousOnTheFirstAndNextOnTheLastOnlyShowAToast() {
        PracticeSingleActivity first = open(1, 1);
        first.findViewById(R.id.imageViewPrevious).performClick();
        assertEquals("There is no previous questions.", ShadowToast.getTextOfLatestToast());
        // At either end nothing is started and the screen stays open; only the toast tells the
        // user.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());

        // Question 6 is the last one because six rows were loaded, even though totalQuestions is
        // 20.
        PracticeSingleActivity last = open(1, 6);
        last.findViewById(R.id.imageViewNext).performClick();
        assertEquals("There is no next questions.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());
        assertFalse(last.isFinishing());
    }

    @Test
    public void reportMailsTheStoredQuestionNumber() {
        addQuestionOfSetTwo();
        // Set 2 has one row, at position 1, whose stored number is 7, so the mail must quote 7 and
        // not the position.
        Intent mail = chosen(open(2, 1), R.id.imageViewReport);

        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("I report on Question Number - 7", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareSendsTheQuestionItsAnswerAndTheStoreLink() {
        Intent share = chosen(open(1, 2), R.id.imageViewShare);

        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the question without its number, then the answer line, a blank line
        // and the store link.
        assertEquals("प्रश्न :- कोशिका का ऊर्जा गृह किसे कहा जाता है?\nउत्तर : माइटोकॉन्ड्रिया"
                + "\n\nFor more questions download app. Link :\n" + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upClosesTheQuestion() {
        PracticeSingleActivity activity = open(1, 2);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
