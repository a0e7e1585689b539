/*
 * Declares one injector per screen class. For every abstract method, Dagger generates a
 * subcomponent for the returned fragment or dialog type, installs the listed modules only in that
 * subcomponent, and binds its factory into the class-keyed injector map. When an object is
 * injected, the dispatching injector looks up the object's exact runtime class, creates a fresh
 * subcomponent seeded with that object, injects it, and drops the subcomponent. No method here is
 * ever called; only the annotations and return types matter.
 */
package com.sydara.tech.injector;

import com.sydara.tech.feature.account.bank.binding.AccountBindingFragment;
import com.sydara.tech.feature.account.bank.binding.BankBindingModule;
import com.sydara.tech.feature.account.bank.binding.BankCardListFragment;
import com.sydara.tech.feature.account.bank.binding.BankCardListModule;
import com.sydara.tech.feature.account.bank.binding.BankInfoFragment;
import com.sydara.tech.feature.account.card.AccountCardFragment;
import com.sydara.tech.feature.account.payee.PayeeDataFragment;
import com.sydara.tech.modules.about.PrivacyStatementDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.BankUnavailableDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.GoToAlipayDialog;
import com.sydara.tech.modules.account.capital.recharge.dialog.RechargePayeeDialog;
import com.sydara.tech.modules.account.capital.record.CapitalRecordFragment;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeDialog;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawCheckCodeModule;
import com.sydara.tech.modules.account.capital.withdraw.dialog.WithdrawRetainDialog;
import com.sydara.tech.modules.account.realname.dialog.ShowRealNameDialog;
import com.sydara.tech.modules.analysis.AnalysisFragment;
import com.sydara.tech.modules.analysis.AnalysisListFragment;
import com.sydara.tech.modules.browser.NewQuotationWebFragment;
import com.sydara.tech.modules.browser.WebViewFragment;
import com.sydara.tech.modules.browser.WebViewFragmentModule;
import com.sydara.tech.modules.calendar.finance.FinanceCalendarFragment;
import com.sydara.tech.modules.calendar.finance.data.FinanceDataFragment;
import com.sydara.tech.modules.calendar.finance.events.FinanceEventsFragment;
import com.sydara.tech.modules.information.InformationFragment;
import com.sydara.tech.modules.information.data.InformationDataFragment;
import com.sydara.tech.modules.information.flash.FlashFragment;
import com.sydara.tech.modules.information.news.NewsListFragment;
import com.sydara.tech.modules.live.record.LiveRecordFragment;
import com.sydara.tech.modules.main.Permissions.InformPermissionDialog;
import com.sydara.tech.modules.main.calendar.HomeCalendarFragment;
import com.sydara.tech.modules.main.chance.ChanceFragment;
import com.sydara.tech.modules.main.chance.DayProfitFragment;
import com.sydara.tech.modules.main.chance.WeekProfitFragment;
import com.sydara.tech.modules.main.first.FirstFragment;
import com.sydara.tech.modules.main.home.HomeFragment;
import com.sydara.tech.modules.main.home.HomeFragmentModule;
import com.sydara.tech.modules.main.quotation.NewQuotationFragment;
import com.sydara.tech.modules.main.quotation.QuotationContainerFragment;
import com.sydara.tech.modules.main.quotation.QuotationNavigationFragment;
import com.sydara.tech.modules.main.quotation.QuotationTabsFragment;
import com.sydara.tech.modules.main.quotation.ReferenceQuotationFragment;
import com.sydara.tech.modules.main.quotation.list.commodity.QuotationListFragment;
import com.sydara.tech.modules.main.quotation.list.contract.ContractListFragment;
import com.sydara.tech.modules.main.social.SocialFragment;
import com.sydara.tech.modules.main.trade.TradeFragment;
import com.sydara.tech.modules.main.user.UserFragment;
import com.sydara.tech.modules.main.user.UserModule;
import com.sydara.tech.modules.main.valuation.ValuationFragment;
import com.sydara.tech.modules.message.MessageFragment;
import com.sydara.tech.modules.message.NewMessageCenterFragment;
import com.sydara.tech.modules.message.list.MessageListFragment;
import com.sydara.tech.modules.quotation.contractlist.ContractListDialog;
import com.sydara.tech.modules.quotation.detail.AddOrderDialog;
import com.sydara.tech.modules.quotation.detail.QuotationDetailFragment;
import com.sydara.tech.modules.quotation.detail.QuotationDetailModule;
import com.sydara.tech.modules.quotation.detail.land.LandQuotationModule;
import com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandFragment;
import com.sydara.tech.modules.quotation.detail.land.QuotationDetailLandModule;
import com.sydara.tech.modules.service.AiCustomerFragment;
import com.sydara.tech.modules.share.ShareDialog;
import com.sydara.tech.modules.square.SquareFragment;
import com.sydara.tech.modules.trade.coupon.list.CouponListFragment;
import com.sydara.tech.modules.trade.coupon.list.CouponListModule;
import com.sydara.tech.modules.trade.dialog.ShowAliPayErrorDialog;
import com.sydara.tech.modules.trade.dialog.VipSkuExplainDialog;
import com.sydara.tech.modules.trade.follow.index.FollowOrderIndexFragment;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeFragment;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeModule;
import com.sydara.tech.modules.trade.follow.master.list.MasterListFragment;
import com.sydara.tech.modules.trade.holdposition.HoldPositionFragment;
import com.sydara.tech.modules.trade.holdposition.HoldPositionListFragment;
import com.sydara.tech.modules.trade.holdposition.HoldPositionModule;
import com.sydara.tech.modules.trade.order.create.CreateOrderTypeDialog;
import com.sydara.tech.modules.trade.order.create.NotEnoughBalanceDialog;
import com.sydara.tech.modules.trade.order.record.TradeRecordListFragment;
import com.sydara.tech.modules.trade.product.ProductFragment;
import com.sydara.tech.modules.trade.product.ProductModule;
import com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog;
import com.sydara.tech.modules.trade.resting.list.RestingOrderListFragment;
import com.sydara.tech.modules.trade.resting.modify.RestingOrderModifyDialog;
import com.sydara.tech.modules.trade.resting.record.RestingRecordListFragment;
import com.sydara.tech.modules.version.VersionUpdateDialog;
import com.sydara.tech.modules.video.shortvideo.index.ShortVideoFragment;
import com.sydara.tech.modules.video.shortvideo.list.ShortVideoListFragment;
import com.sydara.tech.modules.video.shortvideo.type.ShortVideoTypeFragment;
import com.landavo.base.inject.PerActivity;
import com.landavo.chat.ui.ChatFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * A plain Dagger module, so it takes effect only once a component includes it. The generated
 * classes are named after this module and each method, so renaming either renames them.
 */
