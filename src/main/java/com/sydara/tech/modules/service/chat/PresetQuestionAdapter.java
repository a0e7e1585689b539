/*
 * Lists preset question strings in a nested RecyclerView and reports a tapped question's text to a
 * single QuestionClickListener. The owner swaps the whole list with setQuestions, which redraws
 * every row, and the listener is read on each click, so replacing it affects rows already bound.
 */
package com.sydara.tech.modules.service.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;

import java.util.ArrayList;
import java.util.List;

public class PresetQuestionAdapter extends RecyclerView.Adapter<PresetQuestionAdapter.QuestionViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any setQuestions call; setQuestions stores the
     * caller's list by reference, so it must not be null.
     */
    private List<String> questions = new ArrayList<>();
    private QuestionClickListener listener;
    public PresetQuestionAdapter() {
    }

    public interface QuestionClickListener {
        void onQuestionClick(String question);
    }
    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }
    public void setQuestions(List<String> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    /**
     * The view argument is not used, and with no listener set the click does nothing.
     */
    private void notifyQuestionClicked(String question, View v){
        if(listener != null){
            listener.onQuestionClick(question);
        }
    }
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preset_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        String question = questions.get(position);
        holder.questionTv.setText(question);
        // The lambda captures the string bound at this position, so the callback reports exactly
        // the text the row shows.
        holder.itemView.setOnClickListener(v -> notifyQuestionClicked(question, v));

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionTv;

        QuestionViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.tvQuestion);

        }
    }
}
