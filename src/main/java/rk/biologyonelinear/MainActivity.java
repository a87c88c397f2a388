/*
 * Starts OneLinearQuestionsActivity with the extras for practice set 1 (its display name, id 1, at
 * most 20 questions, starting at question 1), then finishes at once, so Back from the list does
 * not return to this empty screen.
 */
package rk.biologyonelinear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** The launcher: opens the question list of practice set 1 and steps aside. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent in=new Intent(MainActivity.this,OneLinearQuestionsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("practiceSetName",getResources().getString(R.string.practice_set_1));
        bundle.putInt("practiceSetId",1);
        bundle.putInt("totalQuestions",20);
        bundle.putInt("startQuestion",1);
        in.putExtras(bundle);
        startActivity(in);
        finish();
    }
}
