// Stand-in for the agent: marks a class to weave.
package valvadex.agent.api.weaving;

public @interface Weaving {
}
