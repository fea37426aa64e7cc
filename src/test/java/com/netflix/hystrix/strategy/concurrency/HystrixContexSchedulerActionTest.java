/*
 * Checks that a Hystrix command running on its own pool thread sees the caller's trace context,
 * after the plugin's copy of the scheduler action is merged into Hystrix's copy and defined before
 * Hystrix loads it.
 */
package com.netflix.hystrix.strategy.concurrency;

import java.net.URL;
import java.util.Enumeration;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtConstructor;
import javassist.CtField;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;

import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;

public class HystrixContexSchedulerActionTest {
	public void testCommandRunsInCallersTrace() throws Exception {
		// The agent's part: weave the plugin into Hystrix, then load its configuration.
		Enumeration<URL> urls = ClassLoader.getSystemResources("com/netflix/hystrix/strategy/concurrency/HystrixContexSchedulerAction.class");
		// The plugin's copy must come first on the classpath and Hystrix's second, or the roles
		// swap.
		CtClass plugin = new ClassPool(true).makeClass(urls.nextElement().openStream());
		CtClass target = new ClassPool(true).makeClass(urls.nextElement().openStream());
		target.addField(new CtField(plugin.getField("ctx"), target));
		CtConstructor constructor = plugin.getConstructors()[0];
		target.addMethod(constructor.toMethod("weaving", target));
		// The added method runs at the end of the matching constructor, getting all of its
		// arguments through $$.
		target.getConstructor(constructor.getSignature()).insertAfter("weaving($$);");
		// Defines the class beside HystrixConcurrencyStrategy, in its loader and package; this has
		// to happen before Hystrix first loads the class.
		target.toClass(HystrixConcurrencyStrategy.class);
		Class.forName("valvadex.hystrix.circuitbreaker.WeaveConf");

		TraceContext ctx = new TraceContext();
		TraceContextManager.attach(ctx);
		TraceContext seen = new HystrixCommand<TraceContext>(HystrixCommandGroupKey.Factory.asKey("test")) {
			protected TraceContext run() {
				return TraceContextManager.getLocalContext();
			}
		}.execute();
		assert seen == ctx;
	}
}
