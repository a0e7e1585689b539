/*
 * Shows a verification code one character per box, while the user types into an edit field whose
 * cursor is hidden. After each change, a watcher copies the text into six TextViews and tells the
 * optional listener whether the length equals codeLength. getEditContent returns the last text the
 * watcher saw.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.tech.R;

public class VerifyCodeView extends RelativeLayout {

    public interface InputCompleteListener {

        void onInputComplete();

        void onInputIncomplete();

    }

    /**
     * Must match the six box ids looked up in the constructor; the fill loop indexes codeViews up
     * to codeLength - 1.
     */
    private static int codeLength = 6;
    private TextView[] codeViews;
    private MyEditText editText;
    /**
     * Null until the first text change.
     */
    private String editContent;
    private InputCompleteListener inputListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_verify_code, this);
        codeViews = new TextView[codeLength];
        codeViews[0] = (TextView) this.findViewById(R.id.tv_0);
        codeViews[1] = (TextView) this.findViewById(R.id.tv_1);
        codeViews[2] = (TextView) this.findViewById(R.id.tv_2);
        codeViews[3] = (TextView) this.findViewById(R.id.tv_3);
        codeViews[4] = (TextView) this.findViewById(R.id.tv_4);
        codeViews[5] = (TextView) this.findViewById(R.id.tv_5);
        editText = (MyEditText) this.findViewById(R.id.edit_text_view);
        // The cursor is hidden because the boxes, not the field, show what was typed.
        editText.setCursorVisible(false);
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 123 sets boxes 0–2 to 1, 2, 3, clears boxes 3–5 and reports
                // incomplete. Typing 123456 reports complete. Seven characters report incomplete,
                // and the boxes show only the first six.
                editContent = editText.getText().toString();
                // The listener is optional; the boxes update either way.
                if (inputListener != null) {
                    if (editContent.length() == codeLength) {
                        inputListener.onInputComplete();
                    } else {
                        inputListener.onInputIncomplete();
                    }
                }

                for (int i = 0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }

        });
    }

    public String getEditContent() {
        // Null if the text has never changed.
        return editContent;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputListener = listener;
    }

}
