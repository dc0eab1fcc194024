/*
 * Shows the signed-in user's space: profile header, VIP badge, idol and fan counts, and a
 * two-column grid of the user's works loaded page by page over HTTP. The view is inflated once and
 * cached. onInjectView then looks up the views and registers on MvcEventBus, and afterInjectView
 * builds the adapter, the listeners and the shared request parameters. onResume switches between
 * signed-in and signed-out states and reloads the works only when the account id differs from the
 * one the adapter last showed. AccountEvent messages refresh the VIP badge, and onDestroy
 * unregisters from the bus.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.library.presentation.component.RoundImageView;
import com.privetix.paidashicore.bean.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Depends on fragmentComponent for field injection, so the injected fields are only usable after
 * inject has run.
 */
public class MySpaceFragment extends InjectingFragment {

	/**
	 * Cached inflated layout, reused when the fragment's view is recreated so that the hierarchy
	 * and its listeners survive.
	 */
	private View rootView;
	/**
	 * Injected package-level context, used for theming when hosted and as the grid layout
	 * manager's context.
	 */
	@QualifierPackageContext.packageContext
	@Inject
	Context context;
	@Inject
	SimpleHttpClient httpClient;
	@Inject
	UserInfo userInfo;
	@Inject
	DialogBuilder dialogBuilder;
	@Inject
	HttpParamsFactory httpParamsFactory;

	private CoordinatorLayout coordinatorLayout;
	RecyclerView worksView;
	SmartRefreshLayout smartRefreshLayout;
	private LinearLayout noLoginLayout;
	private LinearLayout loggedInLayout;
	private LinearLayout openVipLayout;
	private ImageView vipImage;
	private TextView openVipText;
	RoundImageView avatarImage;
	TextView loginText;
	private TextView registerText;

	private TextView nameText;
	private TextView profileText;
	private TextView titleText;
	private ImageView settingView;

	ImageView tipsView;
	TextView workNumsText;

	/**
	 * Frame whose first child is backgroundImage and whose second child gets its background reset
	 * in the signed-out state, so the layout must keep that child order.
	 */
	FrameLayout avatarBackground;
	ImageView backgroundImage;
	private AppBarLayout appBarLayout;
	private GridLayoutManager layoutManager;
	/**
	 * One parameter set shared by every page request; onResume writes "bid" and loadPage writes
	 * "page" into it before each call.
	 */
	private RequestParams requestParams;
	/**
	 * Options for grid thumbnails: RGB_565 halves memory per pixel compared with ARGB_8888, and
	 * results are cached in memory.
	 */
	private DisplayImageOptions displayOptions;

	/**
	 * Holds the loaded works plus the paging cursor and the account id they belong to; onResume
	 * reads that id to decide whether to reload.
	 */
	WorkAdapter workAdapter;

	/**
	 * Inflates only on the first call and returns the same view afterwards; the theme wrapper uses
	 * the injected context when HostEnvironment reports attached and the activity otherwise.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			Context contextForStyle = HostEnvironment.isAttached() ? new ContextThemeWrapper(context, R.style.paidashi_appcompat)
					: new ContextThemeWrapper(getActivity(), R.style.paidashi_appcompat);
			// The inflater is cloned so the themed context applies to every view in the layout,
			// not just the root.
			inflater = inflater.cloneInContext(contextForStyle);
			rootView = inflater.inflate(R.layout.fragment_my_space, container, false);
		}
		return rootView;
	}

	/**
	 * The component injects this fragment's fields first, and only then does the base class run
	 * its own injection.
	 */
	@Override
	public void inject(Object target) {
		fragmentComponent.inject(this);
		super.inject(target);
	}

