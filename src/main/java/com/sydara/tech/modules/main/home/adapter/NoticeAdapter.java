/*
 * Feeds notice messages to an AdapterView and reuses each row through a holder stored in the
 * view's tag. Tapping a row, or the optional link view, navigates to the bound message's link and
 * reports the tap with the message title. Tapping the close icon hands the message to the
 * registered listener. Title color comes from a color resource id that is resolved on every bind.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.route.RouteNavigator;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private Context context;
    private List<MessageInfo> messages;
    private OnNoticeClickListener listener;
    private TextView linkView;

    /**
     * This holds a color resource id, not an ARGB value. bind resolves it through the resources
     * each time a row is bound.
     */
    private int textColor = R.color.color_333;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setMessages has run.
        return messages == null ? 0 : messages.size();
    }

    @Override

    public MessageInfo getItem(int position) {
        // Only positions below getCount are valid. Asking for a row while the list is null throws.
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the reference is stored, with no notification. The caller must call
     * notifyDataSetChanged for the list view to redraw.
     */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder2 holder;
        // A null convertView means there is no recycled row, so a new row and holder are made and
        // the holder is kept in the tag. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_notice, parent, false);
            holder = new NoticeViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder2) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;

    }

    public void setListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    class NoticeViewHolder2 implements View.OnClickListener {

        MessageInfo message;

        private TextView titleView;
        private ImageView closeView;

        public NoticeViewHolder2(View itemView) {
            titleView = itemView.findViewById(R.id.name_tv);
            closeView = itemView.findViewById(R.id.close_iv);

            itemView.setOnClickListener(this);
            // The close icon has its own handler, so tapping it does not also navigate the way a
            // row tap does.
            closeView.setOnClickListener(this::onClose);

            // The link view is wired only inside a holder's constructor, so setLinkView must be
            // called before the first row is built. Each new holder registers itself again, which
            // leaves the link view opening the message of the most recently created holder.
            if (NoticeAdapter.this.linkView != null) {
                linkView.setOnClickListener(this);
            }
        }

        private void onClose(View v) {
            // Nothing happens until a listener is set and bind has stored a message at least once.
            if (listener != null && message != null) {
                listener.onMessageClick(message);
            }
        }

        void bind(MessageInfo info) {
            message = info;

            // The color is resolved on every bind, so after setTextColor, rows pick up the new
            // color as they are rebound.
            titleView.setTextColor(context.getResources().getColor(textColor));

            titleView.setText(info.getTitle());
        }

        @Override
        public void onClick(View v) {
            // This relies on bind having set message, and it passes the message's link straight to
            // the router.
            RouteNavigator.navigatePath(message.getLink());
            UmengEventReporter.reportEventWithParam(v.getContext(), "index_notice_click", "title", message.getTitle());
        }
    }

    public void setLinkView(TextView linkView) {
        this.linkView = linkView;
    }

    /**
     * Pass a color resource id such as R.color.color_333, not an ARGB int.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public interface OnNoticeClickListener {
        void onMessageClick(MessageInfo info);
    }
}
