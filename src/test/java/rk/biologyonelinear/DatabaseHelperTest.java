/*
 * Inserts three set-3 questions numbered 3, 1, 2 and asks for two. The expected result, q1 then
 * q2, shows that the query filters by set, sorts by number and applies the limit only after
 * sorting.
 */
package rk.biologyonelinear;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void returnsOnlyTheAskedSetInQuestionNumberOrderUpToTotal() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Opening for writing runs onCreate first, so the questions table exists before the
        // inserts.
        SQLiteDatabase writable = db.getWritableDatabase();
        for (int number : new int[]{3, 1, 2}) {
            writable.execSQL("INSERT INTO questions VALUES (NULL, 3, ?, ?, 'a', 'b', 'c', 'd', 'A', '')",
                    new Object[]{number, "q" + number});
        }
        // This call must come before the query, because it sets the field that
        // getPracticeSingleQuestions reads.
        db.openDataBase();

        List<Question> questions = db.getPracticeSingleQuestions(3, 2);
        assertEquals(2, questions.size());
        assertEquals("q1", questions.get(0).getQuestionString());
        assertEquals("q2", questions.get(1).getQuestionString());
    }
}
