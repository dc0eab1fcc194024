/*
 * Parses a JSON object string into percentages, a control value, a node count and an optional list
 * of nodes, each node read from short keys of its own JSON object. Every field also has a setter,
 * so an instance can be filled by hand after the no-argument constructor. Parse errors are printed
 * and swallowed, leaving the remaining fields at their defaults.
 */
package com.privetix.paidashi.domain;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class P2pConfig {

	private int totalPercent;
	private int p2pControl;
	private int cdnNum;
	private ArrayList<CdnNode> cdnList;
	private int hyPercent;
	public P2pConfig() {
	}

	public P2pConfig(String data) {
		try {
			JSONObject obj =  new JSONObject(data);
			// optInt yields 0 for a missing or non-numeric key, so absent values read as 0 rather
			// than failing.
			this.totalPercent =obj.optInt("totalPercent"); 
			this.p2pControl = obj.optInt("p2pControl");
			this.cdnNum =obj.optInt("cdnNum");
			
			// optString gives the array as text here, and parseList parses that text again; a
			// missing key yields an empty string.
			String cdnList = obj.optString("cdnList");
			this.hyPercent =obj.optInt("hyPercent");
			
			
			// With no cdnList key the list field stays null, so callers of getCdnList must handle
			// null.
			if (!TextUtils.isEmpty(cdnList)) {
				this.cdnList = CdnNode.parseList(cdnList);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setTotalPercent(int totalPercent) {
		this.totalPercent = totalPercent;
	}

	public void setP2pControl(int p2pControl) {
		this.p2pControl = p2pControl;
	}

	public void setCdnNum(int cdnNum) {
		this.cdnNum = cdnNum;
	}

	public void setCdnList(ArrayList<CdnNode> cdnList) {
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

	public ArrayList<CdnNode> getCdnList() {
		return cdnList;
	}

	public int getHyPercent() {
		return hyPercent;
	}

	public void setHyPercent(int hyPercent) {
		this.hyPercent = hyPercent;
	}

	public final static class CdnNode {
		private String cdnName;
		private String weight;
		private String operator;
		private String province;

		public CdnNode() {
		}

		public CdnNode(String node) {
			try {
				JSONObject obj = new JSONObject(node);
				readFromJson(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		public CdnNode(JSONObject obj) {
			readFromJson(obj);
		}
		
		/**
		 * Missing keys become empty strings through optString; the weight is kept as text, not as
		 * a number.
		 */
		private void readFromJson(JSONObject obj){
			 this.cdnName = obj.optString("c");
			this.weight = obj.optString("w");
			this.operator = obj.optString("o");
			this.province = obj.optString("p");
		}
		
		/**
		 * Returns null, not an empty list, both for an empty array and for text that is not a JSON
		 * array, since the exception is caught and falls through to the final return.
		 */
		public static ArrayList<CdnNode> parseList(String array){
			try {
				JSONArray list = new JSONArray(array);
				if(list.length() > 0 ){
					ArrayList<CdnNode> children = new ArrayList<CdnNode>(list.length());
					for (int i = 0; i < list.length(); i++) {
						CdnNode node = new CdnNode(list.optJSONObject(i));
						children.add(node);
					}
					return children;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		public void setCdnName(String cdnName) {
			this.cdnName = cdnName;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public void setOperator(String operator) {
			this.operator = operator;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCdnName() {
			return cdnName;
		}

		public String getWeight() {
			return weight;
		}

		public String getOperator() {
			return operator;
		}

		public String getProvince() {
			return province;
		}
	}

}
