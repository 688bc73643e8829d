// Stand-in for a Bukkit server, which is also its plugin manager, services manager and scheduler:
// loads the plugin that plugin.yml names, ticks 20 times a second and reads console verbs.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;
import net.minecraft.server.v1_16_R3.EnumHand;
import net.minecraft.server.v1_16_R3.PacketPlayInUseEntity;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final CommandSender console = new CommandSender("console", true);
	public final MemoryEconomy economy = new MemoryEconomy();
	final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private Map<String, Object> commands;
	private JavaPlugin plugin; // null once disabled
	private long ticks;
	private boolean running = true;

	public Server(boolean withEconomy) {
		Bukkit.server = this;
		if (withEconomy) services.put(Economy.class, new RegisteredServiceProvider<Economy>(economy));
	}

	// Builds the plugin that plugin.yml names and enables it, with plugins/NAME as its data folder.
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		JavaPlugin loaded = plugin;
		// Only onEnable is called here; Bukkit calls onLoad before enabling a plugin.
		loaded.onEnable();
		return loaded;
	}

	public Logger getLogger() { return logger; }
	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

	// Calls every @EventHandler method whose parameter takes this event.
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in listener and method order, ignoring EventPriority and
				// ignoreCancelled, which Bukkit honours.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	// Calls onDisable, then passes the plugin no more events, commands or ticks.
	public void disablePlugin(JavaPlugin target) {
		if (plugin != target) return;
		plugin = null;
		target.onDisable();
		listeners.clear();
		tasks.clear();
	}

	/**
	 * Returns no task id here, unlike Bukkit's scheduler, which returns one for cancelling.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin owner, Runnable run, long delay, long period) {
		tasks.add(new Task(run, ticks + delay, period));
	}

	public void scheduleSyncDelayedTask(JavaPlugin owner, Runnable run) {
		scheduleSyncRepeatingTask(owner, run, 0, 0);
	}

	// One tick of the main thread: runs the tasks that are due.
	public void tick() {
		ticks++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next >= ticks) continue;
			task.run.run();
			if (task.period > 0) task.next += task.period;
			else tasks.remove(task);
		}
	}

	// Passes a command line to the plugin when plugin.yml declares its label.
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Labels match exactly here; Bukkit's command map also resolves aliases and ignores case.
		if (plugin != null && commands.containsKey(words[0])) {
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public CraftPlayer join(String name) {
		CraftPlayer player = players.computeIfAbsent(name, CraftPlayer::new);
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	// A click on a slot of the menu the player has open.
	public InventoryClickEvent click(Player player, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player.getOpenInventory().getTopInventory(), slot);
		callEvent(event);
		return event;
	}

	public void stop() {
		if (plugin != null) disablePlugin(plugin);
		running = false;
	}

	public void console(String line) {
		String[] words = line.trim().split(" +");
		CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
			case "join": join(words[1]); break;
			case "op": player.setOp(true); break;
			case "give": economy.depositPlayer(player, Double.parseDouble(words[2])); break;
			case "bal": System.out.println(words[1] + " has " + economy.getBalance(player)); break;
			case "cmd": dispatchCommand(words[1].equals("console") ? console : player, line.trim().split(" +", 3)[2]); break;
			case "click": click(player, Integer.parseInt(words[2])); break;
			case "die": callEvent(new PlayerDeathEvent(player)); break;
			case "use": player.getHandle().playerConnection.networkManager.channel.pipeline().fireChannelRead(
					new PacketPlayInUseEntity(Integer.parseInt(words[2]), PacketPlayInUseEntity.EnumEntityUseAction.INTERACT, EnumHand.MAIN_HAND)); break;
			case "stop": stop(); break;
			case "": break;
			default: System.out.println("Verbs: join, op, give, bal, cmd, click, die, use, stop");
		}
	}

	// Starts the server; --no-economy leaves the economy unregistered.
	public static void main(String[] args) throws Exception {
		Server server = new Server(!Arrays.asList(args).contains("--no-economy"));
		server.load();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			try {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// The main thread: a console verb, if one is waiting, then one tick, every 50 ms.
		while (server.running) {
			String line = lines.poll();
			try {
				if (line != null) server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot run \"" + line + "\": " + e);
			}
			server.tick();
			Thread.sleep(50);
		}
	}

	private static class Task {
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}