@Module
public abstract class AppComponent {

    @PerActivity
    @ContributesAndroidInjector()
    abstract InformPermissionDialog getInformPermissionDialog();

    /**
     * FirstFragmentModule also registers FirstFragment under the same class key. A class-keyed map
     * accepts each key once, so the two registrations must not be installed in the same component.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract FirstFragment getFirstFragment();

    /**
     * HomeFragmentModule is installed only in this subcomponent, so its bindings reach
     * HomeFragment and no other type declared here.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract HomeFragment getHomeFragment();

    /**
     * The return type is the map key. The method must stay abstract, take no parameters and return
     * a concrete class without type parameters, or Dagger rejects it at compile time.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract QuotationListFragment getQuotationListFragment();

    /**
     * Lookup uses the exact runtime class, so an injected subclass of QuotationNavigationFragment
     * would not match this key and would need its own method.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract QuotationNavigationFragment getQuotationNavigationFragment();

    /**
     * An empty modules list means ReferenceQuotationFragment receives only bindings reachable from
     * the enclosing component, plus the fragment instance itself.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract ReferenceQuotationFragment getReferenceQuotationFragment();

    /**
     * LandQuotationModule is a different module from the QuotationDetailLandModule used for
     * QuotationDetailLandFragment below. Each is visible only inside its own subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = LandQuotationModule.class)
    abstract NewQuotationFragment getNewQuotationFragment();//新版报价页面

    @PerActivity
    @ContributesAndroidInjector()
    abstract NewQuotationWebFragment getNewQuotationWebFragment();//参考报价页面

    /**
     * ProductModule bindings exist only while a ProductFragment is being injected, because the
     * subcomponent that holds them is created for each injection.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ProductModule.class)
    abstract ProductFragment getProductFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract QuotationContainerFragment getQuotationContainerFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract SocialFragment getSocialFragment();

    /**
     * A binding in WebViewFragmentModule may depend on WebViewFragment itself, because the
     * generated subcomponent binds the seeded instance.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = WebViewFragmentModule.class)
    abstract WebViewFragment getWebViewFragment();

    /**
     * QuotationDetailModule and QuotationDetailLandModule below are separate graphs. Changing one
     * does not change what the other fragment receives.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = QuotationDetailModule.class)
    abstract QuotationDetailFragment getQuotationDetailFragment();

    @PerActivity
    @ContributesAndroidInjector(modules = QuotationDetailLandModule.class)
    abstract QuotationDetailLandFragment getQuotationDetailLandFragment();

    /**
     * ChatFragment lives in another library package. Registration works the same way, since only
     * its class object is used as the key.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract ChatFragment getChatFragment();

    /**
     * Dialog types are keyed and injected exactly like fragments; the map makes no distinction
     * between them.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract AddOrderDialog getAddOrderDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract AccountCardFragment getAccountCardFragment();

    /**
     * AccountBindingModule installs the same BankBindingModule and registers the same
     * AccountBindingFragment key. Only one of the two registrations may sit in any one component.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = BankBindingModule.class)
    abstract AccountBindingFragment getAccountBindingFragment();

    /**
     * BankCardListModule serves only BankCardListFragment. BankInfoFragment, declared next, gets
     * none of its bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = BankCardListModule.class)
    abstract BankCardListFragment getBankCardListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract BankInfoFragment getBankInfoFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ContractListFragment getContractListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ShortVideoListFragment getShortVideoListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract AnalysisFragment getAnalysisFragment();

    /**
     * Each method yields an independent subcomponent, so adding or removing
     * TradeRecordListFragment here does not affect the neighbouring registrations.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract TradeRecordListFragment getTradeRecordListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract TradeFragment getTradeFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ValuationFragment getValuationFragment();

    /**
     * MasterHomeModule is installed here alone. MasterListFragment and FollowOrderIndexFragment
     * below cannot see its bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = MasterHomeModule.class)
    abstract MasterHomeFragment getMasterHomeFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract MasterListFragment getMasterListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract FollowOrderIndexFragment getFollowOrderIndexFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract HomeCalendarFragment getHomeCalendarFragment();

    /**
     * MessageFragment, NewMessageCenterFragment and MessageListFragment each get their own
     * subcomponent. Nothing scoped is shared among them through this module.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract MessageFragment getMessageFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract NewMessageCenterFragment getNewMessageCenterFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract MessageListFragment getMessageListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract AnalysisListFragment getAnalysisListFragment();

    /**
     * RestingOrderListFragment and HoldPositionListFragment both install HoldPositionModule. Each
     * subcomponent holds its own copy, so a scoped binding from that module is never shared
     * between the two fragments.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = HoldPositionModule.class)
    abstract RestingOrderListFragment getRestingOrderListFragment();

    /**
     * Changing HoldPositionModule affects this fragment, RestingOrderListFragment above, and the
     * subcomponent in RestingOrderListFragmentModule, which installs it too.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = HoldPositionModule.class)
    abstract HoldPositionListFragment getHoldPositionListFragment();

    /**
     * HoldPositionFragment installs no module, so HoldPositionModule bindings are not available to
     * it, even though the list fragments above have them.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract HoldPositionFragment getHoldPositionFragment();

    /**
     * Written without parentheses, the annotation means the same as with an empty modules list.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract AiCustomerFragment getAiCustomerFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract CapitalRecordFragment getCapitalRecordFragment();

    /**
     * CouponListModule is the only extra module for CouponListFragment, and its bindings stay
     * inside this subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = CouponListModule.class)
    abstract CouponListFragment getCouponListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract InformationDataFragment getInformationDataFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract LiveRecordFragment getLiveRecordFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract NewsListFragment getNewsListFragment();

    /**
     * FlashInformationModule registers FlashFragment under the same class key. A component may
     * include only one of the two registrations.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract FlashFragment getFlashFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract FinanceCalendarFragment getFinanceCalendarFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract FinanceDataFragment getFinanceDataFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract FinanceEventsFragment getFinanceEventsFragment();

    /**
     * For dialogs too, the seeded instance is the object being injected. NotEnoughBalanceDialog
     * can therefore be injected only after it has been constructed.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract NotEnoughBalanceDialog getNotEnoughBalanceDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract BankUnavailableDialog getBankUnavailableDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract GoToAlipayDialog getGoToAlipayDialog();

    /**
     * RechargePayeeDialogModule also registers RechargePayeeDialog. Keep only one of the two
     * registrations in a component, because map keys must be unique.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract RechargePayeeDialog getRechargePayeeDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract WithdrawRetainDialog getWithdrawRetainDialog();

    /**
     * WithdrawCheckCodeModule is the only module installed for any dialog in this list, and its
     * bindings reach WithdrawCheckCodeDialog alone.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = WithdrawCheckCodeModule.class)
    abstract WithdrawCheckCodeDialog getWithdrawCheckCodeDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ShareDialog getShareDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract QuotationTabsFragment getQuotationTabsFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract VersionUpdateDialog getVersionUpdateDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ShowAliPayErrorDialog getShowAliPayErrorDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ShowRealNameDialog getShowRealNameDialog();//实名认证弹窗

    @PerActivity
    @ContributesAndroidInjector()
    abstract ContractListDialog getContractListDialog();//合约列表弹窗

    @PerActivity
    @ContributesAndroidInjector()
    abstract CreateOrderTypeDialog getCreateOrderTypeDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract StopProfitLossSettingDialog getStopProfitLossSettingDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract RestingOrderModifyDialog getRestingOrderModifyDialog();

    @PerActivity
    @ContributesAndroidInjector()
    abstract VipSkuExplainDialog getVipSkuExplainDialog();//会员规则答疑弹窗

    @PerActivity
    @ContributesAndroidInjector()
    abstract PrivacyStatementDialog getPrivacyStatementDialog();

    /**
     * RestingRecordListFragment installs no module, unlike RestingOrderListFragment. It does not
     * receive HoldPositionModule bindings.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract RestingRecordListFragment getRestingRecordListFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract SquareFragment getSquareFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract InformationFragment getInformationFragment();

    /**
     * PayeeDataModule also registers PayeeDataFragment with the same key. A component must include
     * only one of the two registrations.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract PayeeDataFragment getPayeeDataFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract DayProfitFragment getDayProfitFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract WeekProfitFragment getWeekProfitFragment();

    /**
     * ShortVideoFragment, ShortVideoListFragment and ShortVideoTypeFragment are registered
     * separately. Each one's injection builds and discards its own subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector()
    abstract ShortVideoFragment getShortVideoFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ShortVideoTypeFragment getShortVideoTypeFragment();

    @PerActivity
    @ContributesAndroidInjector()
    abstract ChanceFragment getChanceFragment();

    /**
     * UserModule is installed for UserFragment only. To add another screen, add another abstract
     * method like these with its own return type.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = UserModule.class)
    abstract UserFragment getUserFragment();

}
