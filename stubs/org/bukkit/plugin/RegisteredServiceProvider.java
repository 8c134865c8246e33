// Stand-in for Bukkit's RegisteredServiceProvider: a registered service.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	T provider;

	public RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
