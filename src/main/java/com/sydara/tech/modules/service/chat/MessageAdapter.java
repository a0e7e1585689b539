/*
 * Shows a chat transcript in a RecyclerView from an in-memory list of Message objects that callers
 * grow at the end with addMessage or at the front with prependMessages, each change followed by
 * the matching notify call so only affected rows are rebound. getItemViewType maps a message's
 * sender ("user" versus anything else) and numeric message type to a view-type constant,
 * onCreateViewHolder turns that constant into a holder and layout, and onBindViewHolder dispatches
 * on the holder's class. Preset-question rows host a nested PresetQuestionAdapter and receive the
 * current presetListener at bind time, while their change-batch button reads changeBatchListener
 * only when tapped.
 */
package com.sydara.tech.modules.service.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydara.tech.R;
import com.sydara.tech.beans.Message;
import com.sydara.tech.data.UserManager;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values 0 to 5 pair user and service rows by media kind: text, image, voice.
     */
    public static final int VIEW_TYPE_USER_TEXT = 0;
    public static final int VIEW_TYPE_SERVICE_TEXT = 1;
    public static final int VIEW_TYPE_USER_IMAGE = 2;
    public static final int VIEW_TYPE_SERVICE_IMAGE = 3;
    public static final int VIEW_TYPE_USER_VOICE = 4;
    public static final int VIEW_TYPE_SERVICE_VOICE = 5;
    /**
     * Negative so it cannot collide with the 0 to 5 range; only service-side messages with message
     * type 3 produce it.
     */
    private static final int VIEW_TYPE_PRESET_QUESTIONS = -1;

    /**
     * List index equals adapter position: index 0 is the top row, and the two insert methods below
     * keep that true.
     */
    private List<Message> messages = new ArrayList<>();
    private MessageAdapter.MediaClickListener mediaListener;
    private PresetQuestionAdapter.QuestionClickListener presetListener;


    /**
     * Only the new last index is reported, e.g. with 4 messages already present the new one lands
     * at position 4 and no existing row is rebound.
     */
    public void addMessage(Message message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

   /**
    * The batch keeps its given order before the current first item, and every older row shifts
    * down by n, which the range notify tells RecyclerView; an empty list reports a zero-length
    * range.
    */
   public void prependMessages(List<Message> newMessages) {
        messages.addAll(0, newMessages); // 앞에 붙이기
        notifyItemRangeInserted(0, newMessages.size());
    }

    /**
     * Returns null when the list is empty, so callers must check before use.
     */
    public Message getLastMessage(){
        if(!messages.isEmpty()){
            return messages.get(messages.size() - 1);
        }
        return null;
    }

    /**
     * Read only inside the change-batch click handler, so setting it after rows are bound still
     * takes effect.
     */
    public ChangeBatchListener changeBatchListener;
    public void setChangeBatchListener(ChangeBatchListener changeBatchListener) {
        this.changeBatchListener = changeBatchListener;
    }

    public void setMediaListener(MessageAdapter.MediaClickListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setPresetListener(PresetQuestionAdapter.QuestionClickListener presetListener) {
        this.presetListener = presetListener;
    }

    /**
     * Any from type other than exactly "user" counts as a service message, and unknown message
     * types fall back to text; e.g. type 3 from "user" gives VIEW_TYPE_USER_TEXT, while type 3
     * from any other sender gives VIEW_TYPE_PRESET_QUESTIONS.
     */
    @Override
    public int getItemViewType(int position) {
        Message msg = messages.get(position);
        if (msg.getFromType().equals("user")) {
            switch (msg.getMessageType()) {
                case 1:
                    return VIEW_TYPE_USER_IMAGE;
                case 2:
                    return VIEW_TYPE_USER_VOICE;
                case 0:
                default:
                    return VIEW_TYPE_USER_TEXT;
            }
        } else {
            switch (msg.getMessageType()) {
                case 1:
                    return VIEW_TYPE_SERVICE_IMAGE;
                case 2:
                    return VIEW_TYPE_SERVICE_VOICE;
                case 3:
                    return VIEW_TYPE_PRESET_QUESTIONS;
                case 0:
                default:
                    return VIEW_TYPE_SERVICE_TEXT;
            }
        }
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }
    /**
     * Only PresetQuestionsViewHolder and TextViewHolder are built here, and for text rows the
     * sender side alone picks which of the two text layouts is inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_PRESET_QUESTIONS:
                return new PresetQuestionsViewHolder(inflater.inflate(R.layout.item_preset_questions_container, parent, false));

            case VIEW_TYPE_USER_TEXT:
            case VIEW_TYPE_USER_IMAGE: // image and voice rows show as text
            case VIEW_TYPE_USER_VOICE:
                return new TextViewHolder(inflater.inflate(R.layout.item_message_user_text, parent, false));
            case VIEW_TYPE_SERVICE_TEXT:
            case VIEW_TYPE_SERVICE_IMAGE:
            case VIEW_TYPE_SERVICE_VOICE:
                return new TextViewHolder(inflater.inflate(R.layout.item_message_service_text, parent, false));

            default:
                // Reached only by a constant missing from the cases above; getItemViewType as
                // written returns none.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so whatever onCreateViewHolder
     * built decides how the message is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind(message);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(message, mediaListener);
        } else if (holder instanceof VoiceViewHolder) {
            ((VoiceViewHolder) holder).bind(message, mediaListener);
        }else if(holder instanceof PresetQuestionsViewHolder) {
            ((PresetQuestionsViewHolder) holder).bind(message.getPresetQuestions(), presetListener);
        }
    }

    /**
     * Serves both the user and the service text layouts, so both must contain tv_content and
     * service_iv.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;
        private ImageView avatarIv;

        TextViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.tv_content);
            avatarIv = itemView.findViewById(R.id.service_iv);
        }

        /**
         * The avatar is loaded, circle-cropped, only for user messages while logged in; for
         * service messages or a logged-out user this method leaves the ImageView untouched.
         */
        void bind(Message message) {
            if(message.getFromType().equals("user")) {
                if (UserManager.getInstance().isLogin()) {  // 已登录
                    GlideCacheHelper.with(itemView.getContext())
                            .load(UserManager.getInstance().getUser().getProfilePhoto())
                            .placeholder(R.drawable.default_user).circleCrop()
                            .into(avatarIv);
                }
            }
            // Content is set for every message regardless of sender.
            contentTv.setText(message.getContent());
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private ImageView imageView;
        ImageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The same media URL feeds both the image load and the click callback, and the time is
         * shown as HH:mm.
         */
        void bind(Message message, MessageAdapter.MediaClickListener mediaListener) {
            Glide.with(imageView).load(message.getMediaUrl()).into(imageView);
            timeTv.setText(formatTime(message.getTime()));
            if(mediaListener!=null)imageView.setOnClickListener(v -> mediaListener.onImageClick(message.getMediaUrl()));
        }
    }

    static class VoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView durationTv;
        private TextView timeTv;
        private ImageView voiceIcon;
        VoiceViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Message message, MessageAdapter.MediaClickListener mediaListener) {
            // The duration is shown followed by a double-quote mark, e.g. a duration of 12 is
            // displayed as 12 and then a double quote.
            durationTv.setText(message.getVoiceDuration() + "\"");
            timeTv.setText(formatTime(message.getTime()));
            // The whole row is the click target, and it reports the message's media URL.
            if(mediaListener!=null)itemView.setOnClickListener(v -> mediaListener.onVoiceClick(message.getMediaUrl()));
        }
    }


    // 时间格式化
    private static String formatTime(long timestamp) {
        // Date reads the value as epoch milliseconds, formatted as 24-hour hours and minutes in
        // the device's default time zone; a new formatter per call means no formatter instance is
        // shared between holders.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Both callbacks receive the tapped message's media URL.
     */
    public interface MediaClickListener {
        void onImageClick(String imageUrl);
        void onVoiceClick(String voiceUrl);
    }

    /**
     * Takes no arguments, so the receiver is not told which preset row was tapped.
     */
    public interface ChangeBatchListener {
        void onChangeBatch( );
    }

    /**
     * Non-static so its click handler can reach the adapter's changeBatchListener field at click
     * time.
     */
    class PresetQuestionsViewHolder extends RecyclerView.ViewHolder {
        private PresetQuestionAdapter adapter;
        private RecyclerView faqRecyclerView;

        /**
         * The nested adapter and layout manager are created once per holder, so a recycled holder
         * only swaps its question list on rebind.
         */
        PresetQuestionsViewHolder(View itemView) {
            super(itemView);
            faqRecyclerView = itemView.findViewById(R.id.recyclerViewFAQ);
            itemView.findViewById(R.id.change_the_batch_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(changeBatchListener != null) changeBatchListener.onChangeBatch();
                }
            });
            adapter = new PresetQuestionAdapter();
            faqRecyclerView.setAdapter(adapter);
            faqRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }


        /**
         * The question list and listener are replaced on every bind, so a recycled row never keeps
         * another message's questions or an old listener.
         */
        void bind(List<String> questions, PresetQuestionAdapter.QuestionClickListener presetQuestionListener) {
            adapter.setQuestions(questions);
            adapter.setListener(presetQuestionListener);
        }
    }



}
