/*
 * Shows a single question of a practice set together with its correct answer and lets the user
 * step through the set. onCreate loads the whole set through DatabaseHelper into parallel lists
 * and picks the entry at startQuestion, a 1-based index received from the intent. Previous and
 * next do not redraw in place. They start a fresh copy of this activity with startQuestion moved
 * by one and finish the current copy. The action bar shows the position as "n / total". Share and
 * report build outgoing intents from the current question's stored data.
 */
package rk.biologyonelinear;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class PracticeSingleActivity extends AppCompatActivity {

    int totalQuestions;
    int practiceSetId;
    int startQuestion;
    String titleString;

    TextView textViewQuestion,textViewAnswer;
    ImageView imageViewPrevious,imageViewNext,imageViewReport,imageViewShare;

    Animation anim;

    DatabaseHelper db;
    /**
     * Parallel lists filled in one loop, so the same index gives a question's text, options,
     * answer letter, solution, id and stored question number.
     */
    List<String> question=new ArrayList<>();
    List<String> optionA=new ArrayList<>();
    List<String> optionB=new ArrayList<>();
    List<String> optionC=new ArrayList<>();
    List<String> optionD=new ArrayList<>();
    List<String> answer=new ArrayList<>();
    List<String> solution=new ArrayList<>();
    List<String> question_ids=new ArrayList<>();
    List<String> questionNumber=new ArrayList<>();

    private AdView mBannerAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_single);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The database is opened, queried and closed within onCreate; only the copied strings are
        // used later.
        db = new DatabaseHelper(this);
        db.openDataBase();

        Bundle bundle=getIntent().getExtras();
        practiceSetId=bundle.getInt("practiceSetId");
        titleString=bundle.getString("practiceSetName");
        totalQuestions=bundle.getInt("totalQuestions");
        startQuestion=bundle.getInt("startQuestion");
        // The bar title is the app name, while the set name is shown separately and parsed as
        // HTML.
        setTitle(getResources().getString(R.string.app_name));

        TextView textViewTitle=findViewById(R.id.textViewTitle);
        textViewTitle.setText(Html.fromHtml(titleString));


        // Same query and arguments as the list screen, so startQuestion selects the same question
        // the user tapped there.
        List<Question> questions=db.getPracticeSingleQuestions(practiceSetId,totalQuestions);
        for (Question q : questions) {
            question.add(q.getQuestionString());
            optionA.add(q.getOptionA());
            optionB.add(q.getOptionB());
            optionC.add(q.getOptionC());
            optionD.add(q.getOptionD());
            answer.add(q.getAnswer());
            solution.add(q.getSolution());
            question_ids.add(String.valueOf(q.getID()));
            questionNumber.add(String.valueOf(q.getQuestionNumber()));

        }
        db.close();

        // Converts the 1-based startQuestion to a list index; a value outside 1 to the number of
        // loaded questions makes question.get throw IndexOutOfBoundsException.
        int position=startQuestion-1;

        textViewQuestion=findViewById(R.id.textViewQuestion);
        textViewQuestion.setText(Html.fromHtml("<b>प्रश्न "+(position+1)+"</b>. "+question.get(position)));


        // Maps the stored answer letter to the matching option text, e.g. "C" gives optionC at
        // this index; any other value leaves ans empty, so only the answer label is shown.
        String ans="";
        if(answer.get(position).equals("A"))
        {
            ans=optionA.get(position);
        }
        else if(answer.get(position).equals("B"))
        {
            ans=optionB.get(position);
        }
        else if(answer.get(position).equals("C"))
        {
            ans=optionC.get(position);
        }
        else if(answer.get(position).equals("D"))
        {
            ans=optionD.get(position);
        }

        textViewAnswer=findViewById(R.id.textViewAnswer);
        textViewAnswer.setText(Html.fromHtml("<b>उत्तर</b> : "+ans));

        imageViewPrevious=findViewById(R.id.imageViewPrevious);
        imageViewPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imageViewPrevious.startAnimation(anim);

                // Lower bound: the first question has no predecessor, so only a toast is shown.
                if(startQuestion==1)
                {
                    Toast toast = Toast.makeText(PracticeSingleActivity.this, "There is no previous questions.", Toast.LENGTH_SHORT);
                    toast.show();
                }
                else
                {
                    Intent in=new Intent(PracticeSingleActivity.this,PracticeSingleActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("practiceSetName",titleString);
                    bundle.putInt("practiceSetId",practiceSetId);
                    bundle.putInt("totalQuestions",totalQuestions);
                    bundle.putInt("startQuestion",startQuestion-1);
                    in.putExtras(bundle);
                    // Finishing before starting the replacement keeps one copy of this screen on
                    // the back stack, so back or up returns to the screen that opened the set.
                    finish();
                    startActivity(in);
                }
            }
        });

        imageViewNext=findViewById(R.id.imageViewNext);
        imageViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imageViewNext.startAnimation(anim);

                // The upper bound is the number of questions actually loaded, not the
                // totalQuestions extra; e.g. with 20 loaded, startQuestion 20 shows the toast.
                int totalItem=question_ids.size();

                if(startQuestion==totalItem)
                {
                    Toast toast = Toast.makeText(PracticeSingleActivity.this, "There is no next questions.", Toast.LENGTH_SHORT);
                    toast.show();
                }
                else
                {
                    Intent in=new Intent(PracticeSingleActivity.this,PracticeSingleActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("practiceSetName",titleString);
                    bundle.putInt("practiceSetId",practiceSetId);
                    bundle.putInt("totalQuestions",totalQuestions);
                    // Every extra is passed on unchanged except startQuestion, so the new copy
                    // reloads the same set one step further.
                    bundle.putInt("startQuestion",startQuestion+1);
                    in.putExtras(bundle);
                    finish();
                    startActivity(in);
                }
            }
        });


        imageViewReport=findViewById(R.id.imageViewReport);
        imageViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imageViewReport.startAnimation(anim);
                reportQuestion();
            }
        });

        imageViewShare=findViewById(R.id.imageViewShare);
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imageViewShare.startAnimation(anim);
                shareQuestion();
            }
        });



        //Declare the BannerAd
        mBannerAd=findViewById(R.id.banner_AdView);
        showBannerAd();
        // Hides the ad view when loading fails so it occupies no space and shows it again once an
        // ad loads.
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
        getMenuInflater().inflate(R.menu.menu_quiz_page, menu);

        return true;
    }

    /**
     * Labels the action_submit_quiz item with the current position, e.g. question 4 of 20 loaded
     * shows "4 / 20"; with no loaded questions the label is blank.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem positionCounter = menu.findItem(R.id.action_submit_quiz);
        if(question_ids.size()!=0)
        {
            positionCounter.setTitle(startQuestion+" / "+question_ids.size());
        }
        else
        {
            positionCounter.setTitle("");
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only up-navigation is handled here; it finishes this copy, as back does.
        boolean retValue;
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }


    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email. The body cites
     * the question number stored in the database, not the on-screen position.
     */
    public void reportQuestion()
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto: support@example.com"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report on question from " + getString(R.string.app_name) +" App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "I report on Question Number - "+questionNumber.get(startQuestion-1));
        startActivity(Intent.createChooser(emailIntent, "Report on question"));

    }


    public void shareQuestion()
    {

        // Repeats the letter-to-option mapping from onCreate for the current index.
        int position=startQuestion-1;
        String ans="";
        if(answer.get(position).equals("A"))
        {
            ans=optionA.get(position);
        }
        else if(answer.get(position).equals("B"))
        {
            ans=optionB.get(position);
        }
        else if(answer.get(position).equals("C"))
        {
            ans=optionC.get(position);
        }
        else if(answer.get(position).equals("D"))
        {
            ans=optionD.get(position);
        }
        // Shared text is the question, its answer, a promotional line and then the store link
        // appended below.
        String questionString="प्रश्न :- "+question.get(position)+"\nउत्तर : "+ans+"\n\nFor more questions download app. Link :\n";

        String packageName = getApplicationContext().getPackageName();
        String uri = "http://play.google.com/store/apps/details?id=" + packageName;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, questionString+uri);
        sharingIntent.setType("text/plain");
        // Wrapping in a chooser shows the app picker every time instead of reusing a default
        // target.
        startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    // Method to show the Banner ad
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loading is asynchronous; the outcome is reported through the AdListener callbacks set in
        // onCreate.
        mBannerAd.loadAd(adRequest);
    }
}
