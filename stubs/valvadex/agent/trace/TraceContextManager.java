// Stand-in for the agent: each thread's trace.
package valvadex.agent.trace;

public class TraceContextManager {
	private static ThreadLocal<TraceContext> local = new ThreadLocal<TraceContext>();

	public static TraceContext getLocalContext() {
		return local.get();
	}

	public static void attach(TraceContext ctx) {
		local.set(ctx);
	}
}