	@Override
	public void onInjectView(View root) {
		super.onInjectView(root);
		// Registration here is paired with unregistration in onDestroy, so AccountEvent callbacks
		// can arrive for the whole lifetime in between.
		MvcEventBus.register(this);

		coordinatorLayout = (CoordinatorLayout) root.findViewById(R.id.cl_root);
		worksView = (RecyclerView) root.findViewById(R.id.rv_works);
		noLoginLayout = (LinearLayout) root.findViewById(R.id.ll_no_login);
		loggedInLayout = (LinearLayout) root.findViewById(R.id.ll_logined);
		openVipLayout = (LinearLayout) root.findViewById(R.id.ll_open_vip);
		vipImage = (ImageView) root.findViewById(R.id.img_vip);
		openVipText = (TextView) root.findViewById(R.id.tv_open_vip);

		avatarImage = (RoundImageView) root.findViewById(R.id.civ_avatar);
		loginText = (TextView) root.findViewById(R.id.tv_login);
		titleText = (TextView) root.findViewById(R.id.tv_title);
		registerText = (TextView) root.findViewById(R.id.tv_register);
		settingView = (ImageView) root.findViewById(R.id.iv_setting);
		tipsView = (ImageView) root.findViewById(R.id.iv_tips);
		workNumsText = (TextView) root.findViewById(R.id.tv_work_nums);
		nameText = (TextView) root.findViewById(R.id.tv_name);
		profileText = (TextView) root.findViewById(R.id.tv_profile);
		avatarBackground = (FrameLayout) root.findViewById(R.id.fl_avatar_background);
		appBarLayout = (AppBarLayout) root.findViewById(R.id.al_head);
		smartRefreshLayout = (SmartRefreshLayout) root.findViewById(R.id.srl_space);

		// Relies on the background ImageView being the first child of the avatar frame.
		backgroundImage = (ImageView) avatarBackground.getChildAt(0);

		titleText.getPaint().setFakeBoldText(true);
	}

	@Override
	public void afterInjectView(View root) {
		super.afterInjectView(root);
		workAdapter = new WorkAdapter();
		// The decoration, the click listeners and the callbacks below all receive this fragment,
		// so they can reach its views and fields.
		worksView.addItemDecoration(new MySpaceItemDecoration(this));
		layoutManager = new GridLayoutManager(context, 2);
		worksView.setLayoutManager(layoutManager);
		worksView.setAdapter(workAdapter);

		loginText.setOnClickListener(new MySpaceLoginClickListener(this));
		registerText.setOnClickListener(new MySpaceRegisterClickListener(this));
		openVipLayout.setOnClickListener(new MySpaceVipClickListener(this));

		// Created once per view setup; "module", "func" and "pageSize" stay fixed, while "bid" and
		// "page" are overwritten per request.
		requestParams = httpParamsFactory.create();
		requestParams.put("module", "auxplayer");
		requestParams.put("func", "userAsset");
		requestParams.put("pageSize", 20);
		displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
		settingView.setOnClickListener(new MySpaceVideoClickListener(this));
		avatarImage.setBitmapLoadCallback(new MySpaceBitmapCallback(this));
		avatarImage.setOnClickListener(new MySpaceEditClickListener(this));

		appBarLayout.addOnOffsetChangedListener(new MySpaceOffsetListener(this));

		// Load-more and refresh listeners are attached through the library's methods as named; the
		// two after the pixel height are layout options.
		smartRefreshLayout.驶(new MySpaceLoadMoreListener(this));
		smartRefreshLayout.驶(new MySpaceRefreshListener(this));
		smartRefreshLayout.示(DensityUtils.dpToPx(50, getActivity()));
		smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		smartRefreshLayout.示(false);
	}

	/**
	 * Runs on every return to the fragment, so the UI is rebuilt from userInfo each time rather
	 * than kept from the last visit.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (userInfo.isLoggedIn()) {
			smartRefreshLayout.setEnabled(true);
			requestParams.put("bid", userInfo.getBid());
			avatarImage.setImageUrl(userInfo.getThumb());
			noLoginLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			nameText.setText(userInfo.getNickname());
			updateCountsText();
			// A null bid means nothing has been loaded for any account yet, so the list is cleared
			// and page 1 is requested.
			if (workAdapter.bid == null) {
				workAdapter.items.clear();
				workAdapter.notifyDataSetChanged();
				workAdapter.refresh();
				appBarLayout.setExpanded(true);
			} else if (!workAdapter.bid.equals(userInfo.getBid())) {
				appBarLayout.setExpanded(true);
				workAdapter.items.clear();
				workAdapter.notifyDataSetChanged();
				workAdapter.refresh();
			}
			// Recorded after the comparison so the next resume can tell whether the account
			// changed.
			workAdapter.bid = userInfo.getBid();

		} else {
			// Signed-out branch: empties the grid, shows the tips image, resets the count label
			// and restores the default avatar and background.
			appBarLayout.setExpanded(true);
			smartRefreshLayout.setEnabled(false);
			workAdapter.items.clear();
			workAdapter.notifyDataSetChanged();
			tipsView.setVisibility(View.VISIBLE);
			worksView.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.GONE);
			noLoginLayout.setVisibility(View.VISIBLE);
			workNumsText.setText("数量:0个");
			// Clearing the bid forces a full reload on the next signed-in resume, even for the
			// same account.
			workAdapter.bid = null;
			avatarImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_default_avatar));
			backgroundImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bg_deafault_user_space));
			avatarBackground.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
		}
		updateVipView();
	}

	/**
	 * Called by MvcEventBus for AccountEvent posts; only the VIP-refresh type updates the badge,
	 * and other types are ignored.
	 */
	public void onEventMainThread(AccountEvent event) {
		if (event.getType().equals("vip_level_refresh_event")) {
			updateVipView();
		}
	}

