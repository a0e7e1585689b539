/*
 * Runs the AI customer-service chat. When the user types a question or taps a preset one, the text
 * is shown as a user bubble followed by a placeholder reply, and SseChatClient streams the answer
 * into that placeholder chunk by chunk. The presenter supplies preset questions and older history
 * pages, which come back through showPresetQuestions and onHistoryLoaded. The sending flag is
 * shared state: sendMessage sets it, the stream's complete or error callback clears it, and the
 * send button and preset taps refuse a new question while it is set. A separate row opens a
 * human-agent chat instead.
 */
package com.sydara.tech.modules.service;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.sydara.tech.R;
import com.sydara.tech.analytics.EventKeyMapper;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.Message;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.base.BaseRefreshFragment;
import com.sydara.tech.modules.service.chat.MessageAdapter;
import com.sydara.tech.modules.service.udesk.UdeskChatLauncher;
import com.landavo.base.cache.ChannelHelper;
import com.landavo.base.device.DeviceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AiCustomerFragment extends BaseRefreshFragment implements AiCustomerContract.View2,
        MessageAdapter.ChangeBatchListener {
    private SseChatClient chatClient;
    private MessageAdapter adapter;
    /**
     * Next history page to request, starting at 1; it advances only when a page comes back
     * non-empty.
     */
    private int pageNo = 1;
    /**
     * Follows the server's hasNext flag; once it is false, pulling to refresh shows a toast
     * instead of loading.
     */
    Boolean hasMore = true;
    @Inject
    AiCustomerPresenter presenter;

    @BindView(R.id.etMessage)
    EditText etMessage;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    public static AiCustomerFragment newInstance() {
        return new AiCustomerFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ai_customer;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initChatClient() {
        // The stream calls these on OkHttp's threads, so every callback that touches views posts
        // its work to the UI thread first.
        chatClient = new SseChatClient(new SseChatClient.ChatListener() {
            @Override
            public void onMessage(String message) {
                // Strips one pair of surrounding quotes and unescapes the data. For example, the
                // six characters "a\nb", with the quotes and a backslash, come out as a, a real
                // line break, then b.
                try {
                    // 如果消息以引号开头和结尾，去除它们
                    if (message.startsWith("\"") && message.endsWith("\"")) {
                        message = message.substring(1, message.length() - 1);
                    }

                    // 处理其他JSON格式的转义字符
                    String finalMessage = message
                            .replace("\\n", "\n")
                            .replace("\\\"", "\"")
                            .replace("\\\\", "\\");

                    getActivity().runOnUiThread(() -> {
                        appendReply(finalMessage);
                    });
                } catch (Exception e) {
                    // Errors are only logged, so a bad chunk is dropped and the callback returns
                    // normally.
                    Logger.e("ChatFragment", "处理消息异常", e);
                    e.printStackTrace();
                }
            }

            private void appendReply(String message) {
                // Only the last item is changed, and only when it is an assistant bubble, which is
                // the placeholder added by sendMessage. The first chunk replaces "..." and later
                // chunks append: "..." plus "Hel" gives "Hel", and then "lo" gives "Hello".
                Message lastMessage = adapter.getLastMessage();
                if (lastMessage != null && lastMessage.getFromType().equals("assistant")) {
                    String content = lastMessage.getContent();

                    if ("...".equals(content)) {
                        lastMessage.setContent(message);
                    } else {
                        lastMessage.setContent(content + message);
                    }

                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onComplete() {
                // The send lock is released on the UI thread after finishReply, or at once if the
                // screen is already gone.
                if(getActivity() == null || !isAdded())
                {
                    sending = false;
                    return;
                }

                getActivity().runOnUiThread(() -> {
                    finishReply();
                    sending = false;
                });
            }

            private void finishReply() {
                // If no chunk ever arrived, the placeholder still reads "...", so it is replaced
                // with a fallback error message before the list scrolls to the end.
                Message lastMessage = adapter.getLastMessage();
                if (lastMessage != null && lastMessage.getFromType().equals("assistant")) {
                    if ("...".equals(lastMessage.getContent())) {
                        lastMessage.setContent("服务器错误,请点击左下方联系人工客服");
                    }
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onError(String error) {
                // The lock is cleared before the attachment check, so a failed stream releases
                // sending even after the screen is gone.
                sending = false;
                Activity activity = getActivity();
                if (activity == null || !isAdded()) {
                    return;
                }

                activity.runOnUiThread(
                        () -> showError(error)
                );
            }

            private void showError(String error) {
                // Checked again on the UI thread because the fragment may detach between posting
                // and running.
                if (isAdded() && getContext() != null) {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        adapter.setChangeBatchListener(this);
        // The adapter is set up before the preset request below, because the preset card is added
        // to it when the reply arrives.
        recyclerView.setAdapter(adapter);
        initPresetQuestions();
        presenter.loadPresetQuestions();
    }

    @Override
    protected void loadMoreMessages() {
        // Each pull asks for 10 messages of page pageNo; after two non-empty pages, for example,
        // pageNo is 3.
        if (hasMore) {
            Map<String, Integer> searchMap = new HashMap<>();
            searchMap.put("pageSize", 10);
            searchMap.put("pageNo", pageNo);
            presenter.loadMessages(searchMap);
        } else {
            Toast.makeText(getContext(), "没有更多消息了", Toast.LENGTH_SHORT).show();
            // Stops the pull-to-refresh spinner here because no request is made.
            refreshLayout.setRefreshing(false);
        }
    }

    private void initPresetQuestions() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatClient != null) {
            chatClient.cancel();
        }
    }


    @OnClick({R.id.btnSend, R.id.jump_to_human_customer_service_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // Refuses a new question while a reply is still streaming.
                if (!sending) {
                    sendMessage(etMessage.getText().toString());
                } else {
                    Toast.makeText(getContext(), "消息处理中，请勿频繁发送", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.jump_to_human_customer_service_layout:
                UmengEventReporter.reportEvent(getContext(), "jump_to_human_customer_service");
                // The chat is tagged with the app name, "6" and the install channel. Logged-in
                // users pass their nickname and mobile and a visit is counted; guests pass a fixed
                // guest name and no mobile.
                String channel = ChannelHelper.getChannel(App.getInstance());
                if (UserManager.getInstance().isLogin()) {
                    User user = UserManager.getInstance().getUser();
                    UdeskChatLauncher.startChat(getContext(), DeviceInfo.getDeviceId2(), user.getNickname(), user.getMobile(),
                            getString(R.string.app_name).concat("6") + channel);
                    EventKeyMapper.reportTimes("online_service_times");
                } else {
                    UdeskChatLauncher.startChat(getContext(), DeviceInfo.getDeviceId2(), "游客", null,
                            getString(R.string.app_name).concat("6") + channel);
                }
                break;
        }
    }


    @Override
    public void onChangeBatch() {
        // Fetches another batch of preset questions, which replaces the questions on the existing
        // card.
        presenter.loadPresetQuestions();
    }

    @Override
    public void onHistoryLoaded(Boolean hasNext, List<Message> messages) {
        // hasMore follows the server even for an empty page, but pageNo moves only when messages
        // were added, so after an empty page the same page is asked for again.
        hasMore = hasNext;
        if (messages != null && !messages.isEmpty()) {
            adapter.prependMessages(messages);
            pageNo++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPresetQuestions(List<String> questions) {
        if (questions != null && !questions.isEmpty()) {
            getActivity().runOnUiThread(() -> showPresetMessage(questions));
        }
    }

    /**
     * The single preset-question card. It is added once and then updated in place for each new
     * batch.
     */
    private Message presetMessage;

    private void showPresetMessage(List<String> questions) {
        if (presetMessage == null) {
            presetMessage = new Message();
            // Its sender is not "assistant", so appendReply and finishReply never write into it.
            presetMessage.setMessageType(3);
            presetMessage.setFromType("qust");
            presetMessage.setPresetQuestions(questions);
            adapter.addMessage(presetMessage);
        } else {
            presetMessage.setPresetQuestions(questions);
            adapter.notifyDataSetChanged();
        }

        // The tap listener is set again for every batch; a tap sends the question the same way the
        // send button does.
        adapter.setPresetListener(question -> {
            fillAndSend(question);
        });
    }
    /**
     * Guards both send paths; sendMessage sets it, and the stream's complete or error callback
     * clears it.
     */
    private boolean sending=false;
    private void fillAndSend(String question) {
        if (!sending) {
            etMessage.setText(question);
            sendMessage(question);
        } else {
            Toast.makeText(getContext(), "消息处理中，请勿频繁发送", Toast.LENGTH_SHORT).show();
        }

    }

    public void sendMessage(String question) {
        // Empty or null text is ignored, and sending keeps its current value.
        if (TextUtils.isEmpty(question)) {
            return;
        }
        // Locked before the request starts so that a second tap during the stream is refused.
        sending = true;
        Message userMessage = new Message();
        userMessage.setContent(question);
        userMessage.setFromType("user");
        userMessage.setMessageType(0);
        userMessage.setTime(System.currentTimeMillis());
        adapter.addMessage(userMessage);

        // Placeholder reply that reads "..."; appendReply swaps in the first chunk, and
        // finishReply swaps in an error message if no chunk comes.
        Message aiMessage = new Message();
        aiMessage.setContent("...");
        aiMessage.setFromType("assistant");
        aiMessage.setMessageType(0);
        aiMessage.setTime(System.currentTimeMillis());
        adapter.addMessage(aiMessage);

        etMessage.setText("");

        // Cancels any earlier stream and opens a new one for this question.
        chatClient.ask(question);

        adapter.notifyItemChanged(adapter.getItemCount() - 1);

        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
