/*
 * Lists every question of one practice set and opens a chosen one in PracticeSingleActivity.
 * prepareData reads the set id, name and count from the launching intent. It loads the questions
 * through DatabaseHelper into parallel string lists, then attaches CustomAdapter, which draws one
 * numbered row per question. Tapping a row sends the same set extras plus a 1-based startQuestion
 * to PracticeSingleActivity, which runs the same query, so that index points to the same question
 * there. A banner ad is requested on creation and hidden if loading fails.
 */
package rk.biologyonelinear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class OneLinearQuestionsActivity extends AppCompatActivity {

    int totalQuestions;
    int practiceSetId;
    int startQuestion;
    String titleString;
    DatabaseHelper db;
    /**
     * Parallel lists filled in the same loop, so index i in each refers to the same question; the
     * adapter shows question text and takes its row count from question_ids.
     */
    List<String> question=new ArrayList<>();
    List<String> question_ids=new ArrayList<>();
    List<String> questionNumber=new ArrayList<>();

    RecyclerView recyclerView;
    CustomAdapter adapter;

    private AdView mBannerAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_linear_questions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Runs before the ad setup; it needs the launching intent to carry extras, because with
        // none getExtras returns null and the first getInt throws a NullPointerException.
        prepareData();

        mBannerAd=findViewById(R.id.banner_AdView);
        showBannerAd();
        // Keeps the ad view's visibility in step with the load result: gone on failure so it takes
        // no layout space, visible once an ad arrives.
        mBannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                mBannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                mBannerAd.setVisibility(View.VISIBLE);
            }

        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;
        // Up-navigation closes this screen and the share item sends the store link; anything else
        // goes to the default handling, whose result is returned.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                returnValue = true;
                break;

            case R.id.action_share:
                shareApp();
                returnValue = true;
                break;

            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    public void prepareData(){

        db = new DatabaseHelper(this);
        db.openDataBase();

        Bundle bundle=getIntent().getExtras();
        practiceSetId=bundle.getInt("practiceSetId");
        titleString=bundle.getString("practiceSetName");
        totalQuestions=bundle.getInt("totalQuestions");
        startQuestion=bundle.getInt("startQuestion");
        setTitle(titleString);

        // Only strings are copied out of the Question objects, which is why the database can be
        // closed right after the loop.
        List<Question> questions=db.getPracticeSingleQuestions(practiceSetId,totalQuestions);
        for (Question q : questions) {
            question.add(q.getQuestionString());
            question_ids.add(String.valueOf(q.getID()));
            questionNumber.add(String.valueOf(q.getQuestionNumber()));
        }
        db.close();


        recyclerView = findViewById(R.id.recycler_view);
        adapter = new CustomAdapter();
        // A grid with span count 1 lays rows out as a single vertical column.
        RecyclerView.LayoutManager lm = new GridLayoutManager(this,1);

        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    public void shareApp()
    {
        String packageName = getApplicationContext().getPackageName();
        String share_app = getResources().getString(R.string.share_app);
        // The share text is the string resource immediately followed by this store link, with no
        // separator added between them.
        String uri = "http://play.google.com/store/apps/details?id=" + packageName;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share_app+uri);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    /**
     * Inner class, so it reads the activity's lists and set fields directly; the data is loaded
     * before the adapter is attached and is never changed afterwards.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

        CustomAdapter() {

        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.category_question_list_view, viewGroup, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OneLinearQuestionsActivity.CustomAdapter.ViewHolder holder, int position) {

            // pos is captured as final for the click listener; the visible number comes from
            // position+1, so the third row (position 2) shows "3.".
            final int pos=holder.getAdapterPosition();
            String question_number= String.valueOf(position+1);

            holder.textViewNumber.setText("Q");
            holder.textViewCategory.setText(Html.fromHtml("<b>"+question_number+"</b>. "+question.get(pos)));

            holder.layoutCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in=new Intent(OneLinearQuestionsActivity.this,PracticeSingleActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("practiceSetName",titleString);
                    bundle.putInt("practiceSetId",practiceSetId);
                    bundle.putInt("totalQuestions",totalQuestions);
                    // Converts the 0-based row to the 1-based index PracticeSingleActivity
                    // expects, e.g. the first row sends 1 and the next screen reads list index 0.
                    bundle.putInt("startQuestion",pos+1);
                    in.putExtras(bundle);
                    startActivity(in);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Same size as question, since both lists are appended together for every loaded
            // question.
            return question_ids.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textViewCategory,textViewNumber;
            LinearLayout layoutCategory;

            ViewHolder(View view) {
                super(view);

                textViewCategory = view.findViewById(R.id.textViewCategory);
                textViewNumber = view.findViewById(R.id.textViewNumber);
                layoutCategory = view.findViewById(R.id.layoutCategory);

            }

        }
    }

    /**
     * Requests a default ad; the listener attached in onCreate reacts to the outcome.
     */
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mBannerAd.loadAd(adRequest);
    }
}
