/*
 * Robolectric tests of three shared widgets, each run on its own throwaway AppCompatActivity. They
 * cover CommonDialog's text and positive-button callback, VerificationCodeSendView's countdown
 * back to the send-again label, and SingleSelectAdapter's selection callbacks. Each test drives
 * the widget through public calls and checks what the user would see or what the listener
 * recorded.
 */
package com.landavo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.views.VerificationCodeSendView;
import com.landavo.base.widgets.CommonDialog;
import com.landavo.base.widgets.selection.adapter.SingleSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared widgets. */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {

    @Test
    public void commonDialogShowsItsTextAndAnswersItsButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        AlertDialog dialog = new CommonDialog.Builder(activity).setTitle("Title").setMessage("Message")
                .setPositiveButton("OK", (d, which) -> clicks.add(which)).show();
        // The message is looked up through the shown dialog's own views, not the activity's.
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.positive_btn).performClick();
        // The listener receives DialogInterface.BUTTON_POSITIVE as which, exactly once for the one
        // click.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void verificationCodeViewCountsDownThenOffersToSendAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VerificationCodeSendView view = new VerificationCodeSendView(activity);
        view.startCountDown();
        // While the count runs the view is disabled, so a second code can't be requested.
        assertFalse(view.isEnabled());
        // Advancing the main looper 61 seconds lets the countdown finish, and the label then
        // offers to send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.verify_code_send_again), view.getText().toString());
    }

    @Test
    public void singleSelectionTellsOnlyChangesAndOnlyWhileSelectable() {
        // A bare anonymous subclass whose rows are empty views and whose binding does nothing,
        // since only the selection bookkeeping is tested; the activity is built but never set up.
        SingleSelectAdapter<String, RecyclerView.ViewHolder> adapter = new SingleSelectAdapter<String, RecyclerView.ViewHolder>(
                Robolectric.buildActivity(AppCompatActivity.class).get(), Arrays.asList("a", "b")) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        List<Integer> selected = new ArrayList<>();
        adapter.setSelectListener(selected::add);
        // A second click on the row already selected is not a change, so row 1 is reported only
        // once.
        adapter.onItemClick(null, 1);
        adapter.onItemClick(null, 1);
        // With selection turned off, selecting row 0 neither fires the listener nor moves the
        // selection, so the list stays [1] and the position stays 1.
        adapter.setSelectable(false);
        adapter.selectPosition(0);
        assertEquals(Arrays.asList(1), selected);
        assertEquals(1, adapter.getSelectedPosition());
    }
}
