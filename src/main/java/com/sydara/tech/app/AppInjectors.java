/*
 * Builds the tables that map each screen class to a factory for its injector. The constructor
 * keeps the providers it is given and wraps four Retrofit-backed API services in DoubleCheck, so
 * each service is built on first use and then reused. When asked, each table value returns a fresh
 * Entry. The dispatcher seeds that Entry with the screen and builds it. The resulting injector
 * runs the screen's members injector with the shared providers plus a provider that returns the
 * screen itself. Nothing is created when the maps are built: services, entries and members
 * injectors appear only as entries are called.
 */
package com.sydara.tech.app;

import androidx.fragment.app.Fragment;

import com.landavo.base.app.BaseActivityInjector;
import com.landavo.base.app.BaseFragmentInjector;
import com.sydara.tech.modules.square.GainSquareActivity;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivityInjector;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeFragment;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeFragmentInjector;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomePresenterFactory;
import com.sydara.tech.modules.trade.follow.master.list.MasterListActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterListActivityMembersInjector;
import com.sydara.tech.modules.trade.follow.master.list.MasterListFragment;
import com.sydara.tech.modules.trade.follow.master.list.MasterListFragmentMembersInjector;
import com.sydara.tech.modules.trade.follow.master.list.MasterListPresenterImpl_Factory;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.api.CapitalApi;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity_MembersInjector;
import com.sydara.tech.modules.account.capital.recharge.RechargePresenter_Factory;
import com.sydara.tech.modules.account.capital.recharge.dialog.BankUnavailableDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.GoToAlipayDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.RechargePayeeDialog;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity_MembersInjector;
import com.sydara.tech.modules.account.realname.dialog.ShowRealNameDialog;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity;
import com.sydara.tech.modules.account.userinfo.UserInfoActivity_MembersInjector;
import com.sydara.tech.modules.account.userinfo.UserInfoPresenter_Factory;
import com.sydara.tech.modules.account.userinfo.UserLevelDialog;
import com.sydara.tech.modules.account.userinfo.UserLevelDialog_MembersInjector;
import com.sydara.tech.modules.account.userinfo.edit.EditUserInfoActivity;
import com.sydara.tech.modules.account.userinfo.edit.EditUserInfoActivity_MembersInjector;
import com.sydara.tech.modules.activites.advert.MainAdvertDialog;
import com.sydara.tech.modules.activites.advert.MainAdvertDialog_MembersInjector;
import com.sydara.tech.modules.activites.coupon.NewCouponGainDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponGainDialog_MembersInjector;
import com.sydara.tech.modules.activites.coupon.NewCouponGainPresenter_Factory;
import com.sydara.tech.modules.activites.coupon.NewCouponLossDialog;
import com.sydara.tech.modules.activites.coupon.NewCouponLossDialog_MembersInjector;
import com.sydara.tech.modules.activites.coupon.NewCouponLossPresenter_Factory;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.browser.BrowserActivityMembersInjector;
import com.sydara.tech.modules.browser.NewQuotationWebFragment;
import com.sydara.tech.modules.browser.NewQuotationWebFragmentMembersInjector;
import com.sydara.tech.modules.browser.WebViewFragment;
import com.sydara.tech.modules.browser.WebViewFragmentMembersInjector;
import com.sydara.tech.modules.browser.WebViewFragmentModule_ProvideContractFactory;
import com.sydara.tech.modules.main.chance.ChanceFragment;
import com.sydara.tech.modules.main.chance.ChanceFragment_MembersInjector;
import com.sydara.tech.modules.main.chance.ChancePresenter_Factory;
import com.sydara.tech.modules.main.chance.DayProfitRulesDialog;
import com.sydara.tech.modules.main.chance.DayProfitRulesDialog_MembersInjector;
import com.sydara.tech.modules.main.chance.DateSelectActivity;
import com.sydara.tech.modules.main.chance.DateSelectActivity_MembersInjector;
import com.sydara.tech.modules.main.chance.DayProfitFragment;
import com.sydara.tech.modules.main.chance.DayProfitFragment_MembersInjector;
import com.sydara.tech.modules.main.chance.DayProfitPresenter_Factory;
import com.sydara.tech.modules.main.chance.MasterDayListActivity;
import com.sydara.tech.modules.main.chance.MasterDayListActivity_MembersInjector;
import com.sydara.tech.modules.main.chance.MasterWeekListActivity;
import com.sydara.tech.modules.main.chance.MasterWeekListActivity_MembersInjector;
import com.sydara.tech.modules.main.chance.WeekProfitFragment;
import com.sydara.tech.modules.main.chance.WeekProfitFragment_MembersInjector;
import com.sydara.tech.modules.main.chance.WeekProfitPresenter_Factory;
import com.sydara.tech.feature.order.follow.recommend.RecommendFragment;
import com.sydara.tech.modules.analysis.AnalysisFragment;
import com.sydara.tech.modules.main.quotation.QuotationContainerFragment;
import com.sydara.tech.modules.main.quotation.QuotationContainerFragment_MembersInjector;
import com.sydara.tech.modules.main.quotation.QuotationNavigationFragment;
import com.sydara.tech.modules.main.quotation.QuotationNavigationFragment_MembersInjector;
import com.sydara.tech.modules.main.quotation.QuotationNotifyPresenterFactory;
import com.sydara.tech.modules.main.quotation.QuotationTabsFragment;
import com.sydara.tech.modules.main.quotation.QuotationTabsFragment_MembersInjector;
import com.sydara.tech.modules.square.ProfitOrderFragment;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.login.LoginActivity_MembersInjector;
import com.sydara.tech.modules.login.LoginPresenter;
import com.sydara.tech.modules.quotation.detail.AddOrderDialog;
import com.sydara.tech.modules.quotation.detail.AddOrderDialog_MembersInjector;
import com.sydara.tech.modules.quotation.detail.QuotationDetailActivity;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment_MembersInjector;
import com.sydara.tech.modules.quotation.detail.base.QuotationPresenter_Factory;
import com.sydara.tech.modules.service.AiCustomerActivity;
import com.sydara.tech.modules.service.AiCustomerActivity_MembersInjector;
import com.sydara.tech.modules.service.AiCustomerFragment;
import com.sydara.tech.modules.service.AiCustomerFragment_MembersInjector;
import com.sydara.tech.modules.service.AiCustomerPresenter_Factory;
import com.sydara.tech.modules.service.ServiceActivity;
import com.sydara.tech.modules.service.ServiceActivity_MembersInjector;
import com.sydara.tech.modules.setting.DefaultProfitLossActivity;
import com.sydara.tech.modules.setting.DefaultProfitLossActivity_MembersInjector;
import com.sydara.tech.modules.setting.ProfitLossPresenter_Factory;
import com.sydara.tech.modules.setting.SettingActivity;
import com.sydara.tech.modules.setting.SettingActivity_MembersInjector;
import com.sydara.tech.modules.setting.SettingPresenter_Factory;
import com.sydara.tech.modules.setting.UnsubscribeActivity;
import com.sydara.tech.modules.setting.UnsubscribeActivity_MembersInjector;
import com.sydara.tech.modules.trade.dialog.ShowAliPayErrorDialog;
import com.sydara.tech.modules.trade.dialog.ShowAliPayErrorDialog_MembersInjector;
import com.sydara.tech.modules.trade.follow.setting.FollowOrderSettingActivity;
import com.sydara.tech.modules.trade.follow.setting.FollowOrderSettingActivity_MembersInjector;
import com.sydara.tech.modules.trade.follow.setting.FollowOrderSettingPresenter_Factory;
import com.sydara.tech.modules.version.VersionUpdateDialog;
import com.sydara.tech.modules.version.VersionUpdateDialog_MembersInjector;
import com.sydara.tech.service.verify.code.VerificationCodeSender;
import com.sydara.tech.shared.profile.upload.ProfileUploader_Factory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * AppComponent's entries for the screens that stand without MainActivity (the account side: login,
 * recharge, profile, web pages, customer service, settings, version and the popups; the quotation
 * side: lists, navigation pages, detail, positions form and the chance tab), written by hand in the shape Dagger gives them: each
 * entry builds a subcomponent for one activity or fragment, which injects it through its members
 * injector. The fragments are keyed at the root, so every host hands its fragments the same injector.
 */
