// Stand-in for the agent: configuration observers.
package valvadex.lang.conf;

import java.util.HashMap;

public class ConfObserver {
	private static HashMap<String, Runnable> observers = new HashMap<String, Runnable>();

	public static void add(String name, Runnable observer) {
		observers.put(name, observer);
	}
}
