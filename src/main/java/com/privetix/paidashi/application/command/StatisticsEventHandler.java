/*
 * Turns StatisticsEvent requests into analytics calls, chosen by the event type string. Behaviour
 * and logger events post a DataStatisticsEvent on PrivetixBus stamped with the current time in
 * milliseconds; the open event stretches the MobclickAgent session to midnight; export, publish
 * and record successes send a JSON of video id, bid and duration to ApMobileSDK under a fixed
 * event id. Types matched by no branch are ignored.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.os.Bundle;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.protocol.paidashi.data.StatisticsData;
import com.privetix.protocol.paidashi.event.DataStatisticsEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsEventHandler extends BaseEventHandler {
  @Inject com.privetix.system.beans.statistics.StatisticsAgent statisticsAgent;
  @QualifierApplicationContext.applicatonContext @Inject Context context;
  @Inject com.privetix.framework.beans.net.SimpleHttpClient httpClient;
  @Inject com.privetix.framework.beans.net.impl.HttpParamsFactory requestBean;
  @Inject com.privetix.paidashicore.bean.UserInfo userBean;
  /**
   * Event ids passed to advclickEvent, one per success type.
   */
  private static final String RECORD_SUCCESS_ID = "10030000081";

  private static final String EXPORT_SUCCESS_ID = "10030000082";
  private static final String PUBLISH_SUCCESS_ID = "10030000083";

  @Override protected void execute() {
    StatisticsEvent event = (StatisticsEvent) request;
    //用户行为统计
    if ("onStatisticsEvent".equals(event.getType())) {
      // Type "1" with the event data as the value and an empty key; the event data must be a
      // String or the cast throws.
      StatisticsData data = new StatisticsData("1", (String) event.getData(), "");
      String date = System.currentTimeMillis() + "";
      PrivetixBus.post(new DataStatisticsEvent("", date, data));
      // The SDK click report is sent only while the app is on top; the bus post happens either
      // way.
      if (RomUtils.isAppOnTop(HostEnvironment.getApplication())) ApMobileSDK.newInstance()
          .clickEvent((String) event.getData());
    } else if ("openStatisticsEvent".equals(event.getType())) {
      if (RomUtils.isAppOnTop(context)) {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Hour 24 rolls the lenient calendar to 00:00 of the next day; at 22:30 the session
        // continue time becomes 5,400,000 ms (1.5 hours).
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);// 分
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);// 毫秒
        MobclickAgent.setSessionContinueMillis(calendar.getTimeInMillis() - System.currentTimeMillis());
        statisticsAgent.enableDurationTrack(false);
      }
    } else if ("onLoggerEvent".equals(event.getType())) {
      LabelPair pair = (LabelPair) event.getData();
      // Type "2", carrying the pair's value text and key text.
      StatisticsData data = new StatisticsData("2", pair.valueText, pair.keyText);
      String date = System.currentTimeMillis() + "";
      PrivetixBus.post(new DataStatisticsEvent("", date, data));
    }else if ("export_success".equals(event.getType())) {
      JSONObject keyValue=  buildEventJson((Bundle)event.getData());
      // A null Bundle yields no JSON, and then nothing is sent.
      if(keyValue != null){
        ApMobileSDK.getInstance().advclickEvent(EXPORT_SUCCESS_ID,keyValue.toString());
      }
    } else if ("publish_success".equals(event.getType())){
      JSONObject  keyValue = buildEventJson((Bundle)event.getData());
      if(keyValue != null){
        ApMobileSDK.getInstance().advclickEvent(PUBLISH_SUCCESS_ID,keyValue.toString());
      }

    } else if ("record_success".equals(event.getType())) {
      JSONObject  keyValue = buildEventJson((Bundle)event.getData());
      if(keyValue != null){
        ApMobileSDK.getInstance().advclickEvent(RECORD_SUCCESS_ID,keyValue.toString());
      }
    }
  }

  /**
   * Returns null only for a null Bundle; otherwise all three keys are present, e.g. duration 12,
   * no vid and a null bid give {"videoid":"","bid":"","duration":"12"}.
   */
  private JSONObject buildEventJson(Bundle data) {
    JSONObject  jsonObject = null;
    if (data == null) {

    } else {
      // Missing keys fall back to 0 and the empty string.
      int duration = data.getInt("duration", 0);
      String vid = data.getString("vid", "");
      jsonObject = new JSONObject();
      try {
        jsonObject.put("videoid", vid);
        if(userBean.getBid() == null){
          jsonObject.put("bid","");
        }else{
          jsonObject.put("bid", userBean.getBid());
        }
        // Duration is sent as a string.
        jsonObject.put("duration", duration + "");
      } catch (JSONException e) {

      }
    }
    return  jsonObject;
  }

  @Override protected void injectComponent() {
    component.inject(this);
  }
}