@SuppressWarnings("all")
final class AppInjectors {

    /**
     * Reaches only two entries, the ProfileUploader factories on UserInfoActivity and
     * WebViewFragment. Every other entry does without the HTTP client.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Stored and passed on as a provider, never as a resolved instance, so the moment the service
     * is fetched is left to the code that receives it. The login lambdas are the exception: they
     * call get() themselves each time a presenter or sender is built.
     */
    private final Provider<ApiService> apiServiceProvider;

    /**
     * Goes to the entries for trade records, resting orders, follow-order settings, profit lists,
     * master lists, coupons, stop-profit-loss and the positions form. Several of these get it
     * without ApiService.
     */
    private final Provider<ApiService2> apiService2Provider;

    /**
     * Every entry except InformPermissionDialog's receives this provider. The BaseActivityInjector
     * and BaseFragmentInjector entries call get() at inject time, so a screen gets the dispatcher
     * current when it is injected, not one fixed when the map was built.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /** The capital (recharge) service, made once. */
    private final Provider<CapitalApi> capitalApiProvider;

    /** The market services (quotation side), made once each. */
    private final Provider<com.sydara.tech.api.MarketApi> marketApiProvider;

    /**
     * Built from provideQuotationService. It reaches the detail and land-detail presenters
     * (alongside marketApiProvider), the contract list presenter and the reference quotation
     * presenter.
     */
    private final Provider<com.sydara.tech.api.HtMarketApi> htMarketApiProvider;

    /** The forum service (the home tab's hot topics), made once. */
    private final Provider<com.landavo.social.net.ForumApi> forumApiProvider;

