/*
 * Runs the launcher under Robolectric and checks that it started the question list and is
 * finishing. It then builds the list from that same intent, so the list receives the launcher's
 * extras.
 */
package rk.biologyonelinear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheListOfSetOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OneLinearQuestionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        OneLinearQuestionsActivity list = Robolectric.buildActivity(OneLinearQuestionsActivity.class, next).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // The test expects six rows even though the launcher allows 20. totalQuestions only caps
        // the query, so the count comes from the bundled set 1 data.
        assertEquals(6, recyclerView.getAdapter().getItemCount());
    }
}
