/*
 * Maps request classes to the command classes that handle them, all through the shared
 * CommandExecutor. There is one lazily created controller per class loader. Callers get it with
 * getInstance and then call initialze, which first initializes the executor and then registers
 * eleven request-to-command pairs. Each pair goes straight to the executor, so the controller
 * keeps no mapping of its own.
 */
package com.privetix.paidashi.controller;

import com.privetix.framework.mvc.core.AbsCommand;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.CommandExecutor;
import com.privetix.paidashi.application.command.AccountCommand;
import com.privetix.paidashi.application.command.AlbumCommand;
import com.privetix.paidashi.application.command.CameraCommand;
import com.privetix.paidashi.application.command.MediaCommand;
import com.privetix.paidashi.application.command.PhotoCommand;
import com.privetix.paidashi.application.command.RecorderBarCommand;
import com.privetix.paidashi.application.command.RootCommand;
import com.privetix.paidashi.application.command.StatisticsCommand;
import com.privetix.paidashi.application.command.StoryDataCommand;
import com.privetix.paidashi.application.command.VideoCommand;
import com.privetix.paidashi.application.command.WorkCommand;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AlbumEvent;
import com.privetix.paidashi.application.event.CameraEvent;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.application.event.PhotoEvent;
import com.privetix.paidashi.application.event.StoryDataRequest;
import com.privetix.paidashi.application.event.VideoEvent;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;

public class MvcController {

	/**
	 * Volatile, so that a thread seeing a non-null value in the unlocked first check also sees a
	 * fully constructed controller.
	 */
	private static volatile MvcController _instance;

	public static MvcController getInstance() {
		// Double-checked locking: the outer check skips the lock once the instance exists, and the
		// inner check under the class lock stops two threads that both saw null from each creating
		// one.
		if (_instance == null){
			synchronized (MvcController.class) {
				if (_instance == null) {
					_instance = new MvcController();
				}
			}
		}
		return _instance;
	}

	public void initialze() {
		// The executor is initialized before the registrations below, all of which go to this same
		// executor instance.
		CommandExecutor.getInstance().initialize();
		// Each call pairs one request class with one command class; the executor receives classes,
		// not instances.
		registerCommand(AccountEvent.class, AccountCommand.class);
		registerCommand(VideoEvent.class, VideoCommand.class);
		registerCommand(WorkEvent.class, WorkCommand.class);
		registerCommand(PhotoEvent.class, PhotoCommand.class);
		registerCommand(RootEvent.class, RootCommand.class);
		registerCommand(StatisticsEvent.class, StatisticsCommand.class);
		registerCommand(AlbumEvent.class, AlbumCommand.class);
		registerCommand(RecorderBarEvent.class, RecorderBarCommand.class);
		registerCommand(StoryDataRequest.class, StoryDataCommand.class);
		registerCommand(CameraEvent.class, CameraCommand.class);
        registerCommand(MediaEvent.class, MediaCommand.class);
	}

	/**
	 * Forwards to the executor and nothing more; the bounded wildcards reject, at compile time,
	 * any pair that is not an AbsRequest subtype with an AbsCommand subtype.
	 */
	private void registerCommand(Class<? extends AbsRequest> event,
			Class<? extends AbsCommand> command) {
		CommandExecutor.getInstance().registerCommand(event, command);
	}
}
