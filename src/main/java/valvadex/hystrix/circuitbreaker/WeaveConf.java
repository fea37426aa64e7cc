/*
 * Runs config once at class load, then registers it with ConfObserver under the plugin title so
 * the observer can run it again.
 */
package valvadex.hystrix.circuitbreaker;

import valvadex.agent.Configure;
import valvadex.lang.conf.ConfObserver;

public class WeaveConf {
	public static String weaving_plugin_title = "weaving@hystrix-circuitbreaker";
	static {
		config();
		ConfObserver.add(weaving_plugin_title, new Runnable() {
			public void run() {
				WeaveConf.config();
			}
		});
	}

	protected static void config() {
		Configure.getInstance();
	}
}
