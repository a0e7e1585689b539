/*
 * Builds the home screen feed as a flat list of rows. Each row is an Integer view type, plus one
 * ModuleHeaderInfo entry for the hot-topic header. Each data setter stores its list in a field and
 * calls refreshItems, which rebuilds the whole row list from those fields and the login state and
 * then notifies a full change. onCreateViewHolder maps each type to a holder, keeping some holders
 * in fields so that login and title calls can reach them. onBindViewHolder feeds each holder from
 * the matching field. Notices the user closes are remembered for the current day in preferences,
 * and a main-thread handler wipes them at the next midnight.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.AnalysisInfo;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.FollowRateInfo;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.beans.HomeMallInfo;
import com.sydara.tech.beans.HomeMenuInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.enums.HomeModuleType;
import com.sydara.tech.enums.ModuleHeaderInfo;
import com.sydara.tech.ui.home.follow.order.listener.FollowOrderListener;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.main.home.adapter.viewholder.AdvertViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.AnalysisViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.BannerViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ComprehensiveHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ContractViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.CouponViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.EmptyViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FlashEventHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FollowAndLiveViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FollowOrderViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.FollowOrderViewHolder2;
import com.sydara.tech.modules.main.home.adapter.viewholder.GainSquareViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeMallViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeMenuViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeNewCouponHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeNotLoginViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.HomeTitleViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ImportantEventHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ModuleHeaderViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.NewsViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.NoticeViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.ProfitNoticeViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.RecoveryPriceViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.SpacedItemViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.SpacerViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.TaskViewHolder;
import com.sydara.tech.modules.main.home.adapter.viewholder.TopicViewHolder;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.modules.square.GainSquareActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.views.FollowOrderPageView;
import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.topic.hot.HotTopicListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Acts as the tab listener for the comprehensive tab strip, so selecting a tab there re-runs
 * refreshItems with the new index.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ComprehensiveHolder.OnTabSelectListener {
    /**
     * These values are stored directly in items and returned unchanged by getItemViewType. They
     * only need to be distinct. The on-screen order comes from refreshItems, not from these
     * numbers.
     */
    private static final int TYPE_MORE_DATA = 18;
    private static final int TYPE_ADVERT = 19;
    private static final int TYPE_NOT_LOGIN = 20;
    private static final int TYPE_TITLE = 21;
    private static final int TYPE_HOME_MALL = 22;
    private static final int TYPE_IMPORTANT_EVENT = 23;
    private static final int TYPE_FLASH_EVENT = 24;
    private static final int TYPE_RECOVERY_PRICE = 25;
    private static final int TYPE_MODULE_HEADER = 0;
    private static final int TYPE_EMPTY = 1;

    private static final int TYPE_BANNER = 2;
    private static final int TYPE_CONTRACT_PRICE = 3;
    private static final int TYPE_FOLLOW_AND_LIVE = 4;
    private static final int TYPE_HOME_MENU = 5;
    private static final int TYPE_PROFIT_NOTICE = 6;
    private static final int TYPE_NOTICE = 7;
    private static final int TYPE_FOLLOW_ORDER = 8;
    private static final int TYPE_ANALYSIS = 9;
    private static final int TYPE_NEWS = 10;
    private static final int TYPE_TOPIC = 11;
    private static final int TYPE_COUPON = 12;
    private static final int TYPE_TASK = 13;
    private static final int TYPE_COMPREHENSIVE = 14;
    private static final int TYPE_BOTTOM = 15;
    private static final int TYPE_GAIN_SQUARE = 16;
    private static final int TYPE_FOLLOW_RECORD = 17;
    /**
     * Each of these fields holds the most recently created holder of its type. They stay null
     * until the RecyclerView first creates that type, so calls such as setLoginState do nothing
     * for rows not yet built.
     */
    private BannerViewHolder bannerHolder;
    private ProfitNoticeViewHolder profitNoticeHolder;
    private NoticeViewHolder noticeHolder;
    private HomeTitleViewHolder titleHolder;
    private HomeNotLoginViewHolder notLoginHolder;
    private HomeNewCouponHolder newCouponHolder;
    private ComprehensiveHolder comprehensiveHolder;
    private Context context;
    private LayoutInflater inflater;
    /**
     * One entry per row: Integer view types, plus a ModuleHeaderInfo object that getItemViewType
     * maps to TYPE_MODULE_HEADER.
     */
    private List<Object> items;
    /**
     * Tabs for the comprehensive strip, rebuilt by refreshItems in the fixed order follow order,
     * gain square, news, home mall. Only modules whose data is non-empty are added. The same list
     * object is handed to ComprehensiveHolder.
     */
    private List<HomeModuleType> moduleTypes;
    private HomeCouponAdapter.OnCouponClickListener couponListener;
    private FollowOrderPageView.OnActionListener followOrderListener;
    private FollowOrderListener followRecordFilter;
    /**
     * Bound to the main looper, so the midnight reset runs on the UI thread where refreshItems and
     * notifyDataSetChanged are called.
     */
    private final Handler handler;

    /**
     * Index into moduleTypes for the tab whose content is shown below the strip. refreshItems puts
     * it back to 0 when it points past the end.
     */
    private int selectedIndex = 0;

    /**
     * Data behind the rows. Binding reads these fields rather than the row entries, so every row
     * of a given type shows the same data.
     */
    private List<BannerInfo> banners;
    private List<BannerInfo> advertBanners;
    private List<ProfitNoticeInfo> profitNotices;
    private List<HomeMenuInfo> menus;
    private List<MessageInfo> messages;
    private List<MessageInfo> noticeMessages;
    private List<FollowOrderInfo> followOrders;
    private List<FollowOrderInfo> followOrderRecords;
    private List<NewsInfo> news;
    private List<TopicInfo> topics;
    private List<CouponInfo> coupons;
    private List<? extends ContractPriceInfo> contractPrices;
    private List<AnalysisInfo> analyses;
    private List<FollowRateInfo> followRates;
    private List<GainSquareInfo> gainSquares;
    private List<HomeMallInfo> homeMalls;
    private List<NewsInfo> flashEvents;
    private DataDetailInfo importantEvent;

    /**
     * Schedules the first midnight reset at once. onAttachedToRecyclerView schedules it again,
     * replacing any pending post.
     */
    public HomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        moduleTypes = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        scheduleMidnightReset();
    }

    /**
     * Like each data setter here, this stores the value and rebuilds and rebinds every row.
     * Calling several setters in a row repeats the rebuild each time.
     */
    public void setFlashEvents(List<NewsInfo> flashEvents) {
        this.flashEvents = flashEvents;
        refreshItems();
    }

    public void setFollowOrders(List<FollowOrderInfo> followOrders) {
        this.followOrders = followOrders;
        refreshItems();
    }

    public void setFollowRates(List<FollowRateInfo> followRates) {
        this.followRates = followRates;
        refreshItems();
    }

    public void setGainSquares(List<GainSquareInfo> gainSquares) {
        this.gainSquares = gainSquares;
        refreshItems();
    }

    public void setHomeMalls(List<HomeMallInfo> homeMalls) {
        this.homeMalls = homeMalls;
        refreshItems();
    }

    public void setTitleLoggedIn(boolean logged) {
        // Has an effect only once the title row has been created.
        if (titleHolder != null) {
            titleHolder.updateLoginView(logged);
        }
    }

    public void setImportantEvent(DataDetailInfo importantEvent) {
        this.importantEvent = importantEvent;
        refreshItems();
    }

    public void setMenus(List<HomeMenuInfo> menus) {
        this.menus = menus;
        refreshItems();
    }

    public void refreshNewCoupon() {
        if (newCouponHolder != null) {
            newCouponHolder.refreshState();
        }
    }

    public void setNews(List<NewsInfo> news) {
        this.news = news;
        refreshItems();
    }

    /**
     * Keeps the raw messages. refreshItems works out noticeMessages again from them and sets it to
     * null when logged out.
     */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        this.noticeMessages = filterUnclosed(messages);
        refreshItems();
    }

    /**
     * Handed to CouponViewHolder when it is created, so later changes do not reach an existing
     * holder.
     */
    public void setCouponListener(HomeCouponAdapter.OnCouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

    /**
     * Given to FollowOrderViewHolder2 at creation. Set this before the follow order row is first
     * built.
     */
    public void setFollowOrderListener(FollowOrderPageView.OnActionListener listener) {
        this.followOrderListener = listener;
    }

    /**
     * Passed to FollowOrderViewHolder when that holder is created.
     */
    public void setFollowRecordFilter(FollowOrderListener filter) {
        this.followRecordFilter = filter;
    }

    public void setContractPrices(List<? extends ContractPriceInfo> contractPrices) {
        this.contractPrices = contractPrices;
        refreshItems();
    }

    public void setProfitNotices(List<ProfitNoticeInfo> profitNotices) {
        this.profitNotices = profitNotices;
        refreshItems();
    }

    public void setTopics(List<TopicInfo> topics) {
        this.topics = topics;
        refreshItems();
    }

    /**
     * Passes the login flag to every moving part that has been created: the banner's auto-play,
     * both notice flippers and the not-logged-in marquee.
     */
    public void setLoginState(boolean logged) {
        if (bannerHolder != null) {
            bannerHolder.setAutoPlay(logged);
        }
        if (noticeHolder != null) {
            noticeHolder.setFlipping(logged);
        }
        if (profitNoticeHolder != null) {
            profitNoticeHolder.setFlipping(logged);
        }
        if (notLoginHolder != null) {
            notLoginHolder.setMarqueeRunning(logged);
        }
    }

    public void setTitleStatus(Boolean status) {
        if (titleHolder != null) {
            titleHolder.updateServiceIcon(status);
        }
    }

    public void refreshTitleLogin() {
        if (titleHolder != null) {
            // Reads the live login state instead of taking it as an argument.
            titleHolder.updateLoginView(UserManager.getInstance().isLogin());
        }
    }

    /**
     * Called by NoticeViewHolder when a notice is closed. The key set is loaded first, which also
     * resets it if the stored date is not today. The notice's key is then added, and today's date
     * and the joined keys are written back. Example: stored keys "12,34" plus a notice with id 56
     * gives a three-key set, saved comma-joined in set order. The rebuild then drops that notice
     * through filterUnclosed.
     */
    private void dismissNotice(MessageInfo info) {
        Set<String> set = loadClosedKeys();
        set.add(noticeKey(info));
        PreferenceStore.putString(KEY_NOTICE_CLOSED_DATE, todayDate());
        PreferenceStore.putString(KEY_NOTICE_CLOSED_KEYS, joinKeys(set));
        refreshItems();
    }

    /**
     * Returns null for a null or empty source. Otherwise it returns the notices whose key is not
     * closed today, which may be an empty list. refreshItems treats an empty list the same as null
     * through isEmpty.
     */
    private List<MessageInfo> filterUnclosed(List<MessageInfo> source) {
        if (isEmpty(source)) return null;
        Set<String> closed = loadClosedKeys();
        List<MessageInfo> result = new ArrayList<>();
        for (MessageInfo info : source) {
            if (!closed.contains(noticeKey(info))) {
                result.add(info);
            }
        }
        return result;
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    /**
     * A non-zero id is used as the key, for example id 42 gives "42". With id 0 the key is the
     * decimal hashCode of title, a bar and link, which may be negative. Either way a key holds
     * only digits and an optional minus sign, so it never contains the comma used as the
     * separator.
     */
    private String noticeKey(MessageInfo info) {
        if (info == null) return "";
        if (info.getId() != 0) return String.valueOf(info.getId());
        return String.valueOf((info.getTitle() + "|" + info.getLink()).hashCode());
    }

    // Closed notice keys only count for the day they were saved on.
    private Set<String> loadClosedKeys() {
        String today = todayDate();
        String saved = PreferenceStore.getString(KEY_NOTICE_CLOSED_DATE, null);
        // A missing or older stored date means the closures are from another day. Today's date is
        // written, the keys are cleared and an empty set is returned, so the first read each day
        // wipes the previous day's closures.
        if (!today.equals(saved)) {
            PreferenceStore.putString(KEY_NOTICE_CLOSED_DATE, today);
            PreferenceStore.putString(KEY_NOTICE_CLOSED_KEYS, null);
            return new HashSet<>();
        }
        String raw = PreferenceStore.getString(KEY_NOTICE_CLOSED_KEYS, null);
        Set<String> keys = new HashSet<>();
        if (raw != null && raw.length() != 0) {
            // Empty pieces, such as those a leading or doubled comma would leave, are skipped.
            for (String key : raw.split(",")) {
                if (key.length() > 0) keys.add(key);
            }
        }
        return keys;
    }

    private String todayDate() {
        // Eight digits of year, month and day in the device's default time zone. This one value is
        // the same-day test for both the read path and the midnight reset.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(System.currentTimeMillis());
    }

    private boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private String joinKeys(Set<String> keys) {
        // Joins with commas and no trailing separator. For example {"7","9"} becomes "7,9" in the
        // set's iteration order, and an empty set gives "".
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) sb.append(',');
            sb.append(key);
        }
        return sb.toString();
    }

    private void onMoreClick(ViewGroup parent, View v) {
        // Acts on the tab selected right now. Only the follow order and gain square tabs respond,
        // and those are the two for which refreshItems adds the more row. Each case opens its
        // screen and then reports a click event using the parent's context.
        HomeModuleType type = moduleTypes.get(selectedIndex);
        switch (type) {
            case GAIN_SQUARE:
                GainSquareActivity.launch();
                UmengEventReporter.reportEvent(parent.getContext(), "index_gain_square_more_click");
                break;
            case FOLLOW_ORDER:
                MainActivity.startTab("tab_follow_order");
                UmengEventReporter.reportEvent(parent.getContext(), "index_follow_order_more_click");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Integer) return (Integer) item;
        if (item instanceof ModuleHeaderInfo) return TYPE_MODULE_HEADER;
        if (item instanceof AnalysisInfo) return TYPE_ANALYSIS;
        if (item instanceof NewsInfo) return TYPE_NEWS;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Holders get their data from the adapter's fields, not from the row entry, except the
        // module header, which casts the entry itself. Each cast depends on onCreateViewHolder
        // building that exact holder class for the type.
        int dataType = getItemViewType(i);
        switch (dataType) {
            case TYPE_BANNER:
                ((BannerViewHolder) holder).setBanners(banners);
                break;
            // Rows of this type and the spacer type carry no data to bind.
            case TYPE_FOLLOW_AND_LIVE:
                break;
            case TYPE_PROFIT_NOTICE:
                ((ProfitNoticeViewHolder) holder).bindNotices(profitNotices);
                break;
            case TYPE_NOTICE:
                ((NoticeViewHolder) holder).bindNotices(noticeMessages);
                break;
            case TYPE_HOME_MENU:
                ((HomeMenuViewHolder) holder).setData(menus);
                break;
            case TYPE_FOLLOW_ORDER:
                ((FollowOrderViewHolder2) holder).setOrders(followOrders);
                break;
            case TYPE_NEWS:
                ((NewsViewHolder) holder).setData(news);
                break;
            case TYPE_TOPIC:
                ((TopicViewHolder) holder).setTopics(topics);
                break;
            case TYPE_CONTRACT_PRICE:
                ((ContractViewHolder) holder).setContracts(contractPrices);
                break;
            case TYPE_ANALYSIS:
                ((AnalysisViewHolder) holder).setData(analyses, followRates);
                break;
            case TYPE_GAIN_SQUARE:
                ((GainSquareViewHolder) holder).setData(gainSquares);
                break;
            case TYPE_HOME_MALL:
                ((HomeMallViewHolder) holder).setData(homeMalls);
                break;
            case TYPE_FOLLOW_RECORD:
                ((FollowOrderViewHolder) holder).setData(followOrderRecords);
                break;
            case TYPE_COUPON:
                ((CouponViewHolder) holder).bindCoupons(coupons);
                break;
            case TYPE_ADVERT:
                ((AdvertViewHolder) holder).setBanners(advertBanners);
                break;
            case TYPE_IMPORTANT_EVENT:
                ((ImportantEventHolder) holder).bindEvent(importantEvent);
                break;
            case TYPE_FLASH_EVENT:
                ((FlashEventHolder) holder).bindNews(flashEvents);
                break;
            case TYPE_RECOVERY_PRICE:
                ((RecoveryPriceViewHolder) holder).setData(contractPrices);
                break;
            case TYPE_NOT_LOGIN:
                ((HomeNotLoginViewHolder) holder).showGainMessages(gainSquares);
                break;
            case TYPE_COMPREHENSIVE:
                ((ComprehensiveHolder) holder).setTabs(moduleTypes, selectedIndex);
                break;
            case TYPE_MODULE_HEADER:
                ((ModuleHeaderViewHolder) holder).bindModule((ModuleHeaderInfo) getItem(i));
                break;
            case TYPE_EMPTY:
                break;
            case TYPE_MORE_DATA:
                ((SpacedItemViewHolder) holder).applyLayoutParams();
                break;
            // Any type without a case here logs an error and gets no data.
            default:
                com.orhanobut.logger.Logger.e("not support viewType : " + dataType);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Types whose holders are kept in fields assign them here, so each newly created holder
        // replaces the earlier one. Several types wrap a RecyclerView built in code instead of an
        // inflated layout.
        switch (i) {
            case TYPE_BANNER:
                bannerHolder = new BannerViewHolder(inflater.inflate(R.layout.layout_home_banner, viewGroup, false));
                return bannerHolder;
            case TYPE_MODULE_HEADER:
                return new ModuleHeaderViewHolder(inflater.inflate(R.layout.layout_home_module_header, viewGroup, false));
            case TYPE_FOLLOW_AND_LIVE:
                return new FollowAndLiveViewHolder(inflater.inflate(R.layout.layout_home_follow_order_and_live, viewGroup, false));
            case TYPE_PROFIT_NOTICE:
                profitNoticeHolder = new ProfitNoticeViewHolder(inflater.inflate(R.layout.layout_home_profit_notice, viewGroup, false));
                return profitNoticeHolder;
            case TYPE_NOTICE:
                // The close callback routes back into dismissNotice, which persists the closure
                // and rebuilds the rows.
                noticeHolder = new NoticeViewHolder(inflater.inflate(R.layout.layout_home_notice, viewGroup, false), this::dismissNotice);
                return noticeHolder;
            case TYPE_EMPTY:
                // A bare View with no data, used as a gap before the grouped sections.
                return new SpacerViewHolder(new View(viewGroup.getContext()));
            case TYPE_COUPON:
                return new CouponViewHolder(inflater.inflate(R.layout.layout_home_coupon, viewGroup, false), couponListener);
            case TYPE_COMPREHENSIVE:
                // Gets this adapter as its tab listener and the moduleTypes list object that
                // refreshItems clears and refills in place.
                return new ComprehensiveHolder(inflater.inflate(R.layout.layout_comprehensive, viewGroup, false), this, moduleTypes);
            case TYPE_GAIN_SQUARE:
                return new GainSquareViewHolder(new RecyclerView(context));
            case TYPE_NOT_LOGIN:
                notLoginHolder = new HomeNotLoginViewHolder(inflater.inflate(R.layout.layout_home_not_login, viewGroup, false));
                return notLoginHolder;
            case TYPE_FOLLOW_ORDER:
                return new FollowOrderViewHolder2(new RecyclerView(context), followOrderListener);
            case TYPE_FOLLOW_RECORD:
                return new FollowOrderViewHolder(new RecyclerView(context), followRecordFilter);
            case TYPE_NEWS:
                return new NewsViewHolder(new RecyclerView(context));
            case TYPE_HOME_MALL:
                return new HomeMallViewHolder(new RecyclerView(context));
            case TYPE_ANALYSIS:
                return new AnalysisViewHolder(new RecyclerView(context));
            case TYPE_ADVERT:
                return new AdvertViewHolder(inflater.inflate(R.layout.layout_home_advert, viewGroup, false));
            case TYPE_TOPIC:
                return new TopicViewHolder(new HotTopicListView(viewGroup.getContext()));
            case TYPE_MORE_DATA:
                // The click lambda captures the parent so onMoreClick can use its context for
                // event reporting.
                return new SpacedItemViewHolder(inflater.inflate(R.layout.item_more_data, viewGroup, false), view -> onMoreClick(viewGroup, view));
            case TYPE_CONTRACT_PRICE:
                return new ContractViewHolder(new RecyclerView(viewGroup.getContext()));
            case TYPE_RECOVERY_PRICE:
                return new RecoveryPriceViewHolder(inflater.inflate(R.layout.layout_home_recovery_price, viewGroup, false));
            case TYPE_TASK:
                return new TaskViewHolder(inflater.inflate(R.layout.layout_home_task, viewGroup, false));
            case TYPE_HOME_MENU:
                return new HomeMenuViewHolder(new RecyclerView(viewGroup.getContext()));
            case TYPE_IMPORTANT_EVENT:
                return new ImportantEventHolder(inflater.inflate(R.layout.item_important_event_view, viewGroup, false));
            case TYPE_FLASH_EVENT:
                return new FlashEventHolder(inflater.inflate(R.layout.item_flash_event_view, viewGroup, false));
            case TYPE_TITLE:
                titleHolder = new HomeTitleViewHolder(inflater.inflate(R.layout.layout_home_title, viewGroup, false));
                return titleHolder;
            case TYPE_BOTTOM:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_bottom_view, viewGroup, false));
        }
        return null;
    }

    /**
     * Rows are added in this order: notice, then title when logged in or recovery price when not,
     * profit notice, contract prices (logged in only), menu, banner, important event or else flash
     * events, and follow-and-live for single users. These are followed by hot topics, the advert,
     * and finally the tab strip with the selected module's content. Every section is skipped when
     * its data is empty.
     */
    public void refreshItems() {
        this.items.clear();
        moduleTypes.clear();

        boolean isLogin = UserManager.getInstance().isLogin();
        boolean singleUser = UserManager.getInstance().isSingleUser();
        boolean isSpecialUser = UserManager.getInstance().isSpecialUser();

        // Recomputed on each rebuild, so a notice closed today stays hidden even if setMessages is
        // not called again.
        noticeMessages = isLogin ? filterUnclosed(messages) : null;

        // Logging out drops these cached lists for good, so after a later login their sections
        // stay hidden until the matching setters supply data again. A logged-in rebuild drops the
        // topics the same way.
        if (!isLogin) {
            coupons = null;
            profitNotices = null;
            followOrders = null;
            noticeMessages = null;
            analyses = null;
            homeMalls = null;
            news = null;
            importantEvent = null;
            flashEvents = null;
        } else {
            topics = null;
        }

        if (!isEmpty(noticeMessages)) {
            this.items.add(TYPE_NOTICE);
        }

        // Title
        if (isLogin) {
            items.add(TYPE_TITLE);
        } else {
            items.add(TYPE_RECOVERY_PRICE);
        }

        //公告
        if (!isEmpty(profitNotices)) {
            items.add(TYPE_PROFIT_NOTICE);
        }

        //行情
        if (isLogin) {
            if (!isEmpty(contractPrices)) {
                items.add(TYPE_CONTRACT_PRICE);
            }
        }

        //菜单
        if (!isEmpty(menus)) {
            items.add(TYPE_HOME_MENU);
        }

        // 轮播图
        if (!isEmpty(banners)) {
            items.add(TYPE_BANNER);
        }

        //重要事件
        if (importantEvent != null) {
            items.add(TYPE_IMPORTANT_EVENT);
        } else {
            if (!isEmpty(flashEvents)) {
                items.add(TYPE_FLASH_EVENT);
            }
        }

        if (singleUser) {
            // A spacer row goes ahead of the follow-and-live row.
            items.add(TYPE_EMPTY);
            items.add(TYPE_FOLLOW_AND_LIVE);
        }

        // 社区热聊
        if (!isEmpty(topics)) {
            // Topics take three rows: a spacer, the hot-topic header entry and the topic list.
            items.add(TYPE_EMPTY);
            items.add(ModuleHeaderInfo.HOT_TOPIC);
            items.add(TYPE_TOPIC);
        }

        // 广告位
        if (!isEmpty(advertBanners)) {
            items.add(TYPE_ADVERT);
        }

        // Analyses are never added as a tab here, so the ANALYSIS case below is reached only if
        // that enum value gets into moduleTypes some other way.
        if (!isEmpty(followOrders)) {
            moduleTypes.add(HomeModuleType.FOLLOW_ORDER);
        }

        if (!isEmpty(gainSquares)) {
            moduleTypes.add(HomeModuleType.GAIN_SQUARE);
        }

        if (!isEmpty(news)) {
            moduleTypes.add(HomeModuleType.NEWS);
        }

        if (!isEmpty(homeMalls)) {
            moduleTypes.add(HomeModuleType.HOME_MALL);
        }

        // Keeps a stale index inside the list. For example, index 3 with only two tabs becomes 0.
        // With no tabs, size minus one is -1, so the index also becomes 0, and nothing below reads
        // it.
        if (selectedIndex > moduleTypes.size() - 1) {
            selectedIndex = 0;
        }

        if (moduleTypes.size() > 0) {
            // The strip row comes first, then only the selected module's content. The follow order
            // and gain square tabs also get a trailing more row.
            items.add(TYPE_COMPREHENSIVE);

            HomeModuleType type = moduleTypes.get(selectedIndex);
            switch (type) {
                case FOLLOW_ORDER:
                    items.add(TYPE_FOLLOW_ORDER);
                    items.add(TYPE_MORE_DATA);
                    break;
                case GAIN_SQUARE:
                    items.add(TYPE_GAIN_SQUARE);
                    items.add(TYPE_MORE_DATA);
                    break;
                case ANALYSIS:
                    items.add(TYPE_ANALYSIS);
                    break;
                case NEWS:
                    items.add(TYPE_NEWS);
                    break;
                case HOME_MALL:
                    items.add(TYPE_HOME_MALL);
                    break;
            }
        }

        // The list was rebuilt wholesale, so a full change notice is sent rather than per-row
        // updates.
        notifyDataSetChanged();
    }

    public void setAdvertBanners(List<BannerInfo> advertBanners) {
        this.advertBanners = advertBanners;
        refreshItems();
    }

    public void setAnalyses(List<AnalysisInfo> analyses) {
        this.analyses = analyses;
        refreshItems();
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        refreshItems();
    }

    public void setFollowOrderRecords(List<FollowOrderInfo> followOrderRecords) {
        this.followOrderRecords = followOrderRecords;
        refreshItems();
    }

    /**
     * The index must not be negative. refreshItems only corrects values that are too large.
     */
    public void setSelectedTab(int index) {
        selectedIndex = index;
        refreshItems();
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
        refreshItems();
    }

    @Override
    public void onTabSelected(int i) {
        setSelectedTab(i);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Replaces any pending reset with one aimed at the next midnight.
        super.onAttachedToRecyclerView(recyclerView);
        scheduleMidnightReset();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels the pending reset so it does not fire while detached. A later attach schedules
        // it again.
        handler.removeCallbacks(resetNoticeRunnable);
    }


    /**
     * Preference keys shared by the read, dismiss and reset paths: the day the closures belong to,
     * and the comma-joined closed keys.
     */
    private static final String KEY_NOTICE_CLOSED_DATE = "home_notice_closed_date";

    private static final String KEY_NOTICE_CLOSED_KEYS = "home_notice_closed_keys";

    /**
     * Marks today as the current day with no closed notices, rebuilds so every notice is shown
     * again, then schedules the following midnight. This keeps the reset repeating once a day.
     */
    private final java.lang.Runnable resetNoticeRunnable = new java.lang.Runnable() {

        @Override

        public void run() {

            PreferenceStore.putString(KEY_NOTICE_CLOSED_DATE, todayDate());

            PreferenceStore.putString(KEY_NOTICE_CLOSED_KEYS, null);

            refreshItems();

            scheduleMidnightReset();

        }

    };

    // Clears the closed notices at the start of the next day.
    private void scheduleMidnightReset() {

        // Removing any pending post first leaves at most one reset queued, even though the
        // constructor and onAttachedToRecyclerView both call this method.
        handler.removeCallbacks(resetNoticeRunnable);

        Calendar cal = Calendar.getInstance();

        // Moves to tomorrow and zeroes the time fields, which gives the next local midnight. For
        // example, at 23:30 the delay comes out near 1,800,000 ms.
        cal.add(Calendar.DAY_OF_YEAR, 1);

        cal.set(Calendar.HOUR_OF_DAY, 0);

        cal.set(Calendar.MINUTE, 0);

        cal.set(Calendar.SECOND, 0);

        cal.set(Calendar.MILLISECOND, 0);

        // The delay is held to at least one second, so a zero or negative gap still posts a short
        // future run. For example, a computed 200 ms becomes 1000.
        long delay = Math.max(1000, cal.getTimeInMillis() - System.currentTimeMillis());

        handler.postDelayed(resetNoticeRunnable, delay);

    }

}
