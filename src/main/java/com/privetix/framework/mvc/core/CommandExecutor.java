/*
 * Singleton EventBus subscriber that maps each request class to a command class and runs that
 * command when a request is posted. EventBus delivers every AbsRequest to all four onEvent
 * methods, each in its own thread mode, and only the one matching the request's ExecuteType goes
 * on. initialize must run once before requests are posted, and it also registers RunnerCommand for
 * RunnerRequest.
 */
package com.privetix.framework.mvc.core;

import android.util.SparseArray;

import java.lang.reflect.Modifier;

import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.command.RunnerCommand;
import com.privetix.framework.mvc.request.RunnerRequest;

public class CommandExecutor {
	public static final int COMMAND_ID_BASE = 1000;
	
	private static final CommandExecutor instance=  new CommandExecutor();
	private final SparseArray<Class<? extends AbsCommand>> commands;
	private final SparseArray<AbsCommand> commandInstances;
	private boolean initialized;
	
	private CommandExecutor() {
		commands = new SparseArray<Class<? extends AbsCommand>>();
		commandInstances = new SparseArray<AbsCommand>();
		initialized = false;
	}

	public static CommandExecutor getInstance() {
		return instance;
	}
	
	public void initialize() {
		if(!initialized) {
			initialized = true;
			Bus.register(this);
			registerDefaultCommand();
		}	
	}
	
	private void registerDefaultCommand() {
		getInstance().registerCommand(RunnerRequest.class, RunnerCommand.class);
	}

	public void destroy() {
		Bus.unregister(this);
	}
	
	public void terminateAll() {
	}
	
	public void registerCommand(Class<? extends AbsRequest> request, Class<? extends AbsCommand> command) {
		if (command != null) {
			// The key is the request class's hashCode, the same value execute computes; a class
			// already registered keeps its first command.
			final int commandId = request.hashCode();
			if (commands.get(commandId) == null) {
				commands.put(commandId, command);
			}
		}
	}
	
	/**
	 * Takes the request class's hashCode, the key that registerCommand used.
	 */
	public void unregisterCommand(int commandId) {
		commands.remove(commandId);
	}

	private AbsCommand getCommand(int commandId, boolean singleton) {
		AbsCommand rv = null;
		// A singleton command is created once and reused, so each new request replaces its
		// mRequest.
		if (singleton) {
			rv = commandInstances.get(commandId);
			if (rv != null) return rv;
		}
		final Class<? extends AbsCommand> cmdCls = commands.get(commandId);
		if (cmdCls != null) {
			final int modifiers = cmdCls.getModifiers();
			// interfaces and abstract classes cannot be instantiated
			if ((modifiers & Modifier.INTERFACE) != 0 
					|| (modifiers & Modifier.ABSTRACT) != 0) {
			} else {
				if (rv == null) {
					try {
						rv = cmdCls.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				if (singleton) {
					if (commandInstances.get(commandId) == null) {
						commandInstances.put(commandId, rv);
					}
				}
			}
		}
		return rv;
	}
	
	public void onEvent(AbsRequest request) {
		execute(request, ExecuteType.sameThread);
	}
	
	public void onEventAsync(AbsRequest request) {
		execute(request, ExecuteType.asyncThread);
	}
	
	public void onEventMainThread(AbsRequest request) {
		execute(request, ExecuteType.mainThread);
	}
	
	public void onEventBackgroundThread(AbsRequest request) {
		execute(request, ExecuteType.backgroundThrad);
	}
	
	private void execute(AbsRequest request, ExecuteType type) {
		if(request.mExecuteType==type) {
			final int commandId = request.getClass().hashCode();
			AbsCommand command = getCommand(commandId, request.isSingleCommand());
			if(command!=null) {
				command.setRequest(request);
				command.preExecute();
				// preExecute creates the Response, so RUNNING must be set after it. A command
				// missing from the map, abstract, or failing to instantiate leaves the request
				// unexecuted.
				command.mResponse.mTaskStatus = TaskStatus.RUNNING;
				command.execute();
			}
		}		
	}
}
