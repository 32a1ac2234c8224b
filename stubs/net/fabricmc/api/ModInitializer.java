// Stand-in for the Fabric loader's ModInitializer: the main entrypoint that the loader starts.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
