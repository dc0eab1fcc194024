/*
 * Turns an album-creation event into a network request. handleEvent acts only on the CREATE_ALBUM
 * type and sends the event's bid and title as parameters in an asynchronous GET to the
 * album-create endpoint. An AlbumCreateCallback built around this handler receives the reply, and
 * any other event type is ignored.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashi.application.event.AlbumEvent;

import javax.inject.Inject;

public class AlbumCreateHandler extends BaseEventHandler {

	@Inject HttpParamsFactory paramsFactory;
	
    @Inject SimpleHttpClient httpClient;
    
    @QualifierApplicationContext.applicatonContext @Inject Context appContext;
	
	@Override
	protected void handleEvent() 
	{
		// The cast expects only AlbumEvent requests here; any other request class throws
		// ClassCastException before the type check runs.
		AlbumEvent event = (AlbumEvent) request;
        if(AlbumEvent.CREATE_ALBUM.equals(event.getType()))
        {
            createAlbum(event.getBid(), event.getTitle());
        }
	}
    
    private void createAlbum(String bid, String title)
    {
        RequestParams params = paramsFactory.create();
        params.put("bid", (Object) bid);
        params.put("title", (Object) title);
        httpClient.getAsyncWithParams("http://m.videoapp.example/mobile/apps/apps.php?module=auxAlbum&func=create", params, new AlbumCreateCallback(this));
    }
    
    @Override
    protected void handleError(String code, String item) {
        super.handleError(code, item);
    }

	@Override
	protected void injectComponent() {
		component.inject(this);
	}
}
