// Stand-in for Bukkit's Command: the plugin.yml command being run.
package org.bukkit.command;

public class Command {
}
