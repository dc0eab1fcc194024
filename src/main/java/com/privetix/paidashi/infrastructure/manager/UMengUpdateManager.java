/*
 * Checks for app updates through the Umeng update agent, shows a confirm popup when a newer
 * version exists, and downloads or installs the package when the user accepts. The update method
 * checks once and reports its outcome to an optional CallBack. The updateNow and checkUpdate
 * methods form a retry loop that stores the first update response found, and showUpdate later
 * displays it. The agent's listener is a single static slot, so update and updateNow each replace
 * the other's listener. setAlertBuilder must be called before any popup appears.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.MsgAlertListener;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;
import com.privetix.paidashi.infrastructure.helper.PopupHelper;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

import javax.inject.Inject;

public class UMengUpdateManager{
    @Inject @QualifierPackageContext.packageContext
    Context context;
    
    /**
     * Set once the stored response has been shown, so showUpdate pops the panel at most once per
     * instance.
     */
    private boolean hasPop = false;
    /**
     * Filled only by updateNow on status 0, and never cleared afterwards.
     */
    private UpdateResponse updateResponse;
    private IViewAlertBuilder alertBuilder;
    private CallBack callBack;
    
    static{
        // Runs once when the class loads, before any instance exists. Auto popup is off, so every
        // prompt goes through showUpdatePanel.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateUIStyle(0);
        UmengUpdateAgent.setUpdateAutoPopup(false);
    }

    public UMengUpdateManager() {
        // Fills the context field through the addon component, so context stays null until this
        // call finishes.
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }
    
    public interface CallBack {
    	boolean onGetDataOver();
    	
    	void close();
    }

    /**
     * @param stepType 2时提示已是最新版本
     */
    public void update(final int stepType) {
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Status 0 shows the panel. Status 1 may show a toast and then falls through into
                // the 2 and 3 handling, which warns when the network is down and closes the
                // callback. Any other status does nothing.
                switch (updateStatus) {
                    case 0: // has update
                        if(callBack!=null)
                        {
                        	callBack.onGetDataOver();
                        }
                        showUpdatePanel(updateInfo);
                        break;
                    case 1: // has no update
                        if(stepType == 2) ToastHelper.tip(context, context.getString(R.string.already_latest_version));
                        // falls through
                    case 2:
                    case 3:
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            ToastHelper.error(context, context.getString(R.string.network_unavailiable));
                        }
                    	close();
                        break;
                }
            }
        });
        UmengUpdateAgent.update(context);
    }
    
    public void checkUpdate() {
    	// Schedules updateNow with 3600*1000 = 3,600,000 passed alongside the task, which is one
    	// hour when read as milliseconds.
    	ThreadUtils.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				updateNow();
			}
		}, 3600*1000);
    }
    
    public boolean hasUpdate()
    {
    	return updateResponse!=null;
    }
    
    public void updateNow()
    {
    	 UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
             @Override
             public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                 switch (updateStatus) {
                     case 0: // has update
                         updateResponse = updateInfo;
                         break;
                     case 1: // has no update
                     case 2:
                     case 3:
                    	 // Any status other than "has update" schedules another check, so the loop
                    	 // continues until a response is stored.
                    	 checkUpdate();
                         break;
                 }
             }
         });
         UmengUpdateAgent.forceUpdate(context);
    }
    
    private void close()
    {
    	 if(callBack!=null)
    	 {
    		 callBack.close();
    	 }
    }
    
    private void showUpdatePanel(final UpdateResponse updateInfo)
    {
        int color1 = context.getResources().getColor(R.color.popup_msg_textcolor);

        // Masking with 0x00ffffff drops the alpha byte, and the rest is written as a decimal
        // number. For example, 0xFF333333 becomes 3355443 inside the font color attribute.
        String content = "<font color=\"" + (context.getResources().getColor(R.color.text_color) & 0x00ffffff) + "\"><b>发现新版本</b></font>        <font color=\"#888888\">V " + updateInfo.version + "</font>";
        content += "<br/><br/><font color=\"" + (color1 & 0x00ffffff) + "\">" + updateInfo.updateLog + "</font>";


        // The first button downloads and then closes. The second only closes. Both return true.
        PopupHelper.popupConfirm(alertBuilder, "", content, new String[] { "立即更新" , "暂不更新"}, true, false, new MsgAlertListener() {
            @Override
            public boolean onYes(IViewAlert viewAlert) {
                download(updateInfo);
                close();
                return true;
            }

            @Override
            public boolean onNo(IViewAlert viewAlert) {
            	close();
                return true;
            }
        });
    }
    
    private void download(UpdateResponse updateInfo)
    {
    	// With no network the method returns silently, and no toast or callback follows.
    	if(!NetworkUtil.isNetworkAvailable(context))
    	{
    		return;
    	}
    	
    	ToastHelper.tip(context, context.getString(R.string.download_tip));
    	
    	// A package already downloaded for this response is installed directly and not fetched
    	// again.
    	File file = UmengUpdateAgent.downloadedFile(context, updateInfo);
    	if(file==null)
    	{
    		UmengUpdateAgent.startDownload(context, updateInfo);
    		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
				@Override
				public void OnDownloadUpdate(int progress) {
				}
				@Override
				public void OnDownloadStart() {
				}
				@Override
				public void OnDownloadEnd(int result, String filePath) {
					// Install runs only when the reported path exists on disk. A missing file ends
					// the flow silently.
					if(filePath != null && new File(filePath).exists())
					{
						UmengUpdateAgent.startInstall(context, new File(filePath));
					}
				}
			});
    	}else
    	{
    		UmengUpdateAgent.startInstall(context, file);
    	}
    }
    
    public void showUpdate()
    {
    	// Does nothing until updateNow has stored a response.
    	if(!hasPop&&updateResponse!=null)
    	{
    		showUpdatePanel(updateResponse);
    		hasPop = true;
    	}
    }

	public void setAlertBuilder(IViewAlertBuilder alertBuilder) {
		this.alertBuilder = alertBuilder;
	}
	
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
    
    @dagger.Module
    static class MyModule{
    }
}
