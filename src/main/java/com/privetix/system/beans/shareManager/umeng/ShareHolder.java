/*
 * Empty package-private class with no members.
 */
package com.privetix.system.beans.shareManager.umeng;

class ShareHolder {
}
