// Stand-in for a Bukkit server, a host that is not rebuilt here. It loads the plugin that plugin.yml
// names, runs its tasks at 20 ticks a second, passes it events and commands, and has a console:
// login <player> | perm <player> <node> | as <player> <command> | click <player> <slot> |
// close <player> | look <player> | stop | any other line: a console command.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final CommandSender console = message -> print("[Console] " + message);
    public final File dataFolder;
    public final JavaPlugin plugin;
    private final Map<String, Map<String, Object>> commands;
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    private int lastTaskId;
    private long currentTick;
    private boolean running = true;

    private static class Task {
        Runnable job;
        long next, period;
    }

    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                lines.add(in.nextLine());
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.currentTimeMillis() + 50;
        while (server.running) {
            String line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            if (line == null) {
                server.tick(1);
                nextTick += 50;
            } else if (!line.trim().isEmpty()) {
                try {
                    server.console(line.trim());
                } catch (RuntimeException e) {
                    server.print("Cannot run: " + line);
                }
            }
        }
    }

    public void console(String line) {
        String[] words = line.split(" ", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "login": players.put(words[1], new Player(words[1])); break;
            case "perm": player.permissions.add(words[2]); break;
            case "as": dispatch(player, words[2]); break;
            case "close": player.closeInventory(); break;
            case "look": look(player); break;
            case "stop": plugin.onDisable(); running = false; break;
            case "click":
                InventoryClickEvent click = new InventoryClickEvent(player);
                fire(click);
                print(player.getName() + " clicks slot " + words[2] + (click.isCancelled() ? ": cancelled" : ": passed"));
                break;
            default: dispatch(console, line);
        }
    }

    private void look(Player player) {
        Inventory window = player.getOpenInventory();
        print(player.getName() + " sees " + (window == null ? "no window" : window.getName()));
        for (int slot = 0; window != null && slot < window.getSize(); slot++) {
            if (window.getItem(slot) != null) {
                print("  slot " + slot + ": " + window.getItem(slot));
            }
        }
    }

    // Messages on the console show without their colour codes.
    public void print(String message) { System.out.println(message.replaceAll("\u00a7.", "")); }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String name = words[0].toLowerCase();
        // A command the plugin does not declare is only printed after Ran:, unlike Bukkit, where
        // the server runs its own command or reports it as unknown.
        if (!commands.containsKey(name)) {
            print("Ran: " + commandLine);
            return;
        }
        try {
            // No permission declared in plugin.yml is tested before onCommand, unlike Bukkit's
            // plugin commands.
            if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // The usage text is sent as it stands; Bukkit replaces <command> with the label
                // and sends each line separately.
                sender.sendMessage((String) commands.get(name).get("usage"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

    public void fire(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public int scheduleSyncRepeatingTask(JavaPlugin owner, Runnable job, long delay, long period) {
        Task task = new Task();
        task.job = job;
        task.next = currentTick + delay;
        task.period = period;
        tasks.put(++lastTaskId, task);
        return lastTaskId;
    }

    public void cancelTask(int id) { tasks.remove(id); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<Task>(tasks.values())) {
                if (tasks.containsValue(task) && task.next <= currentTick) {
                    task.next += task.period;
                    try {
                        task.job.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
