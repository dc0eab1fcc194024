/*
 * Shows a popup list of first-level game categories and passes the tapped one on to another
 * activity. onCreate reads position, width and the current selection from the bundle, injects
 * dataManager and builds a bordered box with a spacer and a scrolling column. setAllData fills the
 * column, either at once from cached data or, after a request, from the listener on the UI thread
 * while a progress popup is shown. Tapping a row highlights it and then either starts an activity
 * for result with request code 101 or closes the alert.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.scope.PerActivity;
import com.privetix.framework.tools.customAlert.CustomAlertAdapter;
import com.privetix.framework.tools.popview.PopView;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;
import com.privetix.paidashi.controller.component.PaidashiAddonComponent;
import com.privetix.paidashi.controller.module.activity.ActivityBaseModule;
import com.privetix.paidashi.domain.SortItem;
import com.privetix.paidashi.infrastructure.helper.PopupHelper;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;

import dagger.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 游戏选择弹窗
 */
public class GameSelectAlertAdapter extends CustomAlertAdapter {
	private Activity mHostActivity;
	private RelativeLayout mRelativeLayout;
	//border有关
	private LinearLayout inLayout;
	//布局左上角坐标
	private int x = 0;
	private int y = 0;
	//布局宽度
	private int w = 0;
	//ITEM高度
	private int hUp;
	//字体大小
	private static final float sizeText=16;

	/**
	 * Map keys sorted by ascending id; the click handlers read its length to choose between
	 * closing the alert and opening the next screen.
	 */
	private SortItem[] mFirstTypeArray;
	/**
	 * Progress popup; it is non-null only between the data request in onCreate and the next
	 * setAllData, which hides it and clears it.
	 */
	private PopView popView;
	
	/**
	 * catalog and game come from the bundle's "catalog_mask" and "game_mask". The empty defaults
	 * keep the equals() calls in setAllData away from null, and a row whose label equals catalog
	 * starts highlighted.
	 */
	private String catalog="";
	private String game="";
	/**
	 * The currently highlighted row; each tap repaints it with a fixed colour before highlighting
	 * the tapped row, so the highlight moves with the taps.
	 */
	private TextView choiceView;
	