	/**
	 * 更新vip等级
	 */
	private void updateVipView() {
		// A tier icon is shown only when signed in, getMobilePdsVip() is 1 and the VIP type is 10
		// to 13; any other combination shows the open-VIP prompt.
		if (userInfo.isLoggedIn()) {
			if (userInfo.getMobilePdsVip() == 1) {
				switch (userInfo.getVipType()) {
				case 10:
					vipImage.setImageResource(R.drawable.icon_vip_iron);
					openVipText.setText("玄铁VIP");
					break;
				case 11:
					vipImage.setImageResource(R.drawable.icon_vip_bronze);
					openVipText.setText("青铜VIP");
					break;
				case 12:
					vipImage.setImageResource(R.drawable.icon_vip_silver);
					openVipText.setText("白银VIP");
					break;
				case 13:
					vipImage.setImageResource(R.drawable.icon_vip_gloden);
					openVipText.setText("黄金VIP");
					break;
				default:
					vipImage.setImageResource(R.drawable.icon_open_vip_3);
					openVipText.setText("开通VIP");
					break;
				}
			} else {
				vipImage.setImageResource(R.drawable.icon_open_vip_3);
				openVipText.setText("开通VIP");
			}
		} else {
			vipImage.setImageResource(R.drawable.icon_open_vip_3);
			openVipText.setText("开通VIP");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the event delivery that began with registration in onInjectView.
		MvcEventBus.unregister(this);
	}

	/**
	 * Re-encodes src as JPEG at quality 100 in memory and decodes it back as RGB_565, optionally
	 * downsampled; on any exception it prints the trace and returns null.
	 */
	public static Bitmap resampleBitmap(Bitmap src, int sampleSize) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// 创建位图
			opt.inJustDecodeBounds = false;
			// 对位图进行压缩
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			// Zero or a negative value leaves the decoder's default sample size; e.g. 4 turns an
			// 800x600 source into about 200x150.
			if (sampleSize > 0) {
				opt.inSampleSize = sampleSize;
			}

			// 位图源
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG has no alpha channel, so any transparency in src is lost in the result.
			src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] array = baos.toByteArray();
			ByteArrayInputStream bios = new ByteArrayInputStream(array);
			bitmap = BitmapFactory.decodeStream(bios, null, opt);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 高斯模糊效果
	 */
	public Bitmap blurBitmap(Bitmap src, Context context) {
		if (null != src) {
			// The output is always ARGB_8888 at the source size, whatever config src uses.
			Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

			// Let's create an empty bitmap with the same size of the bitmap we
			// want to blur
			// Instantiate a new Renderscript
			RenderScript rs = RenderScript.create(context);

			// Create an Intrinsic Blur Script using the Renderscript
			ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

			// Create the in/out Allocations with the Renderscript and the in/out
			// bitmaps
			Allocation allIn = Allocation.createFromBitmap(rs, src);
			Allocation allOut = Allocation.createFromBitmap(rs, bitmap);

			// Set the radius of the blur
			blurScript.setRadius(15f);

			// Perform the Renderscript
			blurScript.setInput(allIn);
			// Blurs the input allocation into allOut with radius 15, which is within
			// ScriptIntrinsicBlur's limit of 25.
			blurScript.forEach(allOut);

			// Copy the final bitmap created by the out Allocation to the outBitmap
			allOut.copyTo(bitmap);

			// After finishing everything, we destroy the Renderscript.
			rs.destroy();
			return bitmap;
		}

		// Reached only for a null src, so the method returns null there.
		return src;
	}

