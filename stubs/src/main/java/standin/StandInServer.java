// Stand-in for the Minecraft server's Bukkit API, host side: loads plug-in jars from plugins/ as a server does, runs
// their commands and events, and keeps players, permissions, recipes, one world and the name ban list.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
    private final File pluginFolder;
    private final PrintStream out;
    private final Logger logger;
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Registered> handlers = new ArrayList<Registered>();
    private final Set<String> permissions = new HashSet<String>();
    private final List<Recipe> recipes = new ArrayList<Recipe>();
    private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
    private final StandInBanList nameBans = new StandInBanList();
    final StandInWorld world = new StandInWorld(this);

    /** A server whose plug-ins lie in folder/plugins; it prints to out. */
    public StandInServer(File folder, PrintStream out) {
        this.pluginFolder = new File(folder, "plugins");
        this.out = out;
        this.logger = logger("Server");
        Bukkit.setServer(this);
    }

    public StandInPlayer join(String name) {
        StandInPlayer player = new StandInPlayer(this, name, new Location(world, 0.5, 64, 0.5));
        online.add(player);
        return player;
    }

    void print(String line) {
        out.println(line);
    }

    /** Loads and enables every jar in plugins/: plugin.yml, its main class, its commands. */
    public void loadPlugins() throws Exception {
        File[] jars = pluginFolder.listFiles();
        // Plug-ins load in file-name order, and each is enabled as soon as it is loaded; the real
        // server orders them by declared dependencies and enables them only after loading all.
        Arrays.sort(jars);
        for (File jar : jars) {
            if (jar.getName().endsWith(".jar")) {
                load(jar);
            }
        }
    }

    private void load(File jar) throws Exception {
        PluginDescriptionFile description;
        JarFile file = new JarFile(jar);
        try {
            description = new PluginDescriptionFile(file.getInputStream(file.getEntry("plugin.yml")));
        } finally {
            file.close();
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            // Only each command's usage is read from plugin.yml; aliases, permission and
            // description are dropped.
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            command.setUsage(usage == null ? null : usage.toString());
            commands.put(entry.getKey().toLowerCase(), command);
        }
        plugin.initialize(this, description, new File(pluginFolder, description.getName()), loader, logger(description.getName()));
        plugins.add(plugin);
        logger.info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }

    private Logger logger(final String name) {
        Logger result = Logger.getAnonymousLogger();
        result.setUseParentHandlers(false);
        result.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Throwable thrown = record.getThrown();
                print("[" + record.getLevel() + "] [" + name + "] " + record.getMessage() + (thrown == null ? "" : ": " + thrown));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return result;
    }

    /** Disables every plug-in. */
    public void shutdown() {
        for (JavaPlugin plugin : plugins) {
            logger.info("Disabling " + plugin.getDescription().getName());
            plugin.onDisable();
        }
        // Listeners stay registered after this, whereas the real server unregisters a disabled
        // plug-in's listeners.
        plugins.clear();
    }

    /** Runs a command line without its slash; the executor's false gives the sender the usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException ex) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", ex);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned and ignoreCancelled is not read, so a handler marked
        // ignoreCancelled still gets cancelled events; the real server also registers non-public
        // handler methods.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterTypes().length == 1) {
                handlers.add(new Registered(listener, method, handler.priority()));
            }
        }
    }

    /** Hands the event to each handler that takes it, LOWEST to MONITOR. */
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Registered registered : handlers) {
                if (registered.priority == priority && registered.method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        registered.method.invoke(registered.listener, event);
                    } catch (InvocationTargetException ex) {
                        logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                                + registered.listener.getClass().getName(), ex.getCause());
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
    }

    public void addPermission(Permission permission) {
        String name = permission.getName().toLowerCase();
        if (!permissions.add(name)) {
            throw new IllegalArgumentException("The permission " + name + " is already defined!");
        }
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    public Player getPlayer(String name) {
        for (StandInPlayer player : online) {
            // Only an exact case-insensitive name matches; the real getPlayer also matches an
            // online player whose name starts with the given text.
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    List<StandInPlayer> getOnlinePlayers() {
        return online;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        // The owner is dropped, unlike the real inventory, which reports it as its holder.
        return new StandInInventory(InventoryType.CHEST, title, size);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new StandInInventory(type, type.getDefaultTitle(), type.getDefaultSize());
    }

    public BanList getBanList(BanList.Type type) {
        // The name list comes back for every type, IP included.
        return nameBans;
    }

    private static final class Registered {
        final Listener listener;
        final Method method;
        final EventPriority priority;

        Registered(Listener listener, Method method, EventPriority priority) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
