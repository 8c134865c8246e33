// Stand-in for Bukkit's ServicesManager: services such as Vault's economy, by their class.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

	public <T> void register(Class<T> service, T provider) {
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}
}
