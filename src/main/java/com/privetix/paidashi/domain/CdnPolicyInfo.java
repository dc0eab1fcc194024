/*
 * Builds a CDN policy model from a JSON string. The outer constructor reads integer settings with
 * optInt, so missing keys become 0. It hands the "cdnList" array text to Cdn.parseList, and each
 * Cdn reads single-letter string keys. JSON errors are printed and caught, leaving fields at their
 * defaults.
 */
package com.privetix.paidashi.domain;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc cdn策略信息模型
 */

public class CdnPolicyInfo {

    private int totalPercent;
    private int p2pControl;// 控制 p2p 的下载开关
    private int cdnNum;// 总 cdn 数量
    private ArrayList<Cdn> cdnList;// cdn 列表
    private int hyPercent;

    public void setTotalPercent(int totalPercent) {
        this.totalPercent = totalPercent;
    }

    public void setP2pControl(int p2pControl) {
        this.p2pControl = p2pControl;
    }

    public void setCdnNum(int cdnNum) {
        this.cdnNum = cdnNum;
    }

    public void setCdnList(ArrayList<Cdn> cdnList) {
        this.cdnList = cdnList;
    }

    public int getTotalPercent() {
        return totalPercent;
    }

    public int getP2pControl() {
        return p2pControl;
    }

    public int getCdnNum() {
        return cdnNum;
    }

    public ArrayList<Cdn> getCdnList() {
        return cdnList;
    }

    public int getHyPercent() {
        return hyPercent;
    }

    public void setHyPercent(int hyPercent) {
        this.hyPercent = hyPercent;
    }

    public CdnPolicyInfo() {
    }

    /**
     * A malformed top-level string throws JSONException inside the try, so every field keeps its
     * Java default and cdnList stays null.
     */
    public CdnPolicyInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.totalPercent = object.optInt("totalPercent");
            this.p2pControl = object.optInt("p2pControl");
            this.cdnNum = object.optInt("cdnNum");
            // optString gives "" for a missing key, which the isEmpty check skips. For an array
            // value it gives the array's JSON text, which parseList parses again.
            String jsonArray = object.optString("cdnList");
            this.hyPercent = object.optInt("hyPercent");
            if (!TextUtils.isEmpty(jsonArray)) {
                this.cdnList = Cdn.parseList(jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Desc cdn 策略列表信息模型
     */
    public static final class Cdn {

        private String cdnName;// cdn 名称
        private String weight;
        private String oldPolicy;// 旧版本使用的 cdn 策略
        private String percent;

        public void setCdnName(String cdnName) {
            this.cdnName = cdnName;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setOldPolicy(String oldPolicy) {
            this.oldPolicy = oldPolicy;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getCdnName() {
            return cdnName;
        }

        public String getWeight() {
            return weight;
        }

        public String getOldPolicy() {
            return oldPolicy;
        }

        public String getPercent() {
            return percent;
        }

        public Cdn() {
        }

        /**
         * Malformed JSON is caught here, leaving all four fields null.
         */
        public Cdn(String json) {
            try {
                JSONObject object = new JSONObject(json);
                parseValue(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public Cdn(JSONObject object) {
            parseValue(object);
        }

        /**
         * Maps c to cdnName, w to weight, o to oldPolicy and p to percent. Missing keys become "".
         */
        private void parseValue(JSONObject object) {
            this.cdnName = object.optString("c");
            this.weight = object.optString("w");
            this.oldPolicy = object.optString("o");
            this.percent = object.optString("p");
        }

        /**
         * Returns null for an empty array or unparseable text; otherwise it returns one Cdn per
         * element in array order.
         */
        public static ArrayList<Cdn> parseList(String jArray) {
            try {
                JSONArray array = new JSONArray(jArray);
                if (array.length() > 0) {
                    ArrayList<Cdn> cdnList = new ArrayList<>(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        cdnList.add(new Cdn(object));
                    }
                    return cdnList;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
