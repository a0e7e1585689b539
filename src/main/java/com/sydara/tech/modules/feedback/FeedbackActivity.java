/*
 * A feedback form. The submit button trims the typed text and rejects an empty result with a
 * toast; otherwise it posts the text through the API service. On success it shows a sent toast and
 * closes the page. On failure it shows the callback's message and keeps the text so the user can
 * try again.
 */
package com.sydara.tech.modules.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;

/**
 * Feedback page (the mine tab's 意见反馈): the user writes a text and sends it to the server
 * (app/general/feedback); the page closes once the server has it.
 */
public class FeedbackActivity extends AppCompatActivity {

    public static void launch() {
        Context context = App.getInstance();
        // The application context is not an Activity, so the new-task flag is required to start
        // the page from it.
        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.menu_feedback);
        contentEt = findViewById(R.id.feedback_content_et);
        findViewById(R.id.feedback_submit_btn).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Leading and trailing whitespace are removed first, so input made only of spaces counts
        // as empty.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.feedback_empty));
            return;
        }
        // The response body is typed as Object because only success or failure decides what
        // happens next.
        App.getAppComponent().getApiService().submitFeedback(content)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.show(getString(R.string.feedback_sent));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The message from the failure callback is shown as it is, and the page
                        // stays open.
                        ToastUtils.show(message);
                    }
                });
    }
}