	@Inject
	GameDataManager dataManager;
	//监听网络获取到数据
	private GameDataManager.OnGotGameDataListener mGameDataListener = new GameDataManager.OnGotGameDataListener() {
		// resultcode is not looked at: on any outcome setAllData is posted with
		// dataManager.getData(), and a null map there only hides the progress popup.
		@Override
		public void handler(int resultcode) {
			// 切换到主线程刷新界面
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setAllData(dataManager.getData());
				}
			});
		}
	};
	
	/**
	 * onCreate relies on this having run first, since it adds the popup box to mRelativeLayout.
	 */
	@Override
	protected View getView(Context pkgContex) {
		mRelativeLayout = new RelativeLayout(pkgContex);
		return mRelativeLayout;
	}


	@Override
	protected void onCreate(Bundle bundle, Activity hostActivity) {
		mHostActivity=hostActivity;
		// Injection has to come before the dataManager reads at the end of this method.
		onInject(this);
		//初始化位置信息
		if (bundle != null) {
			int[] xy = bundle.getIntArray("xy");
			if (xy != null) {// 位置信息
				x = xy[0];
				y = xy[1];
			}
			// Popup width in pixels. The spacer and list use w-4, e.g. w=300 gives them a width of
			// 296 inside the 300-wide bordered box.
			w = bundle.getInt("w");
			if (bundle.getString("catalog_mask") != null) {
				catalog = bundle.getString("catalog_mask");
			}
			if (bundle.getString("game_mask") != null) {
				game = bundle.getString("game_mask");
			}
		}
		// hUp sets both the spacer height and each row's height.
		hUp = mHostActivity.getResources().getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet);
		LinearLayout outLayout=new LinearLayout(mHostActivity);
		outLayout.setOrientation(LinearLayout.VERTICAL);
		outLayout.setGravity(Gravity.CENTER);
		mRelativeLayout.addView(outLayout,w,LayoutParams.WRAP_CONTENT);
		LayoutParams param = (LayoutParams)outLayout.getLayoutParams();
		param.topMargin=y;
		param.leftMargin=x;
		outLayout.setLayoutParams(param);
		outLayout.setBackgroundResource(R.drawable.aipaipublisher_sort_border);
		
		View topView= new View(mHostActivity);
		outLayout.addView(topView,w-4,hUp);
		
		ScrollView scrollView=new ScrollView(mHostActivity);
		outLayout.addView(scrollView, w-4, LayoutParams.WRAP_CONTENT);
		//小盒子
		inLayout=new LinearLayout(mHostActivity);
		inLayout.setOrientation(LinearLayout.VERTICAL);
		inLayout.setGravity(Gravity.LEFT);
		int color = mHostActivity.getResources().getColor(
				R.color.edit_video_label_color);
		inLayout.setBackgroundColor(color);
		scrollView.addView(inLayout,w-4,LayoutParams.WRAP_CONTENT);
		
		// 判断上次获取的数据是否有效，有效就不重新加载
		if(dataManager.hasGotGameDataFlag){
			setAllData(dataManager.getData());
		}else{
			dataManager.setOnGotGameDataListener(mGameDataListener);
			dataManager.requestGameData();
			popView = PopupHelper.popupProgress(mHostActivity, "正在加载中...", true, Gravity.CENTER, true, false, null);
		}
	}

	@Override
	protected void onDestroy() {
		
	}

	protected List<Object> getModules() {
		List<Object> list = new ArrayList<Object>();
		list.add(new ActivityBaseModule());
		return list; 
	}
	
	/**
	 * Builds a new component on every call and injects this adapter, whatever target is passed,
	 * then calls the afterInject hook.
	 */
	public void onInject(Object target) {
		DaggerGameSelectAlertAdapter_GameSelectAlertAdapterComponent.builder()
			.paidashiAddonComponent(AppMain.getInstance().getPaidashiAddonComponent())
			.build()
			.inject(this);
		afterInject();
	}
	
	public void afterInject(){
		
	}
	
	/**
	 * Builds rows from the map's keys only; the ArrayList values are not read here. It hides the
	 * progress popup first, so the popup also closes on a null map.
	 */
	public void setAllData(HashMap<SortItem,ArrayList<SortItem>> hashMap) {
		// 去除loading框
		if(popView != null){
			popView.hide();
			popView=null;
		}
		
		if(hashMap != null){
			Set<SortItem> keys = hashMap.keySet();
			mFirstTypeArray = new SortItem[keys.size()];
			// Example: keys with ids 3 and 1 give the rows "手机游戏", then id 1, then id 3, because
			// the extra row is added before the sort and the key rows after it.
			keys.toArray(mFirstTypeArray);

					// Normal text colour for rows that do not match catalog.
					int color = mHostActivity.getResources().getColor(
							R.color.text_color);
			//有多个一级目录时，显示一个“手机游戏”，点击后跳转到GameIDSelectActivity
			if(mFirstTypeArray.length>1){
				 // Shown only with two or more keys. Its tap passes game_mask only when this row
				 // was the current catalog and starts GameIDSelectActivity for result.
				 TextView gametTextView=new TextView(mHostActivity);
				 gametTextView.setText("手机游戏");
				 if(catalog.equals("手机游戏")){
					 gametTextView.setTextColor(Color
								.parseColor("#ffc413"));
					 choiceView=gametTextView;
				 }else{
					 gametTextView.setTextColor(color);
				 }
				 gametTextView.setTextSize(sizeText);
				 LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,hUp);
				 params2.setMargins(0, 0, 0, 0);
				 gametTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				 gametTextView.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
				 inLayout.addView(gametTextView,params2);
				 gametTextView.setPadding(13, 0, 13, 0);
				 final TextView finalGametTextView = gametTextView;
				 gametTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent();
							if(choiceView!=null){
								 choiceView.setTextColor(Color
											.parseColor("#FFFFFF"));
							 }
							if(catalog.equals("手机游戏")){
								 intent.putExtra("game_mask", game);
							 }
							 finalGametTextView.setTextColor(Color
										.parseColor("#ffc413"));
							 choiceView=finalGametTextView;
							intent.setClassName(mHostActivity, GameIDSelectActivity.class.getName());
							mHostActivity.startActivityForResult(intent, 101);
						}
					});
			}
			 
			//对游戏数组进行排序
			Arrays.sort(mFirstTypeArray,new Comparator<SortItem>() {
	        	@Override
	        	public int compare(SortItem lhs, SortItem rhs) {
	        		// Orders rows by ascending id.
	        		return lhs.id - rhs.id;
	            }
	        });
			
			//添加一级目录
			for (int i =0;i<mFirstTypeArray.length;i++) {
				// tmp is final so each click listener keeps its own key's id and label.
				final SortItem tmp = mFirstTypeArray[i];
				 TextView gametTextView=new TextView(mHostActivity);
				 gametTextView.setText(tmp.lable);
				 if(catalog.equals(tmp.lable)){
					 gametTextView.setTextColor(Color
								.parseColor("#ffc413"));
					 choiceView=gametTextView;
				 }else{
					 gametTextView.setTextColor(color);
				 }
				 gametTextView.setTextSize(sizeText);
				 LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,hUp);
				 params2.setMargins(0, 0, 0, 0);
				 gametTextView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				 gametTextView.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
				 inLayout.addView(gametTextView,params2);
				 gametTextView.setPadding(10, 0, 10, 0);
				 final TextView finalGametTextView1 = gametTextView;
				 gametTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// With a single key, tapping closes the alert. With several keys, it
							// opens NonGameIDSelectActivity with this key's id and label.
							if(mFirstTypeArray.length<=1){
								finish();
							}else{
								//把一级目录的ID和名称传给下一级页面
								Bundle bundle=new Bundle();
								// The next screen gets the key's id as "first" and its label as
								// "firstLable"; game_mask is added only for the key that matches
								// the current catalog.
								bundle.putInt("first", tmp.id);
								bundle.putString("firstLable", tmp.lable);
								if(catalog.equals(tmp.lable)){
									bundle.putString("game_mask", game);
								}
								if(choiceView!=null){
									 choiceView.setTextColor(Color
												.parseColor("#FFFFFF"));
								 }
								 finalGametTextView1.setTextColor(Color
											.parseColor("#ffc413"));
								 choiceView=finalGametTextView1;
								Intent intent = new Intent();
								intent.setClassName(mHostActivity, NonGameIDSelectActivity.class.getName());
				            	intent.putExtras(bundle);
				            	mHostActivity.startActivityForResult(intent, 101);
							}
						}
					});
			}
		}
		
	}
	
	/**
	 * Any notification closes the alert, whatever the bundle holds.
	 */
	@Override
	public void notify(Bundle bundle) {
		finish();
	}
	
	/**
	 * Dagger component built in onInject on top of the PaidashiAddonComponent from
	 * AppMain.getInstance(); its inject fills dataManager.
	 */
	@PerActivity
    @Component(dependencies = PaidashiAddonComponent.class)
    public interface GameSelectAlertAdapterComponent {
        void inject(GameSelectAlertAdapter target);
    }

}
