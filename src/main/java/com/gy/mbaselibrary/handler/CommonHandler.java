/*
 * Handler that forwards each message to a MessageHandler held only through a weak reference, so
 * pending messages do not keep the callback alive; after it is collected, messages are ignored.
 */
package com.gy.mbaselibrary.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CommonHandler extends Handler{
	
	/**
	 * 处理消息回调接口
	 */
	public static interface MessageHandler{
		void handleMessage(Message msg);
	}
	
	private  WeakReference<MessageHandler> mMessageHandler;
	
	public CommonHandler(MessageHandler messageHandler){
		mMessageHandler = new WeakReference<MessageHandler>(messageHandler);
	}
	
	/**
	 * Binds to the given looper instead of the creating thread's looper.
	 */
	public CommonHandler(Looper looper , MessageHandler messageHandler){
		super(looper);
		mMessageHandler = new WeakReference<MessageHandler>(messageHandler);
	}	
	
	@Override
	public void handleMessage(Message msg){
		MessageHandler messageHandler = mMessageHandler.get();
		
		if(messageHandler != null){
			messageHandler.handleMessage(msg);
		}
	}

}
