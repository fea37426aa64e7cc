/*
 * Carries the trace context of the thread that builds a scheduler action over to the thread that
 * runs it. The constructor reads the local context and wraps the callable field in the inner
 * class, whose call attaches that context before delegating.
 */
package com.netflix.hystrix.strategy.concurrency;

import java.util.concurrent.Callable;

import rx.functions.Action0;

import valvadex.agent.api.weaving.Weaving;
import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;

@Weaving
public class HystrixContexSchedulerAction {
	private Callable<Void> c;
	TraceContext ctx;

	public HystrixContexSchedulerAction(HystrixConcurrencyStrategy concurrencyStrategy, Action0 action) {
		try {
			ctx = TraceContextManager.getLocalContext();
			// wrap the original callable so the caller's trace context is attached on the worker thread
			c = new HystrixContexSchedulerActionWeavedCallable<Void>(ctx, c);
		}catch (Throwable t){}
	}

	class HystrixContexSchedulerActionWeavedCallable<V> implements Callable<V> {
		TraceContext ctx;
		Callable<V> callable;

		public HystrixContexSchedulerActionWeavedCallable(TraceContext ctx, Callable<V> callable) {
			this.ctx = ctx;
			this.callable = callable;
		}

		@Override
		public V call() throws Exception {
			try{
				// Null means the constructing thread had no local context, so attaching is skipped
				// and the delegate runs without one.
				if(ctx != null){
					TraceContextManager.attach(ctx);
				}
			}catch (Throwable t){
				
			}
			
			callable.call();
			
			
			return null;
		}
		
	}
}
