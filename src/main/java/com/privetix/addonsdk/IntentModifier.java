/*
 * Rewrites an intent meant for an addon activity so that it starts a container activity instead,
 * packing the original extras into a byte array that decode later unpacks. init sets the static
 * defaults encode relies on: the apk path, the default container name, and a map from activity
 * class to an index into ProxyAPI.getContainerActivityNames(). The extras key _intent_bundle_bytes
 * is the shared marker that an intent is already encoded.
 */
package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.common.ParcelHelper;

import java.util.Map;

/** 将启动插件界面的Intent编码为启动壳activity的Intent，并可解码还原。 */
public final class IntentModifier {
	private static String sDefaultAddonApkPath = "";
	private static String sDefaultContainerActivityName = null;
	private static Map<String, Integer> sSpecalContainerActivityIndex;
	
	public static void init(String apkPath,
			String containerActivityName,
			Map<String, Integer> specalContainerActivityIndex) {
		sDefaultAddonApkPath = apkPath;
		sDefaultContainerActivityName = containerActivityName;
		sSpecalContainerActivityIndex = specalContainerActivityIndex;
	}

	
	public static Intent encode(Intent i,Context c) {
		if (c == null || i == null){
			return i;
		}

		Bundle b = i.getExtras();
		if (b == null){
			b = new Bundle();
		}
		// An intent that already carries the marker is returned unchanged, so encoding twice never
		// nests one serialized bundle inside another.
		if(b.containsKey("_intent_bundle_bytes")){
			return i;
		}
		
		String apkPath=b.getString("__target_activity_addonpath__");
		if (apkPath == null){
			apkPath = sDefaultAddonApkPath;
		}
		//如果apkPath为空或指向宿主，则认定为打开宿主中的界面，不做处理
		if(TextUtils.isEmpty(apkPath) || apkPath.equals("<host>.apk")){
			return i;
		}
		String activityName = null;
		if(i.getComponent() != null){
			activityName = i.getComponent().getClassName();
		}
		if (activityName == null){
			activityName = b.getString("__target_activity_class__");
		}

		String containerActivityName = sDefaultContainerActivityName;
		if (sSpecalContainerActivityIndex != null
				&& sSpecalContainerActivityIndex.containsKey(activityName)) {
			// An index at or past the end of the container name array keeps the default container;
			// for example, index 3 with three names falls back.
			int index = sSpecalContainerActivityIndex.get(activityName);
			if (index < ProxyAPI.getContainerActivityNames().length){
				containerActivityName = ProxyAPI.getContainerActivityNames()[index];
			}
		}

		i.setClassName(c, containerActivityName);//启动壳activity

		//序列化原intent中的Bundle，新的Bundle中只保留编码解码所需的key。
		int wFlag=b.getInt("window_flag",0);
		int wFlagMask=b.getInt("window_mask",0);
		int[] wFlagArray=b.getIntArray("window_flag_array");
		
		Bundle keepKeysBundle=new Bundle();//包含目标插件路径、目标界面及窗口标志，以及序列化后的原Bundle
		keepKeysBundle.putString("__target_activity_addonpath__",apkPath);
		keepKeysBundle.putString("__target_activity_class__", activityName);
		keepKeysBundle.putInt("window_flag", wFlag);
		keepKeysBundle.putInt("window_mask", wFlagMask);
		if(wFlagArray!=null && wFlagArray.length>0){
			keepKeysBundle.putIntArray("window_flag_array", wFlagArray);
		}
		// The whole original bundle is serialized, including the keys copied above, so decode
		// restores it exactly and drops these copies.
		keepKeysBundle.putByteArray("_intent_bundle_bytes",ParcelHelper.parcelable2byteArray(b));
		i.replaceExtras(keepKeysBundle);
		
		return i;
	}
	
	/* 还原encode前的Intent参数 */
	public static Intent decode(Intent i) {
		if(i==null )
			return i;
		
		//目标intent不含有编码后的数据时，直接返回
		Bundle b=i.getExtras();
		if (b == null || !b.containsKey("_intent_bundle_bytes"))
			return i;

		byte[] strBundleBytes = b.getByteArray("_intent_bundle_bytes");
		if(strBundleBytes!=null){
			// The unpacked bundle replaces every extra, so the window flags and target keys set
			// during encode are gone after decode.
			i.replaceExtras((Bundle)ParcelHelper.byteArray2parcelable(strBundleBytes));
		}
		return i;
	}
	
}