    /**
     * appModule and retrofitBuilderProvider are not kept as fields. Only the four API lambdas
     * below capture them, so both stay reachable only through those cached providers.
     */
    AppInjectors(AppModule appModule, Provider<Retrofit.Builder> retrofitBuilderProvider,
                 Provider<OkHttpClient> okHttpClientProvider, Provider<ApiService> apiServiceProvider,
                 Provider<ApiService2> apiService2Provider,
                 Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        // These four providers are stored exactly as passed in; no caching or null check is added
        // here.
        this.okHttpClientProvider = okHttpClientProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.apiService2Provider = apiService2Provider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        // DoubleCheck runs the lambda on the first get and returns that same CapitalApi
        // afterwards, so the Retrofit builder is fetched only then. If provideCapitalApi returns
        // null, checkNotNull throws a NullPointerException with the message shown. Nothing is
        // cached in that case, so the next get tries again.
        this.capitalApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
                appModule.provideCapitalApi(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // The MarketApi comes from provideTradeService and is cached the same way. It reaches the
        // order-quotation, home, follow-order index, commodity list, detail, land-detail and
        // new-quotation presenters.
        this.marketApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
                appModule.provideTradeService(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // Each of the four lambdas calls retrofitBuilderProvider.get() separately on its own first
        // use, so each service is built from the builder value current at that moment.
        this.htMarketApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
                appModule.provideQuotationService(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // Cached like the others. The HomeFragment presenter is the only entry given the forum
        // service.
        this.forumApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
                appModule.provideForumApi(retrofitBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    }

    /**
     * Returns the activity-side table. Each call builds a new map with new lambdas, but all of
     * them read this object's providers, so two maps still share the cached API services. The
     * LoginActivity entry differs from the rest: instead of a factory it passes lambdas that
     * construct a new LoginPresenter and a new VerificationCodeSender on each get, each given
     * ApiService and the login screen. The MainActivity entry gets both a MainPresenter and a
     * VersionPresenter factory, each seeded with the activity.
     */
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // A LinkedHashMap keeps the order of the put calls. A second put with the same class would
        // silently replace the first entry, so each screen class must appear once across this
        // method.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // login
        map.put(LoginActivity.class, () -> new Entry<LoginActivity>(seed -> instance -> LoginActivity_MembersInjector.create(fragmentInjectorProvider,
                () -> new LoginPresenter(apiServiceProvider.get(), seed),
                () -> new VerificationCodeSender(apiServiceProvider.get(), seed)).injectMembers(instance)));
        // recharge
        map.put(RechargeActivity.class, () -> new Entry<RechargeActivity>(seed -> instance -> RechargeActivity_MembersInjector.create(fragmentInjectorProvider,
                RechargePresenter_Factory.create(capitalApiProvider, apiServiceProvider, () -> seed)).injectMembers(instance)));
        // profile
        map.put(UserInfoActivity.class, () -> new Entry<UserInfoActivity>(seed -> instance -> UserInfoActivity_MembersInjector.create(fragmentInjectorProvider,
                UserInfoPresenter_Factory.create(apiServiceProvider, () -> seed),
                ProfileUploader_Factory.create(apiServiceProvider, okHttpClientProvider, () -> seed)).injectMembers(instance)));
        // Shares UserInfoPresenter_Factory with UserInfoActivity, but is given neither the
        // ProfileUploader factory nor the HTTP client. Each presenter provider is seeded with its
        // own screen, never with the other.
        map.put(EditUserInfoActivity.class, () -> new Entry<EditUserInfoActivity>(seed -> instance -> EditUserInfoActivity_MembersInjector.create(fragmentInjectorProvider,
                UserInfoPresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // A dialog-named type keyed in the activity table. Its members injector receives only the
        // fragment dispatcher provider, with no presenter and no seed.
        map.put(UserLevelDialog.class, () -> new Entry<UserLevelDialog>(seed -> instance -> UserLevelDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // Gets the cached CapitalApi provider directly rather than through a presenter factory,
        // and it receives no seed provider.
        map.put(RealNameAuthenticationActivity.class, () -> new Entry<RealNameAuthenticationActivity>(seed -> instance -> RealNameAuthenticationActivity_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // web
        map.put(BrowserActivity.class, () -> new Entry<BrowserActivity>(seed -> instance -> BrowserActivityMembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // service
        map.put(AiCustomerActivity.class, () -> new Entry<AiCustomerActivity>(seed -> instance -> AiCustomerActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // Like AiCustomerActivity above, this receives only the fragment dispatcher. The AI
        // customer presenter is wired on AiCustomerFragment in the fragment table and is seeded
        // with that fragment.
        map.put(ServiceActivity.class, () -> new Entry<ServiceActivity>(seed -> instance -> ServiceActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // settings
        map.put(SettingActivity.class, () -> new Entry<SettingActivity>(seed -> instance -> SettingActivity_MembersInjector.create(
                fragmentInjectorProvider, SettingPresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // Uses apiService2Provider, whereas SettingActivity above passes apiServiceProvider. Each
        // is seeded with its own activity.
        map.put(DefaultProfitLossActivity.class, () -> new Entry<DefaultProfitLossActivity>(seed -> instance -> DefaultProfitLossActivity_MembersInjector.create(
                fragmentInjectorProvider, ProfitLossPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // No presenter or API provider reaches this screen; its injector is given the fragment
        // dispatcher alone.
        map.put(UnsubscribeActivity.class, () -> new Entry<UnsubscribeActivity>(seed -> instance -> UnsubscribeActivity_MembersInjector.create(
                fragmentInjectorProvider).injectMembers(instance)));
        // The follow-order settings presenter factory gets ApiService2 and a provider that returns
        // this activity.
        map.put(FollowOrderSettingActivity.class, () -> new Entry<FollowOrderSettingActivity>(seed -> instance -> FollowOrderSettingActivity_MembersInjector.create(
                fragmentInjectorProvider, FollowOrderSettingPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // popups
        map.put(MainAdvertDialog.class, () -> new Entry<MainAdvertDialog>(seed -> instance -> MainAdvertDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // NewCouponGainPresenter_Factory gets only ApiService and no provider for the dialog.
        // TotalLossDialog further down reuses this same factory with the same single argument.
        map.put(NewCouponGainDialog.class, () -> new Entry<NewCouponGainDialog>(seed -> instance -> NewCouponGainDialog_MembersInjector.create(fragmentInjectorProvider, NewCouponGainPresenter_Factory.create(apiServiceProvider)).injectMembers(instance)));
        // Unlike the gain dialog, the loss dialog's presenter factory takes both API services and
        // a provider returning this dialog.
        map.put(NewCouponLossDialog.class, () -> new Entry<NewCouponLossDialog>(seed -> instance -> NewCouponLossDialog_MembersInjector.create(fragmentInjectorProvider, NewCouponLossPresenter_Factory.create(apiServiceProvider, apiService2Provider, () -> seed)).injectMembers(instance)));
        // quotation: detail
        map.put(QuotationDetailActivity.class, () -> new Entry<QuotationDetailActivity>(seed -> instance -> com.sydara.tech.modules.quotation.detail.QuotationDetailActivity_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(com.sydara.tech.modules.quotation.detail.QuotationDetailModule_ProvideActivityFactory.create(() -> seed))).injectMembers(instance)));
        // quotation: chance
        map.put(DayProfitRulesDialog.class, () -> new Entry<DayProfitRulesDialog>(seed -> instance -> DayProfitRulesDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // The three chance-tab screens here get only the fragment dispatcher. The day and week
        // profit presenters are wired on DayProfitFragment and WeekProfitFragment in the fragment
        // table.
        map.put(DateSelectActivity.class, () -> new Entry<DateSelectActivity>(seed -> instance -> DateSelectActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        map.put(MasterDayListActivity.class, () -> new Entry<MasterDayListActivity>(seed -> instance -> MasterDayListActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        map.put(MasterWeekListActivity.class, () -> new Entry<MasterWeekListActivity>(seed -> instance -> MasterWeekListActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // quotation: positions
        map.put(com.sydara.tech.modules.quotation.detail.QuotationOrderFormDialog.class, () -> new Entry<com.sydara.tech.modules.quotation.detail.QuotationOrderFormDialog>(seed -> instance ->
                com.sydara.tech.modules.quotation.detail.QuotationOrderFormDialog_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.quotation.detail.OrderFormPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // trade: follow
        // trade: master
        map.put(MasterHomeActivity.class, () -> new Entry<MasterHomeActivity>(seed -> instance -> MasterHomeActivityInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // No members injector is used here. BaseActivityInjector.injectAndroidInjector receives
        // the instance and the dispatcher fetched at the moment of injection, and no presenter or
        // API is supplied.
        map.put(GainSquareActivity.class, () -> new Entry<GainSquareActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // Only the dispatcher reaches the list activity. MasterListPresenterImpl_Factory is wired
        // on MasterListFragment instead.
        map.put(MasterListActivity.class, () -> new Entry<MasterListActivity>(seed -> instance -> MasterListActivityMembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // trade: coupon
        map.put(com.sydara.tech.modules.trade.coupon.CouponActivity.class, () -> new Entry<com.sydara.tech.modules.trade.coupon.CouponActivity>(seed -> instance -> com.sydara.tech.modules.trade.coupon.CouponActivityMembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // Uses the same direct BaseActivityInjector form as GainSquareActivity, so the address
        // screen gets no presenter from this table.
        map.put(com.sydara.tech.modules.trade.delivery.EditAddressActivity.class, () -> new Entry<com.sydara.tech.modules.trade.delivery.EditAddressActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // A dialog-named type keyed in the activity table and injected through
        // BaseActivityInjector. Nothing beyond the dispatcher is supplied.
        map.put(com.sydara.tech.modules.common.explain.ExplainDialog.class, () -> new Entry<com.sydara.tech.modules.common.explain.ExplainDialog>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // trade: record
        map.put(com.sydara.tech.modules.trade.order.record.TradeRecordDialog.class, () -> new Entry<com.sydara.tech.modules.trade.order.record.TradeRecordDialog>(seed -> instance -> com.sydara.tech.modules.trade.order.record.TradeRecordDialog_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.trade.order.record.TradeRecordDialogPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // trade: views
        // main: main
        map.put(com.sydara.tech.modules.main.MainActivity.class, () -> new Entry<com.sydara.tech.modules.main.MainActivity>(seed -> instance -> com.sydara.tech.modules.main.MainActivity_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.main.MainPresenter_Factory.create(apiServiceProvider, () -> seed),
                com.sydara.tech.modules.version.VersionPresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // A type nested in Permissions is keyed here in the activity table. Its sibling
        // InformPermissionDialog is keyed in the fragment table with an entry that injects
        // nothing.
        map.put(com.sydara.tech.modules.main.Permissions.PermissionTipsDialog.class, () -> new Entry<com.sydara.tech.modules.main.Permissions.PermissionTipsDialog>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: popups
        map.put(com.sydara.tech.modules.activites.coupon.TotalLossDialog.class, () -> new Entry<com.sydara.tech.modules.activites.coupon.TotalLossDialog>(seed -> instance -> com.sydara.tech.modules.activites.coupon.TotalLossDialog_MembersInjector.create(fragmentInjectorProvider,
                NewCouponGainPresenter_Factory.create(apiServiceProvider)).injectMembers(instance)));
        // Gets a TradeService_Factory built from both API services and the seed, plus an
        // OrderPresenter factory given the seed directly. The other OrderPresenter entries first
        // pass the seed through a module's provide factory (QuotationDetailModule,
        // OrderQuotationModule, HomeFragmentModule, ProductModule, LandQuotationModule).
        map.put(com.sydara.tech.modules.activites.coupon.NewUserCouponDialog.class, () -> new Entry<com.sydara.tech.modules.activites.coupon.NewUserCouponDialog>(seed -> instance -> com.sydara.tech.modules.activites.coupon.NewUserCouponDialog_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.activites.coupon.TradeService_Factory.create(apiServiceProvider, apiService2Provider, () -> seed),
                com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(() -> seed)).injectMembers(instance)));
        // main: home
        // main: homerows
        map.put(com.sydara.tech.modules.information.InformationActivity.class, () -> new Entry<com.sydara.tech.modules.information.InformationActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // These home-row screens receive only the dispatcher through BaseActivityInjector, read at
        // injection time.
        map.put(com.sydara.tech.modules.analysis.AnalysisListActivity.class, () -> new Entry<com.sydara.tech.modules.analysis.AnalysisListActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.information.news.NewsListActivity.class, () -> new Entry<com.sydara.tech.modules.information.news.NewsListActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.information.data.detail.DataDetailActivity.class, () -> new Entry<com.sydara.tech.modules.information.data.detail.DataDetailActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.message.MessageCenterActivity.class, () -> new Entry<com.sydara.tech.modules.message.MessageCenterActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: tabs
        // main: tradetab
        // main: order
        map.put(com.sydara.tech.modules.trade.order.create.CreateOrderDialog.class, () -> new Entry<com.sydara.tech.modules.trade.order.create.CreateOrderDialog>(seed -> instance -> com.sydara.tech.modules.trade.order.create.CreateOrderDialog_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.trade.order.create.CreateOrderPresenter_Factory.create(apiServiceProvider, apiService2Provider, () -> seed)).injectMembers(instance)));
        // Gets two presenters. The first is an OrderPresenter seeded through
        // OrderQuotationModule's view factory. The second is an OrderQuotationPresenter given
        // ApiService, the cached MarketApi, ApiService2 and a provider for this dialog.
        map.put(com.sydara.tech.modules.trade.dialog.OrderQuotationDialog.class, () -> new Entry<com.sydara.tech.modules.trade.dialog.OrderQuotationDialog>(seed -> instance -> com.sydara.tech.modules.trade.dialog.OrderQuotationDialog_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(com.sydara.tech.modules.trade.dialog.OrderQuotationModule_ProvideViewFactory.create(() -> seed)),
                com.sydara.tech.modules.trade.dialog.OrderQuotationPresenter_Factory.create(apiServiceProvider, marketApiProvider, apiService2Provider, () -> seed)).injectMembers(instance)));
        // The success dialog's members injector is given only the dispatcher provider.
        map.put(com.sydara.tech.modules.trade.dialog.OrderSuccessDialog.class, () -> new Entry<com.sydara.tech.modules.trade.dialog.OrderSuccessDialog>(seed -> instance -> com.sydara.tech.modules.trade.dialog.OrderSuccessDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // main: qviews
        map.put(com.sydara.tech.modules.main.quotation.QuotationActivity.class, () -> new Entry<com.sydara.tech.modules.main.quotation.QuotationActivity>(seed -> instance -> com.sydara.tech.modules.main.quotation.QuotationActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // Both QuotationActivity above and UrgentNoticeActivity receive only the fragment
        // dispatcher.
        map.put(com.sydara.tech.views.UrgentNoticeActivity.class, () -> new Entry<com.sydara.tech.views.UrgentNoticeActivity>(seed -> instance -> com.sydara.tech.views.UrgentNoticeActivity_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // appcomponent: capital
        map.put(com.sydara.tech.modules.account.capital.record.CapitalRecordActivity.class, () -> new Entry<com.sydara.tech.modules.account.capital.record.CapitalRecordActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // Gets the cached CapitalApi provider directly, like RealNameAuthenticationActivity. No
        // presenter or seed is involved.
        map.put(com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity.class, () -> new Entry<com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity>(seed -> instance -> com.sydara.tech.modules.account.capital.withdraw.WithdrawActivity_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // appcomponent: bank
        map.put(com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity.class, () -> new Entry<com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity>(seed -> instance ->
                com.sydara.tech.modules.account.security.verificationCode.VerificationCodeActivity_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // appcomponent: finance
        map.put(com.sydara.tech.modules.calendar.finance.FinanceCalendarActivity.class, () -> new Entry<com.sydara.tech.modules.calendar.finance.FinanceCalendarActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The finance screens here, like FinanceCalendarActivity above, use the
        // BaseActivityInjector form with nothing but the dispatcher.
        map.put(com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity.class, () -> new Entry<com.sydara.tech.modules.calendar.finance.detail.FinanceDataDetailActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // FlashActivity also uses the BaseActivityInjector form; the flash content is keyed
        // separately as FlashFragment in the fragment table.
        map.put(com.sydara.tech.modules.information.flash.FlashActivity.class, () -> new Entry<com.sydara.tech.modules.information.flash.FlashActivity>(seed -> instance -> BaseActivityInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // appcomponent: message
        // appcomponent: land
        return map;
    }

    /**
     * Returns the fragment-side table, built the same way as the activity one. A type that needs a
     * presenter gets a factory seeded with that fragment. The rest get only the dispatcher, except
     * InformPermissionDialog, which gets nothing. Two different QuotationPresenter_Factory classes
     * are in use: the imported one from quotation.detail.base for the detail and land-detail
     * fragments, and one written out in full from main.quotation for NewQuotationFragment.
     * HomeFragment's presenter receives ApiService, MarketApi, ForumApi and ApiService2 together.
     */
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // A new LinkedHashMap is built on each call, as on the activity side. A repeated key would
        // overwrite the earlier entry without warning.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // recharge
        map.put(BankUnavailableDialog.class, () -> new Entry<BankUnavailableDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The recharge and real-name dialogs take no presenter. BaseFragmentInjector is handed the
        // dialog and the dispatcher read at injection time.
        map.put(GoToAlipayDialog.class, () -> new Entry<GoToAlipayDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(RechargePayeeDialog.class, () -> new Entry<RechargePayeeDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(ShowRealNameDialog.class, () -> new Entry<ShowRealNameDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // web
        map.put(WebViewFragment.class, () -> new Entry<WebViewFragment>(seed -> instance -> WebViewFragmentMembersInjector.create(fragmentInjectorProvider,
                ProfileUploader_Factory.create(apiServiceProvider, okHttpClientProvider, WebViewFragmentModule_ProvideContractFactory.create(() -> seed))).injectMembers(instance)));
        // Only the dispatcher reaches this fragment. WebViewFragment above instead gets a
        // ProfileUploader factory whose seed goes through
        // WebViewFragmentModule_ProvideContractFactory first.
        map.put(NewQuotationWebFragment.class, () -> new Entry<NewQuotationWebFragment>(seed -> instance -> NewQuotationWebFragmentMembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // A payment-error dialog with a members injector that receives the dispatcher provider
        // alone.
        map.put(ShowAliPayErrorDialog.class, () -> new Entry<ShowAliPayErrorDialog>(seed -> instance -> ShowAliPayErrorDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // service
        map.put(AiCustomerFragment.class, () -> new Entry<AiCustomerFragment>(seed -> instance -> AiCustomerFragment_MembersInjector.create(fragmentInjectorProvider,
                AiCustomerPresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // settings
        map.put(VersionUpdateDialog.class, () -> new Entry<VersionUpdateDialog>(seed -> instance -> VersionUpdateDialog_MembersInjector.create(
                fragmentInjectorProvider).injectMembers(instance)));
        // quotation: detail
        map.put(QuotationDetailFragment.class, () -> new Entry<QuotationDetailFragment>(seed -> instance -> QuotationDetailFragment_MembersInjector.create(fragmentInjectorProvider,
                QuotationPresenter_Factory.create(marketApiProvider, htMarketApiProvider,
                        com.sydara.tech.modules.quotation.detail.QuotationDetailModule_ProvideFragmentFactory.create(() -> seed))).injectMembers(instance)));
        // Although it is grouped with the quotation detail, AddOrderDialog receives no presenter
        // or API, only the dispatcher provider.
        map.put(AddOrderDialog.class, () -> new Entry<AddOrderDialog>(seed -> instance -> AddOrderDialog_MembersInjector.create(
                fragmentInjectorProvider).injectMembers(instance)));
        // quotation: lists
        map.put(com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment.class, () -> new Entry<com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment>(seed -> instance ->
                com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.main.quotation.list.commodity.CommodityPresenter_Factory.create(marketApiProvider, () -> seed)).injectMembers(instance)));
        // The contract list presenter gets HtMarketApi, while QuotationListFragment above gets
        // MarketApi. Both presenter factories are seeded with their own fragment.
        map.put(com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment.class, () -> new Entry<com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment>(seed -> instance ->
                com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.main.quotation.list.contract.ContractPresenter_Factory.create(htMarketApiProvider, () -> seed)).injectMembers(instance)));
        // Uses ReferenceQuotationPresenterFactory, given HtMarketApi and a provider returning this
        // fragment.
        map.put(com.sydara.tech.modules.main.quotation.ReferenceQuotationFragment.class, () -> new Entry<com.sydara.tech.modules.main.quotation.ReferenceQuotationFragment>(seed -> instance ->
                com.sydara.tech.modules.main.quotation.ReferenceQuotationFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.main.quotation.ReferenceQuotationPresenterFactory.create(htMarketApiProvider, () -> seed)).injectMembers(instance)));
        // quotation: nav
        map.put(QuotationNavigationFragment.class, () -> new Entry<QuotationNavigationFragment>(seed -> instance -> QuotationNavigationFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // The analysis, recommend and profit-order fragments use the BaseFragmentInjector form
        // with nothing but the dispatcher.
        map.put(AnalysisFragment.class, () -> new Entry<AnalysisFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(RecommendFragment.class, () -> new Entry<RecommendFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(ProfitOrderFragment.class, () -> new Entry<ProfitOrderFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The tabs fragment's members injector receives only the dispatcher provider.
        map.put(QuotationTabsFragment.class, () -> new Entry<QuotationTabsFragment>(seed -> instance -> QuotationTabsFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // The container gets QuotationNotifyPresenterFactory, built from ApiService and a provider
        // for this fragment.
        map.put(QuotationContainerFragment.class, () -> new Entry<QuotationContainerFragment>(seed -> instance -> QuotationContainerFragment_MembersInjector.create(fragmentInjectorProvider,
                QuotationNotifyPresenterFactory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // quotation: chance
        map.put(ChanceFragment.class, () -> new Entry<ChanceFragment>(seed -> instance -> ChanceFragment_MembersInjector.create(fragmentInjectorProvider,
                ChancePresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // Both list fragments here go through BaseFragmentInjector, with no presenter.
        map.put(com.sydara.tech.modules.analysis.AnalysisListFragment.class, () -> new Entry<com.sydara.tech.modules.analysis.AnalysisListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.information.InformationListFragment.class, () -> new Entry<com.sydara.tech.modules.information.InformationListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // DayProfitPresenter_Factory takes ApiService2 and this fragment. WeekProfitFragment below
        // has the same shape with its own factory.
        map.put(DayProfitFragment.class, () -> new Entry<DayProfitFragment>(seed -> instance -> DayProfitFragment_MembersInjector.create(fragmentInjectorProvider,
                DayProfitPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        map.put(WeekProfitFragment.class, () -> new Entry<WeekProfitFragment>(seed -> instance -> WeekProfitFragment_MembersInjector.create(fragmentInjectorProvider,
                WeekProfitPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // quotation: positions
        map.put(com.sydara.tech.modules.trade.order.create.NotEnoughBalanceDialog.class, () -> new Entry<com.sydara.tech.modules.trade.order.create.NotEnoughBalanceDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // Gets the ApiService2 provider directly, with no presenter factory and no seed.
        map.put(com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog.class, () -> new Entry<com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog>(seed -> instance ->
                com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog_MembersInjector.create(fragmentInjectorProvider, apiService2Provider).injectMembers(instance)));
        // trade: follow
        map.put(com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment.class, () -> new Entry<com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment>(seed -> instance ->
                com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.trade.follow.index.FollowOrderIndexPresenter_Factory.create(apiService2Provider, marketApiProvider, () -> seed)).injectMembers(instance)));
        // Uses the BaseFragmentInjector form only.
        map.put(com.sydara.tech.ui.trade.follow.list.OrderListFragment.class, () -> new Entry<com.sydara.tech.ui.trade.follow.list.OrderListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // trade: master
        map.put(MasterHomeFragment.class, () -> new Entry<MasterHomeFragment>(seed -> instance -> MasterHomeFragmentInjector.create(fragmentInjectorProvider,
                MasterHomePresenterFactory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // MasterListPresenterImpl_Factory takes ApiService2 and this fragment, the same inputs
        // MasterHomePresenterFactory gets on MasterHomeFragment above.
        map.put(MasterListFragment.class, () -> new Entry<MasterListFragment>(seed -> instance -> MasterListFragmentMembersInjector.create(fragmentInjectorProvider,
                MasterListPresenterImpl_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // trade: coupon
        map.put(com.sydara.tech.modules.trade.coupon.list.CouponListFragment.class, () -> new Entry<com.sydara.tech.modules.trade.coupon.list.CouponListFragment>(seed -> instance -> com.sydara.tech.modules.trade.coupon.list.CouponListFragment_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.trade.coupon.list.CouponListPresenter_Factory.create(apiService2Provider, com.sydara.tech.modules.trade.coupon.list.CouponListModule_ProvideViewFactory.create(() -> seed))).injectMembers(instance)));
        // Only the dispatcher provider reaches this explain dialog's members injector.
        map.put(com.sydara.tech.modules.trade.dialog.VipSkuExplainDialog.class, () -> new Entry<com.sydara.tech.modules.trade.dialog.VipSkuExplainDialog>(seed -> instance -> com.sydara.tech.modules.trade.dialog.VipSkuExplainDialog_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // trade: record
        // trade: views
        // main: main
        // InformPermissionDialog has no injected member: its entry injects nothing.
        map.put(com.sydara.tech.modules.main.Permissions.InformPermissionDialog.class, () -> new Entry<com.sydara.tech.modules.main.Permissions.InformPermissionDialog>(seed -> instance -> { }));
        // main: popups
        // main: home
        map.put(com.sydara.tech.modules.main.home.HomeFragment.class, () -> new Entry<com.sydara.tech.modules.main.home.HomeFragment>(seed -> instance ->
                com.sydara.tech.modules.main.home.HomeFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.main.home.HomePresenter_Factory.create(apiServiceProvider, marketApiProvider, forumApiProvider, apiService2Provider, () -> seed),
                        com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(com.sydara.tech.modules.main.home.HomeFragmentModule_ProvideViewFactory.create(() -> seed))).injectMembers(instance)));
        // main: homerows
        map.put(com.sydara.tech.modules.information.news.NewsListFragment.class, () -> new Entry<com.sydara.tech.modules.information.news.NewsListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // Uses the BaseFragmentInjector form, like NewsListFragment above.
        map.put(com.sydara.tech.modules.message.list.MessageListFragment.class, () -> new Entry<com.sydara.tech.modules.message.list.MessageListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: tabs
        map.put(com.sydara.tech.modules.main.first.FirstFragment.class, () -> new Entry<com.sydara.tech.modules.main.first.FirstFragment>(seed -> instance -> com.sydara.tech.modules.main.first.FirstFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // The calendar and social tabs each receive only the dispatcher provider through their
        // members injectors.
        map.put(com.sydara.tech.modules.main.calendar.HomeCalendarFragment.class, () -> new Entry<com.sydara.tech.modules.main.calendar.HomeCalendarFragment>(seed -> instance -> com.sydara.tech.modules.main.calendar.HomeCalendarFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        map.put(com.sydara.tech.modules.main.social.SocialFragment.class, () -> new Entry<com.sydara.tech.modules.main.social.SocialFragment>(seed -> instance -> com.sydara.tech.modules.main.social.SocialFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // Wired like MainActivity: a screen presenter and a VersionPresenter, both from
        // ApiService. Each is seeded with this fragment, so each host gets its own
        // VersionPresenter provider.
        map.put(com.sydara.tech.modules.main.user.UserFragment.class, () -> new Entry<com.sydara.tech.modules.main.user.UserFragment>(seed -> instance -> com.sydara.tech.modules.main.user.UserFragment_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.main.user.UserPresenter_Factory.create(apiServiceProvider, () -> seed),
                com.sydara.tech.modules.version.VersionPresenter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // InformationFragment and ValuationFragment use the BaseFragmentInjector form with nothing
        // else.
        map.put(com.sydara.tech.modules.information.InformationFragment.class, () -> new Entry<com.sydara.tech.modules.information.InformationFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.main.valuation.ValuationFragment.class, () -> new Entry<com.sydara.tech.modules.main.valuation.ValuationFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: tradetab
        map.put(com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog.class, () -> new Entry<com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog>(seed -> instance ->
                com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog_MembersInjector.create(fragmentInjectorProvider, apiService2Provider).injectMembers(instance)));
        // TradeOrderCounter_Factory is built from ApiService and a provider returning the trade
        // fragment.
        map.put(com.sydara.tech.modules.main.trade.TradeFragment.class, () -> new Entry<com.sydara.tech.modules.main.trade.TradeFragment>(seed -> instance ->
                com.sydara.tech.modules.main.trade.TradeFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.main.trade.TradeOrderCounter_Factory.create(apiServiceProvider, () -> seed)).injectMembers(instance)));
        // The trade record list presenter takes ApiService2 and this fragment.
        map.put(com.sydara.tech.modules.trade.order.record.TradeRecordListFragment.class, () -> new Entry<com.sydara.tech.modules.trade.order.record.TradeRecordListFragment>(seed -> instance ->
                com.sydara.tech.modules.trade.order.record.TradeRecordListFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.trade.order.record.TradeRecordListPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // The resting record presenter is likewise given ApiService2 and this fragment.
        map.put(com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment.class, () -> new Entry<com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment>(seed -> instance ->
                com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment_MembersInjector.create(fragmentInjectorProvider,
                        com.sydara.tech.modules.trade.resting.record.RestingRecordPresenter_Factory.create(apiService2Provider, () -> seed)).injectMembers(instance)));
        // The resting tabs fragment gets only the dispatcher provider.
        map.put(com.sydara.tech.modules.trade.resting.tabs.RestingTabsFragment.class, () -> new Entry<com.sydara.tech.modules.trade.resting.tabs.RestingTabsFragment>(seed -> instance ->
                com.sydara.tech.modules.trade.resting.tabs.RestingTabsFragment_MembersInjector.create(fragmentInjectorProvider).injectMembers(instance)));
        // The hold-position and resting-order list fragments use the BaseFragmentInjector form.
        map.put(com.sydara.tech.modules.trade.holdposition.HoldPositionFragment.class, () -> new Entry<com.sydara.tech.modules.trade.holdposition.HoldPositionFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.trade.holdposition.HoldPositionListFragment.class, () -> new Entry<com.sydara.tech.modules.trade.holdposition.HoldPositionListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment.class, () -> new Entry<com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: order
        map.put(com.sydara.tech.modules.trade.product.ProductFragment.class, () -> new Entry<com.sydara.tech.modules.trade.product.ProductFragment>(seed -> instance -> com.sydara.tech.modules.trade.product.ProductFragment_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(com.sydara.tech.modules.trade.product.ProductModule_ProvideViewFactory.create(() -> seed))).injectMembers(instance)));
        // Gets only the dispatcher. CreateOrderDialog, keyed in the activity table, is the one
        // given a CreateOrderPresenter factory.
        map.put(com.sydara.tech.modules.trade.order.create.CreateOrderTypeDialog.class, () -> new Entry<com.sydara.tech.modules.trade.order.create.CreateOrderTypeDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // main: qviews
        map.put(com.sydara.tech.modules.main.quotation.NewQuotationFragment.class, () -> new Entry<com.sydara.tech.modules.main.quotation.NewQuotationFragment>(seed -> instance -> com.sydara.tech.modules.main.quotation.NewQuotationFragment_MembersInjector.create(fragmentInjectorProvider,
                com.sydara.tech.modules.main.quotation.QuotationPresenter_Factory.create(apiServiceProvider, marketApiProvider, () -> seed),
                com.sydara.tech.business.trade.order.OrderPresenter_Factory.create(com.sydara.tech.modules.quotation.detail.land.LandQuotationModule_ProvideViewFactory.create(() -> seed))).injectMembers(instance)));
        // appcomponent: capital
        map.put(com.sydara.tech.modules.account.capital.record.CapitalRecordFragment.class, () -> new Entry<com.sydara.tech.modules.account.capital.record.CapitalRecordFragment>(seed -> instance -> com.sydara.tech.modules.account.capital.record.CapitalRecordFragment_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // The withdraw check-code dialog gets the cached CapitalApi provider directly, as
        // WithdrawActivity does.
        map.put(com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog.class, () -> new Entry<com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog>(seed -> instance -> com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // No API is passed to the retain dialog, only the dispatcher through BaseFragmentInjector.
        map.put(com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawRetainDialog.class, () -> new Entry<com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawRetainDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // appcomponent: bank
        map.put(com.sydara.tech.feature.account.card.AccountCardFragment.class, () -> new Entry<com.sydara.tech.feature.account.card.AccountCardFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // Each bank and payee fragment from here on gets the cached CapitalApi provider directly,
        // with no presenter or seed. AccountCardFragment above gets only the dispatcher.
        map.put(com.sydara.tech.feature.account.bank.binding.AccountBindingFragment.class, () -> new Entry<com.sydara.tech.feature.account.bank.binding.AccountBindingFragment>(seed -> instance ->
                com.sydara.tech.feature.account.bank.binding.AccountBindingFragment_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        map.put(com.sydara.tech.feature.account.bank.binding.BankCardListFragment.class, () -> new Entry<com.sydara.tech.feature.account.bank.binding.BankCardListFragment>(seed -> instance ->
                com.sydara.tech.feature.account.bank.binding.BankCardListFragment_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        map.put(com.sydara.tech.feature.account.bank.binding.BankInfoFragment.class, () -> new Entry<com.sydara.tech.feature.account.bank.binding.BankInfoFragment>(seed -> instance ->
                com.sydara.tech.feature.account.bank.binding.BankInfoFragment_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        map.put(com.sydara.tech.feature.account.payee.PayeeDataFragment.class, () -> new Entry<com.sydara.tech.feature.account.payee.PayeeDataFragment>(seed -> instance ->
                com.sydara.tech.feature.account.payee.PayeeDataFragment_MembersInjector.create(fragmentInjectorProvider, capitalApiProvider).injectMembers(instance)));
        // appcomponent: finance
        map.put(com.sydara.tech.modules.calendar.finance.FinanceCalendarFragment.class, () -> new Entry<com.sydara.tech.modules.calendar.finance.FinanceCalendarFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The finance and information data fragments use the BaseFragmentInjector form.
        map.put(com.sydara.tech.modules.calendar.finance.data.FinanceDataFragment.class, () -> new Entry<com.sydara.tech.modules.calendar.finance.data.FinanceDataFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.calendar.finance.events.FinanceEventsFragment.class, () -> new Entry<com.sydara.tech.modules.calendar.finance.events.FinanceEventsFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.information.flash.FlashFragment.class, () -> new Entry<com.sydara.tech.modules.information.flash.FlashFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.information.data.InformationDataFragment.class, () -> new Entry<com.sydara.tech.modules.information.data.InformationDataFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // appcomponent: message
        map.put(com.sydara.tech.modules.message.MessageFragment.class, () -> new Entry<com.sydara.tech.modules.message.MessageFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The message, live record, short video and square fragments all use the
        // BaseFragmentInjector form with nothing else supplied.
        map.put(com.sydara.tech.modules.message.NewMessageCenterFragment.class, () -> new Entry<com.sydara.tech.modules.message.NewMessageCenterFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.live.record.LiveRecordFragment.class, () -> new Entry<com.sydara.tech.modules.live.record.LiveRecordFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.video.shortvideo.index.ShortVideoFragment.class, () -> new Entry<com.sydara.tech.modules.video.shortvideo.index.ShortVideoFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.video.shortvideo.type.ShortVideoTypeFragment.class, () -> new Entry<com.sydara.tech.modules.video.shortvideo.type.ShortVideoTypeFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment.class, () -> new Entry<com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.square.SquareFragment.class, () -> new Entry<com.sydara.tech.modules.square.SquareFragment>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // appcomponent: land
        map.put(com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandFragment.class, () -> new Entry<com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandFragment>(seed -> instance -> com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandFragment_MembersInjector.create(fragmentInjectorProvider,
                QuotationPresenter_Factory.create(marketApiProvider, htMarketApiProvider,
                        com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandModule_ProvideFragmentFactory.create(() -> seed))).injectMembers(instance)));
        // The last three dialogs receive only the dispatcher. QuotationDetailLandFragment above is
        // wired like QuotationDetailFragment, but its seed goes through
        // QuotationDetailLandModule's factory.
        map.put(com.sydara.tech.modules.quotation.contractlist.ContractListDialog.class, () -> new Entry<com.sydara.tech.modules.quotation.contractlist.ContractListDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.share.ShareDialog.class, () -> new Entry<com.sydara.tech.modules.share.ShareDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        map.put(com.sydara.tech.modules.about.PrivacyStatementDialog.class, () -> new Entry<com.sydara.tech.modules.about.PrivacyStatementDialog>(seed -> instance -> BaseFragmentInjector.injectAndroidInjector(instance, fragmentInjectorProvider.get())));
        // The map is returned as built; no copy or unmodifiable wrapper is made.
        return map;
    }

    /** A subcomponent builder: takes the instance, then builds the injector that injects it. */
    private static final class Entry<T> extends AndroidInjector.Builder<T> {

        /**
         * Turns the seeded instance into an injector. In both tables it is a curried lambda whose
         * inner lambda serves as AndroidInjector.inject, so the members injector is created afresh
         * on every inject call.
         */
        private final Function<T, AndroidInjector<T>> subcomponent;

        /**
         * Written by seedInstance and read once by build. Each provider get in the tables returns
         * a new Entry, so a seed is never shared between two screens.
         */
        private T seedInstance;

        Entry(Function<T, AndroidInjector<T>> subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public void seedInstance(T instance) {
            // A null instance fails here with a NullPointerException, so a seed that was set is
            // never null when build reads it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<T> build() {
            // If build runs without a prior seedInstance, checkBuilderRequirement throws
            // IllegalStateException. The Object.class argument only supplies the type name used in
            // that message.
            Preconditions.checkBuilderRequirement(seedInstance, Object.class);
            // The returned injector captures the seed, which is how the `() -> seed` providers in
            // the tables get their screen. When the dispatcher goes through
            // AndroidInjector.Builder.create, the seed is the same object it then injects.
            return subcomponent.apply(seedInstance);
        }
    }
}