	/**
	 * Builds "idols N  |  fans M" with a separate span on each half, and needs profileText to have
	 * been looked up already.
	 */
	public void updateCountsText() {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		String relationString = "偶像 " + userInfo.getIdolCount();
		spannableStringBuilder.append(relationString);

		// The first span covers [0, relationString.length()); e.g. an idol count of 3 gives a
		// 4-character label and covers [0, 4).
		spannableStringBuilder.setSpan(new MySpaceRelationSpan(this), 0, relationString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		spannableStringBuilder.append("  |  ");
		String fansString = "粉丝 " + userInfo.getFansCount();
		spannableStringBuilder.append(fansString);

		// The start is computed from the end, so the span covers only the fans label; e.g. totals
		// of 4 + 5 + 5 = 14 characters give [9, 14).
		spannableStringBuilder.setSpan(new MySpaceFansSpan(this), spannableStringBuilder.length() - fansString.length(),
				spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		profileText.setText(spannableStringBuilder);
		// Without this movement method, clickable spans in the TextView would not receive taps.
		profileText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * One work parsed from the JSON list; optString yields "" for missing keys, so no field is
	 * null.
	 */
	class WorkItem {
		String imageUrl;
		String title;
		String game;
		String click;
		String url;

		public WorkItem(JSONObject jsonObject) {
			// The thumbnail URL comes from the "big" key.
			this.imageUrl = jsonObject.optString("big");
			this.title = jsonObject.optString("title");
			this.game = jsonObject.optString("game");
			this.click = jsonObject.optString("click");
			this.url = jsonObject.optString("url");
		}
	}

	/**
	 * Inner class, so it reads the fragment's requestParams, httpClient and displayOptions
	 * directly.
	 */
	class WorkAdapter extends RecyclerView.Adapter {
		final MySpaceFragment fragment = MySpaceFragment.this;

		List<WorkItem> items = new ArrayList<>();
		/**
		 * One-based page number sent with each request; refresh resets it to 1, and loadPage
		 * itself never advances it.
		 */
		int page = 1;
		/**
		 * Account id whose works the list currently holds, or null after sign-out or before the
		 * first load.
		 */
		public String bid;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createWorkViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindWorkView((WorkViewHolder) holder, position);
		}

		public WorkViewHolder createWorkViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
			return new WorkViewHolder(view);
		}

		public void bindWorkView(WorkViewHolder holder, int position) {
			WorkItem item = items.get(position);
			// Loaded asynchronously through the shared ImageLoader singleton with the fragment's
			// RGB_565 memory-cache options.
			ImageLoader.getInstance().displayImage(item.imageUrl, holder.thumbView, displayOptions);
			holder.titleView.setText(item.title);
			holder.typeView.setText(item.game);
			holder.countView.setText(item.click + "次播放");

			// A new listener is bound on every bind, so a recycled row always points at the item
			// now shown in it.
			holder.itemView.setOnClickListener(new MySpaceShareClickListener(this, item));
		}

		@Override
		public int getItemCount() {
			return items == null ? 0 : items.size();
		}

		public void loadPage() {
			// Overwrites "page" on the shared parameter set, so the request carries whatever page
			// is current when it is sent.
			requestParams.put("page", page);
			httpClient.getAsyncWithParams("http://m.videoportal.example/mobile/apps/apps.php", requestParams,
					new MySpaceListCallback(this));
		}

		/**
		 * Restarting from page 1 does not clear items; onResume clears them first when it calls
		 * this method.
		 */
		public void refresh() {
			page = 1;
			loadPage();
		}
	}

	/**
	 * Caches the four row views so binding does not repeat findViewById.
	 */
	class WorkViewHolder extends RecyclerView.ViewHolder {

		private ImageView thumbView;
		private TextView titleView;
		private TextView typeView;
		private TextView countView;

		public WorkViewHolder(View itemView) {
			super(itemView);
			thumbView = (ImageView) itemView.findViewById(R.id.niv_thumb);
			titleView = (TextView) itemView.findViewById(R.id.tv_title);
			typeView = (TextView) itemView.findViewById(R.id.tv_type);
			countView = (TextView) itemView.findViewById(R.id.tv_count);
		}
	}
}
