/*
 * Chat room screen that combines a REST presenter and a socket client into one message list,
 * unique by id and ordered by time. Batches go through showMessages, which merges and re-sorts
 * them. Single messages from send replies and socket pushes go through appendMessage, which only
 * skips known ids. Each socket (re)connect loads history from the newest id, and blocked events
 * remove entries. The socket is built in onCreate, connected with EventBus registration in
 * onCreateView, and both are undone in onDestroyView.
 */
package com.landavo.chat.ui;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.sydara.tech.injector.qualifier.OkHttpQualifier;
import com.landavo.base.app.BaseFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.chat.R;
import com.landavo.chat.beans.ChatMessageInfo;
import com.landavo.chat.qualifier.BaseUrl;
import com.landavo.chat.emoji.EmojiList;
import com.landavo.chat.event.ChatMessageBlockedEvent;
import com.landavo.chat.event.ChatMessageEvent;
import com.landavo.chat.event.ChatSocketConnectedEvent;
import com.landavo.chat.socket.ChatSocketClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class ChatFragment extends BaseFragment implements ChatContract.View2 {

    private static final String TAG = "ChatFragment";

    @BaseUrl
    @Inject
    String baseUrl;

    @Inject
    ChatPresenter presenter;

    @OkHttpQualifier
    @Inject
    OkHttpClient okHttpClient;

    @BindView(R.id.message_rv)
    RecyclerView messageRv;

    @BindView(R.id.message_edit)
    EditText messageEdit;

    @BindView(R.id.panel_switch_iv)
    ImageView panelSwitchIv;

    @BindView(R.id.emoji_rv)
    RecyclerView emojiRv;

    @BindView(R.id.send_btn)
    TextView sendBtn;

    @BindView(R.id.send_pb)
    ContentLoadingProgressBar sendPb;

    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout panelRoot;

    private String roomId;

    /**
     * The adapter reads this same list instance, so the code clears and refills it in place
     * instead of replacing it.
     */
    private List<ChatMessageInfo> messages;

    private ChatMessageAdapter adapter;

    private ChatSocketClient socketClient;

    @Override
    public void showMessages(List<ChatMessageInfo> messages) {
        // An empty or null batch leaves the current list untouched rather than clearing it.
        if (messages == null || messages.isEmpty()) {
            return;
        }

        // Example: the list holds id 1 (time 100) and id 2 (time 200), and the batch holds ids 2
        // and 3 (time 150). The result is 1, 3, 2, with id 2 kept once.
        List<ChatMessageInfo> results = mergeMessages(messages);
        this.messages.clear();
        this.messages.addAll(results);
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (messages.isEmpty()) {
            return;
        }
        messageRv.smoothScrollToPosition(messages.size() - 1);
    }

    @Override
    public void onMessageSent(ChatMessageInfo message) {
        // The input is cleared only on success, so the text is still there for a retry after
        // onSendError.
        messageEdit.setText(null);
        hideSending();
        appendMessage(message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initData() {
        presenter.loadLatest(roomId);
    }

    @Override
    protected void initView() {
        setupMessageList();
        setupEmojiPanel();
        sendPb.hide();

        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(getActivity(), panelRoot, (isShowKeyboard) ->
                Log.d(TAG, String.format("Keyboard is %s", isShowKeyboard ? "showing" : "hiding")));

        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.attach(panelRoot, panelSwitchIv, messageEdit);

        // The tag holds the last seen visibility as an Integer. It must be set before the listener
        // runs, because onPanelLayoutChanged unboxes it.
        panelRoot.setTag(panelRoot.getVisibility());
        panelRoot.getViewTreeObserver().addOnGlobalLayoutListener(this::onPanelLayoutChanged);
    }

    private void showSending() {
        sendPb.show();
        sendBtn.setEnabled(false);
    }

    private void hideSending() {
        sendPb.hide();
        sendBtn.setEnabled(true);
    }

    @Override
    public void onSendError(int code, String message) {
        ToastUtils.show(message);
        hideSending();
    }

    private void appendMessage(ChatMessageInfo message) {
        // Linear scan by id. onMessageSent and the socket's onNewMessage both feed this method, so
        // one message can arrive twice.
        boolean isDuplicate = false;
        // 去重判断
        for (ChatMessageInfo chatMessageInfo : messages) {
            if (chatMessageInfo.getId() == message.getId()) {
                isDuplicate = true;
                break;
            }
        }
        if (!isDuplicate) {
            messages.add(message);
            // New entries go to the end without re-sorting, unlike in showMessages.
            adapter.notifyItemInserted(messages.size() - 1);
            scrollToBottom();
        }
    }

    private void setupEmojiPanel() {
        // Each column is 54 dp wide. If dpToPx(54) gives 162 on a 1080-pixel-wide screen, 1080 /
        // 162 = 6 columns, and any remainder is dropped.
        int spanCount = ScreenMetrics.width / DisplayUtils.dpToPx(54);
        emojiRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        List<String> data = Arrays.asList(EmojiList.EMOJIS);
        BaseListAdapter emojiAdapter = new ChatEmojiAdapter(getContext(), data);
        emojiAdapter.setClickListener((view, position) -> insertEmoji(data, view, position));
        emojiRv.setAdapter(emojiAdapter);
    }

    private void setupMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        messageRv.setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        adapter = new ChatMessageAdapter(getContext(), messages);
        messageRv.setAdapter(adapter);
        messageRv.setOnTouchListener((view, motionEvent) -> onMessageListTouch(view, motionEvent));
    }

    private void insertEmoji(List<String> data, View view, int position) {
        messageEdit.append(data.get(position));
    }

    private boolean onMessageListTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        }
        // Returning false lets the RecyclerView still scroll on the same touch.
        return false;
    }

    private void onPanelLayoutChanged() {
        int currVisibility = panelRoot.getVisibility();
        // The icon changes only on a real visibility change: the keyboard icon while the emoji
        // panel shows, the emoji icon otherwise.
        if ((Integer) panelRoot.getTag() != currVisibility) {
            panelRoot.setTag(panelRoot.getVisibility());
            panelSwitchIv.setImageResource(currVisibility == View.VISIBLE ? R.drawable.icon_chat_keyboard : R.drawable.icon_chat_emoji);
        }
    }

    private List<ChatMessageInfo> mergeMessages(List<ChatMessageInfo> additionalMessages) {
        // Existing messages are emitted before the batch, so distinct keeps the copy already in
        // the list when ids collide. blockingGet returns at once because both sources are
        // in-memory iterables.
        return Observable.merge(Observable.fromIterable(messages), Observable.fromIterable(additionalMessages))
                .distinct(ChatMessageInfo::getId)
                .toSortedList((t1, t2) -> {
                    // Returns the sign of the long difference rather than casting it to int. For
                    // example, times 1000 and 2000 give -1.
                    long result = t1.getTime() - t2.getTime();
                    if (result > 0) {
                        return 1;
                    } else if (result < 0) {
                        return -1;
                    }
                    return 0;
                })
                .blockingGet();
    }

    /**
     * The room id travels in the arguments bundle, so onCreate can read it back, including after
     * the fragment is re-created.
     */
    public static ChatFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);

        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatSocketConnect(ChatSocketConnectedEvent event) {
        // With no messages there is no id to page from, and initData's loadLatest fills the list
        // instead. Otherwise the last entry, the newest by time, anchors the history load.
        if (this.messages.isEmpty()) {
            return;
        }
        this.presenter.loadHistory(this.roomId, this.messages.get(this.messages.size() - 1).getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so create the fragment through newInstance. baseUrl and
        // okHttpClient must already be injected, because the socket client is built from them.
        this.roomId = getArguments().getString("roomId");
        this.socketClient = new ChatSocketClient(this.baseUrl, this.okHttpClient, roomId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with onDestroyView, which unregisters and disconnects, so each view lifetime has
        // one connection.
        this.socketClient.connect();
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.socketClient.disconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(ChatMessageEvent event) {
        appendMessage(event.getMessage());
    }

    @OnClick(R.id.send_btn)
    public void onSendClicked() {
        Editable messageText = messageEdit.getText();
        // Empty input sends nothing. Otherwise the button stays disabled until onMessageSent or
        // onSendError calls hideSending.
        if (messageText == null || messageText.length() == 0) {
            return;
        }
        showSending();
        presenter.sendMessage(roomId, messageText.toString());
    }

    /**
     * 隐藏弹出表情软键盘
     *
     * @return 隐藏表情软键盘是否成功
     */
    public boolean hidePanelIfVisible() {
        // Returns true only when it hid the panel, so the caller can tell whether anything was
        // closed.
        if (panelRoot.getVisibility() == View.VISIBLE) {
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            return true;
        }
        return false;
    }

    /**
     * 移除被屏蔽的消息
     * @param event 消息屏蔽事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(ChatMessageBlockedEvent event) {
        // Removes at most one message whose id and room both match. Breaking right after the
        // removal stops iteration over the changed list.
        for (ChatMessageInfo chatMessageInfo : messages) {
            if (chatMessageInfo.getId() == event.getBlockedInfo().getId()
                    && this.roomId.equals(event.getBlockedInfo().getRoomId())) {
                int position = messages.indexOf(chatMessageInfo);
                messages.remove(position);
                adapter.notifyItemRemoved(position);
                break;
            }
        }
    }
}
