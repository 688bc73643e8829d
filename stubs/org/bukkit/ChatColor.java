// Stand-in for Bukkit's ChatColor: the colours the plugin uses and the & translation.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GOLD('6'), RED('c');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx";
	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	// Turns altChar followed by a colour or format code into the section sign.
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altChar && CODES.indexOf(chars[i + 1]) >= 0) chars[i] = '\u00a7';
		}
		return new String(chars);
	}
}
