// Stand-in for Bukkit's plug-in manager: it hands each event to the handlers registered for it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> a_listener = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { a_listener.add(listener); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : a_listener) {
			for (Method method : listener.getClass().getMethods()) {
				// Unlike Bukkit, priority and ignoreCancelled of EventHandler are not applied
				// here.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
			}
		}
	}
}
