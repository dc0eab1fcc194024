/*
 * Maps the "result" code from the page's Bundle to the DialogParams callback: 0 calls onCancel, 1
 * onDismiss and 2 onShow. Other codes, or a null callback, do nothing. A missing key reads as 0
 * and so calls onCancel.
 */
package com.privetix.framework.beans.confirm;

import android.os.Bundle;

import com.privetix.framework.tools.state.StateSaver;

class ResultCallback implements StateSaver{
    final DialogParams params;
    ResultCallback(DialogParams params){
        this.params = params;
    }
    @Override
    public void onResult(Bundle state){
        int result = state.getInt("result");
        if(null != params.callback){
            if(result == 0){
                params.callback.onCancel();
            }else if(result == 1){
                params.callback.onDismiss();
            }else if(result == 2){
                params.callback.onShow();
            }
        }
    }
}
