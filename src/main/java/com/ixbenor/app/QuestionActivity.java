/*
 * Edits one question-and-answer auto response that is always saved with match type 2. The screen
 * opens blank, or filled from a Response passed as the "ITEM_RESPONSE" extra. next and save both
 * validate the two fields and call saveResponse. next then reopens a blank QuestionActivity for
 * another entry, while save goes back. saveResponse applies a free-tier size limit based on Config
 * plan keys, takes the first line of the question as the topic, and rejects duplicate topics for
 * new responses. The options menu deletes the loaded response.
 */
package com.ixbenor.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;
import com.ixbenor.tables.ResponseInfo;

import java.util.List;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionActivity extends AppCompatActivity {

    /**
     * Null means a new response. Once the first save has run, it holds the saved object, so later
     * saves update it instead of creating another.
     */
    Response response = null;

    TextInputEditText questionField;

    TextInputEditText answerField;


    /**
     * Returns true only after a save, so callers keep the screen open on false.
     */
    private boolean saveResponse(String question, String answer) {
        String proPlan = Config.getValue("PRO_PLAN");
        String businessPlan = Config.getValue("BUSINESS_PLAN");
        String enterprisePlan = Config.getValue("ENTERPRISE_PLAN");

        // Example: with 101 stored responses and all three plan keys empty, the upgrade dialog is
        // shown and nothing is saved. With 100 stored, the save goes ahead. Any non-empty plan key
        // lifts the limit.
        if (EntityBoxes.responseBox.count() > 100
                && businessPlan.isEmpty() && proPlan.isEmpty() && enterprisePlan.isEmpty()) {
            showUpgradeDialog();
            return false;
        }

        // Trimming first means a leading newline cannot make the topic empty: "\nHours?\nopen 9-5"
        // gives "Hours?".
        String topic = question.trim().split("\n")[0];

        // The duplicate check runs only for new responses. An edited response is not compared
        // against its own stored topic.
        if (response == null) {
            List<Response> resultResponse = Response.findAllBy(ResponseInfo.topicProperty, topic);
            if (!resultResponse.isEmpty()) {
                questionField.setError("This question is already defined, enter different question");
                return false;
            }

            // Match type 2 is the value ResponseActivity shows as similar matching.
            response = new Response(question, answer, 2);
            response.topic = topic;
        } else {
            response.query = question;
            response.topic = topic;
            response.message = answer;
            response.matchType = 2;
        }

        response.save();
        Toast.makeText(QuestionActivity.this, "Question Saved Successfully", Toast.LENGTH_LONG).show();
        return true;
    }


    /**
     * Proceed opens PlansActivity. Cancel only closes the dialog.
     */
    void showUpgradeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Premium Features")
                .setMessage("Please upgrade to SmartFlow Pro to add Unlimited Auto Responses and take advantage of Pattern Matching and Advanced API Features")
                .setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openPlans();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void openPlans() {
        startActivity(new Intent(this, PlansActivity.class));
    }

    /**
     * The toast and the back navigation run even when no response was loaded.
     */
    public void deleteResponse() {
        if (response != null) {
            EntityBoxes.responseBox.remove(response);
        }
        Toast.makeText(QuestionActivity.this, "Auto Response Successfully deleted!", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * The null check and the empty check are separate, and the question is checked before the
     * answer, so only the first problem gets an error.
     */
    public void next(View view) {
        if (questionField.getText() == null) {
            questionField.setError("Question cannot be blank");
            return;
        }

        if (answerField.getText() == null) {
            answerField.setError("Response cannot be blank");
            return;
        }

        String question = questionField.getText().toString();
        String answer = answerField.getText().toString();

        if (StringUtils.isEmpty(question)) {
            questionField.setError("Question cannot be blank");
            return;
        }

        if (StringUtils.isEmpty(answer)) {
            answerField.setError("Response cannot be blank");
            return;
        }
        boolean saved = saveResponse(question, answer);

        if (saved) {
            // The new intent carries no extras, so the fresh instance starts with response null
            // and blank fields. Finishing first keeps editors from piling up on the back stack.
            Intent nextQuestion = new Intent(this, QuestionActivity.class);
            finish();
            startActivity(nextQuestion);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        questionField = (TextInputEditText) findViewById(R.id.questionField);
        answerField = (TextInputEditText) findViewById(R.id.answerField);

        // No extras means a new response.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            response = bundle.getParcelable("ITEM_RESPONSE");
            if (response != null) {
                questionField.setText(response.query);
                answerField.setText(response.message);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.response, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items still fall through to the default handling.
        if (item.getItemId() == R.id.action_delete) {
            deleteResponse();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike next, missing or empty fields just leave the screen without showing an error. A
     * refused save (limit or duplicate) keeps the screen open with the dialog or the field error.
     */
    public void save(View view) {
        if (questionField.getText() == null) {
            onBackPressed();
            return;
        } else if (answerField.getText() == null) {
            onBackPressed();
            return;
        }

        String question = questionField.getText().toString();
        String answer = answerField.getText().toString();

        if (StringUtils.isEmpty(question) || StringUtils.isEmpty(answer)) {
            onBackPressed();
            return;
        }

        boolean saved = saveResponse(question, answer);

        if (saved) {
            onBackPressed();
        }
    }
}
