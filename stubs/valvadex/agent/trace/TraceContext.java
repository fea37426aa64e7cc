// Stand-in for the agent: one traced request.
package valvadex.agent.trace;

public class TraceContext {
}
