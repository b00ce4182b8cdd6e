/*
 * Runs the "Me" screen: a user header, a four-entry shortcut row and two order sections, sale and
 * buy, each a TabLayout over a ViewPager of child fragments. Tapping the mySale or myBuy header
 * calls changeTab, which restyles both headers, shows one section's parent view and rebuilds that
 * section's pages; isSelectedMySale records the current section and decides which full order list
 * "look all orders" opens. The header is refreshed on every resume from MyApplication.userBean,
 * fetching the profile first when it is missing. The fragment is registered on EventBus so an
 * event can send the sale pager back to its first page.
 */
package com.example.jiuapp.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.AddressManager;
import com.example.jiuapp.activity.BindZfbActivity;
import com.example.jiuapp.activity.BuyOrderActivity;
import com.example.jiuapp.activity.MyAccountActivity;
import com.example.jiuapp.activity.SaleOrderActivity;
import com.example.jiuapp.activity.SaleOrderStateActivity;
import com.example.jiuapp.activity.SettingActivity;
import com.example.jiuapp.adapter.ViewPagerFragmentAdapter;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.GetWithDrawlAccountRes;
import com.example.jiuapp.uibean.BuyBean;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.JumpActivityUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.view.AvarageLayoutTab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {


	/**
	 * The five sale-section pages, emptied and refilled each time processTab runs.
	 */
	List<BaseFragment> fragmentList = new ArrayList<>();

	/**
	 * The six buy-section pages, emptied and refilled each time prepareBuyFragment runs.
	 */
	List<BaseFragment> buyFragments = new ArrayList<>();
	ViewPagerFragmentAdapter myFragmentPagerAdapter;
	ViewPagerFragmentAdapter buyViewPagerAdapter;
	/**
	 * Starts true because initData opens the sale section; changeTab keeps it in step with the
	 * section on screen.
	 */
	boolean isSelectedMySale = true;

	public static final String KEY_WHITCH_FRAGMENT = "KEY_WHITCH_FRAGMENT";// 是哪个 fragment 需要展示的
	/**
	 * Values 0 to 4, the same range as the five sale page positions built in processTab.
	 */
	public static final int CONSTANT_DAI_YOU_JI = 0;
	public static final int CONSTANT_DAI_SHEN_HE = 1;
	public static final int CONSTANT_DAI_SHANG_JIA = 2;
	public static final int CONSTANT_ZAI_SHOU_ZHONG = 3;
	public static final int CONSTANT_YI_CHU_SHOU = 4;
	/**
	 * Page that processTab selects in the sale pager; getIntentData sets nothing, so it stays 0
	 * unless assigned from outside before the pages are built.
	 */
	public int key_which_fragment;

	@BindView(R.id.navTab)
	AvarageLayoutTab navTab;
	@BindView(R.id.mySale)
	TextView mySale;

	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.buyViewPager)
	ViewPager buyViewPager;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.buyTabLayout)
	TabLayout buyTabLayout;
	@BindView(R.id.myBuy)
	TextView myBuy;
	@BindView(R.id.nickName)
	TextView nickName;
	@BindView(R.id.headPhoto)
	ImageView headPhoto;

	@BindView(R.id.saleParent)
	View saleParent;
	@BindView(R.id.buyParent)
	View buyParent;
	@BindView(R.id.sale_line)
	View sale_line;
	@BindView(R.id.buy_line)
	View buy_line;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_my;
	}

	@Override
	public void initData() {
		// Runs before processTab so key_which_fragment is settled before the sale pager selects
		// its page.
		getIntentData();
		processNavTab(navTab);
		processTab();
	}

	/**
	 * If there is no cached user, this fetches the profile and calls itself again on success. A
	 * failed fetch is tried again the next time the Me tab's host resumes.
	 */
	private void updateHeadUI() {
		if (MyApplication.userBean==null){
			LoginUtil.toRequestUserBaseInfo(activity, new CommonInterface<String>() {
				@Override
				public void onSuccess(String obj) {
					updateHeadUI();
				}
			});
			return;
		}
		// Glide loads the cached user's head image URL into headPhoto.
		Glide.with(activity).load(MyApplication.userBean.getHeadUrlStr()).into(headPhoto);
		nickName.setText(MyApplication.userBean.getNickName());
	}

	@Subscribe
	public void processEvent(BaseEvent event) {
		// This reacts only to events aimed at MyFragment whose payload is the string "toSend",
		// which jumps to the first sale tab.
		if (event.target == (MyFragment.class)) {
			if ("toSend".equals(event.obj)) {
				viewPager.setCurrentItem(0);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		initSystemBar();
		// Refreshing here rather than in initData means a name or photo changed in another screen
		// shows up when the user comes back.
		updateHeadUI();
	}

	/**
	 * This is also called from changeTab(false); each call builds the five pages anew, and the
	 * adapter is rebuilt from them.
	 */
	private void processTab() {
		saleParent.setVisibility(View.VISIBLE);
		buyParent.setVisibility(View.GONE);
		fragmentList.clear();
		fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_WAIT_SEND));
		fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_WAIT_AUTHTICATION));
		fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_SALE));
		fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_FINISH));
		fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_CLOSE));
		tabLayout.setupWithViewPager(viewPager);

		String[] titles = {"待邮寄", "待鉴定", "已售出", "已完成", "已关闭"};

		// Uses the child fragment manager so the pages belong to this fragment rather than its
		// activity.
		myFragmentPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), titles, fragmentList);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		viewPager.setAdapter(myFragmentPagerAdapter);
		// Links the tabs again now that the new adapter is attached, so the five tab titles come
		// from it.
		tabLayout.setupWithViewPager(viewPager);
		// Selects key_which_fragment, so every rebuild through changeTab(false) lands on that page
		// until another page is chosen.
		viewPager.setCurrentItem(key_which_fragment);
	}


	/**
	 * Repeated calls build the six pages anew, the same way processTab does.
	 */
	public void prepareBuyFragment() {
		saleParent.setVisibility(View.GONE);
		buyParent.setVisibility(View.VISIBLE);

		buyFragments.clear();
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_WAIT_PAY));
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_WAIT_SEND));
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_WAIT_SIGN_IN));
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_HAS_FINISH));
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_HAS_CANCEL));
		buyFragments.add(new BuyAllOrderFragment(BuyBean.ORDER_TYPE_SHOU_HOU));

		buyTabLayout.setupWithViewPager(buyViewPager);


		String[] titles = {"待支付", "待发货", "待签收", "已完成", "已取消", "售后/申诉"};

		// Same construction as the sale side: six titles matched by index to the six pages in
		// buyFragments.
		buyViewPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), titles, buyFragments);
		buyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// No page is selected after attaching the adapter, unlike the sale side.
		buyViewPager.setAdapter(buyViewPagerAdapter);


	}

	@Override
	public boolean isRegisterEventBus() {
		return true;
	}

	@OnClick({R.id.goSetting, R.id.lookAllOrder, R.id.myBuy, R.id.mySale})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.goSetting:
				jmpToActivity(SettingActivity.class);
				break;
			case R.id.lookAllOrder:// 查看全部订单
				// Opens the full order list of whichever section is currently shown.
				if (isSelectedMySale) {
					jmpToActivity(SaleOrderActivity.class);
				} else {
					jmpToActivity(BuyOrderActivity.class);
				}
				break;
			case R.id.mySale:
				changeTab(false);
				break;
			case R.id.myBuy:
				changeTab(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Switches to the sale section and then selects the page; the order matters because processTab
	 * itself selects key_which_fragment, which would otherwise replace whichFragment.
	 */
	public void positionToSaleTab(int whichFragment) {
		changeTab(false);
		viewPager.setCurrentItem(whichFragment);
	}

	/**
	 * Styles the chosen header black, 16sp and bold and the other grey, 14sp and normal, toggles
	 * the underline views, then rebuilds the chosen section; for example changeToBuy true shows
	 * buy_line, hides sale_line and calls prepareBuyFragment.
	 */
	private void changeTab(boolean changeToBuy) {

		if (changeToBuy) {
			isSelectedMySale = false;
			buy_line.setVisibility(View.VISIBLE);
			sale_line.setVisibility(View.GONE);

			myBuy.setTextColor(Color.parseColor("#000000"));
			myBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			myBuy.setTypeface(myBuy.getTypeface(), Typeface.BOLD);
			mySale.setTextColor(Color.parseColor("#A0A2A9"));
			mySale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			mySale.setTypeface(mySale.getTypeface(), Typeface.NORMAL);
			prepareBuyFragment();
		} else {
			isSelectedMySale = true;
			buy_line.setVisibility(View.GONE);
			sale_line.setVisibility(View.VISIBLE);

			mySale.setTextColor(Color.parseColor("#000000"));
			mySale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			mySale.setTypeface(myBuy.getTypeface(), Typeface.BOLD);
			myBuy.setTextColor(Color.parseColor("#A0A2A9"));
			myBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			myBuy.setTypeface(myBuy.getTypeface(), Typeface.NORMAL);
			processTab();
		}
	}

	/**
	 * Select and default icons and colours are the same arrays, so an entry looks the same whether
	 * selected or not; index 0 is account, 1 messages, 2 sale, 3 address.
	 */
	private void processNavTab(AvarageLayoutTab navTab) {
		Integer[] resourceSelect = {R.mipmap.zhanghu, R.mipmap.xiaoxi, R.mipmap.sale_logo, R.mipmap.dizhi};
		Integer[] resourceDefault = {R.mipmap.zhanghu, R.mipmap.xiaoxi, R.mipmap.sale_logo, R.mipmap.dizhi};
		String[] colorSelect = {"#66686D", "#66686D", "#66686D", "#66686D"};
		String[] colorDefault = {"#66686D", "#66686D", "#66686D", "#66686D"};
		String[] navNames = {"账户", "消息", "售卖", "地址"};
		navTab.setResourceSelect(resourceSelect);
		navTab.setResourceDefault(resourceDefault);
		navTab.setColorSelect(colorSelect);
		navTab.setColorDefault(colorDefault);
		navTab.setText(navNames);
		navTab.setCanRepeat(true);
		navTab.setItemClicListener(new AvarageLayoutTab.ItemClicListener() {
			@Override
			public void itemClicked(int index, View tab) {
				switch (index) {
					case 2:// 售卖
						jmpToActivity(SaleOrderStateActivity.class);
						break;
					case 3: // 地址
						JumpActivityUtil.jmpToActivity(activity, AddressManager.class);
						break;
					case 1: // 消息
						// The message entry opens no screen; it only shows a toast saying there
						// are no new messages.
						ToastUtils.show("您暂时没有新的消息哦");

						break;
					case 0:// 账户
						processClickAccount();
						break;

				}
			}
		});
	}

	/**
	 * Fetches the withdrawal account before deciding where the account entry goes: null data leads
	 * to BindZfbActivity, any other data to MyAccountActivity.
	 */
	private void processClickAccount() {
		UIHttp.getWithDrawalAccount(activity, new CommonInterface<GetWithDrawlAccountRes>() {
			@Override
			public void onSuccess(GetWithDrawlAccountRes obj) {
				if (obj.getData() == null) { // 则意味着还没有绑定过呢
					jmpToActivity(BindZfbActivity.class);
					return;
				}
				jmpToActivity(MyAccountActivity.class);
			}
		});

	}

	public void getIntentData() {}
}
